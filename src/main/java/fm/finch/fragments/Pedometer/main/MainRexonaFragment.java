/*
 * Reads step-count deltas from the Fitness History API, turns them into per-day totals and posts
 * each day to the server, then shows the user's stats and weekly place. A single static
 * GoogleApiClient is built in onCreate and connected at once. Its onConnected callback runs
 * handleClientBuild, which asks the user to confirm step sources when none are saved, and
 * otherwise starts SetPedometerDataTask and a stats fetch. SetPedometerDataTask buckets points by
 * day, hour and source, keeps the largest source per hour, and hands the days to
 * uploadStepsForDay, which posts them one after another. Only after the last day succeeds is the
 * saved last post time moved forward, and that time is where the next run starts reading.
 */
package fm.finch.fragments.Pedometer.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.format.DateUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renleria.thtclub.R;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import fm.finch.dialogs.CustomDialog;
import fm.finch.fragments.Pedometer.PedometerApi;
import fm.finch.fragments.Pedometer.PedometerFragment;
import fm.finch.fragments.Pedometer.StepCountInfoAdapter;
import fm.finch.model.Screen;
import fm.finch.thtclub.App;
import fm.finch.utils.PrefUtils;
import fm.finch.utils.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * Screen holding a looping pager of step figures, the user's weekly place, the shop and gift
 * links, and the swipe-to-refresh that reruns the upload.
 */
public class MainRexonaFragment extends Fragment {

    /**
     * Fed a four-element Long array by showPedometerInfo; element 0 is always 0 and the rest are
     * week steps, the user's total steps and everyone's steps.
     */
    private StepCountInfoAdapter stepCountInfoAdapter;

    private TextView ratingPlaceTextView;

    private ViewPager stepInfoViewPager;

    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Static, so one client is shared by every instance of this fragment; onAttach disconnects and
     * clears any client left over so onCreate builds a fresh one.
     */
    public static GoogleApiClient googleApiClient;

    /**
     * Kept so setPedometerData can skip starting a second run while one is RUNNING, and so
     * onDestroy can cancel it.
     */
    private SetPedometerDataTask setPedometerDataTask;

    /**
     * Kept so showPedometerSources never runs two source queries at once, and so onDestroy can
     * cancel it.
     */
    private GetConnectedDevicesTask getConnectedDevicesTask;

    /**
     * Kept so handleClientBuild can return early instead of stacking a second install prompt while
     * one is showing.
     */
    private CustomDialog fitNotInstalledAlert;

    private CustomDialog connectedDevicesAlert;

    /**
     * Saved source keys: package names for app sources and model names for device sources. An
     * empty set makes handleClientBuild ask for sources instead of uploading. The placeholder
     * "nil" keeps it non-empty when no source was found.
     */
    private Set<String> selectedDevicesNames;

