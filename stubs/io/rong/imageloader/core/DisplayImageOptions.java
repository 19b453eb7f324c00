// Stand-in for the IM SDK's image loader DisplayImageOptions: placeholder images and memory caching for ImageLoader, written from its callers.
package io.rong.imageloader.core;

/**
 * Only these four options are kept; the library's builder has many more, such as disk caching and
 * display effects.
 */
public class DisplayImageOptions {
    final int imageOnLoading;
    final int imageForEmptyUri;
    final int imageOnFail;
    final boolean cacheInMemory;

    private DisplayImageOptions(Builder b) {
        imageOnLoading = b.imageOnLoading;
        imageForEmptyUri = b.imageForEmptyUri;
        imageOnFail = b.imageOnFail;
        cacheInMemory = b.cacheInMemory;
    }

    public static class Builder {
        private int imageOnLoading, imageForEmptyUri, imageOnFail;
        private boolean cacheInMemory;

        public Builder showImageOnLoading(int resId) { imageOnLoading = resId; return this; }
        public Builder showImageForEmptyUri(int resId) { imageForEmptyUri = resId; return this; }
        public Builder showImageOnFail(int resId) { imageOnFail = resId; return this; }
        public Builder cacheInMemory(boolean cache) { cacheInMemory = cache; return this; }
        public DisplayImageOptions build() { return new DisplayImageOptions(this); }
    }
}
