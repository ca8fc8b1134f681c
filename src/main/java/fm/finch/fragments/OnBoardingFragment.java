/*
 * Fragment that shows one static layout, whose resource id is passed to newInstance and kept in
 * the arguments bundle so that a fragment recreated by the framework still knows which layout to
 * inflate.
 */
package fm.finch.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class OnBoardingFragment extends Fragment {
    private int resId;
    private static final String RES_PARAM = "residparam";

    public static Fragment newInstance(int resId) {
        Bundle args = new Bundle();
        args.putInt(RES_PARAM, resId);
        Fragment fragment = new OnBoardingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The id must be read here, before onCreateView inflates it; a fragment with no arguments
        // bundle throws on this call.
        resId = getArguments().getInt(RES_PARAM);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(resId, container, false);
        return rootView;
    }
}
