package com.velvilor.core.net;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.other.SPContextProvider;

/**
 * Base of the network callbacks, all called on the main thread: onBefore, then onSuccess or
 * onFail, then onAfter. An error that onFail does not handle (returns false) is shown as a toast.
 */
public abstract class SPNetCallback {

    public void onBefore(Object tag) {
    }

    public void onAfter(Object tag) {
    }

    /** @return true when the error was handled here. */
    public boolean onFail(@NonNull SPError error, Object tag) {
        return false;
    }

    /** Turns the answer's text into the result handed to onSuccess. */
    protected abstract Object parse(String body);

    protected abstract void success(Object result, Object tag);

    final void fail(SPError error, Object tag) {
        if (!onFail(error, tag) && !TextUtils.isEmpty(error.getMessage())
                && SPContextProvider.getInstance().getApplication() != null) {
            Toast.makeText(SPContextProvider.getInstance().getApplication(), error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
