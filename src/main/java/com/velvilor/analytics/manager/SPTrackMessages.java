/*
 * Stores tracking events per priority level and uploads them in batches to a remote endpoint. An
 * event's JSON is AES-encrypted, saved to the database table for its level, and an upload is
 * requested through startUpload. For each level, startUpload allows at most one sendData loop to
 * run on the task manager at a time. Each sendData pass reads a batch, decrypts and wraps it in a
 * signed envelope, POSTs it, and cleans up rows based on the server's code. It then either ends
 * the loop or schedules itself again on a Timer. All database access goes through the shared
 * databaseHelper lock, and the volatile per-level flags link startUpload to the running loop.
 */
package com.velvilor.analytics.manager;

import android.content.Context;
import android.text.TextUtils;

import com.velvilor.analytics.api.SPTrackConstant;
import com.velvilor.analytics.data.DatabaseHelper;
import com.velvilor.analytics.data.EventData;
import com.velvilor.analytics.helper.SPTrackConfigHelper;
import com.velvilor.core.appertizers.SPAssert;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.net.https.SPSSLHelper;
import com.velvilor.core.util.SPCryptoUtil;
import com.velvilor.core.util.SPDateTimeUtil;
import com.velvilor.core.util.SPDeviceUtil;
import com.velvilor.core.util.SPJsonUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.X509TrustManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SPTrackMessages {
    private static final String CHARSET_UTF8 = "UTF-8";
    private final DatabaseHelper databaseHelper;
    private TrackTaskManager mTrackTaskManager;
    /**
     * One instance per application context, so callers passing different activity contexts of the
     * same app share one instance and one set of loading flags.
     */
    private static final Map<Context, SPTrackMessages> S_INSTANCES = new HashMap<Context, SPTrackMessages>();
    /**
     * One flag for each of levels 1 to 4; true means an upload loop for that level is queued or
     * running. All four start false, since unassigned boolean fields default to false.
     */
    private volatile boolean isLevel1Loading, isLevel2Loading, isLevel3Loading, isLevel4Loading = false;

    public static SPTrackMessages getInstance(Context context) {
        // The map lookup and insert happen under one lock, so concurrent first calls cannot create
        // two instances for the same application context.
        synchronized (S_INSTANCES) {
            Context appContext = context.getApplicationContext();
            SPTrackMessages instance = null;
            if (!S_INSTANCES.containsKey(appContext)) {
                instance = new SPTrackMessages(appContext);
                S_INSTANCES.put(appContext, instance);
            } else {
                instance = S_INSTANCES.get(appContext);
            }
            return instance;
        }
    }


    private SPTrackMessages(Context context) {
        databaseHelper = DatabaseHelper.getInstance(context);
        mTrackTaskManager = TrackTaskManager.getInstance();
    }

    /**
     * 添加埋点事件，发送数据
     *
     * @param message 埋点JSON数据
     */
    public void enqueueEventMessage(int level, JSONObject message) {
        {
            // Events are stored encrypted with the configured AES key. If encryption yields an
            // empty string, the event is dropped and no upload is triggered.
            String eventMessage = SPCryptoUtil.encryptAES(message.toString(), SPTrackInfoManager.getInstance().getTrackOption().aesKey);
            if (!TextUtils.isEmpty(eventMessage)) {
                JSONObject conversionMessage = new JSONObject();
                try {
                    conversionMessage.put("eventMessage", eventMessage);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    // Insert and count share the databaseHelper lock with sendData's batch reads
                    // and cleanups, so a batch is never read while a row is half written.
                    synchronized (databaseHelper) {
                        databaseHelper.addJSON(level, conversionMessage);
                        SPLog.d("TRACK", "1.---->添加数据 当前数据库条数 table" + level + ": " + databaseHelper.getCount(level) + "条  线程 name:" + Thread.currentThread().getName() + "    id:" + Thread.currentThread().getId());
                    }
                    // If an upload loop for this level is already active, this call does nothing,
                    // and the running loop will pick up the new row on its next pass.
                    startUpload(level);
                } catch (Exception e) {
                    // Database or scheduling failures are only logged; the caller is never told
                    // that the event was lost.
                    SPLog.e("TRACK", "enqueueEventMessage error:" + e);
                }
            }
        }
    }

    /**
     * 网络发生变化
     */
    public void enqueueEventMessage(int level) {
        SPLog.d("TRACK", "1.---->网络发生变化----" + level);
        // Only requests an upload; no data is added. It has no effect while a loop for this level
        // is still running.
        startUpload(level);
    }


    /**
     * 开启线程发送数据
     */
    private void sendData(int level) {
        //1、检查网络状态
        if (!SPDeviceUtil.isNetworkAvailable()) {
            // Clearing the flag ends the loop. Unsent rows stay in the table until a later enqueue
            // call starts a new loop.
            if (level == 1) {
                isLevel1Loading = false;
            } else if (level == 2) {
                isLevel2Loading = false;
            } else if (level == 3) {
                isLevel3Loading = false;
            } else if (level == 4) {
                isLevel4Loading = false;
            }
            return;
        }
        //2、判断当前网络是否需要发送数据
        int dbCount = databaseHelper.getCount(level);
        // A third argument of 0 asks the config for the batch size, given the level and the
        // current row count. A result of 0 means the current network and level policy allows no
        // upload.
        int eventCount = SPTrackConfigHelper.getConfigs(level, dbCount, 0);
        if (eventCount == 0) {
            SPLog.i("TRACK", String.format(Locale.CHINA, "您当前网络为 %s,级别为 %d，不需要发送数据，请确认您的数据发送策略！", SPDeviceUtil.getNetworkStateDesc(), level));
            if (level == 1) {
                isLevel1Loading = false;
            } else if (level == 2) {
                isLevel2Loading = false;
            } else if (level == 3) {
                isLevel3Loading = false;
            } else if (level == 4) {
                isLevel4Loading = false;
            }
            return;
        }
        List<EventData> eventArrayList = null;
        synchronized (databaseHelper) {
            //3、根据指定的条数取出数据
            eventArrayList = databaseHelper.generateDataString(eventCount, String.valueOf(level));
            SPLog.d("TRACK", "3.---->取出数据--table" + level + "-取出数量=" + eventArrayList.size());
        }
        if (eventArrayList.size() == 0) {
            SPLog.d("TRACK", "!!!!!---->取出数据 0 条--" + level);
            if (level == 1) {
                isLevel1Loading = false;
            } else if (level == 2) {
                isLevel2Loading = false;
            } else if (level == 3) {
                isLevel3Loading = false;
            } else if (level == 4) {
                isLevel4Loading = false;
            }
            return;
        }
        // The id of the last row in the batch is later passed to cleanupEvents. Rows skipped by
        // getEventMsgList still come before this id.
        int lastId = eventArrayList.get(eventArrayList.size() - 1).getId();
        String rawMessage = null;
        String response = "";
        boolean deleteEvents = true;
        try {
            //4、组装横纵拼接的 JSON 数组文件
            rawMessage = getDotDataBean(getEventMsgList(eventArrayList));
            //测试地址、线上地址切换
            String endpointUrl = SPTrackInfoManager.getInstance().getTrackOption().isProdEnv() ? SPTrackConstant.TRACK_SERVER_URL_PROD : SPTrackConstant.TRACK_SERVER_URL_TEST;
            // sendHttpRequest catches its own errors and returns "" on failure, so an exception
            // here usually comes from building the message.
            response = sendHttpRequest(endpointUrl, rawMessage, level);
        } catch (Exception e) {
            deleteEvents = false;
            SPLog.d("TRACK", "Exception: " + e.getMessage());
        } finally {
            SPLog.i("TRACK", "5.---->上传完成--table" + level);
            // Success means no exception and a server code of exactly "000000". On failure, levels
            // 1 to 3 keep their rows and dbCount keeps the count read before the batch. For
            // example, with 5 rows left, the same rows are sent again after the delay. Level 4
            // rows are cleaned up even on failure.
            if (!"000000".equals(response) || !deleteEvents) {//上传失败时仅删除级别4的数据
                SPLog.e("TRACK", "=========================== table" + level + "上传失败");
                if (level == 4) {
                    synchronized (databaseHelper) {
                        dbCount = databaseHelper.cleanupEvents(lastId, level);
                    }
                }
            } else {
                SPLog.i("TRACK", "=========================== table" + level + "上传成功" + eventArrayList.size() + "条");
                synchronized (databaseHelper) {
                    dbCount = databaseHelper.cleanupEvents(lastId, level);
                }
            }
            // After a cleanup, dbCount holds the value returned by cleanupEvents. A value of 0
            // clears the flag so that the next startUpload can begin a new loop.
            if (dbCount == 0) {
                switch (level) {
                    case 1:
                        isLevel1Loading = false;
                        SPLog.d("TRACK", "6.---->级别1无待传数据--循环结束 🔚");
                        break;
                    case 2:
                        isLevel2Loading = false;
                        SPLog.d("TRACK", "6.---->级别2无待传数据--循环结束 🔚");
                        break;
                    case 3:
                        isLevel3Loading = false;
                        SPLog.d("TRACK", "6.---->级别3无待传数据--循环结束 🔚");
                        break;
                    case 4:
                        isLevel4Loading = false;
                        SPLog.d("TRACK", "6.---->级别4无待传数据--循环结束 🔚");
                        break;
                }
            } else {
                SPLog.i("TRACK", "6.---->启动--循环上传--table: " + level);
                // A third argument of 1 asks the config for the interval between passes.
                // Timer.schedule reads it as milliseconds.
                long delay = SPTrackConfigHelper.getConfigs(level, 0, 1);
                // Each pass makes its own Timer, and the task cancels it on entry so the timer
                // thread can end. The next sendData therefore runs on that timer thread, not on
                // the task manager.
                final Timer timer = new Timer();
                TimerTask delayTask = new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        SPLog.d("TRACK", "8.---->间隔时间--开始循环--" + level);
                        sendData(level);
                    }
                };
                timer.schedule(delayTask, delay);
            }
        }
    }

    /**
     * 发送Http请求
     */
    private String sendHttpRequest(String endpointUrl, String rawMessage, int level) {
        SPLog.i("TRACK", "4.---->开始上传--table" + level);
        String returnCode = "";
        URL url = null;
        HttpURLConnection connection = null;
        OutputStream out = null;
        BufferedOutputStream bout = null;
        InputStream in = null;
        try {
            url = new URL(endpointUrl);
            connection = (HttpURLConnection) url.openConnection();
            if (null != connection) {
                // For HTTPS, configured PEM strings are turned into streams (using the platform
                // default charset) to build a trust manager and socket factory. With no certs, a
                // non-production build asserts, and the platform default trust is used.
                if (connection instanceof HttpsURLConnection) {
                    if (SPTrackInfoManager.getInstance().getTrackOption().sslCerts != null && SPTrackInfoManager.getInstance().getTrackOption().sslCerts.size() > 0) {
                        List<InputStream> inputStreams = new ArrayList<InputStream>();
                        for (String cert : SPTrackInfoManager.getInstance().getTrackOption().sslCerts) {
                            if (!TextUtils.isEmpty(cert)) {
                                inputStreams.add(new ByteArrayInputStream(cert.getBytes()));
                            }
                        }
                        if (inputStreams.size() > 0) {
                            X509TrustManager x509TrustManager = SPSSLHelper.getX509TrustManager(inputStreams.toArray(new InputStream[]{}));
                            ((HttpsURLConnection) connection).setSSLSocketFactory(SPSSLHelper.getSSLSocketFactory(x509TrustManager));
                        }
                    } else {
                        if (!(SPTrackInfoManager.getInstance().getTrackOption().isProdEnv())) {
                            SPAssert.assertFail("Please set ssl cert!");
                        }
                    }
                }
                // Redirects are not followed, so a 3xx response is read as an ordinary reply and
                // its body must still parse as JSON.
                connection.setInstanceFollowRedirects(false);
                connection.setRequestProperty("Content-Type", "application/Json; charset=UTF-8");
                // The body is encoded to bytes before setFixedLengthStreamingMode, so the declared
                // length matches the UTF-8 byte count and not the character count.
                byte[] msg = rawMessage.getBytes(CHARSET_UTF8);
                connection.setFixedLengthStreamingMode(msg.length);
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                out = connection.getOutputStream();
                bout = new BufferedOutputStream(out);
                bout.write(msg);
                bout.flush();
                // 读取返回的内容
                int responseCode = connection.getResponseCode();
                // HttpURLConnection throws FileNotFoundException from getInputStream for error
                // statuses, so the error stream is read instead. If that stream is null, slurp
                // throws, the catch runs, and "" is returned.
                try {
                    in = connection.getInputStream();
                } catch (FileNotFoundException e) {
                    in = connection.getErrorStream();
                }
                final byte[] responseBody = slurp(in);
                // Setting the stream to null after closing it stops closeStream from closing it a
                // second time.
                in.close();
                in = null;
                String response = new String(responseBody, CHARSET_UTF8);
                String returnMessage = SPJsonUtil.formatJson(rawMessage);
                // A non-2xx status is only logged. The result still depends on the JSON "code"
                // field, so an error body that carries a code is returned like any other.
                if (responseCode < 200 || responseCode >= 300) {
                    SPLog.i("TRACK", "invalid message: \n" + returnMessage);
                    SPLog.i("TRACK", String.format(Locale.CHINA, "ret_code: %d", responseCode));
                    SPLog.i("TRACK", String.format(Locale.CHINA, "ret_content: %s", response));
                }
                // A body that is not JSON throws here and ends in the catch, which returns an
                // empty code and counts as a failed upload.
                JSONObject result = new JSONObject(response);
                if (!result.isNull("code")) {
                    returnCode = result.optString("code");
                }
                return returnCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeStream(bout, out, in, connection);
        }
        // Reached when the connection is null or an exception was caught, and returns "".
        return returnCode;
    }


    /**
     * 访问线程
     */
    private synchronized void startUpload(final int level) {
        // startUpload is synchronized on this instance, so a flag check and the flag set that
        // follows it cannot interleave between two callers.
        switch (level) {
            case 1:
                if (isLevel1Loading) {
                    SPLog.d("TRACK", "2.---->级别1正在上传--" + level);
                    return;
                }
                break;
            case 2:
                if (isLevel2Loading) {
                    SPLog.d("TRACK", "2.---->级别2正在上传--" + level);
                    return;
                }
                break;
            case 3:
                if (isLevel3Loading) {
                    SPLog.d("TRACK", "2.---->级别3正在上传--" + level);
                    return;
                }
                break;
            case 4:
                if (isLevel4Loading) {
                    SPLog.d("TRACK", "2.---->级别4正在上传--" + level);
                    return;
                }
                break;
        }
        // The flag is set before the task is queued. It stays set until sendData finds nothing
        // left to send. Meanwhile, new events for this level are picked up by the running loop.
        // Levels other than 1 to 4 have no flag, so every call queues a new task.
        if (level == 1) {
            isLevel1Loading = true;
        } else if (level == 2) {
            isLevel2Loading = true;
        } else if (level == 3) {
            isLevel3Loading = true;
        } else if (level == 4) {
            isLevel4Loading = true;
        }
        // Runs sendData on the task manager, not on the calling thread, so enqueueEventMessage
        // returns right after the database insert.
        mTrackTaskManager.addTrackEventTask(new Runnable() {
            @Override
            public void run() {
                SPLog.d("TRACK", "=======启动线程==========name:" + Thread.currentThread().getName()
                        + "    id:" + Thread.currentThread().getId());
                SPLog.d("TRACK", "2.---->添加到线程队列，准备获取数据--" + level);
                sendData(level);
            }
        });
    }

    /**
     * Wraps the content array in the request envelope with fixed client fields and the current
     * time as a formatted timestamp. If a put throws, the exception is logged and the partly
     * filled object is still sent.
     */
    private static String getDotDataBean(JSONArray jsArray) {
        JSONObject bean = new JSONObject();

        try {
            bean.put("clientId", "YOUR_CLIENT_ID");
            bean.put("clientType", "native");
            bean.put("content", jsArray);
            bean.put("certSerial", "abcd");
            bean.put("encryptType", "1");
            bean.put("sign", "YOUR_SIGN");
            bean.put("timeStamp", SPDateTimeUtil.formatToYMDHMS(System.currentTimeMillis()));
        } catch (JSONException e) {
            SPLog.d("TRACK", e.getLocalizedMessage());
        }
        return bean.toString();
    }

    /**
     * 获取消息信息List
     */
    private JSONArray getEventMsgList(List<EventData> eventArrayList) {
        // Each stored row is decrypted and parsed back to JSON, then added as {"msgContent":
        // {...}}. Rows that decrypt to empty text or fail to parse are left out, so the array can
        // be shorter than the batch.
        JSONArray msgList = new JSONArray();
        for (int i = 0; i < eventArrayList.size(); i++) {
            try {
                String rawMessage = SPCryptoUtil.decryptAES(eventArrayList.get(i).getEventMessage(), SPTrackInfoManager.getInstance().getTrackOption().aesKey);
                if (!TextUtils.isEmpty(rawMessage)) {
                    JSONObject element = new JSONObject();
                    element.put("msgContent", new JSONObject(rawMessage));
                    msgList.put(element);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return msgList;
    }


    /**
     * 关闭流
     */
    private void closeStream(BufferedOutputStream bout, OutputStream out, InputStream in, HttpURLConnection connection) {
        // Each resource is closed in its own try block, so a failure to close one still lets the
        // others close and the connection disconnect. The buffered wrapper is closed before its
        // underlying stream.
        try {
            if (bout != null) {
                bout.close();
            }
        } catch (Exception e) {
            SPLog.i("TRACK", e.getMessage());
        }

        try {
            if (out != null) {
                out.close();
            }
        } catch (Exception e) {
            SPLog.i("TRACK", e.getMessage());
        }

        try {
            if (in != null) {
                in.close();
            }
        } catch (Exception e) {
            SPLog.i("TRACK", e.getMessage());
        }

        try {
            if (connection != null) {
                connection.disconnect();
            }
        } catch (Exception e) {
            SPLog.i("TRACK", e.getMessage());
        }

    }

    /**
     * 解析流
     */
    private byte[] slurp(final InputStream in) throws IOException {
        // Reads in 8192-byte chunks until read returns -1 and collects the whole body in memory.
        // The stream is not closed here; the caller closes it.
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[8192];
        int read;

        while ((read = in.read(buffer, 0, buffer.length)) != -1) {
            out.write(buffer, 0, read);
        }

        out.flush();
        return out.toByteArray();
    }

}
