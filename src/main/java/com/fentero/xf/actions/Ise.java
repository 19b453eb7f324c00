/*
 * Runs spoken-language evaluation for the bridge module, scoring speech against a reference text.
 * The speech comes from the microphone, or from an audio file the caller names. The
 * startEvaluating overloads store the text, path and JS callback, check permissions, and call the
 * no-argument startEvaluating. That method applies every stored setting through setParams and
 * starts the evaluator. In file mode it then pushes the file's bytes to the engine itself. The
 * final XML result is parsed into a JSON summary and sent with the raw XML as event 1009; errors
 * are sent as 1010.
 */
package com.fentero.xf.actions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fentero.xf.utils.FucUtil;
import com.fentero.xf.utils.JsonParser;
import com.fentero.xf.utils.LogUtils;
import com.fentero.xf.utils.ise.Result;
import com.fentero.xf.utils.ise.xml.XmlResultParser;
import com.google.gson.Gson;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.util.HashMap;
import java.util.Map;

public class Ise extends UniModule {

    /**
     * Defaults in milliseconds. The setters below store any value, with none of the range checks
     * Iat applies.
     */
    private int vad_bos = 4000;
    private int vad_eos = 1000;
    private String language = "zh_cn";
    private String category = "read_sentence"; //评测题型
    String texts;
    /**
     * An empty or null path selects microphone input; a non-empty one selects file input in
     * setParams and startEvaluating.
     */
    String path;

    Context context;
    /**
     * Assigned by the startEvaluating overloads, so stopEvaluating and cancelEvaluating rely on an
     * evaluation having been requested before.
     */
    UniJSCallback jsCallback;


    /**
     * 设置评测语种
     *
     * @param language
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * 设置评测最长前端点超时
     *
     * @param vad_bos
     */
    public void setVadBos(int vad_bos) {
        this.vad_bos = vad_bos;
    }

    /**
     * 设置评测最长后端点超时
     *
     * @param vad_eos
     */
    public void setVadEos(int vad_eos) {
        this.vad_eos = vad_eos;
    }

    /**
     * 设置评测题型
     *
     * @param category
     */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * 结果等级
     */
    private String result_level = "complete";

    /**
     * 创建评测对象
     */
    public void createIse(Context context, UniJSCallback jsCallback) {
        LogUtils.e("createIse>>");
        this.context = context;
        // The init code goes to the create callback with invokeAndKeepAlive, separately from the
        // callback used for evaluation events.
        mIse = SpeechEvaluator.createEvaluator(context, code -> {
            jsCallback.invokeAndKeepAlive(JsonParser.toJson(code));
        });

    }

    /**
     * 销毁评测对象
     */
    public void destroy() {
        // Returns early when the evaluator was never created, and mIse is set to null afterwards,
        // so repeated destroy calls are harmless.
        if (mIse == null) {
            return;
        }
        mIse.stopEvaluating();
        mIse.cancel();
        mIse.destroy();
        mIse = null;
    }

    private SpeechEvaluator mIse;

    /**
     * 参数设置
     */
    public void setParams() {
        // Only zh_cn and en_us choose an ent value; any other language sets no ent in this method.
        if ("zh_cn".equals(language)) {
            mIse.setParameter("ent", "cn_vip");
        }
        if ("en_us".equals(language))
            mIse.setParameter("ent", "en_vip");
        // 设置评测业务，以下参数固定值
        mIse.setParameter("subject", "ise");
        mIse.setParameter("plev", "0");
        mIse.setParameter("ise_unite", "1");
        mIse.setParameter("rst", "entirety");
        mIse.setParameter("extra_ability", "syll_phone_err_msg;pitch;multi_dimension");
        // 设置语言
        mIse.setParameter("language", language);
        // 设置题型
        mIse.setParameter("category", category);
        // 设置文本编码
        mIse.setParameter("text_encoding", "utf-8");
        // 设置最长前端点超时
        mIse.setParameter("vad_bos", String.valueOf(vad_bos));
        // 设置最长后端点超时
        mIse.setParameter("vad_eos", String.valueOf(vad_eos));
        // 设置结果等级
        mIse.setParameter("result_level", result_level);

        mIse.setParameter("aue", "opus");
        //音频保存格式与地址
        mIse.setParameter("audio_format","wav");
        // Same file path that SRModule.getIsePath returns.
        mIse.setParameter("ise_audio_path",context.getExternalFilesDir("msc").getAbsolutePath() +"/ise.wav");
        // 使用本地音频文件时由外部写入音频
        if (!TextUtils.isEmpty(path)) {
            mIse.setParameter("audio_source", "-1");
        } else {
            // Passing null removes a "-1" left by an earlier file session.
            mIse.setParameter("audio_source", null);
        }
    }

