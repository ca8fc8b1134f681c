/*
 * Builds one tab view per pager page from a caller-given layout, keeps the selected index in step
 * with the pager, and draws a bar under the selected tab. setViewPager installs its own listener
 * on the pager and forwards every event to the one set through setOnPageChangeListener; a listener
 * set directly on the pager would replace the strip's. setCustomTabView has to come before
 * setViewPager or setDistributeEvenly once a pager is set, since both rebuild the tabs by
 * inflating that layout and looking up that text view.
 */
package fm.finch.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A strip of the pager's page titles above it; tapping one shows its page, and a bar marks the
 * page shown.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private final Paint indicator = new Paint();
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private int tabViewLayoutId;
    private int tabViewTextViewId;
    private boolean distributeEvenly;
    private int selected;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to the view's width when the tabs are narrower, which the even
        // distribution needs.
        setFillViewport(true);
        // A ViewGroup skips onDraw unless this flag is cleared, and the bar is drawn there.
        setWillNotDraw(false);
        strip = new LinearLayout(context);
        addView(strip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setSelectedIndicatorColors(int... colors) {
        // Only the first colour is used; the bar has one colour for all tabs.
        indicator.setColor(colors[0]);
        invalidate();
    }

    public void setCustomTabView(int layoutResId, int textViewId) {
        tabViewLayoutId = layoutResId;
        tabViewTextViewId = textViewId;
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
        // Rebuilds the tabs so the new widths apply; before a pager is set this only clears the
        // strip.
        populateTabStrip();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /** The strip takes the pager's page events and hands them on to the listener set here. */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (pageChangeListener != null) pageChangeListener.onPageScrolled(position, offset, offsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // The index is stored before invalidating so that the redraw moves the bar. The
                // bar jumps on selection rather than following the scroll offset.
                selected = position;
                invalidate();
                if (pageChangeListener != null) pageChangeListener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) pageChangeListener.onPageScrollStateChanged(state);
            }
        });
        populateTabStrip();
    }

    private void populateTabStrip() {
        strip.removeAllViews();
        if (viewPager == null) return;
        PagerAdapter adapter = viewPager.getAdapter();
        // The pager must already have its adapter, since the tab count and titles come from it.
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, strip, false);
            ((TextView) tab.findViewById(tabViewTextViewId)).setText(adapter.getPageTitle(i));
            if (distributeEvenly) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.getLayoutParams();
                lp.width = 0;
                // Zero width with equal weight makes the strip split its width evenly among the
                // tabs.
                lp.weight = 1;
            }
            final int position = i;
            // A tap only changes the pager's page; the pager's onPageSelected then updates the
            // bar.
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            strip.addView(tab);
        }
        // Keeps the bar on the page the pager already shows when the strip is built.
        selected = viewPager.getCurrentItem();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = strip.getChildAt(selected);
        if (tab != null) {
            // A bar 6 raw pixels tall along the bottom edge, spanning the selected tab's left and
            // right bounds within the strip.
            canvas.drawRect(tab.getLeft(), getHeight() - 6, tab.getRight(), getHeight(), indicator);
        }
    }
}
