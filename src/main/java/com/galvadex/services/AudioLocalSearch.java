/*
 * A process-wide singleton runs one background thread that keeps reading sample-sized chunks from
 * the microphone, re-reading the settings, listener and remote flag from prepare on each pass.
 * startSearch and stopSearch hand the loop over through the volatile worker field: the thread
 * keeps going only while worker still points at itself, so stopping just clears the field and
 * interrupts. Each full sample is hashed with SHA-1 and, when remote is set, sent to the service
 * on that same thread. Answers and failures reach the listener through post on the main looper.
 * The loop idles in 100 ms sleeps until prepare has supplied settings.
 */
package com.galvadex.services;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.galvadex.services.network.AudioSearchApiWrapper;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import retrofit.RetrofitError;

/**
 * The audio search: while running, it records a sample of searchInterval ms from the microphone,
 * sends the sample's hash to the recognition service and hands the answer to the listener. The
 * recording and the recognition are the device's and the service's; this runs up to the request.
 */
public class AudioLocalSearch {
    /**
     * 16-bit mono at this rate gives 16000 bytes per second, which the sample size in search
     * relies on.
     */
    static final int SAMPLE_RATE = 8000;

    /**
     * Shared by both instance methods; release clears it so the next call builds a new object.
     */
    private static AudioLocalSearch instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Volatile because prepare runs on the caller's thread while search reads these on the worker
     * thread.
     */
    private volatile AudioLocalSearchSettings settings;
    private volatile AudioLocalSearchListener listener;
    private volatile boolean remote;
    /**
     * Set by startSearch, and cleared by stopSearch or by the thread itself as it ends.
     */
    private volatile Thread worker;

    public static synchronized AudioLocalSearch instance(Context context) {
        if (instance == null) instance = new AudioLocalSearch();
        return instance;
    }

    public static synchronized AudioLocalSearch instance() {
        return instance(null);
    }

    /** Stops the search and forgets it; the next instance starts anew. */
    public static synchronized void release() {
        if (instance != null) instance.stopSearch();
        instance = null;
    }

    /**
     * New values take effect on the loop's next pass; null settings make a running loop wait.
     */
    public void prepare(AudioLocalSearchSettings settings, AudioLocalSearchListener listener, boolean remote) {
        this.settings = settings;
        this.listener = listener;
        this.remote = remote;
    }

    public boolean isSearchRunning() {
        return worker != null;
    }

    /**
     * Synchronized with stopSearch and the thread's own cleanup, so a second call while running
     * starts no second thread.
     */
    public synchronized void startSearch() {
        if (worker != null) return;
        worker = new Thread(this::search, "AudioLocalSearch");
        worker.start();
    }

    /**
     * Clearing worker before interrupting lets the loop's checks see the stop even when the thread
     * is not sleeping.
     */
    public synchronized void stopSearch() {
        Thread running = worker;
        worker = null;
        if (running != null) running.interrupt();
    }

    private void search() {
        Thread self = Thread.currentThread();
        AudioRecord record = null;
        try {
            // A thread whose worker was cleared or replaced leaves at its next check, even if a
            // new search has already started.
            while (worker == self) {
                // Read once into current, so one pass uses a single settings object even if
                // prepare swaps it midway.
                AudioLocalSearchSettings current = settings;
                if (current == null) {
                    Thread.sleep(100);
                    continue;
                }
                // Two bytes per 16-bit sample: an interval of 2000 ms gives 8000 * 2 * 2000 / 1000
                // = 32000 bytes. An interval of 0 gives 0 bytes, so the read loop is skipped and
                // an empty sample is hashed.
                int bytes = SAMPLE_RATE * 2 * current.searchInterval / 1000;
                // The recorder is created on the first pass and kept until the thread ends. Its
                // buffer is sized from that pass's interval, or the device minimum if that is
                // larger.
                if (record == null) {
                    int min = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
                    record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                            AudioFormat.ENCODING_PCM_16BIT, Math.max(min, bytes));
                    if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                        // A failed init reports and leaves the loop; the finally block still
                        // clears worker and releases the recorder.
                        post(() -> listener.onAudioInitFailed());
                        return;
                    }
                    record.startRecording();
                }
                byte[] sample = new byte[bytes];
                int read = 0;
                // read can return fewer bytes than asked, so filling continues at the offset until
                // the sample is whole or the search is stopped.
                while (read < bytes && worker == self) {
                    int n = record.read(sample, read, bytes - read);
                    // Zero or a negative error code ends the filling; the short sample is then
                    // reported as an audio failure.
                    if (n <= 0) break;
                    read += n;
                }
                // A stop during recording drops the partial sample without telling the listener.
                if (worker != self) return;
                if (read < bytes) {
                    post(() -> listener.onAudioInitFailed());
                    return;
                }
                // With remote off, samples are recorded and then discarded.
                if (remote) ask(current, hash(sample));
            }
        } catch (InterruptedException e) {
            // stopped
        } finally {
            synchronized (this) {
                // Clears the field only if no newer search has taken it, so a restart right after
                // a stop keeps its own thread.
                if (worker == self) worker = null;
            }
            if (record != null) {
                record.release();
            }
        }
    }

    private void ask(AudioLocalSearchSettings current, String sampleHash) {
        try {
            // Host and path are joined with one slash. A malformed result goes to onError, and the
            // loop carries on.
            URL url = new URL(current.remoteHostName + "/" + current.remotePathName);
            final SampleStateResponce answer = new AudioSearchApiWrapper(url).getSampleNewState(sampleHash, current.userName);
            // The request returns its answer directly, so the next sample is recorded only after
            // the service has replied or failed.
            post(() -> listener.onDetectedId(answer.eventId, answer.timeShift));
        } catch (MalformedURLException | RetrofitError e) {
            // valueOf turns a null message into the text "null".
            final String message = String.valueOf(e.getMessage());
            post(() -> listener.onError(message));
        }
    }

    /** The sample's SHA-1, in hex. */
    static String hash(byte[] sample) {
        try {
            StringBuilder hex = new StringBuilder();
            // %02x formats each byte as unsigned two-digit hex, so -1 becomes "ff" and the 20-byte
            // digest becomes 40 characters.
            for (byte b : MessageDigest.getInstance("SHA-1").digest(sample)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void post(Runnable answer) {
        main.post(() -> {
            // Checked when the runnable runs, not when it is posted, so it uses whatever listener
            // prepare set last.
            if (listener != null) answer.run();
        });
    }
}
