/*
 * Hosts one fragment container and switches its content between a phone layout with a bottom tab
 * bar and a layout with an expandable side menu, chosen by whether the inflated layout contains
 * exListView. onCreate checks connectivity; when online, networkOn inflates the main layout, binds
 * the tab views, builds the tab bar or the menu from the shared Screen instance, and adds a first
 * fragment. Tab and menu clicks store the chosen tab in Screen and then replace, add, or detach
 * and re-attach the fragment in R.id.container. Callbacks from ContentFragment drive the toolbar
 * title, the back and share buttons, toolbar hiding on scroll, and reloads. The static mActivity
 * and push-notification fields give a reachable instance and a pending alert that onResume shows.
 */
package fm.finch.thtclub;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.renleria.thtclub.R;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.yandex.metrica.YandexMetrica;

import fm.finch.adapters.ExpListAdapter;
import fm.finch.fragments.ContentFragment;
import fm.finch.fragments.Pedometer.PedometerFragment;
import fm.finch.fragments.RadioFragment;
import fm.finch.fragments.SplashFragment;
import fm.finch.fragments.TabFragment;
import fm.finch.gcm.GCMListenerService;
import fm.finch.model.Menu;
import fm.finch.model.MenuItem;
import fm.finch.model.Screen;
import fm.finch.model.Tab;
import fm.finch.model.streams.RadioHelper;
import fm.finch.utils.ConnectionDetector;
import fm.finch.utils.PrefUtils;
import fm.finch.utils.ServerUtulities;
import fm.finch.utils.SharePerform;
import fm.finch.utils.Utils;
import fm.finch.utils.ViewerFunction;
import fm.finch.widgets.AnimatedExpandableListView;
import fm.finch.widgets.ComedyRadioWidget;
import fm.finch.widgets.ObservableWebView;
import fm.finch.widgets.SecondScreenWidget;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements ContentFragment.onChangeTab so the hosted fragments can call back for reloads, tab
 * changes, title and toolbar updates, and scroll events.
 */
public class MainActivity extends FragmentActivity implements OnClickListener, ContentFragment.onChangeTab{
	private static final String TAG = MainActivity.class.getSimpleName();
	/**
	 * Text colour of the selected tab's title; NORMAL_TAB_COLOR of -1 is the ARGB int 0xFFFFFFFF,
	 * which is opaque white.
	 */
	private static final int ACTIVE_TAB_COLOR = Color.rgb(240, 193, 64);
	private static final int NORMAL_TAB_COLOR = -1;
	private int matchParent = LayoutParams.MATCH_PARENT;
	private int wrapContent = LayoutParams.WRAP_CONTENT;
	private RelativeLayout mToolbar;
	private ImageView mShareAction;
	private ImageView mBackAction;
	private TextView mTitle;
	private LinearLayout mTabsPanel;
	private LinearLayout mTabFeed;
	private LinearLayout mTabVote;
	private LinearLayout mTabVideo;
	private LinearLayout mTabSale;
	private LinearLayout mTabProfile;
    private ImageView mImageFeed;
    private ImageView mImageVote;
    private ImageView mImageVideo;
    private ImageView mImageSale;
    private ImageView mImageProfile;
    private TextView mTextFeed;
    private TextView mTextVote;
    private TextView mTextHack;
    private TextView mTextActions;
    private TextView mTextProfile;
    private ImageView triangle;

    /**
     * These arrays are created from fields that are still null during field initialization, so
     * each starts with five null slots. networkOn fills the slots by index, and rePaintTabs and
     * createTabs read them by the same index 0 to 4.
     */
    private ImageView[] images_array = { mImageFeed, mImageVote, mImageVideo, mImageSale, mImageProfile };
    private TextView[] mTabTitleArray = { mTextFeed, mTextVote, mTextHack, mTextActions, mTextProfile  };
    private LinearLayout[] tabs_array = {mTabFeed, mTabVote, mTabsPanel, mTabVideo, mTabProfile };
    private boolean isOneMenuItem = false; // flag for one menu item
    /**
     * Time in milliseconds of the last back press that reached backToQuit; static, so it is shared
     * by every instance of the activity.
     */
    private static long back_pressed;
    /**
     * Set to the current instance in onCreate and again in networkOn.
     */
    public static MainActivity mActivity;
	/**
	 * Width in pixels of one bottom-bar slot, which is screen width divided by the child count;
	 * setTrianglePosition uses it when there is no video tab.
	 */
	private int width; //ширина нижней плашки
    /**
     * Screen width in pixels, measured in createTabs; it picks the title text size in createTab
     * and the fallback triangle offset.
     */
    private int mMinWidth;

    public boolean isTablet = false; //flag for tablet

    private AnimatedExpandableListView mExListView;
    /**
     * Child position last clicked in the side menu; it is passed to the new ContentFragment or
     * RadioFragment and picks the menu item that btnBackClick pops.
     */
    private int mSelectMenuItem = 0;

