// Stand-in for the Cicerone 5 navigation library (not the library), written from the app's calls.
package ru.terrakok.cicerone;

/** A navigation target, named by its screen key (by default its class name). */
public abstract class Screen {
    private String screenKey = getClass().getCanonicalName();

    public String getScreenKey() {
        return screenKey;
    }

    public void setScreenKey(String screenKey) {
        this.screenKey = screenKey;
    }
}
