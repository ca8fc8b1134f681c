/*
 * Makes a RecyclerView steal a move gesture from its children only once the finger passes the
 * touch slop along an axis the layout manager can scroll. Down and pointer-down events record the
 * tracked pointer and its rounded start point. Each move checks the pointer's offset from that
 * start before the default interception runs. The slop is kept in step with setScrollingTouchSlop.
 */
package com.renleria.tntclub.screens.megafon.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.view.ViewConfigurationCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A {@link RecyclerView} that intercepts a move only once the touch slop is exceeded
 * in a direction the layout manager can scroll.
 */
public class ScrollPostsRecyclerView extends RecyclerView {

    private static final int INVALID_POINTER = -1;

    /**
     * Id of the pointer whose offset is measured. It is reset on every down or pointer-down event.
     */
    private int mScrollPointerId = INVALID_POINTER;

    private int mInitialTouchX;

    private int mInitialTouchY;

    /**
     * Distance in pixels the pointer must travel before a move may be intercepted. It starts at
     * the platform default.
     */
    private int mTouchSlop;

    public ScrollPostsRecyclerView(Context context) {
        this(context, null);
    }

    public ScrollPostsRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollPostsRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /* Whether a move event may be handed to the default interception logic */
    private boolean shouldPassMoveToSuper(MotionEvent event) {
        LayoutManager layoutManager = getLayoutManager();

        // If the tracked pointer is not in this event, -1 comes back and the move is never
        // intercepted.
        final int pointerIndex = event.findPointerIndex(mScrollPointerId);
        if (pointerIndex < 0) {
            return false;
        }

        // Adding 0.5 before truncating rounds the coordinates the same way the start point was
        // rounded, so dx and dy compare like with like.
        final int x = (int) (event.getX(pointerIndex) + 0.5f);
        final int y = (int) (event.getY(pointerIndex) + 0.5f);

        // Once a drag is under way, every move goes to the default logic so the running scroll
        // keeps control.
        if (getScrollState() == SCROLL_STATE_DRAGGING) {
            return true;
        } else {
            final int dx = x - mInitialTouchX;
            final int dy = y - mInitialTouchY;
            boolean canScrollHorizontally = layoutManager.canScrollHorizontally();
            boolean canScrollVertically = layoutManager.canScrollVertically();
            // Example with slop 8 and a vertical-only layout manager: dx=20 and dy=5 fail the
            // horizontal clause because that axis cannot scroll, and 5 is not over 8, so the child
            // keeps the move. With dy=12 the vertical clause holds and interception may start.
            boolean startScroll = (
                    canScrollHorizontally && Math.abs(dx) > mTouchSlop
                            && (Math.abs(dx) >= Math.abs(dy) || canScrollVertically))
                    ||
                    (canScrollVertically && Math.abs(dy) > mTouchSlop
                            && (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally));
            return startScroll;
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        final int action = e.getActionMasked();
        final int actionIndex = e.getActionIndex();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mScrollPointerId = e.getPointerId(0);
                mInitialTouchX = (int) (e.getX() + 0.5f);
                mInitialTouchY = (int) (e.getY() + 0.5f);
                return super.onInterceptTouchEvent(e);

            case MotionEvent.ACTION_POINTER_DOWN:
                // A newly added finger becomes the tracked pointer, and its position becomes the
                // new start point.
                mScrollPointerId = e.getPointerId(actionIndex);
                mInitialTouchX = (int) (e.getX(actionIndex) + 0.5f);
                mInitialTouchY = (int) (e.getY(actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(e);

            case MotionEvent.ACTION_MOVE: {
                // The short-circuit means the superclass only sees a move that has already passed
                // the slop check here.
                return shouldPassMoveToSuper(e) && super.onInterceptTouchEvent(e);
            }

            default:
                return super.onInterceptTouchEvent(e);
        }
    }


    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        // Mirrors the superclass so this slop matches the one RecyclerView uses. Any other
        // constant leaves the previous value in place.
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                mTouchSlop = vc.getScaledTouchSlop();
                break;

            case TOUCH_SLOP_PAGING:
                mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;

            default:
                break;
        }
    }
}
