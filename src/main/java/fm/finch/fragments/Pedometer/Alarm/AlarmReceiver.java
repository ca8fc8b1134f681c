/*
 * Runs a broadcast loop that reschedules itself and reads step-count history from Google Fit. Each
 * broadcast loads the chosen source names from preferences and makes sure a Fitness history client
 * exists and is connecting. It also arms a one-shot alarm for the next broadcast about five
 * seconds later. Once the client connects, a background task reads step deltas from the last
 * stored post time up to now, sums the points from chosen sources, saves the new start time on
 * success and disconnects. The client, name set and task are instance fields shared by the
 * callbacks and the task.
 */
package fm.finch.fragments.Pedometer.Alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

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

import fm.finch.utils.PrefUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Request code of the alarm's PendingIntent; reusing it with the same intent yields the same
     * PendingIntent, so each new alarm replaces the pending one instead of adding another.
     */
    private static final int UPDATE_CODE = 432;
    private Set<String> selectedDevicesNames;
    private GoogleApiClient googleApiClient;
    private GetPedometerInfoTask getPedometerInfoTask;

    @Override
    public void onReceive(Context context, Intent intent) {
        loadStepCountInfo(context);
        startUpdating(context);
    }

    /**
     * With no client yet, the read starts later from onConnected; with a client already present it
     * starts at once.
     */
    private void loadStepCountInfo(Context context) {
        if (selectedDevicesNames == null) {
            selectedDevicesNames = PrefUtils.getPedometerSourceNames(context);
        }
        if (googleApiClient == null) {
            buildFitnessClient(context);
        } else {
            executeGetInfoTask(context);
        }

    }

    private void executeGetInfoTask(Context context) {
        // Only one read runs at a time: a task starts when none exists or the last one has stopped
        // running; if one is still running, none starts and the client is disconnected instead.
        if (googleApiClient != null && (getPedometerInfoTask == null || getPedometerInfoTask.getStatus() != AsyncTask.Status.RUNNING)) {
            getPedometerInfoTask = new GetPedometerInfoTask();
            getPedometerInfoTask.execute(context);
        } else if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
    }

    public static void startUpdating(Context context) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.SECOND, 5);
        Intent intent = new Intent(context, AlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, UPDATE_CODE, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC alarms fire by wall-clock time without waking the device, so while it sleeps the
        // next broadcast waits until it wakes.
        alarmManager.set(AlarmManager.RTC, calendar.getTimeInMillis(), pendingIntent);
    }

    private void buildFitnessClient(final Context context) {
        if (googleApiClient == null && context != null) {
            googleApiClient = new GoogleApiClient.Builder(context)
                    .addApi(Fitness.HISTORY_API)
                    .addScope(new Scope("https://www.googleapis.com/auth/fitness.activity.write"))
                    .addConnectionCallbacks(
                            new GoogleApiClient.ConnectionCallbacks() {
                                @Override
                                public void onConnected(Bundle bundle) {
                                    executeGetInfoTask(context);
                                }

                                @Override
                                public void onConnectionSuspended(int i) {
                                }
                            }
                    )
                    .build();

            // The read is not started here but from onConnected, so it never runs on an
            // unconnected client.
            googleApiClient.connect();
        }
    }

    /**
     * Parameters are end then start, the reverse of setTimeRange, so callers pass (now,
     * lastPostTime).
     */
    private DataReadRequest queryFitnessData(long endTime, long startTime) {
        return new DataReadRequest.Builder()
                .read(DataType.TYPE_STEP_COUNT_DELTA)
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * This is the current moment, not the start of the day, so getToday returns now in
     * milliseconds.
     */
    private Calendar getTodayCal() {
        Calendar cal = Calendar.getInstance();
        Date now = new Date();
        cal.setTime(now);
        return cal;
    }

    private long getToday() {
        return getTodayCal().getTimeInMillis();
    }

    /**
     * A point counts only if its original source name is in the chosen set, the name being the
     * device model when a device is present, otherwise the app package; e.g. 120 and 80 steps from
     * a chosen model plus 50 from an unchosen package give 200.
     */
    private long getTotalStepCount(DataReadResult dataReadResult) {
        long totalCount = 0;
        List<DataSet> dataSets = dataReadResult.getDataSets();

        for (DataSet dataSet : dataSets) {
            List<DataPoint> dataPoints = dataSet.getDataPoints();
            for (DataPoint dataPoint : dataPoints) {
                DataSource dataSource = dataPoint.getOriginalDataSource();
                if (dataSource != null) {
                    String sourceName;
                    if (dataSource.getDevice() != null) {
                        sourceName = dataSource.getDevice().getModel();
                    } else {
                        sourceName = dataSource.getAppPackageName();
                    }
                    if (selectedDevicesNames.contains(sourceName)) {
                        totalCount += dataPoint.getValue(Field.FIELD_STEPS).asInt();
                    }
                }

            }
        }
        return totalCount;
    }

    private class GetPedometerInfoTask extends AsyncTask<Context, Void, Void> {

        @Override
        protected Void doInBackground(Context... params) {
            long today = getToday();
            // With no stored time the start defaults to one millisecond before now, so a first
            // read covers almost nothing; await then blocks this background thread for up to one
            // minute.
            long startTime = PrefUtils.getLastPedometerPostTime(params[0], today - 1);
            DataReadResult dayResult = Fitness.HistoryApi.readData(googleApiClient, queryFitnessData(today, startTime)).await(1, TimeUnit.MINUTES);
            getTotalStepCount(dayResult);
            // After a successful read, now becomes the next start, so each read covers only the new
            // interval. A failed or timed-out read keeps the start, so its interval is read again.
            if (dayResult.getStatus().isSuccess()) {
                PrefUtils.putLastPedometerPostTime(today, params[0]);
            }
            // Each broadcast builds its own client, so it is let go once the read is done.
            googleApiClient.disconnect();
            return null;
        }
    }
}