	private App application;
	private Screen source;
	private LinearLayout ll;
    public static Bundle pushNotificationData; //push notification content
    public static String pushNotificationUrl; //push notification URL
    /**
     * Set to 1 in onResume and to 2 in onPause.
     */
    public int state = 0; //0 - init, 1 - active, 2 - inactive
	private RadioHelper radio;
	private Tracker tracker;
	private FragmentTransaction fTrans;
	/**
	 * Number of child views in the tab bar layout ll; setTrianglePosition walks exactly this many
	 * children.
	 */
	private int childCount; //количество табов
	private Display display;
	private Point size;
	private AQuery mAq;
    private ConnectionDetector cd;
    private SecondScreenWidget ssWidget;
	private ComedyRadioWidget radioWidget;
    TabFragment fr;
    /**
     * The three icon tables are indexed by tab position 0 to 4. images holds the normal icons and
     * images_active the selected icons. images_tab values also serve as group ids and Tab ids in
     * the side menu.
     */
    int[] images={R.drawable.ic_feed_normal,R.drawable.ic_vote_normal,R.drawable.icon_video_normal,R.drawable.ic_actions_normal,R.drawable.ic_profile_normal};
    int[] images_tab={R.drawable.ic_feed_normal,R.drawable.ic_vote_normal,R.drawable.ic_video,R.drawable.ic_actions_normal,R.drawable.ic_profile_normal};
    int[] images_active={R.drawable.ic_feed_secelcted,R.drawable.ic_vote_selected,R.drawable.icon_video_select,R.drawable.ic_actions_selected,R.drawable.ic_profile_selected};
    /**
     * Last vertical scroll offset reported by the content; onScroll measures each step against it.
     */
    private int oldT = 0;
    /**
     * True when the content is taller than the toolbar; only then does onScroll move the toolbar.
     */
    private boolean contentHeight = false;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(final Bundle savedInstanceState) {
    	// Window features must be requested before any content view is set, which networkOn and
    	// checkNetwork do later.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
        boolean noSaveNotReady = Screen.getInstance(this).isSaveNotReady();
        // finish() does not return from onCreate, so the rest of this method still runs on this
        // instance after SplashScreen is started.
        if(noSaveNotReady) {
            Intent intent = new Intent(this, SplashScreen.class);
            startActivity(intent);
            finish();
        }
    	application = (App) getApplication();
		tracker = application.getGATracker();
        isTablet = getResources().getBoolean(R.bool.is_tablet);
        // Phones are held in portrait; tablets may rotate and then receive onConfigurationChanged.
        if (!isTablet)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //disable autorotation for telephones if not tablet interface
        mActivity = this;
		mAq = new AQuery(mActivity);
		// Cookies are set up before any fragment can issue server requests.
		ServerUtulities.initiateCookie(getApplicationContext());
        cd = new ConnectionDetector(getApplicationContext());
		
		// Enable web content debugging
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		    WebView.setWebContentsDebuggingEnabled(true);
		
	    ServerUtulities.isRegisterSuccess = true;

	    // When offline, checkNetwork shows the error layout and defers networkOn to its refresh
	    // button; when online, the main layout is built right away.
	    if(checkNetwork(savedInstanceState)){
	      networkOn(savedInstanceState);
	    }
  }

    /**
     * Phone case: the container holds a TabFragment. In landscape a press only leaves full screen;
     * otherwise it goes back inside the content when the tab accepts it and the back button is
     * enabled, or else counts toward quitting. Side-menu case: a ContentFragment leaves full
     * screen, goes back, or counts toward quitting. Any other fragment, such as SplashFragment,
     * gets no handling, and super is not called for it.
     */
    @Override
    public void onBackPressed(){
    	FragmentManager fragments = getSupportFragmentManager();
    	Fragment fr = fragments.findFragmentById(R.id.container);
    	if (fr instanceof TabFragment){
            if (getRequestedOrientation()== ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
                if (fr!=null)
                    ((TabFragment) fr).outOfFullScreen();
            }else {
                boolean handledByTab = (((TabFragment) fr).backPressed());
                boolean backEnabled = mBackAction.isEnabled();
                if (handledByTab && backEnabled) {
                    this.btnBackClick(null);
                } else {
                    backToQuit();
                }
            }
    	} else if (fr instanceof ContentFragment && isTablet){
            if (((ContentFragment) fr).isFullScreenMode()){
                ((ContentFragment) fr).outOfFullScreen();
            }
            else if(!((ContentFragment) fr).backPressed(getSelectMenuItem())){
                backToQuit();
            }else{
                btnBackClick(null);
            }
        }

    }

    /**
     * Quits only on a second press within 2000 ms. First press at 10000 shows the toast and stores
     * 10000; a press at 11500 passes 12000 > 11500 and calls super; a press at 12500 would show
     * the toast again. Since back_pressed starts at 0, the first press shows the toast.
     */
    private void backToQuit(){
        if (back_pressed + 2000 > System.currentTimeMillis()){
            super.onBackPressed();
        }
        else {
            Toast.makeText(getBaseContext(), getString(R.string.exit_warning), Toast.LENGTH_SHORT).show();
        }
        back_pressed = System.currentTimeMillis();
    }

	/**
	 * First tries web history in the selected tab's WebView at index 0. If there is no history, it
	 * pops the stored URL of the current menu item and reloads the fragment. The item comes from
	 * mSelectMenuItem in the side-menu layout and from the tab's own selection otherwise.
	 */
	public void btnBackClick(View v) {
        FragmentManager fragments = getSupportFragmentManager();
        Fragment fr = fragments.findFragmentById(R.id.container);
		int selectedItem = -1;
		Tab t = source.getSelectTab();
		WebView viewer = t.getView(this, 0);
		if (viewer!=null && viewer.canGoBack()){
			viewer.goBack();
		} else {
			Menu m = t.getMenu();
			selectedItem = t.getSelectedItem();
            MenuItem mi = m.getItems().get(isTablet ? getSelectMenuItem() : t.getSelectedItem());
            mi.popUrl();
			reload(false);
		}
	}

