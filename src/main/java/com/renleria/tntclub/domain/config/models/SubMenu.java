/*
 * Describes one configurable menu screen: its title, URL or screen class, caching mode, ad and
 * analytics flags, tab positions and an optional list of SubVoting entries, exposed through
 * MenuItem and plain getters and setters. SubMenuAdapter builds it from Gson JSON. getVersion
 * picks one object from the entry's "versions" array, that object's fields are copied first, and
 * the top-level object then fills whatever is still unset. equals and hashCode use the same twenty
 * fields, leaving out subVotes. The fields are protected, and SubMenu$$Parcelable in the same
 * package reads and writes them directly for Parceler.
 */
package com.renleria.tntclub.domain.config.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.parceler.Parcel;

import timber.log.Timber;

@Parcel
public class SubMenu implements MenuItem {

    public static final String TOP_MODEL = "TopModelFragment";
    public static final String ALL_GAMES_FRAGMENT = "AllGamesFragment";
    public static final String AQUA_FLOR_FRAGMENT = "AquaContainerFragment";
    public static final String VOTING_FRAGMENT = "VotingFragment";
    public static final String VOTING_FRAGMENT_KT = "VotingFragmentKt";
    public static final String STARS_FRAGMENT = "StarsFragment";
    public static final String SONGS_FRAGMENT = "SongsFragment";
    public static final String PROJECTS_FRAGMENT = "ProjectsFragment";
    public static final String RADIO_FRAGMENT = "RadioFragment";
    public static final String FEED_FRAGMENT = "FeedFragment";
    public static final String LIVE_TNTPREMIER_FRAGMENT = "LiveTntPremierFragment";
    public static final String LIVE_STREAM_FRAGMENT = "LiveStreamFragment";
    public static final String LIVE_SHOW_FRAGMENT = "LiveShowFragment";
    public static final String TNT_MUSIC_RADIO_FRAGMENT = "TntMusicRadioFragment";
    public static final String VIDEO_FRAGMENT = "VideoFragment";
    public static final String TV_PROGRAM_FRAGMENT = "TvProgramFragment";
    public static final String LIVE_CAGOZEL_FRAGMENT = "CagozelMainFragment";
    public static final String LIVE_CAGOZEL_APPROVED_FRAGMENT = "CagozelApprovedFragment";
    public static final String LIVE_CAGOZEL_WINNERS_FRAGMENT = "CagozelWinnersFragment";
    public static final String LIVE_CAGOZEL_ALLCARDS_FRAGMENT = "CagozelAllCardsFragment";
    public static final String LIVE_CAGOZEL_MODERATION_FRAGMENT = "CagozelModerationFragment";
    public static final String LOAYLTY_FRAGMENT = "LoyaltyFragment";
    public static final String LOYALTY_PAYMENTS_FRAGMENT = "PaymentsFragment";
    public static final String LOYALTY_CATEGORIES_FRAGMENT = "CategoriesFragment";
    public static final String LOYALTY_CATEGORIES_TUTORIAL_FRAGMENT = "CategoriesTutorialFragment";
    public static final String LOYALTY_MARKET_FRAGMENT = "CategoriesMarketFragment";
    public static final String PROFILE_FRAGMENT = "ProfileFragment";
    public static final String MEGAFON_FRAGMENT = "MegafonLandingFragment";
    public static final String INTUITION = "IntuitionFragment";
    public static final String SUPPORT_FRAGMENT = "SupportFragment";
    public static final String MAIN_GAMES_FRAGMENT = "MainGamesFragment";
    public static final String PROMO_ENERGY2019 = "EnergyFragment";
    public static final String SECRET = "FeedSecretFragment";
    public static final String PROMO_EXPONENTA = "ExponentaMainFragment";
    public static final String PROMO_KAGOCEL2019 = "KagocelMainFragment";
    public static final String PROMO_DANCE2018 = "DanceMainFragment";
    public static final String EPICA_FRAGMENT = "EpicaFragment";
    public static final String PROMO_EON_BONUS_VOTE = "BonusVoteFragment";

    /**
     * Pairs of cacheStatus strings and the ints that getCachStatusAsInt maps them to. The string
     * match is exact and case-sensitive.
     */
    public static final String CACHE_SMART_STRING = "SMART";
    public static final int CACHE_SMART_INT = 2;

