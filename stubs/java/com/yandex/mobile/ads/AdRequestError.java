// Stand-in for the Yandex Mobile Ads SDK (not the library), written from the app's calls. It shows no ads:
// every load answers "no fill".
package com.yandex.mobile.ads;

/** Why an ad request gave no ad. */
public class AdRequestError {
    public static final int NO_FILL = 4;

    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
