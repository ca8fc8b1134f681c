/*
 * Tab screen that turns the selected tab's menu items into pages of a swipeable pager with a
 * sliding tab strip. Each menu item becomes a RadioFragment, GATestFragment, PedometerFragment or
 * ContentFragment, created once and kept by the inner adapter in menu order, so pager positions
 * match menu indexes. Page changes stop and start BaseFragment routines, record the position on
 * the Tab so that resume can restore it, and apply the item's swipe setting. onScroll slides the
 * tab strip up to 150 pixels out of view as content scrolls down, and back as it scrolls up.
 */
package fm.finch.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renleria.thtclub.R;

import fm.finch.fragments.Pedometer.PedometerFragment;
import fm.finch.model.MenuItem;
import fm.finch.model.Screen;
import fm.finch.model.Tab;
import fm.finch.model.streams.RadioHelper;
import fm.finch.utils.Utils;
import fm.finch.widgets.ObservableViewPager;
import fm.finch.widgets.ObservableWebView;
import fm.finch.widgets.SlidingTabLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class TabFragment extends Fragment {

	private static final String TAG = "TabFragment";
	public static final String EXTRA_TAB_ID = "fm.finch.russreporter.tab_id";
	private ArrayList<MenuItem> mMenuItems;
	private ObservableViewPager mViewPager;
	private MyFragmentPagerAdapter mPagerAdapter;
	private SlidingTabLayout mSlidingTabLayout;
    private Screen mSource;
	private Tab mTab;
	
	public static Fragment newInstance(int tabId) {
	    Bundle args = new Bundle();
	    args.putInt(EXTRA_TAB_ID,tabId);
	    TabFragment fragment = new TabFragment();
	    fragment.setArguments(args);
	    return fragment;
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setHasOptionsMenu(false);
		Utils.log("logs", "New tab fragment was created");
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_tab, container, false);
		// The tab data is read here because onViewCreated builds its pages from mMenuItems and the
		// adapter reads mTab, so both must be set before the view is created.
		mSource = Screen.getInstance(getActivity());
		mTab = mSource.getSelectTab();
		mMenuItems = mTab.getMenu().getItems();
		return rootView;
	}

	public void setSlidingTabVisible(boolean flag) {
		if (mSlidingTabLayout != null)
			mSlidingTabLayout.setVisibility(flag ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		FragmentManager fragmentManager = getChildFragmentManager();
		mViewPager = (ObservableViewPager) view.findViewById(R.id.viewpager);
		mPagerAdapter  = new MyFragmentPagerAdapter(fragmentManager);
		// Items are added in menu order, so each page index equals its menu item index;
		// backPressed and the pedometer lookup depend on this.
		for (MenuItem o: mMenuItems) {
			mPagerAdapter.addItem(o.getUrl(),o.getTitle(), o.getNativeClassName());
		}
		mViewPager.setAdapter(mPagerAdapter);
		mSlidingTabLayout = (SlidingTabLayout) view.findViewById(R.id.sliding_tabs);
		mSlidingTabLayout.setBackgroundResource(R.color.accent_color);
		mSlidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.devider_color));
		mSlidingTabLayout.setCustomTabView(R.layout.tab_item_layout, R.id.tabtext);
		mPagerAdapter.notifyDataSetChanged();
		mViewPager.setOnPageChangeListener(mOnPageChangeListener);
		mSlidingTabLayout.setViewPager(mViewPager);
		mSlidingTabLayout.setDistributeEvenly(true);
		mViewPager.setCurrentItem(1);
		mViewPager.setCurrentItem(0);
		mSlidingTabLayout.setOnPageChangeListener(mOnPageChangeListener);
		// Swipe starts with the menu-wide setting; onPageSelected then applies each item's own
		// setting.
		mViewPager.setScrollEnabled(mTab.getMenu().getSwipeEnabled());
	}

    private int oldT = 0;

    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        // Position of the previously selected page, starting at 0, used to stop the routine of the
        // page being left.
        int curPosition = 0;
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int selPosition) {
            Fragment curFragment = mPagerAdapter.getItem(curPosition);
            Fragment selFragment = mPagerAdapter.getItem(selPosition);
            if (curFragment instanceof BaseFragment)
                ((BaseFragment) curFragment).stopRoutineOnChangePage();
            if (selFragment instanceof BaseFragment)
                ((BaseFragment) selFragment).startRoutineOnChangePage();

            curPosition = selPosition;

            // Storing the selection on the Tab lets onResume and onDestroyView keep the user's
            // page.
            mTab.setSelectedItem(selPosition);
            Utils.log("scrolling", "onPageSelected: " + selPosition);
			if (mViewPager != null)
				mViewPager.setScrollEnabled(mMenuItems.get(selPosition).getSwipeEnabled());
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            Utils.log("scrolling", "onPageScrollStateChanged: " + state);
            // When the scroll state changes with the strip moved away, the strip snaps back.
            // Setting oldT this high makes the next onScroll take the scroll-up branch, whose
            // result is clamped to 0.
            if (mSlidingTabLayout.getTranslationY() != 0) {
                mSlidingTabLayout.setTranslationY(0);
                oldT = 16777215;
            }
        }
    };
	
	@Override
	public void onResume() {
		// Returns to the page saved by onPageSelected or onDestroyView.
		mViewPager.setCurrentItem(mTab.getSelectedItem());
		super.onResume();
	}
	
	@Override
	public void onDestroyView() {
		Utils.log("logs", "TabFragment is destryed");
		// getViewer returns null for pages that are not a ContentFragment, which makes this call
		// throw; the exception is ignored so teardown continues.
		try{getViewer().stopLoading();}catch(NullPointerException e){}
		if (getFragment() != null)
			getFragment().setVisibleForUser(false);
		// Saves the current page so a recreated view resumes on it; 0 is used when there is no
		// pager.
		mTab.setSelectedItem(mViewPager != null?mViewPager.getCurrentItem() : 0);
		super.onDestroyView();
	}

	public void reload(boolean isMap) {
		// Non-map reloads rebuild the current page's view in place.
		if (!isMap)
			mPagerAdapter.reload(mViewPager.getCurrentItem());
		else {
			// For maps, the pager first moves one page away and reloads that page. For example,
			// from page 2 it reloads page 1, and from page 0 it also reloads page 1 (page 0 when it is
			// the only one).
			int ps = mViewPager.getCurrentItem();
			if (ps > 0)
				ps--;
			else if (ps == 0 && mPagerAdapter.getCount() > 1)
				ps++;
			mViewPager.setCurrentItem(ps);
			mPagerAdapter.reload(ps);
		}
	}
	
	public ObservableWebView getViewer() {
		// Null when the current page is not a ContentFragment.
		return mPagerAdapter.getViewer(mViewPager.getCurrentItem());
	}
	
	public ContentFragment getFragment() {
		ContentFragment fragment = null;
		try {
			// A failed cast or lookup is swallowed, so callers get null for native pages.
			fragment = (ContentFragment) mPagerAdapter.getItem(mViewPager.getCurrentItem());
		} catch(Exception e) {}
		return fragment;
	}
	
	public void outOfFullScreen() {
		if (mPagerAdapter != null)
			mPagerAdapter.outOfFullScreen();
	}

	public boolean backPressed() {
		// Back is allowed by default, and always for the pedometer page. For other pages it
		// follows the item's isBackShow, unless the page is a ContentFragment whose hasRexona is
		// true.
		boolean result = true;
		MenuItem item = mTab.getMenu().getItems().get(mViewPager.getCurrentItem());
		if (!"PedometerFragment".equals(item.getUrl())) {
			Fragment fragment = mPagerAdapter.getItem(mViewPager.getCurrentItem());
			if (!(fragment instanceof ContentFragment) || !((ContentFragment) fragment).hasRexona())
				result = item.isBackShow();
		}
		return result;
	}

    public String getUrl() {
        ObservableWebView owv = getViewer();
        return owv == null?null : owv.getUrl();
    }

	/**
	 * Moves the strip by the change in scroll since the last call. For example, at translation 0
	 * with oldT 40 and scrollY 200, newY is 0 + 40 - 200 = -160, clamped to -150; scrolling back
	 * to 100 then gives -150 + 200 - 100 = -50. While the strip is hidden nothing moves and oldT
	 * is left unchanged.
	 */
	public void onScroll(int scrollY) {
        if (mSlidingTabLayout != null && mSlidingTabLayout.getVisibility() == View.VISIBLE) {
            if (scrollY < oldT) {
                int newY = (int) (mSlidingTabLayout.getTranslationY() + oldT - scrollY);
                Utils.log("scrolling", "newY: " + newY);
                mSlidingTabLayout.setTranslationY(newY > 0 ? 0 : newY);
                if (mSlidingTabLayout.getTranslationY() >= 0)
                    mSlidingTabLayout.setTranslationY(0);
            } else if (scrollY > oldT) {
                int newY = (int) (mSlidingTabLayout.getTranslationY() + oldT - scrollY);
                Utils.log("scrolling", "newY: " + newY);
                mSlidingTabLayout.setTranslationY(newY < -150 ? -150 : newY);
                if (mSlidingTabLayout.getTranslationY() < -150)
                    mSlidingTabLayout.setTranslationY(-110);
            }
            oldT = scrollY;
        }
	}

	public void startRoutineOnEnterTab() {}

	/**
	 * Turns the shared radio off and tells every BaseFragment page, not only the current one, to
	 * stop its routine.
	 */
	public void stopRoutineOnLeaveTab() {
		RadioHelper radio = RadioHelper.getInstance();
		radio.turnOffOnLeaveTab();

        for (int i = 0; i < mPagerAdapter.getCount(); i++) {
            Fragment fragment = mPagerAdapter.getItem(i);
            if (fragment instanceof BaseFragment)
                ((BaseFragment) fragment).stopRoutineOnLeaveTab();
        }
    }
	
	class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {
		/**
		 * Index of the next page, passed to each fragment's factory so the fragment knows its
		 * position.
		 */
		private int count = 0;
		private List<Fragment> fragments =  new ArrayList<Fragment>();
		private List<String> titles =  new ArrayList<String>();
		private FragmentManager mFM;
		public MyFragmentPagerAdapter(FragmentManager fragmentManager) {
			super(fragmentManager);
		}
		
		/**
		 * Unknown or missing native class names fall back to a ContentFragment.
		 */
		public void addItem( String url, String title, String nativeClassName) {
			Utils.log(TAG, ": " + url);
			Fragment myFragment;
			if (nativeClassName != null) {
				switch (nativeClassName) {
					case "RadioFragment":
						myFragment = RadioFragment.newInstance(count);
						break;
					case "GATestFragment":
						myFragment = GATestFragment.newInstance(count);
						break;
					case "PedometerFragment":
						myFragment = new PedometerFragment();
						((PedometerFragment)myFragment).menuItem = mTab.getMenu().getItems().get(count);
						break;
					default:
						myFragment = ContentFragment.newInstance(count);
						break;
				}
			} else
				myFragment = ContentFragment.newInstance(count);
			count++;
			fragments.add(myFragment);
			titles.add(title);
		}
		
		public void reload(int item) {
			Fragment fr = getItem(item);
			// A ContentFragment whose rexonaBack returns true handles the reload itself. Otherwise
			// detaching and reattaching rebuilds the page's view, and commitAllowingStateLoss lets
			// this run even after state has been saved.
			if (!(fr instanceof ContentFragment) || !((ContentFragment) fr).rexonaBack()) {
				FragmentTransaction ft = getChildFragmentManager().beginTransaction();
				ft.detach(fr).attach(fr).commitAllowingStateLoss();
			}
		}

		@Override
		public Fragment getItem(int position) {
			// Returns the stored instance, so every call for a position gives the same fragment.
			return fragments.get(position);
		}
		
		@Override
		public CharSequence getPageTitle(int position) {
			String string = titles.get(position);
			try {
				// Titles are URL-decoded for display; if decoding fails, the raw title is shown.
				string = URLDecoder.decode(string,"utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			return string;
		}

		@Override
		public int getCount() {
			return fragments.size();
		}
	
		public ObservableWebView getViewer(int currentItem) {
			ObservableWebView view = null;
			try {
				ContentFragment fr = (ContentFragment) getItem(currentItem);
				view = fr.getViewer();
			} catch (ClassCastException e) {}
			return view;
		}
	
		public void outOfFullScreen() {	    
			// Only a current page that is a ContentFragment is asked to leave full screen; other
			// pages are left as they are.
			Fragment item = getItem(mViewPager.getCurrentItem());
			ContentFragment fr = item instanceof ContentFragment ? (ContentFragment) item : null;
			if (fr != null)
				fr.outOfFullScreen();
		}
	}
}
