// Stand-in for the Yandex Mobile Ads SDK (not the library), written from the app's calls. It shows no ads:
// every load answers "no fill".
package com.yandex.mobile.ads.nativeads;

/** Which ad block a native loader asks, and the image sizes it wants. */
public final class NativeAdLoaderConfiguration {
    private final String blockId;
    private final boolean shouldLoadImagesAutomatically;
    private final String imageSizes;

    private NativeAdLoaderConfiguration(Builder builder) {
        blockId = builder.blockId;
        shouldLoadImagesAutomatically = builder.shouldLoadImagesAutomatically;
        imageSizes = builder.imageSizes;
    }

    public static final class Builder {
        private final String blockId;
        private final boolean shouldLoadImagesAutomatically;
        private String imageSizes;

        public Builder(String blockId, boolean shouldLoadImagesAutomatically) {
            this.blockId = blockId;
            this.shouldLoadImagesAutomatically = shouldLoadImagesAutomatically;
        }

        public Builder setImageSizes(String imageSizes) {
            this.imageSizes = imageSizes;
            return this;
        }

        public NativeAdLoaderConfiguration build() {
            return new NativeAdLoaderConfiguration(this);
        }
    }
}
