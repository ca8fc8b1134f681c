/*
 * Holds one configurable menu entry and turns its JSON form into an object. MenuAdapter, a Gson
 * deserializer, first picks one object from the entry's "versions" array through getVersion and
 * reads each field from it. It then fills any field still unset (null, or 0 for ints) from the
 * entry's top-level keys; hidden is read from the top level only. Each field read sits in its own
 * try block, so a missing or mistyped key leaves that field at its default instead of failing the
 * whole entry. equals and hashCode cover the same sixteen fields, and Menu$$Parcelable writes and
 * reads the protected fields directly.
 */
package com.renleria.tntclub.domain.config.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Arrays;

import org.parceler.Parcel;

import timber.log.Timber;

/**
 * Menu$$Parcelable lists these fields one by one, so a new field is carried through a Parcel only
 * once a matching write and read are added there in the same position.
 */
@Parcel
public class Menu implements MenuItem {

    public static final String MARKET_FRAGMENT = "MarketFragment";
    public static final String SHOP_FRAGMENT =
            "ShopFragment";
    public static final String TAB_FRAGMENT =
            "TabFragment";
    public static final String TAB_FRAGMENTKT = "TabFragmentKt";

    /**
     * MenuAdapter does not fill this array; Menu$$Parcelable writes and reads it by recursion.
     */
    protected Menu[] versions;
    protected VideoPlayer videoPlayer;
    protected String icon;
    protected String title;
    protected SubMenu[] subMenu;
    protected String nativeClass;
    protected String url;
    protected String analyticsName;
    /**
     * Null means unset, which lets MenuAdapter's top-level fallback apply; defaultPosition and
     * openRedirectInNewActivity use null the same way.
     */
    protected Boolean addDimensionsForAnalytic;
    /**
     * MenuAdapter treats 0 as unset for both int fields, so it cannot tell an explicit 0 from a
     * missing key.
     */
    protected int androidMinOsVersion;
    protected int minVersion;
    protected String redirectName;
    protected Integer defaultPosition;
    protected Boolean openRedirectInNewActivity;
    protected boolean showAd;
    protected boolean hidden;
    protected String pubnativeAdName;
    protected String deeplink;

    public Menu() {
    }

    /**
     * subMenu is assigned from the source's getter, which returns its field, so both menus share
     * the same array.
     */
    public Menu(Menu menu) {
        this.icon = menu.getIcon();
        this.title = menu.getTitle();
        this.subMenu = menu.getSubMenu();
        this.nativeClass = menu.getNativeClass();
        this.url = menu.getUrl();
        this.analyticsName = menu.getAnalyticsName();
        this.addDimensionsForAnalytic = menu.isAddDimensionsForAnalytic();
        this.androidMinOsVersion = menu.getAndroidMinOsVersion();
        this.minVersion = menu.getMinVersion();
        this.redirectName = menu.getRedirectName();
        this.defaultPosition = menu.getDefaultPosition();
        this.openRedirectInNewActivity = menu.openRedirectInNewActivity;
        this.showAd = menu.showAd;
        this.hidden = menu.isHidden();
        this.pubnativeAdName = menu.getPubnativeAdName();
        this.deeplink = menu.getDeepLink();
    }

    // Picks the entry of "versions" with the highest minVersion not above the current app version.
    private static JsonObject getVersion(JsonElement data) {
        try {
            // A missing "versions" key yields a null array and throws at size(); the outer catch
            // turns that into a null result, and MenuAdapter then relies on the top-level keys.
            JsonArray array = data.getAsJsonObject().getAsJsonArray("versions");
            // A single entry is returned whatever its minVersion, even one above currentVersion.
            if (array.size() == 1) {
                return array.get(0).getAsJsonObject();
            }

            JsonObject final_min;
            final_min = null;

            // Entries whose minVersion is above this value are never chosen when the array has
            // more than one entry.
            Integer currentVersion = 379;
            // Starting at 0 means an entry with a negative minVersion never qualifies.
            int prevMinVersion = 0;

            for (JsonElement el : array) {
                JsonObject version;
                int minVersion;
                try {
                    version = el.getAsJsonObject();
                    // An entry without minVersion counts as 0. A non-object element or a
                    // non-numeric minVersion throws and is skipped by the continue.
                    if (version.has("minVersion")) {
                        minVersion = version.get("minVersion").getAsInt();
                    } else {
                        minVersion = 0;
                    }
                } catch (Exception ignored) {
                    continue;
                }
                // Using >= lets a later entry win a tie. Example: minVersions 0, 300, 300 and 400
                // pick the third entry, because 400 exceeds 379 and the second 300 replaces the
                // first.
                if (minVersion <= currentVersion && minVersion >= prevMinVersion) {
                    try {
                        final_min = el.getAsJsonObject();
                    } catch (Exception ignored) {

                    }
                    prevMinVersion = minVersion;
                }
            }

            // Null when the array is empty or when every entry's minVersion is above
            // currentVersion or below 0.
            return final_min;

        } catch (Exception ignored) {
            return null;
        }
    }

