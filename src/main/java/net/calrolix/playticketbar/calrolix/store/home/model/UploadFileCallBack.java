/*
 * Receives an upload's outcome: a URL list, a failure, or a server code and message.
 */
package net.calrolix.playticketbar.calrolix.store.home.model;

import java.util.List;

public interface UploadFileCallBack {
    void onFileSuccess(List<String> url);

    void onFileFail();

    void onFileMessage(int code, String msg);
}
