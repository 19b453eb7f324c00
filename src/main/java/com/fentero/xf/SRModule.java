/*
 * Bridges uni-app JavaScript to the speech SDK (com.iflytek.cloud), exposing text-to-speech,
 * dictation and pronunciation evaluation as UI-thread JS methods. Each call is forwarded to one of
 * three action objects (Tts, Iat, Ise), which the matching create method builds. When an action
 * lacks a runtime permission, it asks for it with its own request code (1001, 1002 or 1003) and
 * returns. The answer arrives in onRequestPermissionsResult here, which rechecks the grants and
 * restarts the pending action. Audio is saved under the app's external "msc" directory, and the
 * get*Path methods return those paths.
 */
package com.fentero.xf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.fentero.xf.actions.Iat;
import com.fentero.xf.actions.Ise;
import com.fentero.xf.actions.Tts;
import com.fentero.xf.utils.LogUtils;
import com.iflytek.cloud.SpeechUtility;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

public class SRModule extends UniModule {
    /**
     * These fields stay null until createIat, createIse or createTts runs. Every wrapper except
     * destroy uses them directly, so JS must call the matching create method first.
     */
    Iat mIat;
    Ise mIse;
    Tts mTts;

    /**
     * SDK初始化
     */
    @UniJSMethod(uiThread = true)
    public void init(String appId) {
        LogUtils.e("appId = " + appId);
        // Wraps the id in the SDK's "appid=" parameter string before registering it with the app
        // context.
        SpeechUtility.createUtility(mUniSDKInstance.getContext(), "appid=" + appId);
    }

    @UniJSMethod(uiThread = true)
    public void createTts(UniJSCallback jsCallback){
        mTts = new Tts();
        // The callback given here only receives the engine's init code, kept alive, so it can
        // differ from the callback later passed to textToVoice.
        mTts.createTts(mUniSDKInstance.getContext(),jsCallback);
    }


    @UniJSMethod(uiThread = true)
    public void createIat(UniJSCallback jsCallback){
        mIat = new Iat();
        // Iat sends its init code with a one-shot invoke rather than invokeAndKeepAlive, so this
        // callback fires at most once for init.
        mIat.createIat(mUniSDKInstance.getContext(), jsCallback);
    }



    @UniJSMethod(uiThread = true)
    public void createIse(UniJSCallback jsCallback){
        mIse = new Ise();
        mIse.createIse(mUniSDKInstance.getContext(), jsCallback);
    }

    /**
     * 设置语音发音人
     * @param speaker
     */
    @UniJSMethod(uiThread = true)
    public void setSpeaker(String speaker) {
        // Only stores the name; Tts.setParams applies it as voice_name on the next textToVoice.
        mTts.setSpeaker(speaker);
    }


    /**
     * 获取语音合成音频文件存储路径
     */
    @UniJSMethod(uiThread = true)
    public void getTtsPath(UniJSCallback jsCallback){
        // Same path that Tts.setParams passes as tts_audio_path, so it names the file written by
        // synthesis.
        jsCallback.invoke(mUniSDKInstance.getContext().getExternalFilesDir("msc").getAbsolutePath() +"/tts.wav");
    }
    /**
     * 文字转语音
     * @param text
     */
    @UniJSMethod(uiThread = true)
    public void textToVoice(String text,UniJSCallback jsCallback) {
        // If storage access is missing, this returns after a permission prompt with code 1001, and
        // onRequestPermissionsResult starts speaking later.
        mTts.textToVoice(text,jsCallback);
    }

    /**
     * 停止朗读
     */
    @UniJSMethod(uiThread = true)
    public void stopSpeaking() {
        mTts.stopSpeaking();
    }

    /**
     * 继续朗读
     */
    @UniJSMethod(uiThread = true)
    public void resumeSpeaking() {
        mTts.resumeSpeaking();
    }

    /**
     * 暂停朗读
     */
    @UniJSMethod(uiThread = true)
    public void pauseSpeaking() {
        mTts.pauseSpeaking();
    }

    @UniJSMethod(uiThread = true)
    public void setLanguage(String language){
        // Stored and sent as the language parameter when the next dictation session starts.
        mIat.setLanguage(language);
    }

    @UniJSMethod(uiThread = true)
    public void setVadBos(int vad_bos){
        // Iat drops values outside 1000..10000 ms and keeps its previous value.
        mIat.setVadBos(vad_bos);
    }

    @UniJSMethod(uiThread = true)
    public void setVadEos(int vad_eos){
        mIat.setVadEos(vad_eos);
    }