    @Override
    public String getAnalyticsName() {
        return analyticsName;
    }

    public int getAndroidMinOsVersion() {
        return androidMinOsVersion;
    }

    @Override
    public String getDeepLink() {
        return deeplink;
    }

    public Integer getDefaultPosition() {
        return defaultPosition;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    /**
     * Menu entries carry no tab position, so this and getTabsPosition always return null.
     */
    @Override
    public Integer getInTabsPosition() {
        return null;
    }

    public int getMinVersion() {
        return minVersion;
    }

    @Override
    public String getNativeClass() {
        return nativeClass;
    }

    @Override
    public String getPubnativeAdName() {
        return pubnativeAdName;
    }

    @Override
    public String getRedirectName() {
        return redirectName;
    }

    public SubMenu[] getSubMenu() {
        return subMenu;
    }

    @Override
    public Integer getTabsPosition() {
        return null;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public Menu[] getVersions() {
        return versions;
    }

    @Override
    public VideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    public Boolean isAddDimensionsForAnalytic() {
        return addDimensionsForAnalytic;
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * Null means the JSON gave no value in either the chosen version or the top level.
     */
    public Boolean openRedirectInNewActivity() {
        return openRedirectInNewActivity;
    }

    public void setAddDimensionsForAnalytic(Boolean addDimensionsForAnalytic) {
        this.addDimensionsForAnalytic = addDimensionsForAnalytic;
    }

    public void setAnalyticsName(String analyticsName) {
        this.analyticsName = analyticsName;
    }

    public void setAndroidMinOsVersion(int androidMinOsVersion) {
        this.androidMinOsVersion = androidMinOsVersion;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setDefaultPosition(Integer defaultPosition) {
        this.defaultPosition = defaultPosition;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    public void setPubnativeAdName(String pubnativeAdName) {
        this.pubnativeAdName = pubnativeAdName;
    }

    public void setRedirectName(String redirectName) {
        this.redirectName = redirectName;
    }

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }

    public void setSubMenu(SubMenu[] subMenu) {
        this.subMenu = subMenu;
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

    /**
     * Boxes the primitive flag, so unlike the other Boolean getters this never returns null.
     */
    public Boolean showAd() {
        return showAd;
    }


    /**
     * Two menus are equal when the sixteen fields below match. versions and defaultPosition are
     * not compared, so menus that differ only there are equal and also hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Menu)) {
            return false;
        }

        Menu other = (Menu) o;
        // Primitive fields are boxed into the private two-argument equals. subMenu is compared
        // element by element with Arrays.equals, which relies on SubMenu.equals.
        if (!equals(icon, other.icon)
                || !this.equals(title, other.title)
                || !this.equals(nativeClass, other.nativeClass)
                || !this.equals(url, other.url)
                || !equals(analyticsName, other.analyticsName)
                || !equals(minVersion, other.minVersion)
                || !equals(androidMinOsVersion, other.androidMinOsVersion)
                || !equals(redirectName, other.redirectName)
                || !equals(openRedirectInNewActivity, other.openRedirectInNewActivity)
                || !equals(hidden, other.hidden)
                || !equals(showAd, other.showAd)
                || !equals(addDimensionsForAnalytic, other.addDimensionsForAnalytic)
                || !equals(pubnativeAdName, other.pubnativeAdName)
                || !Arrays.equals(other.subMenu, subMenu)
                || !this.equals(videoPlayer, other.videoPlayer)
                || !equals(deeplink, other.deeplink)
                ) {
            return false;
        }

        return true;
    }

    /**
     * Folds each field in with multiplier 37, starting from seed 31. The order differs from
     * equals, but the field set is the same, which keeps equal menus on equal hashes.
     */
    @Override
    public int hashCode() {
        int result = 31;
        result = 37 * result + generateHash(icon);
        result = 37 * result + generateHash(title);
        result = 37 * result + generateHash(subMenu);
        result = 37 * result + generateHash(nativeClass);
        result = 37 * result + generateHash(url);
        result = 37 * result + generateHash(analyticsName);
        // Int fields widen to the long overload rather than boxing. For a non-negative value such
        // as minVersion 5 the upper 32 bits are zero, so the field contributes 5.
        result = 37 * result + generateHash(minVersion);
        result = 37 * result + generateHash(androidMinOsVersion);
        result = 37 * result + generateHash(redirectName);
        result = 37 * result + generateHash(openRedirectInNewActivity);
        // The primitive booleans hidden and showAd take the boolean overload, while the boxed
        // Boolean fields take the Object overload.
        result = 37 * result + generateHash(hidden);
        result = 37 * result + generateHash(showAd);
        result = 37 * result + generateHash(addDimensionsForAnalytic);
        result = 37 * result + generateHash(pubnativeAdName);
        result = 37 * result + generateHash(deeplink);
        result = 37 * result + generateHash(videoPlayer);

        return result;
    }

    /**
     * Two nulls match, one null never matches, and otherwise the first object's equals decides.
     */
    private boolean equals(Object object1, Object object2) {
        return (object1 == null && object2 == null) || (object1 != null && object2 != null && object1.equals(object2));
    }

    /**
     * true maps to 0 and false maps to 1.
     */
    private int generateHash(boolean value) {
        return value ? 0 : 1;
    }

    private int generateHash(long value) {
        return (int) (value ^ (value >>> 32));
    }

    private int generateHash(Object object) {
        return object == null ? 0 : object.hashCode();
    }

    /**
     * Chosen over the Object overload for subMenu, so the array hashes by content, matching how
     * equals compares it.
     */
    private int generateHash(Object[] objects) {
        return objects == null ? 0 : Arrays.hashCode(objects);
    }

    /**
     * Builds a fresh Menu per JSON element. Bad or missing fields never make it throw, because
     * every read swallows its own exception.
     */
    public static class MenuAdapter implements JsonDeserializer<Menu> {

        @Override
        public final Menu deserialize(JsonElement data, Type type, JsonDeserializationContext context) throws JsonParseException {
            Menu menu = new Menu();

            // May be null. In that case every version read below throws NullPointerException
            // inside its try, and the top-level fallbacks supply the values.
            JsonObject version = getVersion(data);

            try {
                // This is the only catch that logs, so a null version or a non-string videoPlayer
                // is reported once through Timber.
                if (version.get("videoPlayer") != null) {
                    String videoPlayerString = version.get("videoPlayer").getAsString();
                    for (VideoPlayer videoPlayer : VideoPlayer.values()) {
                        // The JSON string must equal the lowercased constant name exactly. A
                        // differently cased or unknown value leaves videoPlayer null, and
                        // videoPlayer has no top-level fallback.
                        if (videoPlayer.name().toLowerCase().equals(videoPlayerString)) {
                            menu.setVideoPlayer(videoPlayer);
                        }
                    }
                }
            } catch (RuntimeException e) {
                Timber.e(e);
            }

            try {
                menu.setIcon(version.get("icon").getAsString());
            } catch (Exception ignored) {

            }

            try {
                menu.setTitle(version.get("title").getAsString());
            } catch (Exception ignored) {

            }

            try {
                menu.setNativeClass(version.get("nativeClass").getAsString());
            } catch (Exception ignored) {

            }

            try {
                menu.setUrl(version.get("url").getAsString());
            } catch (Exception ignored) {

            }

            try {
                menu.setAnalyticsName(version.get("analyticsName").getAsString());
            } catch (Exception ignored) {

            }

            try {
                // Deserializes through the same Gson context, so any adapter registered for
                // SubMenu is applied to each element.
                menu.setSubMenu(context.deserialize(version.get("subMenu"), SubMenu[].class));
            } catch (Exception ignored) {

            }

            try {
                // When the key is absent the exception skips the setter, and the field stays 0,
                // which the fallback below reads as unset.
                menu.setMinVersion(version.get("minVersion").getAsInt());
            } catch (Exception ignored) {

            }

            try {
                menu.setAndroidMinOsVersion(version.get("androidMinOsVersion").getAsInt());
            } catch (Exception ignored) {

            }

            try {
                menu.setRedirectName(version.get("redirectName").getAsString());
            } catch (Exception ignored) {

            }

            try {
                // getAsInt is boxed to Integer, so defaultPosition stays null only when no usable
                // value is present.
                menu.setDefaultPosition(version.get("defaultPosition").getAsInt());
            } catch (Exception ignored) {

            }

            try {
                menu.setOpenRedirectInNewActivity(version.get("openRedirectInNewActivity").getAsBoolean());
            } catch (Exception ignored) {

            }

            try {
                menu.setShowAd(version.get("showAd").getAsBoolean());
            } catch (Exception ignored) {

            }

            try {
                menu.setAddDimensionsForAnalytic(version.get("addDimensionsForAnalytic").getAsBoolean());
            } catch (Exception ignored) {

            }

            try {
                menu.setPubnativeAdName(version.get("pubnativeAdName").getAsString());
            } catch (Exception ignored) {

            }

            try {
                menu.setDeeplink(version.get("deeplink").getAsString());
            } catch (Exception ignored) {

            }


            // From here, each field still unset is taken from the entry's top-level object, so
            // keys in the chosen version take priority over top-level ones.
            if (menu.getDeepLink() == null) {
                try {
                    menu.setDeeplink(data.getAsJsonObject().get("deeplink").getAsString());
                } catch (Exception ignored) {

                }
            }

            if (menu.getIcon() == null) {
                try {
                    menu.setIcon(data.getAsJsonObject().get("icon").getAsString());
                } catch (Exception ignored) {

                }
            }

            if (menu.getTitle() == null) {
                try {
                    menu.setTitle(data.getAsJsonObject().get("title").getAsString());
                } catch (Exception ignored) {

                }
            }

            if (menu.getNativeClass() == null) {
                try {
                    menu.setNativeClass(data.getAsJsonObject().get("nativeClass").getAsString());
                } catch (Exception ignored) {

                }
            }

            if (menu.getUrl() == null) {
                try {
                    menu.setUrl(data.getAsJsonObject().get("url").getAsString());
                } catch (Exception ignored) {

                }
            }

            if (menu.getAnalyticsName() == null) {
                try {
                    menu.setAnalyticsName(data.getAsJsonObject().get("analyticsName").getAsString());
                } catch (Exception ignored) {

                }
            }

            // An explicit 0 in the chosen version also counts as unset, so a nonzero top-level
            // androidMinOsVersion replaces it; minVersion below behaves the same way.
            if (menu.getAndroidMinOsVersion() == 0) {
                try {
                    menu.setAndroidMinOsVersion(data.getAsJsonObject().get("androidMinOsVersion").getAsInt());
                } catch (Exception ignored) {

                }
            }

            if (menu.getMinVersion() == 0) {
                try {
                    menu.setMinVersion(data.getAsJsonObject().get("minVersion").getAsInt());
                } catch (Exception ignored) {

                }
            }

            if (menu.getSubMenu() == null) {
                try {
                    menu.setSubMenu(context.deserialize(data.getAsJsonObject().get("subMenu"), SubMenu[].class));
                } catch (Exception ignored) {

                }
            }

            if (menu.getRedirectName() == null) {
                try {
                    menu.setRedirectName(data.getAsJsonObject().get("redirectName").getAsString());
                } catch (Exception ignored) {

                }
            }

            if (menu.getDefaultPosition() == null) {
                try {
                    menu.setDefaultPosition(data.getAsJsonObject().get("defaultPosition").getAsInt());
                } catch (Exception ignored) {

                }
            }

            if (menu.openRedirectInNewActivity() == null) {
                try {
                    menu.setOpenRedirectInNewActivity(data.getAsJsonObject().get("openRedirectInNewActivity").getAsBoolean());
                } catch (Exception ignored) {

                }
            }

            // showAd is primitive, so its getter cannot signal unset, and the version JSON is
            // checked instead. An explicit false in the version is kept, while an absent or JSON
            // null showAd falls back to the top level.
            if (version == null || version.get("showAd") == null || version.get("showAd").isJsonNull()) {
                try {
                    menu.setShowAd(data.getAsJsonObject().get("showAd").getAsBoolean());
                } catch (Exception ignored) {

                }
            }

            if (menu.isAddDimensionsForAnalytic() == null) {
                try {
                    menu.setAddDimensionsForAnalytic(data.getAsJsonObject().get("addDimensionsForAnalytic").getAsBoolean());
                } catch (Exception ignored) {

                }
            }

            if (menu.getPubnativeAdName() == null) {
                try {
                    menu.setPubnativeAdName(data.getAsJsonObject().get("pubnativeAdName").getAsString());
                } catch (Exception ignored) {

                }
            }

            try {
                // hidden comes only from the top-level object, never from the chosen version. It
                // is assigned to the field directly because Menu has no setter for it.
                menu.hidden = data.getAsJsonObject().get("hidden").getAsBoolean();
            } catch (Exception ignored) {

            }

            // Fields with no usable value anywhere keep their Java defaults: null for objects, 0
            // for ints and false for booleans.
            return menu;
        }
    }
}
