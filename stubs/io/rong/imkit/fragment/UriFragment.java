// Stand-in for the IM SDK's UriFragment: a support Fragment that carries the rong:// Uri of what it shows, written from its callers.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class UriFragment extends Fragment {

    /** rong://package/conversation/type?targetId=..; kept in the arguments. */
    public void setUri(Uri uri) {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
            setArguments(args);
        }
        args.putParcelable("uri", uri);
    }

    public Uri getUri() {
        return getArguments() == null ? null : (Uri) getArguments().getParcelable("uri");
    }
}