    public static final String CACHE_OFF_STRING = "OFF";
    public static final int CACHE_OFF_INT = 1;

    public static final String CACHE_ON_STRING = "ON";
    public static final int CACHE_ON_INT = 0;

    /**
     * Filled by SubMenuAdapter only from the chosen version object, and only when at least one
     * complete entry parsed; otherwise it stays null. It takes no part in equals or hashCode.
     */
    @SerializedName("subVotes") public List<SubVoting> subVotes;
    protected String previewUrl;
    /**
     * The adapter treats 0 here as unset and then takes the top-level minVersion. cacheTime
     * follows the same rule.
     */
    protected int minVersion;
    protected boolean hidden;
    protected String analyticsName;
    protected String deeplink;
    protected String pubnativeAdName;
    protected Integer tabsPosition;
    /**
     * Starts true, but the adapter always assigns it: the version value, else the top-level value,
     * else true.
     */
    protected Boolean swipe = true;
    protected String cacheStatus;
    protected boolean showAd;
    protected String title;
    protected String redirectName;
    protected String url;
    protected long cacheTime;
    protected VideoPlayer videoPlayer;
    protected String nativeClass;
    protected String votingName;
    protected Integer inTabsPosition;
    protected Boolean openRedirectInNewActivity;
    protected Boolean addDimensionsForAnalytic;

