// Stand-in for androidx.emoji (not the library), written from the app's calls. It draws no emoji:
// process() gives the text back as it is.
package androidx.emoji.text;

import android.content.res.AssetManager;

/** The emoji metadata that a loader hands to EmojiCompat; this stand-in holds none. */
public final class MetadataRepo {

    private MetadataRepo() {
    }

    public static MetadataRepo create(AssetManager assetManager) {
        return new MetadataRepo();
    }
}
