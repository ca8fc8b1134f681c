// Stand-in for the Yandex Mobile Ads SDK (not the library), written from the app's calls. It shows no ads:
// every load answers "no fill".
package com.yandex.mobile.ads.instream;

/** Which page an instream ad request asks. */
public final class InstreamAdRequestConfiguration {
    private final String pageId;

    private InstreamAdRequestConfiguration(String pageId) {
        this.pageId = pageId;
    }

    public static final class Builder {
        private final String pageId;

        public Builder(String pageId) {
            this.pageId = pageId;
        }

        public InstreamAdRequestConfiguration build() {
            return new InstreamAdRequestConfiguration(pageId);
        }
    }
}
