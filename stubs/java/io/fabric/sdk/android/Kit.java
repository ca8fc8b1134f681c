// Stand-in for the Crashlytics Answers / Fabric analytics service (not the library), written from the app's calls. It sends nothing.
package io.fabric.sdk.android;

/** A service started through {@link Fabric#with}. */
public abstract class Kit {
}
