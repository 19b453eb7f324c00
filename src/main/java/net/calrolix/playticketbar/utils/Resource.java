/*
 * Wraps an image URI, such as an avatar address, and returns it unchanged.
 */
package net.calrolix.playticketbar.utils;

import android.net.Uri;

/**
 * 图片资源（头像地址）
 */
public class Resource {

    private final Uri uri;

    public Resource(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
