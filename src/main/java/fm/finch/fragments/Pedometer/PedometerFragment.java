/*
 * Hosts the promo's child fragments in a container it creates itself and picks the first one from
 * the stored agreement flag. WEEK_COUNT is recomputed from the config's start date each time the
 * view is created. Ratings are pushed onto the back stack. Accepting the rules replaces the
 * agreement without a back entry, so back does not return to it.
 */
package fm.finch.fragments.Pedometer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renleria.thtclub.R;

import fm.finch.fragments.Pedometer.main.AgreementFragment;
import fm.finch.fragments.Pedometer.main.MainRexonaFragment;
import fm.finch.model.MenuItem;
import fm.finch.model.Screen;
import fm.finch.thtclub.PopupActivity;
import fm.finch.thtclub.WebActivity;
import fm.finch.utils.PrefUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The pedometer promo page: the agreement until the user accepts the rules, then the main page;
 * the ratings and the rules open from them.
 */
public class PedometerFragment extends Fragment {
    /** Weeks of the promo so far, counted from the config's rexona start. */
    public static int WEEK_COUNT = 0;

    public MenuItem menuItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        // The id gives show() a container to replace children in.
        root.setId(R.id.fragmentContainer);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        WEEK_COUNT = weeksSinceStart();
        // After recreation the child fragment manager restores the shown child itself; adding one
        // here would stack a second.
        if (savedInstanceState == null) {
            show(PrefUtils.getUserIsAgreeRexona(getActivity()) ? new MainRexonaFragment() : new AgreementFragment(), false);
        }
    }

    private int weeksSinceStart() {
        Screen screen = Screen.getInstance(getActivity());
        if (screen.rexona == null || screen.rexona.getStart() == null) return 0;
        try {
            // Parsed in the device's time zone, and integer division floors the result: ten days
            // after the start gives 864000000 / 604800000 = 1. A date in the future is clamped to
            // 0.
            long start = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(screen.rexona.getStart()).getTime();
            long weeks = (System.currentTimeMillis() - start) / (7L * 24 * 60 * 60 * 1000);
            return (int) Math.max(0, weeks);
        } catch (ParseException e) {
            return 0;
        }
    }

    private void show(Fragment fragment, boolean back) {
        android.support.v4.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, fragment);
        if (back) transaction.addToBackStack(null);
        transaction.commit();
    }

    public void showRules() {
        Intent intent = new Intent(getActivity(), PopupActivity.class);
        // Expects the config to have a rexona section; the rules page url is passed to the popup
        // as its uri extra.
        intent.putExtra(WebActivity.EXTRA_URI, Screen.getInstance(getActivity()).rexona.getRulesPage());
        startActivity(intent);
    }

    public void showRatings() {
        show(RatingInnerFragment.getInstance(RatingInnerFragment.WEEKS_POSITION), true);
    }

    public void acceptRules() {
        show(new MainRexonaFragment(), false);
    }
}
