/*
 * Radio page of a tab's pager: a toggle switches the shared RadioHelper stream on and off, a
 * second button asks the host activity to show the radio widget, and a label shows the current
 * track title. The fragment registers itself with RadioHelper as delegate, so the helper can push
 * its on/off state back into the toggle. A Handler loop refreshes the title from the server every
 * 15 seconds. The loop starts on resume or page selection and stops on pause, page change or
 * leaving the tab, and routineStarted keeps at most one loop scheduled.
 */
package fm.finch.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.renleria.thtclub.R;
import com.loopj.android.http.JsonHttpResponseHandler;

import fm.finch.model.streams.RadioHelper;
import fm.finch.utils.ClubProtocols;
import fm.finch.utils.ServerUtulities;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class RadioFragment extends BaseFragment implements View.OnClickListener, ClubProtocols.FragmentRadioProtocol {

    public static final String CONFIG_TOKEN = "RadioFragment";
    /**
     * Refresh period in milliseconds, so 15000 gives one title request every 15 seconds.
     */
    private static final int TRACKNAME_REFRESH_DELAY = 15000;
    private static final String EXTRA_PAGER_ITEM = "fm.finch.russreporter.pagerItem";

    private ToggleButton onOffToggle;
    private TextView trackName;
    private ContentFragment.onChangeTab changeTabListener;
    private int mPagerItem;
    /**
     * Shared singleton whose on/off state outlives this fragment, which is why onViewCreated
     * copies that state into the toggle.
     */
    RadioHelper radio = RadioHelper.getInstance();
    /**
     * True while the refresh runnable is scheduled; startRoutine and stopRoutine check it so that
     * repeated calls from onResume and page selection do not post the runnable twice.
     */
    boolean routineStarted = false;
    Handler trackNameRefreshHandler = new Handler();
    /**
     * Each run fires one asynchronous track-info request and then reschedules itself, so the loop
     * keeps going whatever the request's outcome until the handler's callbacks are removed.
     */
    private Runnable trackNameRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            ServerUtulities.getTrackInfo(new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    try {
                        // Only a status of 0 updates the label; any other status or a malformed
                        // body leaves the previous title shown.
                        if (response.getInt("status") == 0) {
                            JSONObject res = response.getJSONObject("result");
                            trackName.setText(res.getString("title"));
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    super.onSuccess(statusCode, headers, response);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                }
            });
            // Rescheduled right after the request is sent, not in its callbacks, so the period
            // does not depend on how long the server takes to answer.
            trackNameRefreshHandler.postDelayed(this, TRACKNAME_REFRESH_DELAY);
        }
    };

    /**
     * Instances come from newInstance or framework recreation, which restores the arguments, so the
     * pager index is always in the arguments.
     */
    public RadioFragment() {}

    /**
     * The pager index is stored in the arguments so it survives recreation.
     */
    public static RadioFragment newInstance(int pagerItem) {
        Log.d("mylog", "radiofragment instanced");
        RadioFragment fragment = new RadioFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_PAGER_ITEM, pagerItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        Log.d("mylog", "radiofragment onAttach");
        super.onAttach(activity);
        // The host activity must implement ContentFragment.onChangeTab, because onClick later
        // calls it to show the radio widget; otherwise attaching fails with a ClassCastException.
        try {
            changeTabListener = (ContentFragment.onChangeTab) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement onSomeEventListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d("mylog", "radiofragment onCreate");
        mPagerItem = getArguments().getInt(EXTRA_PAGER_ITEM);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("mylog", "radiofragment onCreateView");
        return inflater.inflate(R.layout.fragment_comedy_radio, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Log.d("mylog", "radiofragment onViewCreated");
        if (view == null)
            return;

        // Registering once the view exists lets RadioHelper call setFragmentTurnedOn and
        // setFragmentTurnedOff, which need the onOffToggle assigned just below.
        radio.setFragmentDelegate(this);
        trackName = (TextView) view.findViewById(R.id.radio_track_name);
        onOffToggle = (ToggleButton) view.findViewById(R.id.radio_on_off_button);
        onOffToggle.setOnClickListener(this);
        // Brings the toggle in line with the radio, which may have been turned on before this view
        // was created.
        if (radio.isTurnedOn()) {
            onOffToggle.setChecked(true);
        }
        ImageButton showWidgetBtn = (ImageButton) view.findViewById(R.id.radio_widget_show_button);
        showWidgetBtn.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        Log.d("mylog", "radiofragment onStart");
        super.onStart();
    }

    @Override
    public void onResume() {
        // startRoutine ignores this call if a page selection has already started the loop.
        startRoutineOnChangePage();
        Log.d("mylog", "radiofragment onResume");
        super.onResume();
    }

    @Override
    public void onPause() {
        // Stops the title loop so no new requests are scheduled while the fragment is paused.
        stopRoutineOnChangePage();
        Log.d("mylog", "radiofragment onPause");
        super.onPause();
    }

    @Override
    public void onStop() {
        Log.d("mylog", "radiofragment onStop");
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        Log.d("mylog", "radiofragment onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Log.d("mylog", "radiofragment onDestroy");
        // Clearing the delegate and the pending callbacks keeps the helper and the handler from
        // calling back into a destroyed fragment.
        radio.setFragmentDelegate(null);
        trackNameRefreshHandler.removeCallbacksAndMessages(null);
        changeTabListener = null;
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        Log.d("mylog", "radiofragment onDetach");
        super.onDetach();
    }

    @Override
    public void setFragmentTurnedOn() {
        // Changes the toggle only when its state differs; this relies on onOffToggle, which exists
        // only after onViewCreated.
        if (!onOffToggle.isChecked()) {
            onOffToggle.setChecked(true);
        }
    }

    @Override
    public void setFragmentTurnedOff() {
        if (onOffToggle.isChecked()) {
            onOffToggle.setChecked(false);
        }
    }

    @Override
    public void startRoutineOnChangePage() {
        startRoutine();
    }

    @Override
    public void stopRoutineOnChangePage() {
        stopRoutine();
    }

    @Override
    public void stopRoutineOnLeaveTab() {
        stopRoutine();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.radio_on_off_button:
                // A ToggleButton has already flipped its checked state when the click listener
                // runs, so isChecked is the state the user just chose.
                if (onOffToggle.isChecked()) {
                    radio.turnOn();
                } else {
                    radio.turnOff();
                }
                break;
            case R.id.radio_widget_show_button:
                changeTabListener.showRadioWidget();
                break;
            default:
                break;
        }
    }

    private void startRoutine() {
        if (!routineStarted) {
            if (trackNameRefreshHandler != null) {
                // post queues the runnable without delay, so the title is fetched at once and then
                // every TRACKNAME_REFRESH_DELAY.
                trackNameRefreshHandler.post(trackNameRefreshRunnable);
            }
            routineStarted = true;
        }
    }

    private void stopRoutine() {
        if (routineStarted) {
            if (trackNameRefreshHandler != null) {
                // Removing all callbacks cancels the pending delayed run; a request already sent
                // can still update the label when it answers.
                trackNameRefreshHandler.removeCallbacksAndMessages(null);
            }
            routineStarted = false;
        }
    }

}
