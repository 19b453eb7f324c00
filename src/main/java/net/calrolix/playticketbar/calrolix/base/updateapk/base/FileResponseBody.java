/*
 * Wraps an OkHttp response body so every read of its bytes posts a FileCallback.Progress with the
 * running total and the content length on the default EventBus. Content type and length come from
 * the wrapped body. source() builds the counting, buffered source once and returns that same
 * source afterwards, so the count is never restarted.
 */
package net.calrolix.playticketbar.calrolix.base.updateapk.base;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 下载响应体：读取时把已读字节数与总长度作为 FileCallback.Progress 发出
 */
public class FileResponseBody extends ResponseBody {

    private final ResponseBody body;
    private BufferedSource source;

    public FileResponseBody(Response response) {
        this.body = response.body();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built lazily and cached; a second buffered source would start a fresh byte count.
        if (source == null) {
            source = Okio.buffer(count(body.source()));
        }
        return source;
    }

    private Source count(Source delegate) {
        return new ForwardingSource(delegate) {
            long read = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long n = super.read(sink, byteCount);
                // -1 marks the end of the stream, and nothing is posted then.
                if (n != -1) {
                    read += n;
                    // Posted on the reading thread, counting bytes pulled into the buffer, which
                    // can be ahead of the bytes the consumer has taken.
                    EventBus.getDefault().post(new FileCallback.Progress(read, contentLength()));
                }
                return n;
            }
        };
    }
}