    private Tracker mTracker;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read here, before onCreate connects the client, because onConnected reads this set
        // straight away.
        selectedDevicesNames = PrefUtils.getPedometerSourceNames(getActivity());
        if (googleApiClient != null){
            googleApiClient.disconnect();
            googleApiClient = null;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tracker may be null, so every send below checks it first.
        mTracker = ((App) getActivity().getApplication()).getGATracker();
        // Builds and connects at once; the actual work starts from onConnected, not from here.
        buildFitnessClient();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reconnects after onStop; on connect, handleClientBuild runs again and may start a new
        // upload.
        if(googleApiClient != null && !googleApiClient.isConnected()){
            googleApiClient.connect();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disconnecting here stops onConnected from firing while the fragment is not visible.
        if(googleApiClient != null && googleApiClient.isConnected()){
            googleApiClient.disconnect();
        }

        if(googleApiClient != null){
            googleApiClient.disconnect();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Screen view is sent on every resume, so returning from the ratings or rules screen
        // counts again.
        if (mTracker != null) {
            mTracker.setScreenName("Rexona_Main_Screen");
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_rexona_fragment, container, false);
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        v.findViewById(R.id.buy_rexona_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL comes from the shared Screen configuration. The chooser is started only
                // if some activity can handle the plain VIEW intent, which keeps startActivity
                // from failing when no browser is installed.
                String url = Screen.getInstance(getActivity()).rexona.getBuyRexonaPage();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                // Create intent to show chooser
                Intent chooser = Intent.createChooser(i, "");
                // Verify the intent will resolve to at least one activity
                if (i.resolveActivity(getActivity().getPackageManager()) != null) {
                    getActivity().startActivity(chooser);
                    if (mTracker != null) {
                        mTracker.send(new HitBuilders.EventBuilder()
                                .setCategory("Rexona")
                                .setAction("Buy")
                                .build());
                    }
                }
            }
        });

        ratingPlaceTextView = (TextView) v.findViewById(R.id.rating_place_text_view);
        ratingPlaceTextView.setTypeface(PedometerApi.loadOpensSans(getActivity()));

        ((TextView)v.findViewById(R.id.by_promocode_text_view)).setTypeface(PedometerApi.loadOpensSans(getActivity()));
        ((TextView)v.findViewById(R.id.by_promocode_text_view)).setText(String.format(getString(R.string.by_promocode, Screen.getInstance(getActivity()).rexona.getPromoCode())));
        ((TextView)v.findViewById(R.id.goods_text_view)).setTypeface(PedometerApi.loadOpensSans(getActivity()));
        ((TextView)v.findViewById(R.id.hiroscooter_text_view)).setTypeface(PedometerApi.loadOpensSans(getActivity()));
        ((TextView)v.findViewById(R.id.tracker_text_view)).setTypeface(PedometerApi.loadOpensSans(getActivity()));
        ((TextView)v.findViewById(R.id.backpack_text_view)).setTypeface(PedometerApi.loadOpensSans(getActivity()));
        ((TextView)v.findViewById(R.id.sale_text_view)).setTypeface(PedometerApi.loadOpensSans(getActivity()));
        TextView giftsIfo = (TextView)v.findViewById(R.id.gifts_info);
        giftsIfo.setTypeface(PedometerApi.loadOpensSans(getActivity()));
        // gift_info holds HTML markup, so it is parsed rather than shown as raw text.
        giftsIfo.setText(Html.fromHtml(getString(R.string.gift_info)));

        giftsIfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rules and ratings screens are owned by the parent; when this fragment is
                // hosted elsewhere, the taps do nothing.
                if (getParentFragment() instanceof PedometerFragment){
                    ((PedometerFragment) getParentFragment()).showRules();
                }
            }
        });

        ratingPlaceTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getParentFragment() instanceof PedometerFragment){
                    // Disconnects before leaving so no upload starts from onConnected while the
                    // ratings screen is shown.
                    if (googleApiClient != null){
                        googleApiClient.disconnect();
                    }
                    ((PedometerFragment)getParentFragment()).showRatings();
                }
            }
        });

        //viewpager initialisational
        stepInfoViewPager = (ViewPager) v.findViewById(R.id.step_info_view_pager);
        // Child fragment manager, because each page is a fragment nested inside this one.
        stepCountInfoAdapter = new StepCountInfoAdapter(getChildFragmentManager());
        stepInfoViewPager.setAdapter(stepCountInfoAdapter);

        // Makes the pager loop. Pages 0 and 5 are edge copies, and the real pages are 1 to 4. When
        // scrolling settles on 0 it jumps without animation to 4; when it settles on 5 it jumps to
        // 1. For example, swiping right from page 4 lands on 5, and once idle the pager shows page
        // 1.
        stepInfoViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE){
                    int position = stepInfoViewPager.getCurrentItem();
                    if (position == 0){
                        stepInfoViewPager.setCurrentItem(4,false);
                    } else if (position == 5){
                        stepInfoViewPager.setCurrentItem(1,false);
                    }
                }
                // While a horizontal drag is in progress, pull-to-refresh is turned off so the
                // drag is not taken as a refresh gesture. The layout is assigned further down,
                // which is fine because this runs only after the view is set up.
                swipeRefreshLayout.setEnabled(state == ViewPager.SCROLL_STATE_IDLE);
            }
        });

        // Starts on the first real page, never on the copy at 0.
        stepInfoViewPager.setCurrentItem(1,false);

        v.findViewById(R.id.left_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Arrows step one page. Stepping onto 0 or 5 is corrected by the idle handler
                // above.
                int prevPage = stepInfoViewPager.getCurrentItem() - 1;
                stepInfoViewPager.setCurrentItem(prevPage);
            }
        });
        v.findViewById(R.id.right_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int nextPage = stepInfoViewPager.getCurrentItem() + 1;
                stepInfoViewPager.setCurrentItem(nextPage);
            }
        });

        // Shows the cached place until showPedometerInfo brings a fresh one. A place of 0 or less
        // means the user is not ranked this week.
        long place = PrefUtils.getUserWeekPosition(getActivity());
        if (place > 0){
            ratingPlaceTextView.setText(Html.fromHtml(String.format(getString(R.string.your_in_placeholder), place)));
        } else {
            ratingPlaceTextView.setText(getString(R.string.you_dont_join));
        }

        //refresh layout(only usage: swipe for refresh)
        swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipe_refresh_layout);
        // Pulling down uploads first and then fetches stats. The spinner is stopped by
        // SetPedometerDataTask when it ends, or right away in setPedometerData if a run is already
        // going.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setPedometerData();
                showPedometerInfo();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels running tasks, so their onPostExecute work does not touch a fragment that is
        // gone.
        if(getConnectedDevicesTask != null){
            getConnectedDevicesTask.cancel(true);
        }
        if(setPedometerDataTask != null){
            setPedometerDataTask.cancel(true);
        }
    }

    /**
     * Checks whether the fitness app package is installed. With no activity it reports true, so no
     * prompt is shown from a detached fragment.
     */
    private boolean isPackageInstalled() {
        boolean isFit;
        if(getActivity() != null){
            PackageManager packageManager = getActivity().getPackageManager();
            try {
                packageManager.getPackageInfo("com.google.android.apps.fitness", PackageManager.GET_ACTIVITIES);
                isFit = true;
            } catch (PackageManager.NameNotFoundException e) {
                isFit = false;
            }
            return isFit;
        }

        return true;
    }


    /**
     * Entry point after connecting, after the source dialog's OK, and from setPedometerData when
     * there is no client. A missing fitness app only shows a prompt; the source check and upload
     * below still run.
     */
    private void handleClientBuild() {
        if(getActivity() != null){
            if (!isPackageInstalled()){
                // A prompt that is already showing wins; returning here also skips the upload for
                // this call.
                if (fitNotInstalledAlert != null && fitNotInstalledAlert.isShowing()){
                    return;
                }
                // Both cancel and dismiss record that the prompt was shown, so any way of closing
                // it sets the flag.
                fitNotInstalledAlert = new CustomDialog(getActivity(), false, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        PrefUtils.putNoGoogleFitAlertShown(getActivity(),true);
                    }
                }, CustomDialog.ButtonLayoutType.Horizontal);
                fitNotInstalledAlert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        PrefUtils.putNoGoogleFitAlertShown(getActivity(),true);
                    }
                });
                fitNotInstalledAlert.setMessage(getString(R.string.no_google_fit_error));
                fitNotInstalledAlert.setPositoveButton(getString(R.string.install), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Tries the store app's market URI first and falls back to the web
                            // store page when no store app handles it.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.fitness")));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.fitness")));
                        }
                        fitNotInstalledAlert.dismiss();
                    }
                });

                fitNotInstalledAlert.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fitNotInstalledAlert.dismiss();
                    }
                });
                fitNotInstalledAlert.show();
            }

            //collect and send data to our server
            if (selectedDevicesNames.isEmpty()){
                // No sources saved yet: the task lists them and its OK button calls back here. By
                // then the set is non-empty, so the next pass uploads.
                showPedometerSources();
            } else {
                setPedometerData();
                showPedometerInfo();
            }
        }
    }


    /**
     * Builds the client only when none exists, asking for History API access with the activity
     * write scope. Every successful connect, including reconnects from onStart and
     * setPedometerData, runs handleClientBuild.
     */
    private void buildFitnessClient() {
        // Create the Google API Client

        if (googleApiClient == null && getActivity() != null){
            googleApiClient = new GoogleApiClient.Builder(getActivity())
                    .addApi(Fitness.HISTORY_API)
                    .addScope(new Scope("https://www.googleapis.com/auth/fitness.activity.write"))
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                        @Override
                        public void onConnected(Bundle dataBundle) {
                            if (getActivity() != null){
                                handleClientBuild();
                            }
                        }

                        @Override
                        public void onConnectionSuspended(int i) {}
                    })
                    .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                        @Override
                        public void onConnectionFailed(ConnectionResult connectionResult) {

                        }
                    })
                    .build();
            // Connects right away; onStart's connect is skipped if this is already connected.
            googleApiClient.connect();
        }
    }


    /**
     * Starts a source query unless one is RUNNING; with no client it does nothing.
     */
    private void showPedometerSources(){
        if (googleApiClient != null){
            if (getConnectedDevicesTask == null || getConnectedDevicesTask.getStatus() != AsyncTask.Status.RUNNING){
                getConnectedDevicesTask = new GetConnectedDevicesTask();
                getConnectedDevicesTask.execute();
            }
        }
    }


    /**
     * With a run in progress it just stops the spinner. With the client disconnected it
     * reconnects, and onConnected then restarts the flow through handleClientBuild. Only a
     * connected client starts a new upload task here.
     */
    private void setPedometerData(){
        if(googleApiClient == null){
            handleClientBuild();
        } else{
            if (setPedometerDataTask != null && setPedometerDataTask.getStatus() == AsyncTask.Status.RUNNING){
                swipeRefreshLayout.setRefreshing(false);
            } else {
                if(!googleApiClient.isConnected()){
                    googleApiClient.connect();
                } else{
                    setPedometerDataTask = new SetPedometerDataTask();
                    setPedometerDataTask.execute();
                }
            }
        }
    }

    /**
     * Fetches server stats. The adapter array puts 0 in slot 0 and then week, user total and
     * overall steps. The place is cached for the next start. isAdded guards against a reply that
     * comes after the fragment is detached. On failure every slot is zeroed.
     */
    private void showPedometerInfo(){

        PedometerApi.getUserStats(getActivity(), new Callback<PedometerApi.StepCountInfo>() {
            @Override
            public void success(PedometerApi.StepCountInfo stepCountInfo, Response response) {
                if (isAdded()) {
                    stepCountInfoAdapter.setStepCountInfo(new Long[]{0L, stepCountInfo.getUserWeekSteps(), stepCountInfo.getUserAllSteps(), stepCountInfo.getAllSteps()});

                    PrefUtils.putUserWeekPosition(getActivity(), stepCountInfo.getNumber());
                    if (stepCountInfo.getNumber() > 0) {
                        ratingPlaceTextView.setText(Html.fromHtml(String.format(getString(R.string.your_in_placeholder), stepCountInfo.getNumber())));
                    } else {
                        ratingPlaceTextView.setText(getString(R.string.you_dont_join));
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                stepCountInfoAdapter.setStepCountInfo(new Long[]{0L,0L,0L,0L});
            }
        });
    }

    /**
     * Finds every source that wrote step deltas in the past week, saves all of them as the
     * selected set, and shows a confirmation dialog listing them.
     */
    public class GetConnectedDevicesTask extends AsyncTask<Void, Void, PedometerSourceWrapper> {

        @Override
        protected PedometerSourceWrapper doInBackground(Void... voids) {

            // queryFitnessData takes the end time first, so this reads from one week ago up to
            // now.
            DataReadRequest readRequest = queryFitnessData(getToday(), getPastWeek());

            // Blocks this background thread for at most one minute waiting for the read.
            DataReadResult dataReadResult = Fitness.HistoryApi.readData(googleApiClient, readRequest).await(1, TimeUnit.MINUTES);


            List<DataSet> dataSets = dataReadResult.getDataSets();

            // A set, because many points share one original source.
            Set<DataSource> dataSources = new HashSet<>();

            for(DataSet dataSet : dataSets){
                List<DataPoint> dataPoints= dataSet.getDataPoints();
                for(DataPoint dataPoint: dataPoints){
                    DataSource originalSource = dataPoint.getOriginalDataSource();
                    if (originalSource != null) {
                        dataSources.add(originalSource);
                    }
                }
            }

            Set<PedometerSource> pedometerSources = new HashSet<>();
            PackageManager pm = null;
            try {
                // pm can stay null here; the lookup below is then skipped by its own catch and the
                // package name is used as the label.
                pm = getActivity().getApplicationContext().getPackageManager();
            } catch (Exception e) {

            }

            for(DataSource dataSource : dataSources){
                if(dataSource.getDevice() != null){
                    // Device sources are keyed by model with an empty package name, matching the
                    // key SetPedometerDataTask builds for device points.
                    pedometerSources.add(new PedometerSource("", dataSource.getDevice().getModel(), PedometerSource.DEVICE));
                } else{
                    String name = "";
                    // App sources show the stream name when there is one, else the app's label,
                    // else the raw package name.
                    if(dataSource.getStreamName() == null || dataSource.getStreamName().isEmpty()){
                        ApplicationInfo ai = null;
                        try {
                            ai = pm.getApplicationInfo( dataSource.getAppPackageName(), 0);
                        }
                        catch (Exception e) {

                        }
                        final String applicationName = (String) (ai != null ? pm.getApplicationLabel(ai) : dataSource.getAppPackageName());
                        name = applicationName;
                    } else {
                        name = dataSource.getStreamName();
                    }


                    // Equality covers type, name and package, so the same app seen through many
                    // points collapses into one entry.
                    pedometerSources.add(new PedometerSource(dataSource.getAppPackageName(), name, PedometerSource.APP));
                }
            }

            PedometerSourceWrapper wrapper = new PedometerSourceWrapper();
            wrapper.items = new CharSequence[pedometerSources.size()];
            wrapper.selected = new boolean[pedometerSources.size()];
            wrapper.pedometerSources = new PedometerSource[pedometerSources.size()];
            int i = 0 ;
            // The saved set is rewritten with every source found, so after this task all found
            // sources count as selected.
            PrefUtils.clearPedometerSourceNames(getActivity());
            for(PedometerSource pedometerSource : pedometerSources){
                wrapper.items[i] = pedometerSource.getName();
                wrapper.pedometerSources[i] = pedometerSource;
                // Apps are saved by package and devices by model, the same keys used later for
                // per-hour grouping and the blacklist.
                String saveNamePref = pedometerSource.type == PedometerSource.APP ? pedometerSource.getPackageName() : pedometerSource.getName();
                PrefUtils.putPedometerSourceName(saveNamePref, getActivity());
                // Marks whether the source was in the selection read at attach time.
                wrapper.selected[i] = selectedDevicesNames.contains(saveNamePref);
                i++;
            }
            return wrapper;
        }

        @Override
        protected void onPostExecute(PedometerSourceWrapper pedometerSourceWrapper) {
            super.onPostExecute(pedometerSourceWrapper);
            // The task can finish after the fragment is detached; then no dialog is shown.
            if(getActivity() != null){
                if (connectedDevicesAlert == null || !connectedDevicesAlert.isShowing()){
                    connectedDevicesAlert = new CustomDialog(getActivity(), false, new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {

                        }
                    }, CustomDialog.ButtonLayoutType.Horizontal);

                    connectedDevicesAlert.setTitle(getString(R.string.will_be_used_devices));
                    connectedDevicesAlert.setPositoveButton(getString(R.string.ok),new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Reloads the just-saved set and reruns handleClientBuild, which now
                            // uploads because the set is non-empty.
                            selectedDevicesNames = PrefUtils.getPedometerSourceNames(getActivity());
                            handleClientBuild();
                            connectedDevicesAlert.dismiss();
                        }
                    });

                    Set<String> items = PrefUtils.getPedometerSourceNames(getActivity());
                    // Nothing was found: saving "nil" makes the set non-empty, so
                    // handleClientBuild uploads instead of starting this query again.
                    if ( items.isEmpty()) {
                        PrefUtils.putPedometerSourceName("nil", getActivity());
                        selectedDevicesNames = PrefUtils.getPedometerSourceNames(getActivity());
                        handleClientBuild();
                    } else {
                        StringBuilder message = new StringBuilder();
                        // Aliases replace raw keys with display labels; keys are matched after
                        // trimming.
                        HashMap<String, String> aliases = Screen.getInstance(getActivity()).rexona.getAliasHashMap();
                        for (String item : items){
                            if (aliases.containsKey(item.trim())){
                                message.append(aliases.get(item.trim())).append(",\n");
                            } else {
                                message.append(item).append(",\n");
                            }
                        }
                        // Cuts the trailing ",\n" (two characters). items is non-empty on this
                        // path, so the string is long enough.
                        connectedDevicesAlert.setMessage(message.toString().substring(0, message.toString().length() - 2));

                        String action = "Step_Sources_List";
                        if (mTracker != null) {
                            mTracker.send(new HitBuilders.EventBuilder()
                                    .setCategory("Rexona")
                                    .setAction(action)
                                    .build());
                        }

                        connectedDevicesAlert.show();
                    }
                }
            }
        }
    }

    public class GetPedometerInfoTask extends AsyncTask<Void, Void, Void>{

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }
    }

    /**
     * Reads raw step deltas from the last post time up to now, keeps the busiest source per hour,
     * sums those per day, and uploads every day with steps in order.
     */
    public class SetPedometerDataTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                writeLogToFile("-----------------------------\n");
                long startTime;
                long endTime;
                // Resumes from the saved last post time; when none is saved, it starts one second
                // before now.
                startTime = PrefUtils.getLastPedometerPostTime(getActivity(), getToday() - 1000);

                endTime = getToday();

                // A saved start after now, for example one set from a conflict reply, means there
                // is nothing to read yet.
                if (startTime > endTime){
                    return null;
                }

                writeLogToFile(getString(R.string.start_date) + new Date(startTime) + "\n");
                writeLogToFile(getString(R.string.end_date) + new Date(endTime) + "\n");

                // Argument order is end, then start.
                DataReadRequest readRequest = queryFitnessData(endTime, startTime);

                DataReadResult dataReadResult = Fitness.HistoryApi.readData(googleApiClient, readRequest).await(1, TimeUnit.MINUTES);
                long total = 0;
                List<DataSet> dataSets = dataReadResult.getDataSets();
                // Blacklisted keys (device model or app package) are dropped before any counting.
                List<String> blackList = Arrays.asList(Screen.getInstance(getActivity()).rexona.getBlackList());

                // Nesting is day key, then hour of day, then source key, then summed steps.
                SparseArray<SparseArray<HashMap<String , Long>>> devicesStepsCountSparseArraySparseArray = new SparseArray<>();

                Calendar cal = Calendar.getInstance();

                for (DataSet dataSet : dataSets) {
                    List<DataPoint> dataPoints = dataSet.getDataPoints();

                    for (DataPoint dataPoint : dataPoints) {

                        long timeStamp = dataPoint.getTimestamp(TimeUnit.MILLISECONDS);
                        String deviceName;
                        DataSource dataSource =  dataPoint.getOriginalDataSource();
                        // Points whose original source is unknown can't be keyed, so they are
                        // skipped.
                        if(dataSource == null){
                            continue;
                        } else{
                            if(dataSource.getDevice() != null){
                                deviceName = dataSource.getDevice().getModel();
                            } else{
                                deviceName = dataSource.getAppPackageName();
                            }
                            if (blackList.contains(deviceName)){
                                continue;
                            }
                        }

                        // The grand total only feeds the log line below; uploads use the per-hour
                        // maxima.
                        total += (long) dataPoint.getValue(Field.FIELD_STEPS).asInt();

                        cal.setTimeInMillis(timeStamp);
                        // The day key carries the year (yyyyDDD), so days on either side of New
                        // Year keep their own year and their order.
                        int dayOfYear = cal.get(Calendar.YEAR) * 1000 + cal.get(Calendar.DAY_OF_YEAR);
                        int hourOfDay = cal.get(Calendar.HOUR_OF_DAY);

                        // get with a default returns a new empty container without storing it; the
                        // puts further down store it.
                        SparseArray<HashMap<String, Long>> hourStepsSparseArray = devicesStepsCountSparseArraySparseArray.get(dayOfYear, new SparseArray<HashMap<String , Long>>());
                        HashMap<String, Long> devicesStrings = hourStepsSparseArray.get(hourOfDay, new HashMap<String, Long>());

                        // Adds this point to the source's running count for the hour, starting
                        // from the point's own value.
                        Long steps = devicesStrings.get(deviceName);
                        if (steps == null){
                            steps = (long) dataPoint.getValue(Field.FIELD_STEPS).asInt();
                        } else{
                            steps = steps + (long) dataPoint.getValue(Field.FIELD_STEPS).asInt();
                        }

                        devicesStrings.put(deviceName, steps);
                        hourStepsSparseArray.put(hourOfDay, devicesStrings);
                        devicesStepsCountSparseArraySparseArray.put(dayOfYear, hourStepsSparseArray);
                    }
                }

                writeLogToFile(getString(R.string.total_response) + total + "\n");
                SparseArray<PedometerDayMaxWithSources> stepsForDays = new SparseArray<>();

                // For each hour only the source with the most steps counts, so two sources
                // recording the same walk are not summed. Example: in hour 10 a phone logs 1200
                // and a watch 1500, so 1500 is added to the day and the watch is recorded. With
                // strict >, a tie keeps whichever came first in map order. An hour where every
                // source logged zero adds 0 and records an empty name.
                for (int i = 0; i < devicesStepsCountSparseArraySparseArray.size(); i++){
                    int dayOfYear = devicesStepsCountSparseArraySparseArray.keyAt(i);
                    SparseArray<HashMap<String, Long>> hourStepMap = devicesStepsCountSparseArraySparseArray.get(dayOfYear);
                    for (int j = 0; j < hourStepMap.size(); j++){
                        int hourOfDay = hourStepMap.keyAt(j);
                        long maxStepsForHour = 0;
                        String exactDeviceName = "";
                        HashMap<String, Long> devicesSteps = hourStepMap.get(hourOfDay);

                        writeLogToFile("for hour of day " + hourOfDay + "\n");
                        for (String deviceName : devicesSteps.keySet()){
                            long deviceSteps = devicesSteps.get(deviceName);
                            if ( deviceSteps > maxStepsForHour){
                                maxStepsForHour = deviceSteps;
                                exactDeviceName = deviceName;
                            }
                            writeLogToFile("diveceName " + deviceName + " deviceSteps: " + deviceSteps + " maxStepsForHour: " + maxStepsForHour + "\n");
                        }
                        PedometerDayMaxWithSources stepsForDay = stepsForDays.get(dayOfYear);
                        if(stepsForDay == null){
                            stepsForDay = new PedometerDayMaxWithSources();
                        }

                        stepsForDay.dayMax += maxStepsForHour;
                        // The day's source set gathers the winning source of each hour.
                        stepsForDay.devices.add(exactDeviceName);
                        stepsForDays.put(dayOfYear, stepsForDay);
                        writeLogToFile("added steps for hour: " + maxStepsForHour + " already saved for day: " + stepsForDay.dayMax + "\n");
                    }
                }

                ArrayList<CallbackWrapper> callbackWrappers = new ArrayList<>();
                // Builds each day's post window. cal keeps the time of day of the last point read,
                // so the past-day branches set the clock fields explicitly.
                for (int i = 0; i < stepsForDays.size(); i++){
                    int dayOfTheYear = stepsForDays.keyAt(i);
                    PedometerDayMaxWithSources stepCount = stepsForDays.get(dayOfTheYear);
                    // The day key is split back into its year and its day of that year.
                    cal.set(Calendar.YEAR, dayOfTheYear / 1000);
                    // Past days run to 23:59:59 and start at the saved start time on its own day,
                    // else at 00:00:01. Today runs to now. Example: last post yesterday at 18:00,
                    // now 09:30 gives windows yesterday 18:00 to 23:59:59 and today 00:00:01 to
                    // 09:30.
                    cal.set(Calendar.DAY_OF_YEAR,dayOfTheYear % 1000);

                    long startPostTime;
                    long endPostTime;
                    if(!DateUtils.isToday(cal.getTimeInMillis())){
                        if (isSameDay(cal.getTimeInMillis(), startTime)) {
                            startPostTime = startTime;
                        } else {
                            cal.set(Calendar.HOUR_OF_DAY, 0);
                            cal.set(Calendar.MINUTE, 0);
                            cal.set(Calendar.SECOND, 1);
                            startPostTime = cal.getTimeInMillis();
                        }
                        cal.set(Calendar.HOUR_OF_DAY, 23);
                        cal.set(Calendar.MINUTE, 59);
                        cal.set(Calendar.SECOND, 59);
                        endPostTime = cal.getTimeInMillis();
                    } else{
                        endPostTime = endTime;
                        if (DateUtils.isToday(startTime)){
                            startPostTime = startTime;
                        } else {
                            cal.set(Calendar.HOUR_OF_DAY, 0);
                            cal.set(Calendar.MINUTE, 0);
                            cal.set(Calendar.SECOND, 1);
                            startPostTime = cal.getTimeInMillis();
                        }
                    }

                    callbackWrappers.add(new CallbackWrapper(startPostTime, endPostTime, stepCount.dayMax, stepCount.devices));
                }

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                writeLogToFile(getString(R.string.steps_by_day) +"\n");
                for (CallbackWrapper w : callbackWrappers){
                    writeLogToFile("    " + getString(R.string.steps_test) + " " + w.stepCount + "\n");
                    writeLogToFile("    " + getString(R.string.succ_start) + " " + sdf.format(new Date(w.startTime)) + "\n");
                    writeLogToFile("    " + getString(R.string.succ_end) + " " + sdf.format(new Date(w.endTime)) + "\n");
                    StringBuilder deviceNames = new StringBuilder();
                    // The first name is appended as is; later ones are added only when non-empty,
                    // which drops the empty name of an all-zero hour.
                    Iterator<String> iterator = w.deviceName.iterator();
                    if (iterator.hasNext()) {
                        deviceNames.append(iterator.next());
                    }
                    while (iterator.hasNext()) {
                        String item = iterator.next();
                        if (item != null && !item.isEmpty()){
                            deviceNames.append(",").append(item);
                        }
                    }
                    String successDeviceName = deviceNames.toString();
                    writeLogToFile("    " + getString(R.string.succ_devi)  + " " + successDeviceName + "\n");
                }

                // Days with no steps are not posted.
                Iterator<CallbackWrapper> iterator = callbackWrappers.iterator();
                while(iterator.hasNext()){
                    if (iterator.next().stepCount == 0){
                        iterator.remove();
                    }
                }

                if(!callbackWrappers.isEmpty()){
                    // Only the first upload starts here; each success starts the next one. The
                    // last post time moves only after the final day succeeds.
                    uploadStepsForDay(callbackWrappers.get(0), 0, callbackWrappers);
                }

                // Asks for fresh stats without waiting for the uploads to finish.
                showPedometerInfo();


            } catch (Exception ex){
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Finish and both cancel paths all stop the spinner, so a pull-to-refresh never leaves
            // it spinning.
            super.onPostExecute(aVoid);

            if(swipeRefreshLayout != null){
                swipeRefreshLayout.setRefreshing(false);
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            if(swipeRefreshLayout != null){
                swipeRefreshLayout.setRefreshing(false);
            }
        }

        @Override
        protected void onCancelled(Void aVoid) {
            super.onCancelled(aVoid);

            if(swipeRefreshLayout != null){
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Builds a read of the derived estimated-steps stream of Google Play services over [startTime,
     * endTime]. The request is not bucketed, so each point is one delta with its own original
     * source. Note the end time is the first parameter.
     */
    private DataReadRequest queryFitnessData(long endTime, long startTime){

        DataSource ESTIMATED_STEP_DELTAS = new DataSource.Builder()
        .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
        .setType(DataSource.TYPE_DERIVED)
        .setStreamName("estimated_steps")
        .setAppPackageName("com.google.android.gms")
        .build();

        DataReadRequest readRequest = new DataReadRequest.Builder()
                .read(ESTIMATED_STEP_DELTAS)
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .build();

        return readRequest;
    }

    /**
     * A calendar set to the current moment in the default time zone; the other time helpers start
     * from it.
     */
    private Calendar getTodayCal(){
        Calendar cal = Calendar.getInstance();
        Date now = new Date();
        cal.setTime(now);
        return cal;
    }

    private long getToday(){//current time
        return getTodayCal().getTimeInMillis();
    }

    /**
     * Today at 23:59:59.000 local time.
     */
    private long getTodayEvening(){// current day 23:59:59
        Calendar cal = getTodayCal();
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * Exactly one week before now, keeping the time of day; used as the start of the source query.
     */
    private long getPastWeek(){
        Calendar cal = getTodayCal();
        cal.add(Calendar.WEEK_OF_YEAR, -1);
        return cal.getTimeInMillis();
    }

    /**
     * Today at 00:00:00.000 local time.
     */
    private long getMorning() {
        Calendar cal = getTodayCal();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * Sums step values only for points whose device model or app package is in the selected set;
     * points without an original source are skipped.
     */
    private long getTotalStepCount (DataReadResult dataReadResult){
        List<DataSet> dataSets = dataReadResult.getDataSets();
        long total = 0;
        for (DataSet dataSet : dataSets) {
            List<DataPoint> dataPoints = dataSet.getDataPoints();
            for (DataPoint dataPoint : dataPoints){
                DataSource dataSource =  dataPoint.getOriginalDataSource();
                if(dataSource != null){
                    String deviceName = null;

                    if(dataSource.getDevice() != null){
                        deviceName = dataSource.getDevice().getModel();
                    } else{
                        deviceName = dataSource.getAppPackageName();
                    }

                    if(selectedDevicesNames.contains(deviceName)){
                        total += (long) dataPoint.getValue(Field.FIELD_STEPS).asInt();
                    }
                }

            }
        }

        return total;
    }

    /**
     * Returns today at 09:00:00.000 local time; the day is not moved.
     */
    private long getYesterday(){
        Calendar cal = getTodayCal();
        cal.set(Calendar.HOUR_OF_DAY, 9);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTime().getTime();
    }

    /**
     * The previous calendar day at 23:59:59.000 local time.
     */
    private long getYesturdayEvening(){
        Calendar cal = getTodayCal();
        cal.add(Calendar.DAY_OF_MONTH,-1);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTime().getTime();
    }

    // Logging is disabled.
    private void writeLogToFile(String msg){
    }

    /**
     * Posts one day, then chains to the next on success. Local window times are moved to UTC by
     * subtracting today's zone offset and formatted without a zone. Example: at UTC+3 the offset
     * is 10800000 ms, so a local 09:30 is sent as 06:30.
     */
    private void uploadStepsForDay(final CallbackWrapper wrapper, final int position, final ArrayList<CallbackWrapper> wrappers){
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        final long timezoneOffset = TimeZone.getDefault().getOffset(new Date().getTime());
        final long stepCount = wrapper.stepCount;
        final long startTime = wrapper.startTime - timezoneOffset;
        final long finalTime = wrapper.endTime - timezoneOffset;
        StringBuilder deviceNames = new StringBuilder();
        Iterator<String> iterator = wrapper.deviceName.iterator();
        if (iterator.hasNext()) {
            deviceNames.append(iterator.next());
        }
        while (iterator.hasNext()) {
            String item = iterator.next();
            if (item != null && !item.isEmpty()){
                deviceNames.append(",").append(item);
            }
        }
        final String finalDevices = deviceNames.toString();
        // The joined names list the day's winning sources, skipping empty names after the first.
        PedometerApi.addStepCount(getActivity(), finalDevices, stepCount, sdf.format(new Date(startTime)), sdf.format(new Date(finalTime)), new Callback<JsonObject>() {
            @Override
            public void success(JsonObject responce, Response response) {
                // Only a window that lies entirely within today updates the cached daily figure,
                // with the shifted end time, and then refreshes the pager.
                if (DateUtils.isToday(wrapper.startTime) && DateUtils.isToday(wrapper.endTime)){
                    PrefUtils.putUserDaySteps(getActivity(), stepCount, finalTime);
                    try {
                        stepCountInfoAdapter.notifyDataSetChanged();
                    } catch (Exception ex){
                        //sometime fragment doesn't added in activity
                    }
                }

                writeLogToFile(getString(R.string.succ_add) + " " + stepCount + "\n");
                writeLogToFile(getString(R.string.succ_start)  + " " + sdf.format(new Date(startTime)) + "\n");
                writeLogToFile(getString(R.string.succ_end) + " " + sdf.format(new Date(finalTime)) + "\n");
                writeLogToFile(getString(R.string.succ_devi) + " " + finalDevices + "\n");

                // More days remain: post the next. Otherwise save this day's local, unshifted end
                // as the next run's start.
                if (wrappers.size() > position + 1){
                    uploadStepsForDay(wrappers.get(position + 1), position + 1, wrappers);
                } else{
                    PrefUtils.putLastPedometerPostTime(wrapper.endTime, getActivity());
                }
            }

            @Override
            public void failure(RetrofitError error) {
               // Other HTTP statuses and failures with no response are not retried here. The last
               // post time is left alone, so the next run reads from the same start again.
               if(error != null && error.getResponse() != null){
                    writeLogToFile(getString(R.string.fail_add) + " " + error.getResponse().toString() + "\n");
                   switch (error.getResponse().getStatus()){
                       // On a conflict the body carries the server's last saved end date in UTC.
                       // Adding the offset turns it back into local time, and the next start is
                       // saved one second later. Any running upload is cancelled and the pipeline
                       // restarted from that point.
                       case HttpURLConnection.HTTP_CONFLICT:
                           try {
                               Gson gson = new Gson();
                               PedometerApi.EndDateResponse responceJson = gson.fromJson(fromStream(error.getResponse().getBody()), PedometerApi.EndDateResponse.class);
                               long lastSaveMillis = sdf.parse(responceJson.getEndDate()).getTime() + timezoneOffset;
                               PrefUtils.putLastPedometerPostTime(lastSaveMillis + 1000, getActivity());
                               writeLogToFile(getString(R.string.fail_add_new_time) + " " + sdf.format(new Date(lastSaveMillis + 2000)) + "\n");
                               if (setPedometerDataTask != null && setPedometerDataTask.getStatus() == AsyncTask.Status.RUNNING){
                                   setPedometerDataTask.cancel(true);
                               }
                               setPedometerData();
                           } catch (Exception ex){
                                ex.printStackTrace();
                           }
                           break;
                   }
               }
            }
        });
    }

    /**
     * Reads the whole error body into a string, line by line, adding the system line separator
     * after each line; the extra whitespace does not change the JSON parse.
     */
    private String fromStream(TypedInput in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in.in()));
        StringBuilder out = new StringBuilder();
        String newLine = System.getProperty("line.separator");
        String line;
        while ((line = reader.readLine()) != null) {
            out.append(line);
            out.append(newLine);
        }
        return out.toString();
    }

    /**
     * Two instants are on the same day when their local-zone year, month and day strings match.
     */
    private boolean isSameDay(long timeMillis1, long timeMillis2){
        SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
        String date1 = fmt.format(new Date(timeMillis1));
        String date2 = fmt.format(new Date(timeMillis2));
        return date1.equals(date2);
    }

    /**
     * One step source as listed to the user: a device (model name, empty package) or an app
     * (package plus display name).
     */
    private class PedometerSource {
        private String packageName;

        private String name;

        private int type;

        public static final int DEVICE = 0;

        public static final int APP = 1;

        public PedometerSource(String pack, String name, int type){
            this.packageName = pack;
            this.name = name;
            this.type = type;
        }

        public String getPackageName() {
            return packageName;
        }

        public int getType(){
            return type;
        }

        public String getName() {
            return name;
        }

        /**
         * Built from the same three fields that equals compares, so equal sources hash alike and
         * collapse in a HashSet.
         */
        @Override
        public int hashCode() {
            int hash = 31;
            hash = hash * 37 + Utils.generateHash(name);
            hash = hash * 37 + Utils.generateHash(packageName);
            hash = hash * 37 + Utils.generateHash(type);

            return hash;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            else if (!(o instanceof PedometerSource)) {
                return false;
            }
            else {
                PedometerSource other = (PedometerSource)o;
                // All three fields must match, so an app and a device with the same name stay
                // distinct.
                if(other.type == this.type && other.name.equals(this.name) && other.packageName.equals(this.packageName)){
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Parallel arrays: index i of each refers to the same source.
     */
    private class PedometerSourceWrapper {
        CharSequence[] items;
        boolean[] selected;
        PedometerSource[] pedometerSources;
    }

    /**
     * One day's sum of hourly maxima, plus the sources that won those hours.
     */
    private class PedometerDayMaxWithSources{
        long dayMax = 0;
        Set<String> devices = new HashSet<>();
    }

    /**
     * One upload: a local time window, its step count, and the sources that produced it.
     */
    private class CallbackWrapper{
        private long startTime;
        private long endTime;
        private long stepCount;
        private Set<String> deviceName;

        public CallbackWrapper(long startTime, long endTime, long stepCount, Set<String> deviceName){
            this.startTime = startTime;
            this.endTime = endTime;
            this.stepCount = stepCount;
            this.deviceName = deviceName;
        }
    }
}