    /**
     * 开始语音评测
     */
    public void startEvaluating() {
        // setParams runs first, so audio_source already reflects the stored path when the
        // evaluator starts.
        setParams();
        LogUtils.e("startEvaluating>>" + texts);
        // texts is the reference text the speech is scored against.
        mIse.startEvaluating(texts, null, new EvaluatorListener() {
            @Override
            public void onVolumeChanged(int i, byte[] bytes) {
                jsCallback.invokeAndKeepAlive(JsonParser.toJson(1008, String.valueOf(i)));
            }

            @Override
            public void onBeginOfSpeech() {
                LogUtils.e("onBeginOfSpeech>>");
                jsCallback.invokeAndKeepAlive(JsonParser.toJson(1001));
            }

            @Override
            public void onEndOfSpeech() {
                LogUtils.e("onEndOfSpeech>>");
                jsCallback.invokeAndKeepAlive(JsonParser.toJson(1006));
            }

            @Override
            public void onResult(EvaluatorResult evaluatorResult, boolean b) {
                // Partial results are ignored; only the final one (b true) is parsed and reported.
                if (b) {
                    XmlResultParser resultParser = new XmlResultParser();
                    LogUtils.e("evaluatorResult>>" + evaluatorResult.getResultString());
                    // A null parse result is sent as a 1010 "result null" error instead of a
                    // score.
                    Result result = resultParser.parse(evaluatorResult.getResultString());
                    if (result != null) {
                        Map<String,Object> map = new HashMap<>();
                        // The summary holds the overall content, score, rejection flag and
                        // exception info; the raw XML travels beside it in the 1009 event.
                        map.put("content",result.content);
                        map.put("total_score",result.total_score);
                        map.put("is_rejected",result.is_rejected);
                        map.put("except_info",result.except_info);
                        Map<String,Object> sentenceMap = new HashMap<>();
                        for (int i = 0; i < result.sentences.size(); i++) {
                            sentenceMap.put("content",result.sentences.get(i).content);
                            sentenceMap.put("total_score",result.sentences.get(i).total_score);
                            sentenceMap.put("beg_pos",result.sentences.get(i).beg_pos);
                            sentenceMap.put("end_pos",result.sentences.get(i).end_pos);
                            sentenceMap.put("dp_message",result.sentences.get(i).dp_message);
                            sentenceMap.put("global_index",result.sentences.get(i).global_index);
                            sentenceMap.put("index",result.sentences.get(i).index);
                        }
                        map.put("sentences",sentenceMap);
                        LogUtils.e("onResult>>"+new Gson().toJson(map));
                        jsCallback.invokeAndKeepAlive(JsonParser.toJson(1009,
                                new Gson().toJson(map),
                                evaluatorResult.getResultString()));
                    } else {
                        LogUtils.e("onResult>>null");
                        jsCallback.invokeAndKeepAlive(JsonParser.toJson(1010, "result null"));
                    }
                }
            }

            @Override
            public void onError(SpeechError speechError) {
                LogUtils.e("speechError>>"+speechError.getErrorCode()+","+speechError.getErrorDescription());
                // Unlike Iat and Tts, the code and description here are joined with a comma.
                jsCallback.invokeAndKeepAlive(JsonParser.toJson(1010,
                        speechError.getErrorCode()+","+speechError.getErrorDescription()));
            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {

            }
        });
        // In file mode the engine was started with audio_source "-1", so audio must be written
        // here.
        if (!TextUtils.isEmpty(path)) {
            byte[] audioData = FucUtil.readAudioFile(path);
            if (null != audioData) {
                LogUtils.e("打开本地语音文件成功>>"+path);
                // Handler() binds to the calling thread's looper, which is the UI thread for the
                // bridge calls. After 100 ms the whole file is written in one call, then the
                // engine's stopEvaluating is called directly, so no 1007 event is sent.
                new Handler().postDelayed(() -> {
                    mIse.writeAudio(audioData, 0, audioData.length);
                    // 通知语音引擎数据输入完成，结束识别过程
                    mIse.stopEvaluating();
                }, 100);

            } else {
                LogUtils.e("打开本地语音文件失败>>"+path);
                // A failed file read is only reported; the evaluator has already been started at
                // this point.
                jsCallback.invokeAndKeepAlive(JsonParser.toJson(1010,
                        "open audio file error:null"));
            }
        }

    }

    public void startEvaluating(String text, UniJSCallback jsCallback) {
        texts = text;
        // Clearing the path switches back to microphone input after an earlier file evaluation.
        path = "";
        this.jsCallback = jsCallback;
        String[] PERMISSIONS_STORAGE={(Build.VERSION.SDK_INT>32?Manifest.permission.READ_MEDIA_AUDIO:Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Manifest.permission.RECORD_AUDIO};
        for (String permission : PERMISSIONS_STORAGE) {
            // If either permission is missing, both are requested with code 1003, and SRModule
            // later resumes with the stored text and path.
            if(ContextCompat.checkSelfPermission(context,permission)!=PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions((Activity) context, PERMISSIONS_STORAGE, 1003);
                return;
            }
        }
        startEvaluating();
    }

    public void startEvaluating(String text, String path, UniJSCallback jsCallback) {
        texts = text;
        // Stored before the permission check, so a resume after the grant still evaluates this
        // file.
        this.path = path;
        LogUtils.e("path>>"+path);
        this.jsCallback = jsCallback;
        String[] PERMISSIONS_STORAGE={(Build.VERSION.SDK_INT>32?Manifest.permission.READ_MEDIA_AUDIO:Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Manifest.permission.RECORD_AUDIO};
        for (String permission : PERMISSIONS_STORAGE) {
            if(ContextCompat.checkSelfPermission(context,permission)!=PackageManager.PERMISSION_GRANTED){
                // File mode still asks for RECORD_AUDIO, because this shares code 1003 with the
                // microphone overload.
                ActivityCompat.requestPermissions((Activity) context, PERMISSIONS_STORAGE, 1003);
                return;
            }
        }
        startEvaluating();
    }

    public void stopEvaluating() {
        mIse.stopEvaluating();
        jsCallback.invokeAndKeepAlive(JsonParser.toJson(1007));
    }

    public void cancelEvaluating(){
        mIse.cancel();
        // Uses the same 1007 code as stopEvaluating.
        jsCallback.invokeAndKeepAlive(JsonParser.toJson(1007));
    }
}
