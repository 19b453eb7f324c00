// Stand-in for the card-recognition SDK's OcrServer: the recognition service cannot be had, so every uuid is answered
// as not yet recognised (code 0, no card), and the callers keep waiting.
package cn.calbetor.uploadSdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class OcrServer {
    private static OcrServer sServer;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized OcrServer getServer(Application application) {
        if (sServer == null) {
            sServer = new OcrServer();
        }
        return sServer;
    }

    public void getDataWithUUID(String[] uuids, final OcrBackCards back) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                back.onBack(0, "not recognised yet", new OcrCard[0]);
            }
        });
    }
}
