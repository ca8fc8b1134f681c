/*
 * Singleton that holds the app's remote configuration, parsed from one JSON object into fields,
 * views, tabs and menus that the rest of the app reads through getters. performParse takes the
 * JSON from config on first use, caches it in the static mResult, and hands it to init, which
 * fills each field or falls back to a default. Tab lookups, selection and the lowMemory/reloadTabs
 * forwarding all walk the tabs list that init builds, so init must have succeeded before they are
 * called. The instance, its context, mResult and localStorage are static, so all callers share
 * them.
 */
package fm.finch.model;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import com.androidquery.AQuery;
import com.renleria.thtclub.R;
import com.google.android.gms.maps.model.CameraPosition;

import fm.finch.thtclub.App;
import fm.finch.utils.PrefUtils;
import fm.finch.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

// Singleton (Keep one instance)
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class Screen {
    /**
     * Copied from the build configuration once, when the class loads; it can still be reassigned
     * because it is not final.
     */
    public static boolean isDebug = com.renleria.thtclub.BuildConfig.DEBUG;
    public static final String MENU_TITLE = "title";
    public static final String MENU_URL = "url";
    public static final String MENU_SWIPE = "swipe";
    public static final String MENU_NATIVE_CLASS_NAME = "class";

    public final static String CONFIG_VERSION = "configVersion";

    public final static String TAB_TITLE = "title";
    public final static String TAB_ICON = "icon";
    public final static String TAB_URL = "url";
    public final static String TAB_NAME = "name";
    public final static String TAB_MENU = "menu";
    public final static String TAB_ONBOARDING = "onboarding";
    public final static String TAB_SWIPE = "swipe";

    public final static String VIEW_NAME = "name";
    public final static String DOMAIN = "domain";
    public final static String UPLOAD = "uploadUrl";
    public final static String STORE_URL = "storeUrl";
    public final static String SPLASH_URL = "splashUrl";
    public final static String MIN_VERSION = "minVersion";
    public final static String PAGE_TIMEOUT = "pageTimeout";
    public final static String CONFIG_TIMEOUT = "configTimeout";

    public final static String COMEDY_RADIO = "comedyRadio";
    public final static String STATION_ID = "stationId";
    public final static String TNT_MUSIC_STREAM = "tntMusicStream";

    public final static String SECOND_SCREEN = "secondScreen";
    public final static String SS_LIVE_URL = "liveUrl";
    public final static String SS_CONFIG_PATH1 = "configPath1";
    public final static String SS_CONFIG_PATH2 = "configPath2";
    public final static String SS_TIMEZONE_SHIFT = "timeZoneShift";
    public final static String SS_LISTEN_TIMEOUT = "listenTimeout";

    public final static String INTERNATIONAL_KEY = "international";

    /**
     * The fields below are written by init. Those with initializers keep their value when the
     * matching JSON key is absent or malformed.
     */
    int backgroundColor;
    String domain;
    String ssl;
    String uploadUrl;
    String splashUrl = null;
    public boolean hasVideo = true;
    public boolean international = false;
    int tabBarBgColor = Color.BLACK;
    int tabBarSelectionColor = Color.BLACK;
    public Rexona rexona;
    public CameraPosition cameraPosition;
    public boolean isNavigationWhiteListEnabled;
    public ArrayList<String> navigationWhiteList;

    int headerColor = Color.BLACK;

    private static Screen instance = null;
    /**
     * Set by getInstance before the first construction, so the AQuery built in the constructor and
     * every later resource lookup in init use the application context.
     */
    static Context context;

    Config config;
    private String minVersion;
    private String configVersion;
    private ArrayList<Tab> tabs;
    private ArrayList<Menu> menus;
    private ArrayList<View> mViews;
    Tab curTab;
    Tab selectTab;
    private boolean isReady = false;
    private AQuery mAq;
    /**
     * Created on first construction only and never replaced, so its entries outlive later calls to
     * init.
     */
    public static HashMap<String, String> localStorage;
    String comedyRadioUrl = "http://101.ru";
    String comedyStationID = "202";
    
    String secondScreenTitle;
    String secondScreenLiveUrl = "/live/secondscreen";
    String secondScreenConfigPath1 = "secondscreen";
    String secondScreenConfigPath2 = "config";
    int secondScreenTimezoneShift = 3;
    int secondScreenListenTimeout = 10;
    String tntMusicStream = "";

    String storeUrl;
    public static final String TAG = "Screen";
    int pageTimeout;
    int configTimeout;

    /**
     * Cached config JSON shared by performParse and the no-argument init. Nothing in this class
     * clears it, so later parses reuse the same object.
     */
    public static JSONObject mResult;

    private Screen() {
        Utils.log(TAG, "Screen init");
        if (Screen.localStorage == null) {
            Screen.localStorage = new HashMap<>();
        }
        // AQuery is used only in init, to prefetch tab icons into its caches.
        this.mAq = new AQuery(context);
        this.selectTab = null;
    }

    /**
     * The ctx argument is ignored; the static context is always taken from App.mContext, and it is
     * reassigned on every call, even after the instance exists.
     */
    public static synchronized Screen getInstance(Context ctx) {
        // Singleton implementation
        Screen.context = App.mContext;
        if (instance == null) {
            instance = new Screen();
        }

        return instance;
    }


    public String getStoreUrl() {
        return this.storeUrl;
    }

    public String getMinVersion() {
        Utils.log(TAG, "get version " + minVersion);
        return this.minVersion;
    }

    /**
     * Linear search over tabs by id; returns null when no id matches and throws if init has not
     * built the list yet.
     */
    public Tab getTabById(int _id) {
        for(Tab tab: tabs) {
            if(tab.getId() == _id)
                return tab;
        }
        return null;
    }

    // returns true while the tabs array is not initialized yet
    public boolean isSaveNotReady() {
        return this.tabs == null;
    }

    public boolean isReady() {
        return this.isReady;
    }

    public String getSplashUrl() {
        return this.splashUrl;
    }

    public String getConfigVersion() {
        return configVersion;
    }

    public void setConfigVersion(String configVersion) {
        this.configVersion = configVersion;
    }

    public int getConfigTimeout() {
        return configTimeout;
    }

    public int getPageTimeout() {
        return pageTimeout;
    }

    public Tab getFirstTab() {
        // Throws when tabs is null or empty, so call it only after a successful init.
        return this.tabs.get(0);
    }

    /**
     * With no cached result this asks config for one and stores it in mResult, throwing only
     * when config returns null.
     */
    public void performParse() {
        // Only the first call fetches; later calls parse the cached object again without
        // contacting config.
        if(mResult == null) {
            mResult = config.getResult(context);
            if(mResult == null)
                throw new NullPointerException("Config returns null");
        }
        init(mResult);
    }

    public void getConfig() {
        // Only asks config to run again; the parsed fields change only when init runs on a new
        // result.
        if(config != null && context != null)
            config.reExecute(context);
    }

    public String getDomain() {
        // Falls back to the build-time domain until init has parsed one.
        return domain == null ? com.renleria.thtclub.BuildConfig.DOMAIN : domain;
    }

    public String getSSl() {
        return ssl;
    }

    public boolean isConfigObtained() {
        // domain is assigned early in init, before views and tabs, so this can be true while
        // isReady() is still false if init failed later.
        return domain != null;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public String getComedyRadioUrl() {
        return comedyRadioUrl;
    }
    
    public String getComedyStationID() {
        return comedyStationID;
    }
    
  public String getSecondScreenLiveUrl() {
    return secondScreenLiveUrl;
  }

  public String getSecondScreenConfigPath1() {
    return secondScreenConfigPath1;
  }

  public String getSecondScreenConfigPath2() {
    return secondScreenConfigPath2;
  }

  public String getSecondScreenTitle() {
      return secondScreenTitle;
  }

  public int getSecondScreenTimezoneShift() {
    return secondScreenTimezoneShift;
  }

  public int getSecondScreenListenTimeout() {
    return secondScreenListenTimeout;
  }

  public String getTntMusicStream() {
        return tntMusicStream;
    }

    public void setTabs(ArrayList<Tab> _list) {
        this.tabs = _list;
    }

    public Tab findTabByName(String _name) {
        // Matches on substring, not equality, so the first tab whose name contains _name wins. A
        // search for "news" would also match a tab named "newsfeed".
        for(Tab tab: this.tabs) {
            if(tab.getName().contains(_name))
                return tab;
        }
        return null;
    }

    public int getbackgroundColor() {
        return backgroundColor;
    }

    public Tab getSelectTab() {
        // Lazily defaults the selection to the first tab; this throws if tabs is still null or
        // empty.
        if (selectTab == null) {
            selectTab = tabs.get(0);
        }
        return selectTab;
    }

    public View findViewByName(String _name) {
        // Returns null both before any views are parsed and when no name matches exactly.
        if (mViews != null) {
            for (View view : mViews) {
                if (view.getName().equals(_name))
                    return view;
            }
        }
        return null;
    }

    public void setSelectTab(int id) {
        // The loop does not stop at the first match, so with duplicate ids the last matching tab
        // becomes selected. An unknown id leaves the selection unchanged.
        for (Tab t : tabs) {
            if (t.getId() == id)
                selectTab = t;
        }
    }
    //Get Tab color
    public int getTabBarBgColor() {
        return this.tabBarBgColor;
    }

    public int getTabBarSelectionColor() {
        return this.tabBarSelectionColor;
    }

    // Tab header color
    public int getHeaderColor() {
        return headerColor;
    }

    public ArrayList<Tab> getTabs() {
        return tabs;
    }

    public void init() {
        // Does nothing until performParse has cached a result.
        if(mResult != null)
            init(mResult);
    }

    // parse json data
    public void init(JSONObject resultObject) {
        // Keys read with a bare getter (splashUrl, domain, views, tabs and the per-tab title, name
        // and menu) are required: a missing one jumps to the outer catch. That leaves the fields
        // assigned so far in place and isReady false. Optional keys each have their own try with a
        // fallback.
        try {
            splashUrl = resultObject.getString(SPLASH_URL);
            try {
                storeUrl = resultObject.getString(STORE_URL);
            } catch (Exception e) {
                storeUrl = "http://ya.ru";
            }
            // Get min version of application
            try {
                minVersion = resultObject.getString(MIN_VERSION);
            } catch (Exception e) {
                minVersion = "1.0";
            }
            // Get config version
            try {
                configVersion = resultObject.getString(CONFIG_VERSION);
            } catch (Exception e) {
                configVersion = "1.0";
            }

            // ssl and uploadUrl below fall back to this domain value, so domain must be read
            // first.
            domain = resultObject.getString(DOMAIN);
            try {
                ssl = resultObject.getString("ssl");
            } catch (Exception e) {
                ssl = domain;
            }

            try {
                uploadUrl = resultObject.getString(UPLOAD);
            } catch (Exception e) {
                uploadUrl = domain;
            }
            // Comedy radio
            try {
                // If stationId is missing, the url has already been overwritten while the station
                // id keeps its previous value.
                JSONObject comedyRadioObj = resultObject.getJSONObject(COMEDY_RADIO);
                comedyRadioUrl = comedyRadioObj.getString("url");
                comedyStationID = comedyRadioObj.getString(STATION_ID);
            } catch (Exception e) {
          }
          
          // New second screen
          try {
            // Fields are assigned one by one, so a failure partway keeps the values already read.
            // Only the title gets a fallback, taken from a string resource.
            JSONObject ssObj = resultObject.getJSONObject(SECOND_SCREEN);
            secondScreenLiveUrl = ssObj.getString(SS_LIVE_URL);
            secondScreenConfigPath1 = ssObj.getString(SS_CONFIG_PATH1);
            secondScreenConfigPath2 = ssObj.getString(SS_CONFIG_PATH2);
            secondScreenListenTimeout = ssObj.getInt(SS_LISTEN_TIMEOUT);
            secondScreenTimezoneShift = ssObj.getInt(SS_TIMEZONE_SHIFT);
            secondScreenTitle = ssObj.getString(TAB_TITLE);
          } catch (Exception e) {
            secondScreenTitle = context.getString(R.string.holostyak);
          }
          // New second screen ***END***

            // Page timeout
            try {
                // Both timeouts share one try: if configTimeout is missing, a pageTimeout that was
                // read is overwritten by the default as well. The default is 10 * 1000, ten
                // seconds if the values are milliseconds.
                pageTimeout = resultObject.getInt(PAGE_TIMEOUT);
                configTimeout = resultObject.getInt(CONFIG_TIMEOUT);
            } catch (Exception e) {
                pageTimeout = 10 * 1000;
                configTimeout = 10 * 1000;
            }

            try {
                // Any missing or malformed field in this block makes the catch replace the whole
                // object with defaults, discarding the values set so far.
                rexona = new Rexona();
                JSONObject localRexona = resultObject.getJSONObject("rexona");
                rexona.setResetWeeksCache(localRexona.getBoolean("resetWeeksCache"));
                rexona.setStart(localRexona.getString("start"));

                JSONArray localJsonArray = localRexona.getJSONArray("blackList");
                String[] stringArray = new String[localJsonArray.length()];
                for (int i = 0; i < localJsonArray.length(); i++) {
                    stringArray[i] = localJsonArray.getString(i);
                }

                rexona.setBlackList(stringArray);

                rexona.setRatingPageSize(localRexona.getInt("ratingPageSize"));
                rexona.setTerms(localRexona.getString("terms"));
                rexona.setPromoCode(localRexona.getString("promoCode"));
                // getDomain() returns the domain parsed above, so rulesPage and the feed link are
                // stored as domain plus the relative path from JSON.
                rexona.setRulesPage(getDomain() + localRexona.getString("rulesPage"));
                rexona.setBuyRexonaPage(localRexona.getString("buyRexonaPage"));

                HashMap<String, String> aliasHashMap = new HashMap<>();
                // The map is attached before it is filled; puts made through this reference are
                // visible through the object.
                rexona.setAliasHashMap(aliasHashMap);

                JSONObject aliasJson = localRexona.getJSONObject("appsAlias");
                for (Iterator<?> key = aliasJson.keys(); key.hasNext(); ) {
                    String k = (String) key.next();
                    String v = aliasJson.getString(k);
                    aliasHashMap.put(k, v);
                }

                rexona.setRexonaFeedLink(getDomain() + localRexona.getString("rexonaFeedLink"));
            } catch (Exception e) {
                rexona = new Rexona();
                rexona.setStart("2016-07-17T21:00:00");
                rexona.setResetWeeksCache(false);
                rexona.setRatingPageSize(10);
                rexona.setTerms(context.getString(R.string.rexona_bottom_info));
                rexona.setPromoCode(context.getString(R.string.promocode));
                rexona.setBlackList(new String[0]);
                rexona.setRulesPage("");
                rexona.setBuyRexonaPage("");
                rexona.setAliasHashMap(new HashMap<>());
                rexona.setRexonaFeedLink("");
            }

    try {
      // Navigation whitelisting defaults to enabled when the flag is absent.
      isNavigationWhiteListEnabled = resultObject.getBoolean("isNavigationWhiteListEnabled");
    } catch (Exception e) {
      isNavigationWhiteListEnabled = true;
    }

    try {
      // If any entry fails, the catch replaces the list with an empty one, so partial lists are
      // never kept.
      navigationWhiteList = new ArrayList<String>();
      JSONArray navigationWhiteListJSON = resultObject.getJSONArray("navigationWhiteList");
      for (int i = 0; i < navigationWhiteListJSON.length(); i++) {
        navigationWhiteList.add(navigationWhiteListJSON.getString(i));
      }
    } catch (Exception e) {
      e.printStackTrace();
      navigationWhiteList = new ArrayList<String>();
    }
    
    for (String whiteListedUrl : navigationWhiteList) {
      Log.e("bla",whiteListedUrl);
    }
            // rexona is non-null here whichever branch ran above, so this check is always reached.
            // A true flag clears the user steps cache on every parse.
            if (rexona.isResetWeeksCache())
                PrefUtils.clearUserStepsCache(context);

            try {
                tntMusicStream = resultObject.getString(TNT_MUSIC_STREAM);
            } catch (Exception e) {
            }

            // International flag
            try {
                this.international = resultObject.getBoolean(INTERNATIONAL_KEY);
            } catch (Exception e) {
          }

            //Parse view object

            JSONArray ArrayView = resultObject.getJSONArray("views");
            // Each view's actions are plain strings; only "refresh" and "share" set flags,
            // anything else is ignored.
            this.mViews = new ArrayList<>();
            for (int t = 0; t < ArrayView.length(); t++) {

                View newView = new View();
                JSONObject ViewObject = ArrayView.getJSONObject(t);

                newView.setName(ViewObject.getString(VIEW_NAME));
                JSONArray ActionArray = ViewObject.getJSONArray("actions");
                for (int i = 0; i < ActionArray.length(); i++) {
                    Object ActObj = ActionArray.get(i);
                        if(ActObj.toString().equals("refresh")) {
                                newView.setRefreshable(true);
                            } else if(ActObj.toString().equals("share")) {
                            newView.setShare(true);
                            }
                    }
                this.mViews.add(newView);
                }

            // Initializing tabs
            JSONArray Array = resultObject.getJSONArray("tabs");
            // Both lists are rebuilt from scratch on every parse, replacing the previous tabs and
            // menus.
            this.tabs = new ArrayList<>();
            this.menus = new ArrayList<>();

            for (int t = 0; t < Array.length(); t++) {

                Tab newTab = new Tab(domain, context);
                JSONObject TabObject = Array.getJSONObject(t);

                // Fetch tab icon and store it to cache
                try {
                    // Prefetches the icon at domain plus the relative path, with AQuery's memory
                    // and file caching enabled; a missing icon key is silently skipped.
                    mAq.image(domain + TabObject.getString(TAB_ICON), true, true);
                } catch (Exception e) {
                }

                newTab.setTitle(TabObject.getString(TAB_TITLE));
                newTab.setName(TabObject.getString(TAB_NAME));
                try {
                    newTab.setOnboardingState(TabObject.getBoolean(TAB_ONBOARDING));
                } catch (Exception e) {
                }

                // The tab is added before its menu is parsed, so a failure in the menu leaves a
                // tab without a menu in the list and aborts the rest of init.
                this.tabs.add(newTab);

                JSONArray AllMenuArray = TabObject.getJSONArray(TAB_MENU);

                // Menu item
                Menu menu = new Menu();

                try {
                    menu.setSwipeEnabled(TabObject.getBoolean(TAB_SWIPE));
                } catch (Exception e) {
                }

                for (int i = 0; i < AllMenuArray.length(); i++) {
                    JSONObject MenuArray = AllMenuArray.getJSONObject(i);
                    MenuItem newItem = new MenuItem(context);

                    newItem.setTitle(MenuArray.getString(MENU_TITLE));
                    newItem.setUrl(MenuArray.getString(MENU_URL));

                    try {
                        Boolean swipe = MenuArray.getBoolean(MENU_SWIPE);
                        // getBoolean returns a primitive that is boxed here, so the null check
                        // always passes when the key exists.
                        if (swipe != null) newItem.setSwipeEnabled(swipe);
                    } catch (Exception e) {
                    }

                    try {
                        String nativeClassName = MenuArray.getString(MENU_NATIVE_CLASS_NAME);
                        if (nativeClassName != null) newItem.setNativeClassName(nativeClassName);
                    } catch (Exception e) {
                    }

                    menu.addItem(newItem);
                }

                // A tab with an empty menu array gets one item built from its own title and its
                // top-level url key, so every parsed tab ends up with at least one menu item.
                if (AllMenuArray.length() == 0) {
                    MenuItem newItem = new MenuItem(context);
                    newItem.setTitle(newTab.getTitle());
                    newItem.setUrl(TabObject.getString(TAB_URL));
                    menu.addItem(newItem);
                }

                newTab.setMenu(menu);
                this.menus.add(menu);

            }

            // Exactly four parsed tabs mark the config as having no video, and a blank Tab is
            // inserted at index 2. For example, A, B, C, D becomes A, B, blank, C, D. menus still
            // holds one entry per parsed tab, so tab and menu indexes differ from index 2 on.
            if (this.tabs.size() == 4) {
                this.hasVideo = false;
                this.tabs.add(2, new Tab(domain, context));
            }

            this.setTabs(this.tabs);
            // Set only when every required key was parsed; the outer catch skips this line.
            isReady = true;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void lowMemory() {
        // Forwards to every tab, including the blank one inserted for four-tab configs; tabs must
        // already be set.
        for (Tab tab : this.tabs)
            tab.lowMemory();
    }

    public void reloadTabs() {
        Utils.log(TAG, "reloading tabs");
        for (Tab tab : this.tabs) {
            tab.reloadTab();
        }
    }

    public Menu getMenuByUrl(String _url) {
        // Matches when _url equals the parsed domain followed by an item's relative url. With
        // domain D and an item url "/news", only "D/news" matches. This relies on init having set
        // domain.
        for (Menu menu : this.menus) {
            for (MenuItem item : menu.getItems()) {
                String p = item.getUrl();
                if (_url.equals(this.domain.concat(p)))
                    return menu;
            }
        }
        return null;
    }

    public int getSelectedTabNumber() {
        int i = 0;
        // Uses equals against the current selection. If nothing matches, for example when
        // selectTab is still null, the loop ends with i equal to the size, so the result falls
        // back to 0.
        for (Tab t : this.tabs) {
            if (t.equals(this.selectTab))
                return i;
            i++;
        }
        return (i >= tabs.size()) ? 0 : i;
    }

}
