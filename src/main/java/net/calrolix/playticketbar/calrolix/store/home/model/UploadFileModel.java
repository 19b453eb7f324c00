/*
 * Compresses local images and uploads them, together with form fields, as one multipart request,
 * then reports the result through UploadFileCallBack. UpLoadFiles_Photo checks connectivity first.
 * It then compresses each path on the calling thread, wraps each file as an "upLoadFile" part and
 * turns the non-null params into text bodies. Only after that does it start an AsyncTask that
 * enqueues the Retrofit call built by ApiManager.uploadPhoto. The server envelope decides which
 * callback fires: Constant.SUCCESS gives onFileSuccess with the returned string list, any other
 * code gives onFileMessage, and a transport error or missing body gives onFileFail.
 */
package net.calrolix.playticketbar.calrolix.store.home.model;

import android.content.Context;
import android.os.AsyncTask;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.UpFilesUtil;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 上传相关逻辑
 */
public class UploadFileModel {
    public static void UpLoadFiles_Photo(final Context mContext, final String url, final Map<String, Object> params, List<String> filePath, final UploadFileCallBack uploadFileCallBack) {
        // Without a connection, only a toast is shown and none of the three callbacks fires, so a
        // caller waiting on the callback hears nothing.
        if (!NetWorkUtil.isNetWorkConnected(mContext)) {
            ToastUtils.showShort(mContext, "暂无网络连接！");
            return;
        }
        // The parts are collected before the background task starts; a null or empty filePath
        // still sends the request, carrying only the text fields.
        final List<MultipartBody.Part> fileParts = new ArrayList<>();
        if (filePath != null) {
            for (String path : filePath) {
                File file = null;
                // A file that fails compression ends the call with onFileFail, and nothing is
                // uploaded.
                try {
                    //压缩图片
                    file = new Compressor(mContext).compressToFile(new File(path));
                    // A null media type leaves the part without a Content-Type header of its own.
                    RequestBody requestBody = RequestBody.create(null, file);
                    MultipartBody.Part filePart = MultipartBody.Part.createFormData("upLoadFile", file.getName(), requestBody);
                    fileParts.add(filePart);
                } catch (IOException e) {
                    uploadFileCallBack.onFileFail();
                    return;
                }

            }
        }
        final Map<String, RequestBody> vparams = new HashMap<String, RequestBody>();
        if (params != null) {
            for (Map.Entry<String, Object> entity : params.entrySet()) {
                // Entries whose value is null are skipped, and every other value is sent as its
                // toString text; the whole params map is also passed to UpFilesUtil.headMap below.
                if (entity.getValue() != null) {
                    vparams.put(entity.getKey(), RequestBody.create(null, entity.getValue().toString()));
                }
            }
        }


        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                // enqueue is itself asynchronous, so doInBackground returns at once, and the
                // response arrives through the Retrofit callback rather than on the AsyncTask
                // thread.
                ApiManager.uploadPhoto(url, UpFilesUtil.headMap(params), vparams, fileParts).enqueue(new Callback<BaseEntity<List<String>>>() {

                    @Override
                    public void onResponse(Call<BaseEntity<List<String>>> call, Response<BaseEntity<List<String>>> response) {
                        try {
                            // With a null body, as Retrofit returns for non-2xx statuses,
                            // onFileFail is invoked.
                            if (response.body() != null) {
                                if (response.body().getCode() == Constant.SUCCESS) {
                                    uploadFileCallBack.onFileSuccess(response.body().getData());
                                } else {
                                    uploadFileCallBack.onFileMessage(response.body().getCode(), response.body().getMessage());
                                }
                            } else {
                                uploadFileCallBack.onFileFail();
                            }

                        } catch (Exception e) {
                            // Any exception in the handling above, including one thrown from
                            // onFileSuccess or onFileMessage, ends in onFileFail, so a caller can
                            // receive two callbacks for one upload.
                            uploadFileCallBack.onFileFail();
                        }
                    }


                    @Override
                    public void onFailure(Call<BaseEntity<List<String>>> call, Throwable t) {
                        // The Throwable is only printed to standard output; the callback receives
                        // no detail about it.
                        System.out.println(" 【服务器错误】onFailure" + t);
                        uploadFileCallBack.onFileFail();
                    }
                });
                return null;
            }
        }.execute();
    }
}
