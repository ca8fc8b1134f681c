/*
 * Holds one menu entry from server configuration and builds it from JSON through PromoAdapter, a
 * Gson deserializer. The adapter uses getVersion to pick one object from the entry's "versions"
 * array and copies each known field from it. It then fills any field still unset from the entry's
 * own top-level keys, and reads "hidden" only from the top level. Every lookup sits in its own try
 * block, so a missing key, JSON null, wrong type or absent version object leaves that field at its
 * default instead of failing the whole entry. The @Parcel annotation lets instances travel between
 * Android components, and equals and hashCode cover the same sixteen fields.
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
import java.util.Iterator;

import org.parceler.Parcel;

@Parcel
public class Promo implements MenuItem {

    // For PromoAdapter.getVersion()
    private static final int VERSION_661 = 379;

    public static final String DANCE_VOTING_FRAGMENT = "DanceVotingFragment";
    public static final String DANCE_VOTING_FINAL_FRAGMENT = "DanceVotingFinalFragment";
    public static final String EHRMAN_FRAGMENT = "EhrmanFragment";

    /**
     * Protected rather than private, so Promo$$Parcelable in the same package can read and write
     * these fields directly.
     */
    protected String  icon;
    protected String  title;
    protected String  nativeClass;
    protected String  analyticsName;
    /**
     * Boxed Integer and Boolean fields stay null until a value is found, which is how deserialize
     * decides whether the top-level fallback is still needed.
     */
    protected Integer tabsPosition;
    protected Integer inTabsPosition;
    /**
     * Has no null state, so deserialize treats 0 as unset; a version entry stating 0 is still
     * overwritten by a top-level minVersion.
     */
    protected int minVersion;
    protected String redirectName;
    protected Boolean openRedirectInNewActivity;
    /**
     * Primitive flags that default to false when no JSON value is found.
     */
    protected boolean hidden;
    protected boolean showAd;
    protected Boolean addDimensionsForAnalytic;
    protected String pubnativeAdName;
    protected String clickEventName;
    protected String eventCategory;
    protected String url;
    protected String deeplink;
    /**
     * Private, unlike the others, so the parcel wrapper reaches it by reflection. deserialize sets
     * neither it nor deeplink, and both are left out of equals and hashCode.
     */
    private VideoPlayer videoPlayer;

    /**
     * Обработчик json для поднятия списка меню, серез данный адаптер можно выбрать подходящее меню
     * из версий предоставленных сервером
     */
    public static class PromoAdapter implements JsonDeserializer<Promo> {

        @Override
        public final Promo deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
            final Promo item = new Promo();
            // Null when no entry qualifies or "versions" is missing. Each jsonObject.get below
            // then throws NullPointerException inside its try, so every field comes from the
            // top-level fallback.
            final JsonObject jsonObject = getVersion(json);
            boolean showAdSet = false;
            try {
                // Each field has its own try so one bad key does not stop the rest. An absent key
                // makes get return null and the getter throw, while a JSON null throws from
                // getAsString or getAsInt itself.
                item.setIcon(jsonObject.get("icon").getAsString());
            } catch (Exception e) {
            }
            try {
                item.setTitle(jsonObject.get("title").getAsString());
            } catch (Exception e) {
            }
            try {
                item.setNativeClass(jsonObject.get("nativeClass").getAsString());
            } catch (Exception e1) {
            }
            try {
                item.setAnalyticsName(jsonObject.get("analyticsName").getAsString());
            } catch (Exception e2) {
            }
            try {
                // getAsInt autoboxes into the Integer setter; any failure leaves tabsPosition null
                // so the fallback below runs.
                item.setTabsPosition(jsonObject.get("tabsPosition").getAsInt());
            } catch (Exception e3) {
            }
            try {
                item.setInTabsPosition(jsonObject.get("inTabsPosition").getAsInt());
            } catch (Exception e3) {
            }
            try {
                item.setMinVersion(jsonObject.get("minVersion").getAsInt());
            } catch (Exception e4) {
            }
            try {
                item.setUrl(jsonObject.get("url").getAsString());
            } catch (Exception e4) {
            }
            try {
                item.setRedirectName(jsonObject.get("redirectName").getAsString());
            } catch (Exception e4) {
            }
            try {
                item.setOpenRedirectInNewActivity(jsonObject.get("openRedirectInNewActivity").getAsBoolean());
            } catch (Exception e) {
            }
            try {
                item.setShowAd(jsonObject.get("showAd").getAsBoolean());
                // Set only after setShowAd succeeds, because the primitive false cannot tell an
                // explicit false from a missing key.
                showAdSet = true;
            } catch (Exception e) {
            }
            try {
                item.setAddDimensionsForAnalytic(jsonObject.get("addDimensionsForAnalytic").getAsBoolean());
            } catch (Exception e) {
            }
            try {
                item.setPubnativeAdName(jsonObject.get("pubnativeAdName").getAsString());
            } catch (Exception e) {
            }
            try {
                item.setClickEventName(jsonObject.get("clickEventName").getAsString());
            } catch (Exception e) {
            }
            try {
                item.setEventCategory(jsonObject.get("eventCategory").getAsString());
            } catch (Exception e2) {
            }

            // Fallback pass: any field still unset is read from the entry's top-level object. For
            // example, a chosen version {"title":"A"} inside {"title":"B","icon":"x"} yields title
            // A and icon x.
            if (item.getIcon() == null) {
                try {
                    item.setIcon(json.getAsJsonObject().get("icon").getAsString());
                } catch (Exception e1) {
                }
            }
            if (item.getTitle() == null) {
                try {
                    item.setTitle(json.getAsJsonObject().get("title").getAsString());
                } catch (Exception e3) {
                }
            }
            if (item.getNativeClass() == null) {
                try {
                    item.setNativeClass(json.getAsJsonObject().get("nativeClass").getAsString());
                } catch (Exception e1) {
                }
            }
            if (item.getAnalyticsName() == null) {
                try {
                    item.setAnalyticsName(json.getAsJsonObject().get("analyticsName").getAsString());
                } catch (Exception e) {
                }
            }
            if (item.getTabsPosition() == null) {
                try {
                    item.setTabsPosition(json.getAsJsonObject().get("tabsPosition").getAsInt());
                } catch (Exception e) {
                }
            }
            if (item.getInTabsPosition() == null) {
                try {
                    item.setInTabsPosition(json.getAsJsonObject().get("inTabsPosition").getAsInt());
                } catch (Exception e) {
                }
            }
            if (item.getMinVersion() == 0) {
                try {
                    item.setMinVersion(json.getAsJsonObject().get("minVersion").getAsInt());
                } catch (Exception e) {
                }
            }
            if (item.getUrl() == null) {
                try {
                    item.setUrl(json.getAsJsonObject().get("url").getAsString());
                } catch (Exception e) {
                }
            }
            if (item.getRedirectName() == null) {
                try {
                    item.setRedirectName(json.getAsJsonObject().get("redirectName").getAsString());
                } catch (Exception e) {
                }
            }
            if (item.openRedirectInNewActivity() == null) {
                try {
                    item.setOpenRedirectInNewActivity(json.getAsJsonObject().get("openRedirectInNewActivity").getAsBoolean());
                } catch (Exception e) {
                }
            }
            // Checks the flag, not the field, so an explicit false in the version object is kept
            // and only a missing one lets the top-level value apply.
            if (!showAdSet) {
                try {
                    item.setShowAd(json.getAsJsonObject().get("showAd").getAsBoolean());
                } catch (Exception e) {
                }
            }
            if (item.isAddDimensionsForAnalytic() == null) {
                try {
                    item.setAddDimensionsForAnalytic(json.getAsJsonObject().get("addDimensionsForAnalytic").getAsBoolean());
                } catch (Exception e) {
                }
            }
            if (item.getPubnativeAdName() == null) {
                try {
                    item.setPubnativeAdName(json.getAsJsonObject().get("pubnativeAdName").getAsString());
                } catch (Exception e) {
                }
            }
            if (item.getClickEventName() == null) {
                try {
                    item.setClickEventName(json.getAsJsonObject().get("clickEventName").getAsString());
                } catch (Exception e) {
                }
            }
            if (item.getEventCategory() == null) {
                try {
                    item.setEventCategory(json.getAsJsonObject().get("eventCategory").getAsString());
                } catch (Exception e) {
                }
            }

            try {
                // Read only from the top level, never from the version object; stays false when
                // absent or not a boolean.
                item.hidden = json.getAsJsonObject().get("hidden").getAsBoolean();
            } catch (Exception e1) {
            }

            return item;
        }

        /**
         * Returns the "versions" object whose minVersion is largest without exceeding VERSION_661,
         * or null if none qualifies. Entries without minVersion count as 0. For example,
         * minVersions 0, 300 and 400 select the 300 entry, since 400 is above the cap.
         */
        private static JsonObject getVersion(final JsonElement json) {
            JsonObject jsonObject = null;
            try {
                // getAsJsonArray yields null for a missing key, so size throws and the outer catch
                // returns null; a non-object json is caught the same way.
                JsonArray item = json.getAsJsonObject().getAsJsonArray("versions");
                // A single entry is returned without checking its minVersion against the cap; an
                // empty array skips the loop and returns null.
                if (item.size() == 1) {
                    return item.get(0).getAsJsonObject();
                }
                int version = 0;
                final Integer targetVersion = VERSION_661;
                for (JsonElement jsonElement : item) {
                    try {
                        final JsonObject jsonItem = jsonElement.getAsJsonObject();
                        final int minversion = jsonItem.has("minVersion") ? jsonItem.get("minVersion").getAsInt() : 0;
                        // version starts at 0, so entries with a negative minVersion are never
                        // chosen, and >= lets a later entry with an equal minVersion replace an
                        // earlier one.
                        if (minversion <= targetVersion && minversion >= version) {
                            try {
                                jsonObject = jsonElement.getAsJsonObject();
                            } catch (Exception e) {
                            }

                            version = minversion;
                        }
                    } catch (Exception e1) {
                    }
                }
            } catch (Exception e2) {
            }
            return jsonObject;
        }
    };

    @Override
    public String getAnalyticsName() {
        return analyticsName;
    }

    public String getClickEventName() {
        return clickEventName;
    }

    @Override
    public String getDeepLink() {
        return deeplink;
    }

    public String getEventCategory() {
        return eventCategory;
    }

    @Override
    public String getIcon() {
        return icon;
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

    public Boolean isAddDimensionsForAnalytic() {
        return addDimensionsForAnalytic;
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * Nullable; null means neither the version object nor the top level supplied the flag.
     */
    public Boolean openRedirectInNewActivity() {
        return openRedirectInNewActivity;
    }

    public void setAddDimensionsForAnalytic(final Boolean addDimensionsForAnalytic) {
        this.addDimensionsForAnalytic = addDimensionsForAnalytic;
    }

    public void setAnalyticsName(final String analyticsName) {
        this.analyticsName = analyticsName;
    }

    public void setClickEventName(final String clickEventName) {
        this.clickEventName = clickEventName;
    }

    public void setDeeplink(final String deeplink) {
        this.deeplink = deeplink;
    }

    public void setEventCategory(final String eventCategory) {
        this.eventCategory = eventCategory;
    }

    public void setIcon(final String icon) {
        this.icon = icon;
    }

    public void setInTabsPosition(final Integer inTabsPosition) {
        this.inTabsPosition = inTabsPosition;
    }

    public void setMinVersion(final int minVersion) {
        this.minVersion = minVersion;
    }

    public void setNativeClass(final String nativeClass) {
        this.nativeClass = nativeClass;
    }

    public void setOpenRedirectInNewActivity(final Boolean openRedirectInNewActivity) {
        this.openRedirectInNewActivity = openRedirectInNewActivity;
    }

    public void setPubnativeAdName(final String pubnativeAdName) {
        this.pubnativeAdName = pubnativeAdName;
    }

    public void setRedirectName(final String redirectName) {
        this.redirectName = redirectName;
    }

    public void setShowAd(final boolean showAd) {
        this.showAd = showAd;
    }

    public void setTabsPosition(final Integer tabsPosition) {
        this.tabsPosition = tabsPosition;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public void setVideoPlayer(final VideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    /**
     * Boxes the primitive, so the result is never null.
     */
    public Boolean showAd() {
        return showAd;
    }

    private int generateHash(Object object) {
        return object == null ? 0 : object.hashCode();
    }

    /**
     * Null-safe comparison used by equals; primitive fields such as minVersion and hidden are
     * autoboxed and compared with their wrapper's equals.
     */
    private boolean equals(Object o1, Object o2) {
        return (o1 == null && o2 == null) || (o1 != null && o2 != null && o1.equals(o2));
    }

    private int generateHash(Object[] object) {
        return object == null ? 0 : Arrays.hashCode(object);
    }

    /**
     * Maps true to 0 and false to 1.
     */
    private int generateHash(boolean b) {
        return b ? 0 : 1;
    }

    /**
     * minVersion reaches this overload by widening int to long; a non-negative value hashes to
     * itself, so 12 gives 12.
     */
    private int generateHash(long l) {
        return (int) (l ^ (l >>> 32));
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof Promo)) return false;

        final Promo item = (Promo) o;
        // Compares each field null-safely; the order of checks only affects how soon a mismatch
        // returns false.
        return equals(icon, item.icon)
                && equals(title, item.title)
                && equals(nativeClass, item.nativeClass)
                && equals(analyticsName, item.analyticsName)
                && equals(tabsPosition, item.tabsPosition)
                && equals(inTabsPosition, item.inTabsPosition)
                && equals(minVersion, item.minVersion)
                && equals(redirectName, item.redirectName)
                && equals(openRedirectInNewActivity, item.openRedirectInNewActivity)
                && equals(hidden, item.hidden)
                && equals(showAd, item.showAd)
                && equals(addDimensionsForAnalytic, item.addDimensionsForAnalytic)
                && equals(pubnativeAdName, item.pubnativeAdName)
                && equals(clickEventName, item.clickEventName)
                && equals(eventCategory, item.eventCategory)
                && equals(url, item.url)
                ? true : false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 37 and adds the next field's hash, with int overflow wrapping.
        // It covers the same fields as equals, and url's different position does not matter. A
        // field added to one method must also go into the other, so that equal objects keep equal
        // hashes.
        int result = 31;
        result = (result * 37) + generateHash(icon);
        result = (result * 37) + generateHash(title);
        result = (result * 37) + generateHash(nativeClass);
        result = (result * 37) + generateHash(url);
        result = (result * 37) + generateHash(analyticsName);
        result = (result * 37) + generateHash(tabsPosition);
        result = (result * 37) + generateHash(inTabsPosition);
        result = (result * 37) + generateHash(minVersion);
        result = (result * 37) + generateHash(redirectName);
        result = (result * 37) + generateHash(openRedirectInNewActivity);
        result = (result * 37) + generateHash(hidden);
        result = (result * 37) + generateHash(showAd);
        result = (result * 37) + generateHash(addDimensionsForAnalytic);
        result = (result * 37) + generateHash(pubnativeAdName);
        result = (result * 37) + generateHash(clickEventName);
        result = (result * 37) + generateHash(eventCategory);
        return result;
    }
}