    // Picks the "versions" entry with the highest minVersion not above 379.
    private static JsonObject getVersion(JsonElement json) {
        // Returns null when json is not an object or has no "versions" array, because the
        // resulting exception is swallowed. A one-element array yields that element whatever its
        // minVersion, and an empty array yields null. Otherwise, entries lacking minVersion count
        // as 0, negative ones never pass the buf check, and on equal minVersion the later entry
        // wins. Example: minVersion values 100, 379 and 400 select the 379 entry; values 400 and
        // 500 select nothing, so null is returned.
        try {
            JsonObject result;
            JsonArray versionsJsonArray = json.getAsJsonObject().getAsJsonArray("versions");
            if (versionsJsonArray.size() != 1) {
                // buf holds the best minVersion accepted so far and starts at 0, which is the
                // lowest value an entry can have and still be chosen.
                int maxVersion = 379;
                int buf = 0;
                result = null;
                for (JsonElement currentJsonElement : versionsJsonArray) {
                    try {
                        JsonObject currentJsonObject = currentJsonElement.getAsJsonObject();
                        int minVersion = 0;
                        if (currentJsonObject.has("minVersion")) {
                            minVersion = currentJsonObject.get("minVersion").getAsInt();
                        }
                        // A non-object element or a non-numeric minVersion throws before this
                        // check, and the inner catch just skips that entry.
                        if (minVersion <= maxVersion && minVersion >= buf) {
                            buf = minVersion;
                            try {
                                result = currentJsonElement.getAsJsonObject();
                            } catch (Exception e) {
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            } else {
                result = versionsJsonArray.get(0).getAsJsonObject();
            }
            return result;
        } catch (Exception e) {
        }
        return null;
    }

    private int generateHash(Object object) {
        return object == null ? 0 : object.hashCode();
    }

    private int generateHash(boolean value) {
        return !value ? 1 : 0;
    }

    private int generateHash(long value) {
        return (int) (value ^ (value >>> 32));
    }

    private int generateHash(Object[] objects) {
        return objects == null ? 0 : Arrays.hashCode(objects);
    }

    /**
     * Two nulls count as equal; one null and one non-null never do. Primitive arguments are boxed
     * to use this helper.
     */
    private boolean equals(Object object1, Object object2) {
        return object1 == null && object2 == null || object1 != null && object2 != null && object1.equals(object2);
    }

    /**
     * Maps cacheStatus as follows. Null, or any unrecognised string including "OFF" and lower-case
     * "on", gives CACHE_OFF_INT (1). "ON" gives 0, and "SMART" gives 2.
     */
    public int getCachStatusAsInt() {
        if (cacheStatus == null) {
            return CACHE_OFF_INT;
        } else {
            switch (cacheStatus) {
                case CACHE_ON_STRING:return CACHE_ON_INT;
                case CACHE_SMART_STRING:return CACHE_SMART_INT;
            }
        }
        return CACHE_OFF_INT;
    }

    @Override public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SubMenu)) {
            return false;
        }
        SubMenu rhs = (SubMenu) other;
        // The outer negation of a chain of negated checks is true only when every listed field
        // matches under the null-tolerant helper.
        return !(!equals(title, rhs.title) ||
                !equals(url, rhs.url) ||
                !equals(nativeClass, rhs.nativeClass) ||
                !equals(swipe, rhs.swipe) ||
                !equals(votingName, rhs.votingName) ||
                !equals(cacheStatus, rhs.cacheStatus) ||
                !equals(cacheTime, rhs.cacheTime) ||
                !equals(analyticsName, rhs.analyticsName) ||
                !equals(minVersion, rhs.minVersion) ||
                !equals(redirectName, rhs.redirectName) ||
                !equals(tabsPosition, rhs.tabsPosition) ||
                !equals(inTabsPosition, rhs.inTabsPosition) ||
                !equals(openRedirectInNewActivity, rhs.openRedirectInNewActivity) ||
                !equals(hidden, rhs.hidden) ||
                !equals(showAd, rhs.showAd) ||
                !equals(addDimensionsForAnalytic, rhs.addDimensionsForAnalytic) ||
                !equals(pubnativeAdName, rhs.pubnativeAdName) ||
                !equals(previewUrl, rhs.previewUrl) ||
                !equals(videoPlayer, rhs.videoPlayer) ||
                !equals(deeplink, rhs.deeplink));
    }

    /**
     * Combines the same fields that equals compares, starting at 31 and multiplying by 37 at each
     * step, so objects equal under equals always hash alike. A null field contributes 0.
     */
    @Override public int hashCode() {
        int result = 31;
        result = 37 * result + (title != null ? title.hashCode() : 0);
        result = 37 * result + (url != null ? url.hashCode() : 0);
        result = 37 * result + (nativeClass != null ? nativeClass.hashCode() : 0);
        result = 37 * result + (previewUrl != null ? previewUrl.hashCode() : 0);
        result = 37 * result + (swipe != null ? swipe.hashCode() : 0);
        result = 37 * result + (votingName != null ? votingName.hashCode() : 0);
        result = 37 * result + (cacheStatus != null ? cacheStatus.hashCode() : 0);
        // Folds the long's high 32 bits into the low ones. For cacheTime 2^32 + 1, (2^32 + 1) ^ 1
        // = 2^32, which casts to 0.
        result = 37 * result + (int) (cacheTime ^ (cacheTime >>> 32));
        result = 37 * result + (analyticsName != null ? analyticsName.hashCode() : 0);
        // For a non-negative minVersion the shift gives 0, so the term is minVersion itself; 379
        // gives 379. For a negative one, sign extension makes the shift yield 0xFFFFFFFF and the
        // term becomes its bitwise complement; -1 gives 0.
        result = 37 * result + (int) (minVersion ^ ((long) minVersion >>> 32));
        result = 37 * result + (redirectName != null ? redirectName.hashCode() : 0);
        result = 37 * result + (tabsPosition != null ? tabsPosition.hashCode() : 0);
        result = 37 * result + (inTabsPosition != null ? inTabsPosition.hashCode() : 0);
        result = 37 * result + (openRedirectInNewActivity != null ? openRedirectInNewActivity.hashCode() : 0);
        // Primitive booleans map true to 0 and false to 1 here, unlike the Boolean.hashCode used
        // for the nullable fields.
        result = 37 * result + (hidden ? 0 : 1);
        result = 37 * result + (showAd ? 0 : 1);
        result = 37 * result + (addDimensionsForAnalytic != null ? addDimensionsForAnalytic.hashCode() : 0);
        result = 37 * result + (pubnativeAdName != null ? pubnativeAdName.hashCode() : 0);
        result = 37 * result + (deeplink != null ? deeplink.hashCode() : 0);
        result = 37 * result + (videoPlayer != null ? videoPlayer.hashCode() : 0);
        return result;
    }

    @Override
    public String getAnalyticsName() {
        return analyticsName;
    }

    public String getCacheStatus() {
        return cacheStatus;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    @Override
    public String getDeepLink() {
        return deeplink;
    }

    @Override
    public String getIcon() {
        return null;
    }

    @Override
    public Integer getInTabsPosition() {
        return inTabsPosition;
    }

    public int getMinVersion() {
        return minVersion;
    }

    @Override
    public String getNativeClass() {
        // Never returns null, because an unset nativeClass comes back as "WebFragment". Code that
        // must know whether a value was configured has to read the field, as the adapter does.
        return nativeClass == null ? "WebFragment" : nativeClass;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    @Override
    public String getPubnativeAdName() {
        return pubnativeAdName;
    }

    @Override
    public String getRedirectName() {
        return redirectName;
    }

    @Override
    public Integer getTabsPosition() {
        return tabsPosition;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public VideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    public String getVotingName() {
        return votingName;
    }

    public Boolean isAddDimensionsForAnalytic() {
        return addDimensionsForAnalytic;
    }

    /**
     * Null only if set that way through setCanSwipe or restored as null from a parcel, since the
     * adapter never leaves it null.
     */
    public Boolean isCanSwipe() {
        return swipe;
    }

    public boolean isHidden() {
        return hidden;
    }

    public Boolean openRedirectInNewActivity() {
        return openRedirectInNewActivity;
    }

    public void setAddDimensionsForAnalytic(Boolean addDimensionsForAnalytic) {
        this.addDimensionsForAnalytic = addDimensionsForAnalytic;
    }

    public void setAnalyticsName(String analyticsName) {
        this.analyticsName = analyticsName;
    }

    public void setCacheStatus(String cacheStatus) {
        this.cacheStatus = cacheStatus;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setCanSwipe(Boolean canSwipe) {
        this.swipe = canSwipe;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setInTabsPosition(Integer inTabsPosition) {
        this.inTabsPosition = inTabsPosition;
    }

    public void setMinVersion(int minVersion) {
        this.minVersion = minVersion;
    }

    public void setNativeClass(String nativeClass) {
        this.nativeClass = nativeClass;
    }

    public void setOpenRedirectInNewActivity(Boolean openRedirectInNewActivity) {
        this.openRedirectInNewActivity = openRedirectInNewActivity;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setPubnativeAdName(String pubnativeAdName) {
        this.pubnativeAdName = pubnativeAdName;
    }

    public void setRedirectName(String redirectName) {
        this.redirectName = redirectName;
    }

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }

    public void setTabsPosition(Integer tabsPosition) {
        this.tabsPosition = tabsPosition;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoPlayer(VideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    public void setVotingName(String votingName) {
        this.votingName = votingName;
    }

    /**
     * Boxes the primitive field, so it never returns null.
     */
    public Boolean showAd() {
        return showAd;
    }

    /**
     * Builds a SubMenu from a Gson element with every field read in its own try. A missing or
     * mistyped value leaves only that field at its default and never aborts the whole object.
     */
    public static class SubMenuAdapter implements JsonDeserializer<SubMenu> {

        @Override public SubMenu deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            SubMenu subMenu = new SubMenu();

            // May be null. In that case every version access below throws NullPointerException,
            // which the surrounding catch swallows (the videoPlayer block logs it), and all values
            // come from the top-level object.
            final JsonObject version = SubMenu.getVersion(json);

            try {
                // Matches only when the JSON string equals a constant's name in lower case, so a
                // constant FOO needs "foo". "FOO" or an unknown value leaves videoPlayer null, and
                // this field has no top-level fallback.
                if (version.get("videoPlayer") != null) {
                    String videoPlayer = version.get("videoPlayer").getAsString();
                    for (VideoPlayer type: VideoPlayer.values()) {
                        if (type.name().toLowerCase().equals(videoPlayer)) {
                            subMenu.setVideoPlayer(type);
                        }
                    }
                }
            } catch (RuntimeException e) {
                // Logs the failure, such as a null version or a non-string videoPlayer, and goes
                // on with the remaining fields.
                Timber.e(e);
            }

            // A missing key makes get return null, and getAsString on it throws. The empty catch
            // swallows that, leaving the field unchanged for the fallbacks below.
            try { subMenu.setDeeplink(version.get("deeplink").getAsString()); } catch (Exception e) { }
            try { subMenu.setTitle(version.get("title").getAsString()); } catch (Exception e) { }
            try { subMenu.setUrl(version.get("url").getAsString()); } catch (Exception e) { }
            try { subMenu.setNativeClass(version.get("nativeClass").getAsString()); } catch (Exception e) { }
            // A missing or non-boolean swipe is set to null so the top-level fallback below can
            // see it as unset. Without this step the field would keep its initial true and that
            // fallback would never run.
            try { subMenu.setCanSwipe(version.get("swipe").getAsBoolean()); } catch (Exception e) { subMenu.setCanSwipe(null); }
            try { subMenu.setVotingName(version.get("votingName").getAsString()); } catch (Exception e) { }

            // subVotes are read only from the version object. A missing array makes size() throw
            // on null, and the outer catch leaves subVotes null.
            try {
                JsonArray jsonArray = version.getAsJsonArray("subVotes");
                ArrayList<SubVoting> subVotes = new ArrayList<>();

                for (int j = 0; j < jsonArray.size(); j++) {

                    // A non-object element throws here, outside the per-entry tries. That ends the
                    // whole loop in the outer catch, so no subVotes are kept even if earlier
                    // entries parsed.
                    JsonObject jsonVotingItem = jsonArray.get(j).getAsJsonObject();
                    String typeVoting;
                    String analyticVoting;
                    String titleVoting;
                    String screenTitle;

                    // An entry is added only when name, analytic, title and screenTitle all read
                    // as strings. If any of them fails, that entry alone is skipped.
                    try {
                        typeVoting = jsonVotingItem.get("name").getAsString();
                        try {
                            analyticVoting = jsonVotingItem.get("analytic").getAsString();
                            try {
                                titleVoting = jsonVotingItem.get("title").getAsString();
                                try {
                                    screenTitle = jsonVotingItem.get("screenTitle").getAsString();
                                    subVotes.add(new SubVoting(typeVoting, analyticVoting, titleVoting, screenTitle));
                                } catch (Exception e) { }
                            } catch (Exception e) { }
                        } catch (Exception e) { }
                    } catch (Exception e) { }
                }

                try {
                    // An empty result keeps subVotes null rather than an empty list.
                    if (subVotes.size() > 0) {
                        subMenu.subVotes = subVotes;
                    }
                } catch (Exception e) { }

            } catch (Exception e) { }

            // The raw string is kept as given; getCachStatusAsInt interprets it when asked.
            try { subMenu.setCacheStatus(version.get("cacheStatus").getAsString()); } catch (Exception e) { }
            try { subMenu.setCacheTime(version.get("cacheTime").getAsLong()); } catch (Exception e) { }
            try { subMenu.setAnalyticsName(version.get("analyticsName").getAsString()); } catch (Exception e) { }
            try { subMenu.setPreviewUrl(version.get("previewUrl").getAsString()); } catch (Exception e) { }
            // Stores the chosen version's own minVersion. If it has none, the field stays 0 and
            // the top-level value is tried below.
            try { subMenu.setMinVersion(version.get("minVersion").getAsInt()); } catch (Exception e) { }
            try { subMenu.setRedirectName(version.get("redirectName").getAsString()); } catch (Exception e) { }
            try { subMenu.setTabsPosition(version.get("tabsPosition").getAsInt()); } catch (Exception e) { }
            try { subMenu.setInTabsPosition(version.get("inTabsPosition").getAsInt()); } catch (Exception e) { }
            try { subMenu.setOpenRedirectInNewActivity(version.get("openRedirectInNewActivity").getAsBoolean()); } catch (Exception e) { }
            // showAd is a primitive and cannot mark itself unset, so versionShowAd records whether
            // the version object supplied a boolean.
            Boolean versionShowAd = null;
            try { versionShowAd = version.get("showAd").getAsBoolean(); subMenu.setShowAd(versionShowAd); } catch (Exception e) { }
            try { subMenu.setAddDimensionsForAnalytic(version.get("addDimensionsForAnalytic").getAsBoolean()); } catch (Exception e) { }
            try { subMenu.setPubnativeAdName(version.get("pubnativeAdName").getAsString()); } catch (Exception e) { }

            // Top-level fallbacks each run only while their field still holds its unset value:
            // null, or 0 for cacheTime and minVersion. Version values therefore win. Example: a
            // version cacheTime of 0 with a top-level cacheTime of 300 gives 300, because an
            // explicit 0 cannot be told apart from an absent one.
            if (subMenu.getDeepLink() == null) {
                try { subMenu.setDeeplink(json.getAsJsonObject().get("deeplink").getAsString()); } catch (Exception e) { }
            }
            if (subMenu.getTitle() == null) {
                try { subMenu.setTitle(json.getAsJsonObject().get("title").getAsString()); } catch (Exception e) { }
            }
            if (subMenu.getUrl() == null) {
                try { subMenu.setUrl(json.getAsJsonObject().get("url").getAsString()); } catch (Exception e) { }
            }
            // Checks the field, not getNativeClass, because the getter substitutes "WebFragment"
            // and would never be null.
            if (subMenu.nativeClass == null) {
                try { subMenu.setNativeClass(json.getAsJsonObject().get("nativeClass").getAsString()); } catch (Exception e) { }
            }
            if (subMenu.isCanSwipe() == null) {
                // With no boolean swipe at either level the field ends as true, so after
                // deserialization it is never null.
                try { subMenu.setCanSwipe(json.getAsJsonObject().get("swipe").getAsBoolean()); } catch (Exception e) { subMenu.setCanSwipe(true); }
            }
            if (subMenu.getVotingName() == null) {
                try { subMenu.setVotingName(json.getAsJsonObject().get("votingName").getAsString()); } catch (Exception e) { }
            }
            if (subMenu.getCacheStatus() == null) {
                try { subMenu.setCacheStatus(json.getAsJsonObject().get("cacheStatus").getAsString()); } catch (Exception e) { }
            }
            if (subMenu.getCacheTime() == 0) {
                try { subMenu.setCacheTime(json.getAsJsonObject().get("cacheTime").getAsLong()); } catch (Exception e) { }
            }
            if (subMenu.getAnalyticsName() == null) {
                try { subMenu.setAnalyticsName(json.getAsJsonObject().get("analyticsName").getAsString()); } catch (Exception e) { }
            }
            if (subMenu.getPreviewUrl() == null) {
                try { subMenu.setPreviewUrl(json.getAsJsonObject().get("previewUrl").getAsString()); } catch (Exception e) { }
            }
            if (subMenu.getMinVersion() == 0) {
                try { subMenu.setMinVersion(json.getAsJsonObject().get("minVersion").getAsInt()); } catch (Exception e) { }
            }
            if (subMenu.getRedirectName() == null) {
                try { subMenu.setRedirectName(json.getAsJsonObject().get("redirectName").getAsString()); } catch (Exception e) { }
            }
            if (subMenu.getTabsPosition() == null) {
                try { subMenu.setTabsPosition(json.getAsJsonObject().get("tabsPosition").getAsInt()); } catch (Exception e) { }
            }
            if (subMenu.getInTabsPosition() == null) {
                try { subMenu.setInTabsPosition(json.getAsJsonObject().get("inTabsPosition").getAsInt()); } catch (Exception e) { }
            }
            if (subMenu.openRedirectInNewActivity() == null) {
                try { subMenu.setOpenRedirectInNewActivity(json.getAsJsonObject().get("openRedirectInNewActivity").getAsBoolean()); } catch (Exception e) { }
            }
            // Also runs when the version object had a showAd that was not a boolean, since
            // versionShowAd then stays null.
            if (versionShowAd == null) {
                try { subMenu.setShowAd(json.getAsJsonObject().get("showAd").getAsBoolean()); } catch (Exception e) { }
            }
            if (subMenu.isAddDimensionsForAnalytic() == null) {
                try { subMenu.setAddDimensionsForAnalytic(json.getAsJsonObject().get("addDimensionsForAnalytic").getAsBoolean()); } catch (Exception e) { }
            }
            if (subMenu.getPubnativeAdName() == null) {
                try { subMenu.setPubnativeAdName(json.getAsJsonObject().get("pubnativeAdName").getAsString()); } catch (Exception e) { }
            }

            // hidden is read only from the top-level object, never from the version. A missing or
            // non-boolean value leaves it false.
            try { subMenu.hidden = json.getAsJsonObject().get("hidden").getAsBoolean(); } catch (Exception ignored) { }

            // Fields absent at both levels keep their defaults: null for references, 0, false, and
            // true for swipe.
            return subMenu;
        }
    }
}
