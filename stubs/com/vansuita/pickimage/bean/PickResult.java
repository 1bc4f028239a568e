// Stand-in for the PickImage library (not served by any registry): only the members this app calls.
package com.vansuita.pickimage.bean;

import android.net.Uri;

import com.vansuita.pickimage.enums.EPickType;

/** The outcome of one pick: the image Uri, or the error that stopped it. */
public class PickResult {

    private final Uri uri;
    private final Throwable error;
    private final EPickType pickType;

    public PickResult(Uri uri, Throwable error, EPickType pickType) {
        this.uri = uri;
        this.error = error;
        this.pickType = pickType;
    }

    public Uri getUri() {
        return uri;
    }

    public Throwable getError() {
        return error;
    }

    public EPickType getPickType() {
        return pickType;
    }
}
