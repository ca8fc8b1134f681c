/*
 * Extends SwipeRefreshLayout so callers pass progress positions in dp instead of pixels, and adds
 * a plain on/off flag for callers to keep. setProgressViewEndTarget converts its argument before
 * passing it to the superclass. setProgressBarHeightInDp writes one converted value into two
 * private superclass fields using reflection.
 */
package fm.finch.widgets;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.lang.reflect.Field;

public class CustomSwipeRefresh extends SwipeRefreshLayout {
    public CustomSwipeRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stored and returned; nothing in this class reads it.
     */
    private boolean isOn = false;

    public boolean isOn() {
        return isOn;
    }

    public void setOn(boolean isOn) {
        this.isOn = isOn;
    }

    @Override
    public void setProgressViewEndTarget(boolean scale, int end) {
        // Converts at the current display density, so end 64 on a 2.0-density screen becomes 128
        // px.
        int mProgressBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, end, getResources().getDisplayMetrics());
        super.setProgressViewEndTarget(scale, mProgressBarHeight);
    }

    // Sets private SwipeRefreshLayout fields through reflection
    public void setProgressBarHeightInDp(int dp) {
        // Each reflective write has its own try, so if the first field is missing the second is
        // still set. A failure only prints the stack trace and leaves that field as it was.
        int mProgressBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        try {
            Field mTarget = SwipeRefreshLayout.class.getDeclaredField("mCurrentTargetOffsetTop");
            mTarget.setAccessible(true);
            mTarget.setInt(this, mProgressBarHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Field mTarget = SwipeRefreshLayout.class.getDeclaredField("mDistanceToTriggerSync");
            mTarget.setAccessible(true);
            mTarget.setFloat(this, mProgressBarHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
