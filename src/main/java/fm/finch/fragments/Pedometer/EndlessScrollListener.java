package fm.finch.fragments.Pedometer;

import android.widget.AbsListView;

/**
 * Asks for the next page once the list is scrolled to its end. loading stays true until the
 * caller has the page and clears it.
 */
public class EndlessScrollListener implements AbsListView.OnScrollListener {

    public interface OnEndListener {
        void onEnd();
    }

    public boolean loading;
    private final OnEndListener listener;
    private int previousTotal;

    public EndlessScrollListener(OnEndListener listener) {
        this.listener = listener;
    }

    /** Starts over, as for a list emptied and filled anew. */
    public void clear() {
        previousTotal = 0;
        loading = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!loading && totalItemCount > previousTotal && firstVisibleItem + visibleItemCount >= totalItemCount) {
            previousTotal = totalItemCount;
            loading = true;
            listener.onEnd();
        }
    }
}
