/*
 * Maps the app's configuration JSON onto fields through Gson: fields without @SerializedName are
 * read under their own names, annotated ones under the given key, and nested objects go into their
 * own model classes. getRedirectItems builds a lookup from redirect names to menu items on its
 * first call by walking promo, menu and submenu entries, and caches it in a transient field that
 * Gson leaves null. setCacheTime and setMenu let the parsed values be replaced later.
 */
package com.renleria.tntclub.domain.config.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class Config {

    @SerializedName("modelConfig")
    private String modelConfig;
    /**
     * Primitive flags and counts read false or 0 when their keys are absent, while boxed fields
     * such as cacheTime stay null.
     */
    private boolean usePubnative;
    private boolean substituteYandexPixelLink;
    private int nextPostPixelDelay;
    private Menu[] menu;
    private Promo[] promo;
    private Views[] views;
    private String embedPage;
    private String shopUrl;
    private Long cacheTime;
    private String[] navigationWhiteList;
    private String domain;
    @SerializedName("upload")
    private String uploadUrl;
    private String ssl;
    private String mediahosting;
    /**
     * Filled from the JSON key newApiDomain; a key spelled apiDomain is not read into it.
     */
    @SerializedName("newApiDomain")
    private String apiDomain;
    @SerializedName("registration")
    private Registration registration;
    @SerializedName("gidAuthUrl")
    private String gidAuthUrl;
    @SerializedName("gidLogOutUrl")
    private String gidLogOutUrl;
    private String alwaysConfig;
    private Stars stars;
    private AdfoxConfig adfox;
    private Update update;
    @SerializedName("secretBanner")
    private String secretBanner;
    private Analytic analytic;
    private Feed feed;
    private LiveStreams liveStreams;
    @SerializedName("passmediaAccounts")
    public String passmediaAccounts;
    @SerializedName("webSocketUrl")
    public String webSocketUrl;
    private Profile profile;
    private RequestParams projects;
    private Market market;
    /**
     * The JSON key is dance2020config with a lower-case c, while the field is dance2020Config.
     */
    @SerializedName("dance2020config")
    public String dance2020Config;
    /**
     * Gson skips transient fields, so this is null after parsing; getRedirectItems relies on that
     * null to know it must build the map.
     */
    @Expose(serialize = false, deserialize = false)
    private transient HashMap<String, MenuItem> redirectItems;
    private ComedyRadio comedyRadio;
    private List<RequestParams> videoMain;
    @SerializedName("newAdFox")
    private AdFoxResponse newAdFox;
    @SerializedName("gidEditAccount")
    public String gidEditAccount;
    @SerializedName("authScreensText")
    private AuthScreensText authScreensText;
    /**
     * Boxed so an absent key stays null; getPassMediaInput turns that null into true.
     */
    @SerializedName("isPassMediaInput")
    private Boolean isPassMediaInput;
    @SerializedName("liveShow")
    public LiveShow liveShow;
    @SerializedName("bonusVoteConfig")
    public String bonusVoteConfig;
    @SerializedName("aquaflorConfig")
    public String aquaFlorConfig;
    private TntMusicRadio tntMusicRadio;
    /**
     * Returned as is by getPhoneAuthAvailable, so a caller unboxing it to boolean gets a
     * NullPointerException when the key is missing.
     */
    @SerializedName("isPhoneAuthAvailable")
    private Boolean isPhoneAuthAvailable;
    private Loyalty loyalty;
    @SerializedName("supportConfig")
    public SupportConfig supportConfig;
    @SerializedName("showsForWebFragment")
    private ArrayList<String> showsForWebFragment;
    private StartAlertItem[] startAlert;
    private int defaultItem;
    @SerializedName("imageForStubUmaPlayer")
    private String umaStubImageId;

    // Redirects go to a copy of the item's tab menu with the item preselected, or to the item itself
    private void addRedirectItemIfNeeded(MenuItem item) {
        // Items with no redirect name are not added.
        if (item.getRedirectName() != null) {
            MenuItem menuItem = null;
            try {
                // Builds a new Menu from the entry at the item's tab position and sets the item's
                // in-tab position as default on that new object rather than on the array entry.
                Menu tabMenu = new Menu(menu[item.getTabsPosition()]);
                tabMenu.setDefaultPosition(item.getInTabsPosition());
                menuItem = tabMenu;
            } catch (Exception exc) {
                //ignore
            }
            // Any exception from the lookup, such as a tab position of 5 with only 3 menus raising
            // ArrayIndexOutOfBoundsException, leaves menuItem null, so the item itself is stored.
            if (menuItem == null) {
                menuItem = item;
            }
            // A repeated redirect name replaces the earlier entry; as promos are added first, then
            // each menu followed by its submenus, a menu or submenu wins over a promo of the same
            // name.
            redirectItems.put(item.getRedirectName(), menuItem);
        }
    }

    public HashMap<String, MenuItem> getRedirectItems() {
        // Built once and cached. promo and menu must be non-null here: a NullPointerException from
        // either loop leaves the partly filled map assigned, and later calls return it without
        // retrying.
        if (redirectItems == null) {
            redirectItems = new HashMap<>();
            for (MenuItem promoItem : promo) {
                addRedirectItemIfNeeded(promoItem);
            }
            for (Menu menuItem : menu) {
                addRedirectItemIfNeeded(menuItem);
                if (menuItem.getSubMenu() != null) {
                    for (SubMenu subMenuItem : menuItem.getSubMenu()) {
                        addRedirectItemIfNeeded(subMenuItem);
                    }
                }
            }
        }
        return redirectItems;
    }

    public AdfoxConfig getAdfox() {
        return adfox;
    }

    public Analytic getAnalytic() {
        return analytic;
    }

    public String getApiDomain() {
        return apiDomain;
    }

    public String getAquaFlorConfig() {
        return aquaFlorConfig;
    }

    public AuthScreensText getAuthScreensText() {
        return authScreensText;
    }

    public Long getCacheTime() {
        return cacheTime;
    }

    public ComedyRadio getComedyRadio() {
        return comedyRadio;
    }

    public int getDefaultItem() {
        return defaultItem;
    }

    public String getDomain() {
        return domain;
    }

    public String getEmbedPage() {
        return embedPage;
    }

    public Feed getFeed() {
        return feed;
    }

    public String getGidAuthUrl() {
        return gidAuthUrl;
    }

    public String getGidLogOutUrl() {
        return gidLogOutUrl;
    }

    public LiveStreams getLiveStreams() {
        return liveStreams;
    }

    public Loyalty getLoyalty() {
        return loyalty;
    }

    public Market getMarket() {
        return market;
    }

    public String getMediahosting() {
        return mediahosting;
    }

    public Menu[] getMenu() {
        return menu;
    }

    public String getModelConfig() {
        return modelConfig;
    }

    public String[] getNavigationWhiteList() {
        return navigationWhiteList;
    }

    public AdFoxResponse getNewAdFox() {
        return newAdFox;
    }

    public Boolean getPassMediaInput() {
        // An absent key counts as true; only an explicit false gives false.
        return isPassMediaInput == null || isPassMediaInput;
    }

    public Boolean getPhoneAuthAvailable() {
        return isPhoneAuthAvailable;
    }

    public Profile getProfile() {
        return profile;
    }

    public Registration getRegistration() {
        return registration;
    }

    public RequestParams getProjects() {
        return projects;
    }

    public Promo[] getPromo() {
        return promo;
    }

    public String getSecretBanner() {
        return secretBanner;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public ArrayList<String> getShowsForWebFragment() {
        return showsForWebFragment;
    }

    public String getSsl() {
        return ssl;
    }

    public Stars getStars() {
        return stars;
    }

    public StartAlertItem[] getStartAlert() {
        return startAlert;
    }

    public TntMusicRadio getTntMusicRadio() {
        return tntMusicRadio;
    }

    public String getUmaStubImageId() {
        return umaStubImageId;
    }

    public Update getUpdate() {
        return update;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public List<RequestParams> getVideoMain() {
        return videoMain;
    }

    public Views[] getViews() {
        return views;
    }

    public final boolean isUsePubnative() {
        return usePubnative;
    }

    /** Seconds between the view pixels of the posts shown when the secret feed resumes. */
    public final int getNextPostPixelDelay() {
        return nextPostPixelDelay;
    }

    /** Post pixels with UTM tags are sent through FeedRepository.getUtmFor. */
    public final boolean isSubstituteYandexPixelLink() {
        return substituteYandexPixelLink;
    }

    public final void setCacheTime(Long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public final void setMenu(Menu[] menu) {
        // Stores the given array; a redirect map that was already built is not rebuilt and still
        // holds entries made from the old array.
        this.menu = menu;
    }
}
