// Stand-in for the card-recognition SDK's OcrServer: the recognition service cannot be had, so every uuid is answered
// as not yet recognised (code 0, no card), and the callers keep waiting. Answers come on the client's own worker
// thread, as a network client's do (the callers poll again from the callback, sleeping between polls).
package cn.calbetor.uploadSdk;

import android.app.Application;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OcrServer {
    private static OcrServer sServer;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
        Thread t = new Thread(task, "ocr-client");
        t.setDaemon(true);
        return t;
    });

    public static synchronized OcrServer getServer(Application application) {
        if (sServer == null) {
            sServer = new OcrServer();
        }
        return sServer;
    }

    public void getDataWithUUID(String[] uuids, final OcrBackCards back) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                back.onBack(0, "not recognised yet", new OcrCard[0]);
            }
        });
    }
}
