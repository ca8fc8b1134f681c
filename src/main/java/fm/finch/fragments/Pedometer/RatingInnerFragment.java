/*
 * Shows a rating screen in one of two modes chosen by the position argument read in onCreate. For
 * ALL_TIME_POSITION the tab strip is hidden and one all-time RatingListFragment is placed into
 * root_view. For any other value a ViewPager pages through one RatingListFragment per week, and
 * page i shows week index i. The arrows, the title text and the page-change listener all read the
 * pager's current item, and checkArrowVisibility keeps the arrows in step with it.
 */
package fm.finch.fragments.Pedometer;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renleria.thtclub.R;

public class RatingInnerFragment extends Fragment {
    /**
     * Argument values: 0 selects the single all-time list and 1 the weekly pager. onViewCreated
     * only tests for 0, so any other value also gets the pager.
     */
    public static final int ALL_TIME_POSITION = 0;
    public static final int WEEKS_POSITION = 1;
    private static final String POSITION_KEY = "position";
    private FrameLayout rootView;
    private LinearLayout tabLinearLayout;
    private ViewPager viewPager;
    private ImageView leftArrow;
    private ImageView rightArrow;
    private TextView viewPagerTitleTextView;
    private ViewPagerAdapter adapter;
    private int position;

    /**
     * Passes the mode through the arguments Bundle, so the value is still there when the system
     * recreates the fragment from saved state.
     */
    public static RatingInnerFragment getInstance(int position){
        RatingInnerFragment fragment = new RatingInnerFragment();
        Bundle args = new Bundle();
        args.putInt(POSITION_KEY, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 0 (all time) when the key is absent; getArguments() is non-null only for
        // instances built by getInstance.
        position = getArguments().getInt(POSITION_KEY, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inner_rating, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView title = (TextView) view.findViewById(R.id.fragment_title);
        title.setTypeface(PedometerApi.loadOpensSans(getActivity()));
        rootView = (FrameLayout) view.findViewById(R.id.root_view);
        tabLinearLayout = (LinearLayout) view.findViewById(R.id.tab_linear_layout);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        // The adapter is built in both modes because the title and arrow code below call getCount
        // and getPageTitle on it, even when it is never attached to the pager.
        adapter = new ViewPagerAdapter(getChildFragmentManager(), getActivity());
        if (position == ALL_TIME_POSITION) {
            tabLinearLayout.setVisibility(View.GONE);
            // The all-time list goes into the child fragment manager and replaces whatever
            // root_view holds, so it belongs to this fragment and is removed with it.
            getChildFragmentManager().beginTransaction().replace(R.id.root_view, RatingListFragment.getInstance(RatingListFragment.ALL_TIME_POSITION)).commit();
        } else {
            viewPager.setAdapter(adapter);
        }
        // Opens on the last page: getCount() returns WEEK_COUNT+1, so the index is WEEK_COUNT;
        // with WEEK_COUNT 4 that is page 4 of pages 0 to 4.
        viewPager.setCurrentItem(adapter.getCount()-1);
        leftArrow = (ImageView) view.findViewById(R.id.left_arrow);
        rightArrow = (ImageView) view.findViewById(R.id.right_arrow);
        viewPagerTitleTextView = (TextView) view.findViewById(R.id.view_pager_title);
        viewPagerTitleTextView.setTypeface(PedometerApi.loadOpensSans(getActivity()));
        viewPagerTitleTextView.setText(adapter.getPageTitle(viewPager.getCurrentItem()));
        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one page and does nothing at index 0.
                int position = viewPager.getCurrentItem();
                if (position-1 >= 0)
                    viewPager.setCurrentItem(position-1);
            }
        });
        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps forward one page and does nothing on the last page.
                int position = viewPager.getCurrentItem();
                if (position+1 < adapter.getCount())
                    viewPager.setCurrentItem(position+1);
            }
        });
        // The listener is added after setCurrentItem, so the first jump to the last page never
        // reaches onPageSelected. The title is set directly above instead, and the arrows by the
        // call at the end of this method.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                viewPagerTitleTextView.setText(adapter.getPageTitle(position));
                checkArrowVisibility();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        checkArrowVisibility();
    }

    /**
     * Hides the left arrow on the first page and the right arrow on the last. With 5 pages, index
     * 0 hides left, index 4 hides right, and indices 1 to 3 show both. INVISIBLE keeps each
     * arrow's layout space.
     */
    private void checkArrowVisibility(){
        int position = viewPager.getCurrentItem();
        if (position == 0) {
            leftArrow.setVisibility(View.INVISIBLE);
        } else {
            leftArrow.setVisibility(View.VISIBLE);
        }

        if (position == adapter.getCount()-1) {
            rightArrow.setVisibility(View.INVISIBLE);
        } else {
            rightArrow.setVisibility(View.VISIBLE);
        }
    }

    private class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private Context context;

        public ViewPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            // The page index is also the week index handed to RatingListFragment, so page 0 is the
            // first week and never the all-time value -1.
            return RatingListFragment.getInstance(position);
        }

        @Override
        public int getCount() {
            // One page for each week index from 0 to WEEK_COUNT inclusive.
            return PedometerFragment.WEEK_COUNT+1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles count from 1: page 2 yields "3 " followed by the week string.
            return (position + 1) + " " + context.getString(R.string.week);
        }
    }
}
