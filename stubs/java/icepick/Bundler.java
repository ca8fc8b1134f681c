// Stand-in for the Icepick library (not the library), written from the app's calls.
package icepick;

import android.os.Bundle;

/** Writes and reads one value of a type that a Bundle does not hold directly. */
public interface Bundler<T> {
    void put(String key, T value, Bundle bundle);

    T get(String key, Bundle bundle);
}
