// Stand-in for the uni-app host's UniModule: base of a native module; the host sets mUniSDKInstance and forwards permission results, written from its callers.
package io.dcloud.feature.uniapp.common;

import io.dcloud.feature.uniapp.UniSDKInstance;

public class UniModule {
    public UniSDKInstance mUniSDKInstance;

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // the base module asked for nothing
    }
}
