/*
 * Runs cloud dictation for the bridge module: records speech and streams recognised text back to a
 * JS callback as JSON events. createIat builds the recognizer, and the setters store language and
 * end-point timeouts. voiceToText(callback) stores the callback, checks permissions, and then
 * calls voiceToText(), which applies all parameters through setParams and starts listening.
 * Listener events go to the stored callback as codes: 1001 begin, 1006 end, 1008 volume, 1009
 * text, 1010 error. stopListening sends 1007.
 */
package com.fentero.xf.actions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fentero.xf.utils.JsonParser;
import com.fentero.xf.utils.LogUtils;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public class Iat extends UniModule {


    //设置识别语种(默认中文普通话)
    public void setLanguage(String language) {
        // Takes effect only at the next setParams, inside voiceToText().
        this.language = language;
    }

    //设置最大的前端点(默认4000ms)
    public void setVadBos(int vad_bos) {
        // The bounds are inclusive: setVadBos(500) is ignored and the value stays 4000, while
        // setVadBos(10000) is accepted.
        if (vad_bos >= 1000 && vad_bos <= 10000) {
            this.vad_bos = vad_bos;
        }
    }

    //设置最大的后端点(默认1000ms)
    public void setVadEos(int vad_eos) {
        if (vad_eos >= 1000 && vad_eos <= 10000) {
            this.vad_eos = vad_eos;
        }
    }


    @UniJSMethod
    public void stopListening() {
        // jsCallback is assigned only in voiceToText(UniJSCallback), so this relies on a listen
        // having been requested before.
        mIat.stopListening();
        jsCallback.invokeAndKeepAlive(JsonParser.toJson(1007));
    }

    private SpeechRecognizer mIat;
    Context context;
    UniJSCallback jsCallback;

    /**
     * Both timeouts are in milliseconds and are sent as strings by setParams.
     */
    int vad_bos = 4000;
    int vad_eos = 1000;
    private String language = "zh_cn";
    /**
     * JSON output is what onResult parses for the "sn" field.
     */
    private String resultType = "json";

    /**
     * 创建语音听写对象
     */
    public void createIat(Context context, UniJSCallback jsCallback) {
        LogUtils.e("createIat>>");
        this.context = context;
        // The create callback is used once through invoke and is not saved in the jsCallback
        // field.
        mIat = SpeechRecognizer.createRecognizer(context, code -> {
            jsCallback.invoke(JsonParser.toJson(code));
        });


    }

    /**
     * 销毁语音听写资源
     */
    public void destroy() {
        // Returns early when nothing was created, and mIat is set to null afterwards, so a second
        // destroy is harmless.
        if (mIat == null) {
            return;
        }
        mIat.stopListening();
        mIat.destroy();
        mIat = null;
    }


    /**
     * 参数设置
     */
    public void setParams() {
        // 清空参数
        mIat.setParameter("params", null);
        // 设置听写引擎
        mIat.setParameter("engine_type", "cloud");
        // 设置返回结果格式
        mIat.setParameter("result_type", resultType);
        // 设置语言
        mIat.setParameter("language", language);
        // 设置语言区域
        mIat.setParameter("accent", "mandarin");
        // Dictation asks for audio focus, while Tts.setParams sets request_audio_focus to false.
        mIat.setParameter("request_audio_focus", "true");
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter("vad_bos", vad_bos + "");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，
        // 自动停止录音
        mIat.setParameter("vad_eos", vad_eos + "");
        LogUtils.e("vad_bos>>" + vad_bos + ",vad_eos>>" + vad_eos);
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter("asr_ptt", "1");
        // 设置音频保存格式与路径
        mIat.setParameter("audio_format","wav");
        // Same file path that SRModule.getIatPath returns.
        mIat.setParameter("asr_audio_path", context.getExternalFilesDir("msc").getAbsolutePath() +"/iat.wav");
    }

    /**
     * 开始语音听写
     */
    String resultString = "";
    /**
     * Called directly by SRModule after permission 1002 is granted, so it relies on createIat and
     * a stored jsCallback.
     */
    public void voiceToText(){
        // Reset so that each session's transcript starts empty instead of continuing the last one.
        resultString = "";
        setParams();
        mIat.startListening(new RecognizerListener() {
            @Override
            public void onVolumeChanged(int i, byte[] bytes) {
                // The volume level goes out as text, so volume 12 sends toJson(1008, "12").
                jsCallback.invokeAndKeepAlive(JsonParser.toJson(1008,String.valueOf(i)));
            }

            @Override
            public void onBeginOfSpeech() {
                LogUtils.e("onBeginOfSpeech>>");
                // The begin and end events carry only their codes: 1001 here and 1006 in
                // onEndOfSpeech.
                jsCallback.invokeAndKeepAlive(JsonParser.toJson(1001));
            }

            @Override
            public void onEndOfSpeech() {
                LogUtils.e("onEndOfSpeech>>");
                jsCallback.invokeAndKeepAlive(JsonParser.toJson(1006));
            }

            @Override
            public void onResult(RecognizerResult recognizerResult, boolean b) {
                try{
                    String text = JsonParser.parseIatResult(recognizerResult.getResultString());
                    // The "sn" field is read from the same raw JSON string that parseIatResult
                    // receives.
                    String sn = new JSONObject(recognizerResult.getResultString()).optString("sn");
                    LinkedHashMap<String, String> mIatResults = new LinkedHashMap<>();
                    mIatResults.put(sn, text);
                    StringBuffer resultBuffer = new StringBuffer();
                    for (String key : mIatResults.keySet()) {
                        resultBuffer.append( mIatResults.get(key));
                    }
                    // Each segment is appended, so callbacks carry the running transcript:
                    // segments "hello" then " world" send "hello" first, then "hello world".
                    resultString += resultBuffer.toString();
                    LogUtils.e("resultString："+resultString);
                    // b is the SDK's last-result flag and is passed through, so JS can tell which
                    // 1009 event is final.
                    jsCallback.invokeAndKeepAlive(JsonParser.toJson(1009,
                            resultString, b));
                }catch (Exception e){
                    LogUtils.e("Exception>>");
                    e.printStackTrace();
                    // A parse failure is reported as 1010 with the exception message, and
                    // listening is not stopped.
                    jsCallback.invokeAndKeepAlive(JsonParser.toJson(1010,
                            e.getMessage()));
                }
            }

            @Override
            public void onError(SpeechError speechError) {
               LogUtils.e("onError>>"+speechError.getErrorCode()+"-"+speechError.getErrorDescription());
                // The error text has the form "code-description".
                jsCallback.invokeAndKeepAlive(JsonParser.toJson(1010,
                        speechError.getErrorCode()+"-"+speechError.getErrorDescription()));
            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {

            }
        });


    }

    @UniJSMethod
    public void voiceToText(UniJSCallback jsCallback) {
        LogUtils.e("voiceToText>>");
        // Stored before the permission check, so the resumed voiceToText() after a grant reports
        // to this callback.
        this.jsCallback = jsCallback;
        String[] PERMISSIONS_STORAGE={(Build.VERSION.SDK_INT>32?Manifest.permission.READ_MEDIA_AUDIO:Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Manifest.permission.RECORD_AUDIO};
        for (String permission : PERMISSIONS_STORAGE) {
            // If either permission is missing, both are requested with code 1002. The context must
            // be an Activity for this cast.
            if(ContextCompat.checkSelfPermission(context,permission)!=PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions((Activity) context, PERMISSIONS_STORAGE, 1002);
                return;
            }
        }
        // Reached only when both permissions are already granted.
        voiceToText();
    }
}