	/**
	 * Returns false and shows a retry screen when there is no connection. The retry button calls
	 * networkOn only if the connection has returned by the time it is tapped; otherwise the tap
	 * does nothing.
	 */
	private boolean checkNetwork (final Bundle savedInstanceState){
        if (!cd.isConnectingToInternet()){
            setContentView(R.layout.activity_connect_error);
            Button b = (Button) findViewById(R.id.refresh_ntwrk);
            b.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if(cd.isConnectingToInternet())
                    {
                        networkOn(savedInstanceState);
                    }
                }
            });
            return false;
        }
        return true;
    }

    /**
     * Builds the whole main screen. It can run from onCreate or later from the retry button, so it
     * reassigns mActivity and reads Screen again.
     */
    private void networkOn(final Bundle savedInstanceState){
        setContentView(R.layout.activity_main);
        // Keeps the display awake while this window is visible.
        getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
        mExListView = (AnimatedExpandableListView) findViewById(R.id.exListView);
        source = Screen.getInstance(this);

        mActivity = this;
        mToolbar = (RelativeLayout) findViewById(R.id.toolbar);
        mShareAction = (ImageView) findViewById(R.id.action_share);
        mBackAction = (ImageView) findViewById(R.id.action_back);
        mTitle = (TextView) findViewById(R.id.title);

        mTabsPanel = (LinearLayout) findViewById(R.id.lilLayout);
        // Slot order here must match the order of images, images_active and images_tab, because
        // rePaintTabs paints slot k with icon k.
        tabs_array[0] = (LinearLayout) findViewById(R.id.feed_tab);
        tabs_array[1] = (LinearLayout) findViewById(R.id.vote_tab);
        tabs_array[2] = (LinearLayout) findViewById(R.id.video_tab);
        tabs_array[3] = (LinearLayout) findViewById(R.id.sale_tab);
        tabs_array[4] = (LinearLayout) findViewById(R.id.profile_tab);
        mTabTitleArray[0] = (TextView) findViewById(R.id.textFeed);
        mTabTitleArray[1] = (TextView) findViewById(R.id.textVote);
        mTabTitleArray[2] = (TextView) findViewById(R.id.textHack);
        mTabTitleArray[3] = (TextView) findViewById(R.id.textSale);
        mTabTitleArray[4] = (TextView) findViewById(R.id.textProfile);
        images_array[4]= (ImageView) findViewById(R.id.profile_image);
        images_array[3]= (ImageView) findViewById(R.id.sale_image);
        images_array[2] = (ImageView) findViewById(R.id.video_image);
        images_array[1]= (ImageView) findViewById(R.id.vote_image);
        images_array[0] = (ImageView) findViewById(R.id.feed_image);
        radio = RadioHelper.getInstance();

        // Both widgets are created once per activity instance and attached to mainView; a second
        // networkOn call reuses them.
        if(radioWidget == null){
            radioWidget = new ComedyRadioWidget(getApplicationContext(), findViewById(R.id.mainView));
        }
        if(ssWidget  ==  null){
            ssWidget = SecondScreenWidget.instance(getApplicationContext(),  findViewById(R.id.mainView));
        }

        ll = (LinearLayout)findViewById(R.id.lilLayout);
        // The video tab slot is shown only when the configuration reports video.
        if(source.hasVideo) {
        tabs_array[2].setVisibility(View.VISIBLE);

      }
        // The side-menu list exists only in some layouts; its presence decides between the
        // expandable menu and the bottom tab bar.
        if(mExListView!=null)
         createTabsTablet();
          else
         createTabs();


    // A first fragment is added only while the container is still empty.
    if(getSupportFragmentManager().findFragmentById(R.id.container) == null)
    {

        // A non-empty splash URL shows SplashFragment first. The first tab tap in onClick then
        // replaces it with a TabFragment.
        if(source.getSplashUrl() != null && !source.getSplashUrl().isEmpty())//add a view to show splash screen
        {   fTrans = getSupportFragmentManager().beginTransaction();
            fTrans.add(R.id.container, SplashFragment.newInstance());
            fTrans.commit();
        }
        else {
            if (isTablet == false) {
                // With no tabs configured, the method returns here and also skips restoring the
                // radio widget below.
                if (source.getTabs() == null)
                    return;
                source.setSelectTab(source.getFirstTab().getId());

                fTrans = getSupportFragmentManager().beginTransaction();
                fTrans.add(R.id.container,
                        TabFragment.newInstance(source.getFirstTab().getId()));
                fTrans.commit();
            } else {
                if (source.getTabs() == null)
                    return;
                source.setSelectTab(source.getFirstTab().getId());

                fTrans = getSupportFragmentManager().beginTransaction();
                // The side-menu layout opens on the first tab's ContentFragment at menu item 0,
                // the initial value of mSelectMenuItem.
                fTrans.add(R.id.container,
                        ContentFragment.newInstance(getSelectMenuItem()));
                fTrans.commit();
            }
        }
    }

    // Reopens the radio widget when the stored preference says it was shown last.
    if(PrefUtils.getRadioLaunch(getApplicationContext())){ //shows radio widget if was last selected
        Log.d("mylog", "radio shown from shared prefs");
        YandexMetrica.reportEvent(getString(R.string.YMM_RADIO_WIDGET_OPENED_AUTO));
        showRadioWidget();
    }
    }


	
	//Check version of application and version required by server
	private boolean checkVersion(){
		Context context = getApplicationContext();
		String version = "";
        try {
	        PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
	        version = pInfo.versionName;
        } catch (  PackageManager.NameNotFoundException e1) {
        	 // If the package info is missing, the installed version falls back to the minimum
        	 // itself, so the comparison passes.
        	 version = source.getMinVersion();
		    e1.printStackTrace();
       }
		String VMin = source.getMinVersion();
		boolean result = true;
		String[] v1 = version.split("\\.");
		String[] v2 = VMin.split("\\.");
		if (v1.length != v2.length) result = false;
		if (result){
			for (int i = 0; i < v1.length; i++){
				try{
				int v = Integer.valueOf(v1[i]);
				int mv = Integer.valueOf(v2[i]);
				if (v < mv){
					result = false;
					break;
				}
				} catch (Exception e){
					
				}
			}

		}
		if (!result){
			new AlertMessage(this, context.getString(R.string.title_version), context.getString(R.string.message_version), getString(R.string.update),
	                new DialogInterface.OnClickListener() {

	                    @Override
	                    public void onClick(final DialogInterface dialog, final int which) {
	                        final Uri uri = Uri.parse(source.getStoreUrl());
	                        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
	                        startActivity(intent);
	                    }
	                });
			return false;
		}
		return true;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

    /**
     * Makes one group per tab, skipping index 2 when there is no video, with one child per menu
     * item title. Each group's id is the images_tab drawable at the tab's index. That id is also
     * written into the Tab, so setSelectTab(o.id) in the click handler finds the tab again. At
     * most five tabs are expected, one per images_tab entry.
     */
    void createTabsTablet(){

        final List<ExpListAdapter.GroupItem> items = new ArrayList<ExpListAdapter.GroupItem>();

        final ArrayList<Tab> tabs = source.getTabs();
        if (tabs != null) {
            int countOfTabs = tabs.size();
            if (countOfTabs != 0) {
                for (int i = 0; i < countOfTabs; i++) {
                    if (i == 2 && !source.hasVideo)
                        continue;
                    ExpListAdapter.GroupItem item= new ExpListAdapter.GroupItem();
                        item.id = images_tab[i];
                        tabs.get(i).setId(item.id);
                        item.title=tabs.get(i).getTitle();
                    Menu mu=tabs.get(i).getMenu();
                    for(MenuItem it:mu.getItems()){
                        ExpListAdapter.ChildItem child = new ExpListAdapter.ChildItem();
                        child.title = it.getTitle();
                        item.items.add(child);
                    }
                    items.add(item);
                }
            }

        final ExpListAdapter exAdapter = new ExpListAdapter(this);
        exAdapter.setData(items);
        mExListView.setAdapter(exAdapter);
        // A child click follows one of three paths. If the container holds no ContentFragment, the
        // group's tab is selected and a new fragment is built. If the click is in the current tab,
        // the pager item changes in place. If it is in another tab, the radio stops on leaving,
        // the tab is selected, and the fragment is swapped or re-attached. Returning false leaves
        // the list's default handling in place.
        mExListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        final int groupPosition, final int childPosition, long id) {

                String text = ((TextView)v.findViewById(R.id.textChild)).getText().toString();
                setSelectMenuItem(childPosition);
                ExpListAdapter.GroupItem o = (ExpListAdapter.GroupItem) parent.getExpandableListAdapter().getGroup(groupPosition);
                // The checked state uses flat list positions, so the packed group and child
                // position is converted first.
                int index = parent.getFlatListPosition(ExpandableListView.getPackedPositionForChild(groupPosition, childPosition));
                exAdapter.selectedItemGroup = groupPosition;
                exAdapter.selectedItemPos = childPosition;
                parent.setItemChecked(index, true);
                final FragmentTransaction fTrans = getSupportFragmentManager().beginTransaction();
                // Scrolling may have shifted the toolbar; it is reset to its resting position
                // before new content appears.
                mToolbar.setTranslationY(0);//fix toolbar height if screen were scrolled

                try {
                    Fragment fr = getSupportFragmentManager().findFragmentById(R.id.container);
                    if (!(fr instanceof ContentFragment)){
                        source.setSelectTab(o.id);
                        MenuItem curMenuItem = source.getSelectTab().getMenu().getItems().get(childPosition);
                        String nativeClassName =curMenuItem.getNativeClassName();
                        // A native class name selects a native fragment in place of the default
                        // web ContentFragment; an unknown name falls back to ContentFragment.
                        if(nativeClassName != null){ //replace default view fragment (webcontent) to any specified in nativeClassName
                            switch (nativeClassName){
                                case "RadioFragment":fTrans.replace(R.id.container, RadioFragment.newInstance(getSelectMenuItem()));
                                    break;
                                case "PedometerFragment":
                                    PedometerFragment fragment = new PedometerFragment();
                                    fragment.menuItem = curMenuItem;
                                    fTrans.replace(R.id.container, fragment);
                                    break;
                                default:
                                    ContentFragment fr1 = (ContentFragment.newInstance(getSelectMenuItem()));
                                    fTrans.replace(R.id.container, fr1);
                                    break;
                            }

                        }else {
                            ContentFragment fr1 = (ContentFragment.newInstance(getSelectMenuItem()));
                            fTrans.replace(R.id.container, fr1);
                        }

                    } else {
                        if(o.id == source.getSelectTab().getId()){
                            Log.d("mylog", "another item");
                            MenuItem curMenuItem = source.getSelectTab().getMenu().getItems().get(childPosition);
                            String nativeClassName =curMenuItem.getNativeClassName();
                            if(nativeClassName != null){ //replace default view fragment (webcontent) to any specified in nativeClassName
                                switch (nativeClassName){
                                    case "RadioFragment":fTrans.replace(R.id.container, RadioFragment.newInstance(getSelectMenuItem()));
                                        break;
                                    case "PedometerFragment":fTrans.replace(R.id.container, new PedometerFragment());
                                        break;
                                    default:  break;
                                }
                            }
                            // The transaction has not been committed yet, so this still finds the
                            // ContentFragment that was showing before any replace staged above.
                            // Detaching and re-attaching it in the same transaction rebuilds its
                            // view on the new pager item.
                            ContentFragment currentFrag = (ContentFragment) getSupportFragmentManager().findFragmentById(R.id.container);
                            currentFrag.setPagerItem(childPosition);

                            fTrans.detach(currentFrag).attach(currentFrag).commitAllowingStateLoss();
                            return false;
                        }
                        radio.turnOffOnLeaveTab();
                        source.setSelectTab(o.id);
                        if (source.getSelectTab().getOnboardingState()) {
                            OnboardingActivity.showOnBoardingForTablet(mActivity);
                        }

                        MenuItem curMenuItem = source.getSelectTab().getMenu().getItems().get(childPosition);
                        String nativeClassName =curMenuItem.getNativeClassName();
                        if(nativeClassName != null){ //replace default view fragment (webcontent) to any specified in nativeClassName
                            switch (nativeClassName){
                                case "RadioFragment":fTrans.replace(R.id.container, RadioFragment.newInstance(getSelectMenuItem()));
                                    break;
                                case "PedometerFragment":fTrans.replace(R.id.container, new PedometerFragment());
                                    break;
                                default:
                                    ContentFragment fr1 = (ContentFragment) getSupportFragmentManager().findFragmentById(R.id.container);
                                    fr1.setPagerItem(childPosition);
                                    fTrans.detach(fr1).attach(fr1);
                                    break;
                            }

                        }else {
                            ContentFragment fra = (ContentFragment) getSupportFragmentManager().findFragmentById(R.id.container);
                            fra.setPagerItem(childPosition);
                            fTrans.detach(fra).attach(fra);
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
                // commitAllowingStateLoss lets the commit go through even after the activity's
                // state has been saved.
                fTrans.commitAllowingStateLoss();

                return false;
            }
        });

        // Expansion is toggled by hand, and returning true stops the list's own toggle. Expanding
        // or collapsing shifts flat positions, so the saved child of this group is checked again
        // at its new index.
        mExListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(final ExpandableListView parent, final View v,
                                        int groupPosition, final long id) {
                if (mExListView.isGroupExpanded(groupPosition)) {
                    mExListView.collapseGroup(groupPosition);
                } else {
                    mExListView.expandGroup(groupPosition);
                }
                final int selPos = exAdapter.selectedItemGroup;
                if ((selPos != -1) && (selPos==groupPosition)) {
                    try{
                        int index = parent.getFlatListPosition(ExpandableListView.getPackedPositionForChild(
                                selPos,exAdapter.selectedItemPos));
                        parent.setItemChecked(index, true);
                    }catch (NullPointerException e){

                    }

                }
                return true;
            }
        });
        }
    }

	@Override
	protected void onStart(){
		super.onStart();
	}
	
	@Override
	protected void onStop(){
		super.onStop();
	}

    /**
     * Measures the screen, gives each Tab the id of its bottom-bar view, and routes that view's
     * clicks to onClick. At most five tabs fit, one per tabs_array slot. Then it tints the
     * selection triangle and computes the slot width.
     */
    void createTabs(){
        display = getWindowManager().getDefaultDisplay();
        size = new Point();
        display.getSize(size);
        mMinWidth = size.x;
        ArrayList<Tab> tabs = source.getTabs();
        if (tabs == null) return;
        int k = 0;

        for (Tab t: tabs){
            t.setId(tabs_array[k].getId());
            tabs_array[k].setOnClickListener(this);

            if(tabs_array.length < 4 && k>1) //adaptation for 4-stub tab menu
                mTabTitleArray[k+1].setText(tabs.get(k).getTitle());
            else
               mTabTitleArray[k].setText(tabs.get(k).getTitle());
            k++;
          }

        childCount  =ll.getChildCount();//получаем количество табов

        triangle = (ImageView)findViewById(R.id.button111);
        // MULTIPLY blends the drawable with the configured selection colour instead of replacing
        // its pixels.
        triangle.getDrawable().setColorFilter(source.getTabBarSelectionColor(), PorterDuff.Mode.MULTIPLY);

        try {
            // Example: a 1080 px screen with 5 children gives 216 px per slot. With no children,
            // the fallback uses the tab count, or 1, to avoid dividing by zero.
            width = size.x/childCount;
        }catch (ArithmeticException e){
            childCount = source.getTabs().size();
            if(childCount==0)
                childCount=1; //к нулю делить нельзя
            width = size.x/childCount;
        }

        // On first launch the triangle is only hidden, because the tab views have not been
        // measured yet.
        setTrianglePosition(true);

    }
	
	/**
	 * Adds one tab view to ll. The video tab is a FrameLayout holding an icon 80 px tall with an
	 * 80 px top margin. Other tabs are vertical LinearLayouts holding an icon 45 px wide, a spacer
	 * and a white title. These sizes are raw pixels, while the padding is 5 dp.
	 */
	void createTab(Tab tab){
		LayoutParams lParams = new LayoutParams(matchParent, matchParent);
		LayoutParams lParamsImg = new LayoutParams(wrapContent, wrapContent);
		lParams.weight = 1;
		lParamsImg.gravity = Gravity.CENTER;
		if (!tab.getName().equals("video"))
		  lParamsImg.width = 45;

		if(tab.getName().equals("video")){  ///video tab image settings
			lParamsImg.height = 80;
            lParamsImg.topMargin = 80;
		}
		
		ViewGroup newll; //new layout
		if (!tab.getName().equals("video")){
			newll = new LinearLayout(this);
				((LinearLayout)newll).setOrientation(LinearLayout.VERTICAL);
		}	
		else newll = new FrameLayout(this);
		int padding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
		if (!tab.getName().equals("video"))
		  newll.setPadding(0, padding, 0, padding);
		newll.setBackgroundColor(source.getTabBarBgColor());
		final int id = tab.getId();
		newll.setId(id);
		ll.addView(newll, lParams);
		newll.setOnClickListener(this);
		
		ImageView imgView = new ImageView(this);
		setPictureForTab(imgView, tab, false);
		newll.addView(imgView,lParamsImg);
		if (!tab.getName().equals("video")){
			Space sp = new Space(getApplicationContext());
			newll.addView(sp, lParams);
			TextView txtTitle = new TextView(this);
			txtTitle.setGravity(Gravity.CENTER);
			Utils.log("logs", "" + mMinWidth);
            // Text size starts from 20, or 15 with five or more tabs. It stays as is above 1100
            // px, drops by 2 between 600 and 1100, by 6 between 350 and 600, and by 7 below 350.
            // Widths of exactly 1100, 600 or 350 get 14. Example: five tabs on 720 px give 15 - 2
            // = 13.
            float defValue = 20;
            if(source.getTabs().size() >= 5)
                defValue = 15;
			if (mMinWidth > 1100 )
                txtTitle.setTextSize(defValue);
            else if (mMinWidth < 1100 && mMinWidth > 600)
				txtTitle.setTextSize(defValue - 2);
			else if (mMinWidth < 600 && mMinWidth > 350)
				txtTitle.setTextSize(defValue - 6);
            else if (mMinWidth < 350)
                txtTitle.setTextSize(defValue - 7);
			else txtTitle.setTextSize(14);
			txtTitle.setText(tab.getTitle());
			txtTitle.setTextColor(Color.WHITE);
			newll.addView(txtTitle);
		}
	}
	
	
	private void setPictureForTab(ImageView image, Tab t, boolean isSelect){
		if (!isSelect)
		      image.setImageResource(t.getPictureId());
		else
			 image.setImageResource(t.getPictureIdSelected());
	}
	
	/**
	 * Runs only for the bottom tab bar. It first resets all five slots to the bar colour, the
	 * normal icon and white text. When flag is set, it then paints the selected tab's icon, title
	 * and background. The selected icon is found by getSelectedTabNumber, and the background view
	 * by the selected tab's id.
	 */
	private void rePaintTabs(boolean flag){
        if(mExListView  ==  null)
             {
		  for(int k = 0; k < tabs_array.length; k++){
             			tabs_array[k].setBackgroundColor(source.getTabBarBgColor());
					    images_array[k].setImageResource(0);
					    images_array[k].setImageResource(images[k]);
					    mTabTitleArray[k].setTextColor(NORMAL_TAB_COLOR);
                }
                if(tabs_array.length < 4) //change color for profile tab (index in a tabs_array)
                  mTabTitleArray[4].setTextColor(NORMAL_TAB_COLOR);
				if (flag){
								LinearLayout v = (LinearLayout) ll.findViewById(source.getSelectTab().getId());
                                final int sel = source.getSelectedTabNumber();
                                images_array[sel].setImageResource(0);
                                images_array[sel].setImageResource(images_active[sel]);
                                if(tabs_array.length<4 && sel>1)
								mTabTitleArray[sel+1].setTextColor(ACTIVE_TAB_COLOR);
							     else
                                mTabTitleArray[sel].setTextColor(ACTIVE_TAB_COLOR);
							 v.setBackgroundColor(source.getTabBarSelectionColor());
                 }
				setTrianglePosition(false);
                   }
	}

    @Override
    public void onLowMemory(){
    	// Lets Screen release what it holds before the platform's own low-memory handling.
    	source.lowMemory();
		super.onLowMemory();
	}
	
	@Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// Share results trigger the share report to the server. SMS results pass the returned
		// command and success flag to the visible web viewer's JavaScript. Other request codes go
		// to super.
		Utils.log("logs", "onActivityResult(" + requestCode + "," + resultCode + ";");
    	if (requestCode==SharePerform.REQUEST_SHARE){
    		try {
				ServerUtulities.async_post_share();
			} catch ( UnsupportedEncodingException e) {
				e.printStackTrace();
			}
    	} else if ((requestCode==ViewerFunction.PENDING_SMS)){
    		// A null data Intent gives no command. isOk is true only when a command came back and
    		// the result was RESULT_OK.
    		String command = (data != null) ? data.getStringExtra(ViewerFunction.EXTRA_SMS_COMMAND) : null;
            Fragment currentFrag = getSupportFragmentManager().findFragmentById(R.id.container);
            boolean isOk = false;
            if(command!=null && resultCode == Activity.RESULT_OK)
                isOk = true;
            try {
                // The viewer is reached directly in a ContentFragment, or through the child
                // fragment of a TabFragment; a wrong type or missing viewer is only logged.
                if(currentFrag instanceof ContentFragment)
                    ((ContentFragment)currentFrag).getViewer().performJS(Uri.parse(command), "", isOk);
                else
                    ((TabFragment)currentFrag).getFragment().getViewer().performJS(Uri.parse(command), "", isOk);
            }catch (ClassCastException | NullPointerException e){
                e.printStackTrace();
            }

    	} else {
    		super.onActivityResult(requestCode, resultCode, data);
    	}
    }

    @Override
    protected void onRestart(){
    	try{
    		// Reloads the configuration when the app returns from the background; a null here is
    		// ignored.
    		source.getConfig();
    	} catch (NullPointerException e){
    		
    	}
    	super.onRestart();
    }
    
    /**
     * Bottom-tab click. While the splash is showing, any tab replaces it with that tab's
     * TabFragment. Otherwise, tapping the selected tab returns before the commit and does nothing.
     * A different tab stops the old TabFragment's routines, removes it and adds a fresh
     * TabFragment, opening onboarding first if the tab asks for it.
     */
    @Override
    public void onClick(final View v) {
        mToolbar.setTranslationY(0); //fix toolbar height if screen were scrolled
        try {
        	 fTrans = getSupportFragmentManager().beginTransaction();
        	 if(getSupportFragmentManager().findFragmentById(R.id.container) instanceof SplashFragment){
                    source.setSelectTab(v.getId());
                    fr = (TabFragment) TabFragment.newInstance(source.getSelectTab().getId());
                    fTrans.replace(R.id.container, fr);
                 }
                else{
                  if(v.getId() == source.getSelectTab().getId())
                     return;
                 source.setSelectTab(v.getId());
                    if(source.getSelectTab().getOnboardingState()) {
                        Intent i = new Intent(this,OnboardingActivity.class);
                        startActivity(i);
                    }

                  fr = (TabFragment)getSupportFragmentManager().findFragmentById(R.id.container);
                  fr.stopRoutineOnLeaveTab();
                  fTrans.remove(fr);
                  fr = new TabFragment();
                  fTrans.add(R.id.container, fr);
                 }
		// A tab whose menu has exactly one item keeps the toolbar visible and hides its sliding
		// tabs; see setBackButton.
		isOneMenuItem = (source.getSelectTab().getMenu().getSize()==1);
        setTrianglePosition(false);
        rePaintTabs(true);

        } catch (  Exception e){
          e.printStackTrace();
         }
         // Runs after any caught exception too, so a partly built transaction is still committed.
         fTrans.commitAllowingStateLoss();
        Log.d("mylog", "tab selected");
    }

    /**
     * Nothing is written to outState, and super is not called.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Reports the screen by device type, resumes the second-screen widget, and clears all shown
     * notifications. It then shows at most one pending push alert and clears the static fields so
     * the alert is not shown twice.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isTablet)
            tracker.setScreenName("TabletMainActivityScreen");
        else
            tracker.setScreenName("PhoneMainActivityScreen");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        if (ssWidget != null)
            ssWidget.appBecomeActive();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        if (pushNotificationData != null){
            GCMListenerService.showPushAlert(pushNotificationData, notificationManager, pushNotificationUrl);
            pushNotificationData = null;
            pushNotificationUrl = null;
        }
        state = 1;
    }

    @Override
    protected void onPause() {
        if (ssWidget != null){
            ssWidget.appWillResignActive();
        }
        super.onPause();
        state = 2;
    }

    /**
     * Positions the 30 dp triangle under the selected tab. l is the sum of widths of visible tabs
     * before it, pos is its own width, and the left margin is pos/2 + l - height/2. Example: 216
     * px tabs, third visible tab, height 90 px gives 108 + 432 - 45 = 495. If nothing is measured
     * yet, pos becomes 17.5% of the screen, so 1080 gives 189. Without video, pos is width +
     * height/2, so 216 and 90 give 261 and a half of 130.
     */
    public void setTrianglePosition(boolean firstLaunch){ //установка стрелочки под табом
        if(triangle != null) {
            if(!firstLaunch){
            if(triangle.getVisibility()==View.INVISIBLE)
               triangle.setVisibility(View.VISIBLE);
        int k;
        int l = 0;
        int pos = 0;

      //расчет отступа по отношению к другим табам
      for(k=0;k<childCount;k++) {
          // Hidden tabs take no space, so their width is left out of the offset.
          if(ll.getChildAt(k).getVisibility()==View.GONE) continue;
	 if(ll.getChildAt(k).getId() != source.getSelectTab().getId()){
	 l+=ll.getChildAt(k).getWidth();
     }
	else {
		pos = ll.getChildAt(k).getWidth();
        break;
	}
    }

    int height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
    FrameLayout.LayoutParams lParamsImg = new FrameLayout.LayoutParams(height, height);
    lParamsImg.gravity = Gravity.BOTTOM;
          if(pos/2+l == 0)
          pos = (int)(mMinWidth * 0.175);
      if(!source.hasVideo)
        pos = width + height/2; /// for centering
            lParamsImg.setMargins(pos/2+l-height/2, 0, 0, 0);
    triangle.setLayoutParams(lParamsImg);}else{triangle.setVisibility(View.INVISIBLE);}}
    }

    /**
     * Recomputes the slot width for the new screen size and leaves it unchanged when ll has no
     * children. It then refreshes the ContentFragment title and moves the triangle.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig){

        super.onConfigurationChanged(newConfig);
        display = getWindowManager().getDefaultDisplay();
        size = new Point();
        display.getSize(size);
        if (ll != null && ll.getChildCount() > 0)
            width = size.x/ll.getChildCount();
        if(source!=null && source.getSelectTab()!=null){
        if(getSupportFragmentManager().findFragmentById(R.id.container) instanceof ContentFragment){
            ContentFragment cf = (ContentFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            cf.changeTitleAfterChangeConfig();
        }
            setTrianglePosition(false);
        }

    }

    @Override
    public void changeTab(Tab tab) { //change tab on fragment request (used when child fragment changes root fragment)
        Log.d("mylog", "changeTab called");
        onClick(ll.findViewById(tab.getId()));
    }

    @Override
    public void reload(boolean isMap){
        fTrans = getSupportFragmentManager().beginTransaction();
        if(!isTablet){
            TabFragment currentFrag = (TabFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            currentFrag.reload(isMap);
            rePaintTabs(true);
        }
        else {
            ContentFragment currentFrag = (ContentFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            fTrans.detach(currentFrag).attach(currentFrag).commit();
        }
        mToolbar.setTranslationY(0);//fix toolbar height if screen were scrolled
    }

    @Override
    public void setOldrT(int t, int h) {
        this.oldT = t;
        this.contentHeight = h>mToolbar.getHeight();
    }

    @Override
    public void onScroll( int l,  int t) {
        if(contentHeight){
            if(mToolbar.getVisibility() ==  View.VISIBLE){
                if(t < oldT) {
                    int newY = (int) (((ViewGroup)mToolbar).getTranslationY() + (oldT - t));
                    mToolbar.setTranslationY(newY > 0? 0:newY);
                    if(mToolbar.getTranslationY() > 0)
                        mToolbar.setTranslationY(0);
                }
                else if(t > oldT){
                    int newY = (int) (((ViewGroup)mToolbar).getTranslationY() + (oldT - t));
                    mToolbar.setTranslationY(newY < -150? -150:newY);
                    if(mToolbar.getTranslationY() < -150)
                        mToolbar.setTranslationY(-110);
                }
                oldT = t;
            }else{
                if(fr!=null)
                   fr.onScroll(t);
            }
        }

    }



    @Override
    public void showRadioWidget() {
        Log.d("mylog", "showRadioWidget from main called");
        if (radioWidget != null)
            radioWidget.showWidget();
    }

    @Override
    public void setTitle(String string) {
        try {
            string = URLDecoder.decode(string, "utf-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        string = (string.length() > 21) ? string.substring(0, 20) + "..." : string;
        mTitle.setText(string);
    }

    /**
     * Takes the URL from the TabFragment in the bottom-bar layout, or from the ContentFragment's
     * web viewer in the side-menu layout. It shares only when a URL was found.
     */
    public void btnShareClick(View v) {
        String url = null;
        if(!isTablet) {
            TabFragment fragments = (TabFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragments != null)
                url = fragments.getUrl();
        }else {
            ContentFragment fragments = (ContentFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragments != null) {
                ObservableWebView obs = fragments.getViewer();
                if (obs != null) {
                    url = obs.getUrl();
                }
            }
        }
        if (url != null) {
            SharePerform sp = new SharePerform(this, url);
            sp.perform();
        }
    }

    @Override
    public void setBackButton(boolean flag) {
        int visible = View.VISIBLE;
        if(!isTablet){
            fTrans = getSupportFragmentManager().beginTransaction();
            TabFragment currentFrag = (TabFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            if(currentFrag != null){
                currentFrag.setSlidingTabVisible(!(flag||isOneMenuItem));
            }
        }

        if(!isTablet)
            mToolbar.setVisibility(((flag ||isOneMenuItem) ? View.VISIBLE : View.GONE));
        Utils.log("actionbar", "set back btn: " + flag);
        mBackAction.setVisibility((!flag ? View.INVISIBLE : visible));
        mBackAction.setEnabled(flag);
    }
    
    @Override
    public void setShareButton(boolean flag) {
        mShareAction.setVisibility((flag ? View.VISIBLE : View.INVISIBLE));
        mShareAction.setEnabled(flag);
    }

    @Override
    public void setProgerss(boolean flag){
        Utils.log("actionbar", "set progress: " + flag);
    }

    @Override
    public void hideToolbar() {
        mToolbar.setVisibility(View.GONE);
    }

    @Override
    public void showToolbar() {
        mToolbar.setVisibility(View.VISIBLE);
    }

    /**
     * Read by the child click handler, onBackPressed and btnBackClick in the side-menu layout.
     */
    private int getSelectMenuItem() {
        return mSelectMenuItem;
    }

    private void setSelectMenuItem(int selectMenuItem) {
        this.mSelectMenuItem = selectMenuItem;
    }


}
