/*
 * Runs cloud text-to-speech for the bridge module, playing text aloud, saving the audio, and
 * reporting playback progress to a JS callback. createTts builds the synthesizer, and setSpeaker
 * stores the voice. textToVoice(text, callback) stores both, asks only for storage or media
 * access, and then calls textToVoice(). That method applies fixed parameters through setParams and
 * starts speaking. The listener sends 1001 begin, 1002 paused, 1003 resumed, 1004 buffered, 1005
 * played, 1006 done and 1010 error, while stopSpeaking sends 1007.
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
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

public class Tts extends UniModule {


    /**
     * Kept in fields so that SRModule can restart speaking with no arguments after permission 1001
     * is granted.
     */
    String texts;
    String speaker = "xiaoyan";
    SpeechSynthesizer mTts;
    Context context;
    UniJSCallback jsCallback;

   

    /**
     * Runs at every textToVoice(), so the current speaker is picked up each time. Speed, pitch and
     * volume are fixed at "50".
     */
    private void setParams() {
        // 清空参数
        mTts.setParameter("params", null);
        // 根据合成引擎设置相应参数
        mTts.setParameter("engine_type", "cloud");
        mTts.setParameter("tts_data_notify","1");
        // 设置在线合成发音人
        mTts.setParameter("voice_name",speaker);
        //设置合成语速
        mTts.setParameter("speed", "50");
        //设置合成音调
        mTts.setParameter("pitch", "50");
        //设置合成音量
        mTts.setParameter("volume", "50");
        //设置播放器音频流类型
        mTts.setParameter("stream_type", "3");
        //设置播放合成音频是否打断音乐播放
        mTts.setParameter("request_audio_focus", "false");
        //设置音频保存格式与路径
        mTts.setParameter("audio_format","wav");
        // Same path that SRModule.getTtsPath returns.
        mTts.setParameter("tts_audio_path",context.getExternalFilesDir("msc").getAbsolutePath() +"/tts.wav");
    }

    public  void createTts(Context context, UniJSCallback jsCallback){
        LogUtils.e("createTts>>");
        this.context = context;
        // The init code is sent to this create callback with invokeAndKeepAlive, apart from the
        // speaking callback.
        mTts = SpeechSynthesizer.createSynthesizer(context, code -> jsCallback.invokeAndKeepAlive(JsonParser.toJson(code)));
    }


    public void setSpeaker(String speaker){
        this.speaker = speaker;
    }

    public void destroy(){
        // Returns early when the synthesizer was never created, and mTts is set to null
        // afterwards, so repeated destroy calls are harmless.
        if (mTts == null) {
            return;
        }
        mTts.stopSpeaking();
        mTts.destroy();
        mTts = null;
    }


    /**
     * Relies on createTts, and on texts and jsCallback being stored by textToVoice(String,
     * UniJSCallback).
     */
    public void textToVoice() {
        setParams();
        mTts.startSpeaking(texts, new SynthesizerListener() {

            @Override
            public void onSpeakBegin() {

                jsCallback.invokeAndKeepAlive(JsonParser.toJson(1001));
            }

            @Override
            public void onSpeakPaused() {

                jsCallback.invokeAndKeepAlive(JsonParser.toJson(1002));

            }

            @Override
            public void onSpeakResumed() {

                jsCallback.invokeAndKeepAlive(JsonParser.toJson(1003));
            }

            @Override
            public void onBufferProgress(int percent, int beginPos, int endPos, String info) {

                // Only the character range is sent, so beginPos 0 and endPos 12 become
                // toJson(1004, "0,12"); percent and info are dropped.
                jsCallback.invokeAndKeepAlive(JsonParser.toJson(1004, beginPos + "," + endPos));
            }

            @Override
            public void onSpeakProgress(int percent, int beginPos, int endPos) {

                // Same "begin,end" format as buffering, but for the part already played.
                jsCallback.invokeAndKeepAlive(JsonParser.toJson(1005, beginPos + "," + endPos));
                LogUtils.e("onSpeakProgress："+JsonParser.toJson(1005, beginPos + "," + endPos));
            }

            @Override
            public void onCompleted(SpeechError error) {
                // A null error or code 0 counts as success (1006); anything else becomes 1010 with
                // "code-description".
                if (error == null || error.getErrorCode()==0) {
                    jsCallback.invokeAndKeepAlive(JsonParser.toJson(1006));
                } else {
                    jsCallback.invokeAndKeepAlive(JsonParser.toJson(1010,
                            error.getErrorCode() + "-" + error.getErrorDescription()));
                }
            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {

            }
        });
    }

    public void textToVoice(String text, UniJSCallback jsCallback){
        texts = text;
        this.jsCallback = jsCallback;
        // No RECORD_AUDIO here, which is why SRModule skips that check for request code 1001.
        String[] permissions = {(Build.VERSION.SDK_INT>32?Manifest.permission.READ_MEDIA_AUDIO:Manifest.permission.WRITE_EXTERNAL_STORAGE)};
        if(ContextCompat.checkSelfPermission(context,permissions[0])!=PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions((Activity) context, permissions, 1001);
            return;
        }
        // Reached only when the permission is already granted; otherwise the resume comes from
        // SRModule.
        textToVoice();
    }

    public  void resumeSpeaking(){
        // Sends no event itself; the resumed event 1003 comes from onSpeakResumed in the active
        // listener.
        mTts.resumeSpeaking();
    }

    public void stopSpeaking(){
        mTts.stopSpeaking();
        // Sends 1007 to the callback stored by the last textToVoice call.
        jsCallback.invokeAndKeepAlive(JsonParser.toJson(1007));
    }

    public void pauseSpeaking(){
        // Sends no event itself; the paused event 1002 comes from onSpeakPaused in the active
        // listener.
        mTts.pauseSpeaking();
    }

}