    /**
     * 获取语音听写音文件存储路径
     */
    @UniJSMethod(uiThread = true)
    public void getIatPath(UniJSCallback jsCallback){
        // Matches the asr_audio_path that Iat.setParams sets.
        jsCallback.invoke(mUniSDKInstance.getContext().getExternalFilesDir("msc").getAbsolutePath() +"/iat.wav");
    }
    /**
     * 语音转文字
     */
    @UniJSMethod(uiThread = true)
    public void voiceToText(UniJSCallback jsCallback){
       // May wait on permission request 1002 before listening starts.
       mIat.voiceToText(jsCallback);
    }

    @UniJSMethod(uiThread = true)
    public void stopListening(){
        mIat.stopListening();
    }

    @UniJSMethod(uiThread = true)
    public void setIseLanguage(String language){
        // Ise setters only store values, and Ise.setParams applies them at the next
        // startEvaluating.
        mIse.setLanguage(language);
    }


    @UniJSMethod(uiThread = true)
    public void setIseCategory(String category){
        mIse.setCategory(category);
    }

    @UniJSMethod(uiThread = true)
    public void setIseVadBos(int vad_bos){
        // Unlike the dictation setters, Ise accepts any value here with no range check.
        mIse.setVadBos(vad_bos);
    }

    @UniJSMethod(uiThread = true)
    public void setIseVadEos(int vad_eos){
        mIse.setVadEos(vad_eos);
    }
    /**
     * 获取语音评测音文件存储路径
     */
    @UniJSMethod(uiThread = true)
    public void getIsePath(UniJSCallback jsCallback){
        LogUtils.e("getIsePath>>"+mUniSDKInstance.getContext().getExternalFilesDir("msc").getAbsolutePath() +"/ise.wav");
        // Matches the ise_audio_path that Ise.setParams sets.
        jsCallback.invoke(mUniSDKInstance.getContext().getExternalFilesDir("msc").getAbsolutePath() +"/ise.wav");
    }

    @UniJSMethod(uiThread = true)
    public void startEvaluating(String text,UniJSCallback jsCallback){
        mIse.startEvaluating(text,jsCallback);
    }

    @UniJSMethod(uiThread = true)
    public void startEvaluatingWithPath(String text,String path,UniJSCallback jsCallback){
        // A non-empty path makes Ise feed that file to the engine instead of recording from the
        // microphone.
        mIse.startEvaluating(text,path,jsCallback);
    }


    @UniJSMethod(uiThread = true)
    public void stopEvaluating(){
        mIse.stopEvaluating();
    }

    @UniJSMethod(uiThread = true)
    public void cancelEvaluating(){
        // Sends the same 1007 event as stopEvaluating, so JS cannot tell the two apart by event
        // code.
        mIse.cancelEvaluating();
    }

    /**
     * 回收各语音服务资源
     */
    @UniJSMethod(uiThread = true)
    public void destroy(){
        LogUtils.e("destroy>>>>>>>>");
        // The null checks let destroy run even if some create methods were never called.
        if(mTts!=null){
            mTts.destroy();
        }
        if(mIat!=null){
            mIat.destroy();
        }
        if(mIse!=null){
            mIse.destroy();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grants are rechecked through checkSelfPermission instead of read from grantResults. Any
        // missing permission returns without resuming the action.
        for (String permission : permissions) {
            // SDK_INT > 32 (API 33+) uses READ_MEDIA_AUDIO, otherwise WRITE_EXTERNAL_STORAGE, the
            // same choice the action classes make when requesting.
            if(ContextCompat.checkSelfPermission(mUniSDKInstance.getContext(),(Build.VERSION.SDK_INT>32?Manifest.permission.READ_MEDIA_AUDIO:Manifest.permission.WRITE_EXTERNAL_STORAGE))!=PackageManager.PERMISSION_GRANTED){
                return;
            }
            // Code 1001 comes from Tts, which only asks for storage or media access, so
            // RECORD_AUDIO is also required only for 1002 (dictation) and 1003 (evaluation).
            if(requestCode!=1001){
                if(ContextCompat.checkSelfPermission(mUniSDKInstance.getContext(),Manifest.permission.RECORD_AUDIO)!=PackageManager.PERMISSION_GRANTED){
                    return;
                }
            }
        }
        // Resumes the action that raised the prompt, using the text, path and callback it stored
        // before asking; an unknown code does nothing.
        switch (requestCode){
            case 1003:
                mIse.startEvaluating();
                break;
            case 1002:
                mIat.voiceToText();
                break;
            case 1001:
                mTts.textToVoice();
                break;
        }
    }
}
