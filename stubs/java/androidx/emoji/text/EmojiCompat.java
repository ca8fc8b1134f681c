// Stand-in for androidx.emoji (not the library), written from the app's calls. It draws no emoji:
// process() gives the text back as it is.
package androidx.emoji.text;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the configured loader once at init; the load state and the init callbacks (called on the
 * main thread) follow its answer.
 */
public class EmojiCompat {

    public static final int LOAD_STATE_LOADING = 0;
    public static final int LOAD_STATE_SUCCEEDED = 1;
    public static final int LOAD_STATE_FAILED = 2;

    private static volatile EmojiCompat instance;

    private final List<InitCallback> callbacks = new ArrayList<>();
    private int loadState = LOAD_STATE_LOADING;
    private Throwable failure;

    private EmojiCompat(Config config) {
        config.loader.load(new MetadataRepoLoaderCallback() {
            @Override
            public void onLoaded(MetadataRepo metadataRepo) {
                finish(LOAD_STATE_SUCCEEDED, null);
            }

            @Override
            public void onFailed(Throwable throwable) {
                finish(LOAD_STATE_FAILED, throwable);
            }
        });
    }

    public static EmojiCompat init(Config config) {
        synchronized (EmojiCompat.class) {
            if (instance == null) {
                instance = new EmojiCompat(config);
            }
            return instance;
        }
    }

    public static EmojiCompat get() {
        EmojiCompat compat = instance;
        if (compat == null) {
            throw new IllegalStateException("EmojiCompat is not initialized: call EmojiCompat.init()");
        }
        return compat;
    }

    public synchronized int getLoadState() {
        return loadState;
    }

    /** Calls back once loading has ended, also when it had already ended. */
    public synchronized void registerInitCallback(InitCallback callback) {
        if (loadState == LOAD_STATE_LOADING) {
            callbacks.add(callback);
        } else {
            notify(callback, loadState, failure);
        }
    }

    public CharSequence process(CharSequence charSequence) {
        return charSequence;
    }

    private synchronized void finish(int state, Throwable throwable) {
        loadState = state;
        failure = throwable;
        for (InitCallback callback : callbacks) {
            notify(callback, state, throwable);
        }
        callbacks.clear();
    }

    private void notify(final InitCallback callback, final int state, final Throwable throwable) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (state == LOAD_STATE_SUCCEEDED) {
                callback.onInitialized();
            } else {
                callback.onFailed(throwable);
            }
        });
    }

    /** Settings of EmojiCompat, with the loader of its metadata. */
    public abstract static class Config {
        final MetadataRepoLoader loader;
        boolean replaceAll;
        int emojiSpanIndicatorColor;

        protected Config(MetadataRepoLoader loader) {
            this.loader = loader;
        }

        /**
         * The flag is stored, but nothing in this stub reads it. In the library, it makes
         * process() replace every emoji it knows, even those the system font can draw.
         */
        public Config setReplaceAll(boolean replaceAll) {
            this.replaceAll = replaceAll;
            return this;
        }

        /**
         * The color is stored and never read here. In the library, it tints the background drawn
         * behind emoji spans when the indicator is enabled.
         */
        public Config setEmojiSpanIndicatorColor(int color) {
            this.emojiSpanIndicatorColor = color;
            return this;
        }
    }

    public interface MetadataRepoLoader {
        void load(MetadataRepoLoaderCallback loaderCallback);
    }

    public abstract static class MetadataRepoLoaderCallback {
        public abstract void onLoaded(MetadataRepo metadataRepo);

        public abstract void onFailed(Throwable throwable);
    }

    public abstract static class InitCallback {
        public void onInitialized() {
        }

        public void onFailed(Throwable throwable) {
        }
    }
}
