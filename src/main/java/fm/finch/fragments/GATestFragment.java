/*
 * Shows a TextView naming the fragment and its position, and on every resume sends a screen view
 * named GATestFragment through the App's Google Analytics tracker.
 */
package fm.finch.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;

import fm.finch.thtclub.App;

/**
 * A page that reports itself to analytics when shown, to check the tracker from the config.
 */
public class GATestFragment extends Fragment {
    private static final String EXTRA_POSITION = "fm.finch.gatest.position";

    public static GATestFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_POSITION, position);
        GATestFragment fragment = new GATestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getActivity());
        // Reads the position that newInstance put in the arguments; it is only shown, never sent
        // to analytics.
        view.setText("GATestFragment " + getArguments().getInt(EXTRA_POSITION));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped when the application is not App, so the page still shows in a host without the
        // tracker.
        if (getActivity().getApplication() instanceof App) {
            App app = (App) getActivity().getApplication();
            app.getGATracker().setScreenName("GATestFragment");
            app.getGATracker().send(new HitBuilders.ScreenViewBuilder().build());
        }
    }
}
