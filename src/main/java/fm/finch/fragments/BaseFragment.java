/*
 * Abstract fragment type whose pages start and stop their recurring work when the pager page
 * changes or the tab is left.
 */
package fm.finch.fragments;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {

    public abstract void startRoutineOnChangePage();
    public abstract void stopRoutineOnChangePage();
    public abstract void stopRoutineOnLeaveTab();

}
