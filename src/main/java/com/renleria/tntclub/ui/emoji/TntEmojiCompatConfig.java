/*
 * EmojiCompat configuration that takes its emoji metadata from the app's assets. When EmojiCompat
 * calls load, the loader starts a new thread. That thread builds a MetadataRepo from the
 * AssetManager and reports the result through the callback EmojiCompat supplied.
 */
package com.renleria.tntclub.ui.emoji;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.emoji.text.EmojiCompat;
import androidx.emoji.text.MetadataRepo;

public final class TntEmojiCompatConfig extends EmojiCompat.Config {

    public TntEmojiCompatConfig(@NonNull Context context) {
        super(new BundledMetadataLoader(context));
    }

    private static final class BundledMetadataLoader implements EmojiCompat.MetadataRepoLoader {
        private final Context mContext;

        BundledMetadataLoader(@NonNull Context context) {
            // The application context keeps the loader from holding a shorter-lived context, such
            // as an Activity, while the thread runs.
            mContext = context.getApplicationContext();
        }

        @Override
        public void load(@NonNull EmojiCompat.MetadataRepoLoaderCallback loaderCallback) {
            // Each load call starts a thread of its own.
            final InitRunnable initRunnable = new InitRunnable(mContext, loaderCallback);
            final Thread thread = new Thread(initRunnable);
            // As a non-daemon thread, it keeps the JVM from exiting until loading ends.
            thread.setDaemon(false);
            thread.start();
        }
    }

    private static final class InitRunnable implements Runnable {
        private final Context mContext;
        private final EmojiCompat.MetadataRepoLoaderCallback mLoaderCallback;

        InitRunnable(@NonNull Context context,
                     @NonNull EmojiCompat.MetadataRepoLoaderCallback loaderCallback) {
            mContext = context;
            mLoaderCallback = loaderCallback;
        }

        @Override
        public void run() {
            try {
                final MetadataRepo metadataRepo = MetadataRepo.create(mContext.getAssets());
                mLoaderCallback.onLoaded(metadataRepo);
            } catch (Throwable t) {
                mLoaderCallback.onFailed(t);
            }
        }
    }
}
