/*
 * ViewPager whose swiping can be turned off at runtime: while disabled, both touch hooks return
 * false, so the pager neither intercepts nor handles swipes and touches go to its children.
 */
package fm.finch.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ObservableViewPager extends ViewPager {

	/**
	 * Starts true, so the pager acts like a plain ViewPager until disabled.
	 */
	private boolean isScrollEnabled = true;

	public boolean isScrollEnabled() {
		return isScrollEnabled;
	}

	public void setScrollEnabled(boolean isScrollEnabled) {
		this.isScrollEnabled = isScrollEnabled;
	}

	public ObservableViewPager(Context context) {
		super(context);
	}

	public ObservableViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return isScrollEnabled ? super.onTouchEvent(event) : false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return isScrollEnabled ? super.onInterceptTouchEvent(event) : false;
	}
}
