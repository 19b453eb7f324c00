// Stand-in for the IM SDK's RongBaseNoActionbarActivity: a plain FragmentActivity base for the kit's full-screen players (they hide the title themselves), written from its callers.
package io.rong.imkit;

import android.support.v4.app.FragmentActivity;

public class RongBaseNoActionbarActivity extends FragmentActivity {
}
