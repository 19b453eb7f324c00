/*
 * A Retrofit callback that saves a downloaded body to a file and relays progress. Constructing it
 * registers it on the default EventBus. Progress events posted while the body is read then arrive
 * here on the main thread and go to onLoading. onResponse writes the body, calls onSuccess or
 * onFailure, and unregisters in finally. onFailure comes from Callback and is left to the
 * subclass.
 */
package net.calrolix.playticketbar.calrolix.base.updateapk.base;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 文件下载回调：把响应体写到 destFileDir/destFileName，完成后 onSuccess；
 * 下载进度由 FileResponseBody 发出，在主线程回调 onLoading。
 */
public abstract class FileCallback implements Callback<ResponseBody> {

    /**
     * 下载进度事件
     */
    public static class Progress {
        final long progress;
        final long total;

        public Progress(long progress, long total) {
            this.progress = progress;
            this.total = total;
        }
    }

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
        EventBus.getDefault().register(this);
    }

    public abstract void onSuccess(File file);

    public abstract void onLoading(long progress, long total);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgress(Progress progress) {
        // When the length is unknown, total is not positive, so no progress is reported.
        if (progress.total > 0) {
            onLoading(progress.progress, progress.total);
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            if (!response.isSuccessful() || response.body() == null) {
                // A non-2xx status or a missing body goes to the same onFailure as I/O errors.
                onFailure(call, new IOException("下载失败：" + response.code()));
                return;
            }
            onSuccess(saveFile(response.body()));
        } catch (IOException e) {
            onFailure(call, e);
        } finally {
            // Runs after success, after an HTTP error and after a write error, so the subscriber
            // is removed in each of these cases.
            EventBus.getDefault().unregister(this);
        }
    }

    private File saveFile(ResponseBody body) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        // Try-with-resources closes both streams before the file is returned; an existing file
        // with the same name is overwritten.
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        }
        return file;
    }
}
