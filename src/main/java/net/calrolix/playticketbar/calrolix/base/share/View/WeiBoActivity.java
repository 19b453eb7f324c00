/*
 * Hands share content from its intent extras to the Weibo SDK and reports the result. onCreate
 * creates and registers the API. On a fresh start it sends the share through Share.weibo; when the
 * activity is being recreated, it instead passes the current intent to handleWeiboResponse.
 * onNewIntent receives the result when the Weibo client returns, and onResponse shows a toast for
 * the outcome and closes the activity.
 */
package net.calrolix.playticketbar.calrolix.base.share.View;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.share.Share;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;

/**
 * 分享
 *
 */
public class WeiBoActivity extends Activity implements IWeiboHandler.Response{

    private IWeiboShareAPI mWeiboShareAPI = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wei_bo);

        //创建一个IWeiboAPI实例
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        //注册到新浪微博
        mWeiboShareAPI.registerApp();
        //判断是否安装微博客户端
        if (!mWeiboShareAPI.isWeiboAppInstalled()) {
            // Without the Weibo client there is nothing to share through, so the activity shows a
            // toast and finishes before reading any extras.
            ToastUtils.showShort(this,"请安装微博后再分享");
            finish();
            return;
        }

        // A saved state means the activity is being recreated and the share was already sent. The
        // intent is therefore only checked for a response, so the content is not shared a second
        // time.
        if (savedInstanceState != null) {
            mWeiboShareAPI.handleWeiboResponse(getIntent(), this);
            return;
        }

        String title = getIntent().getStringExtra("sharetitle");
        String content = getIntent().getStringExtra("sharecontent");
        // The thumbnail travels as a Bitmap extra, which works because Bitmap is Parcelable.
        Bitmap share_img = getIntent().getParcelableExtra("thumb");
        String sharUrl = getIntent().getStringExtra("sharUrl");
        Share.weibo(mWeiboShareAPI, this, title, content, share_img, sharUrl);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // 从当前应用唤起微博并进行分享后，返回到当前应用时，需要在此处调用该函数
        // 来接收微博客户端返回的数据；执行成功，返回 true，并调用
        // {@link IWeiboHandler.Response#onResponse}；失败返回 false，不调用上述回调
        mWeiboShareAPI.handleWeiboResponse(intent, this);

    }
    @Override
    public void onResponse(BaseResponse baseResponse) {
        if(baseResponse != null){
            switch (baseResponse.errCode) {
                case 0: // 成功
                    ToastUtils.showShort(this,"分享成功");
                    finish();
                    break;
                case 1: // 取消
                    ToastUtils.showShort(this,"取消分享");
                    finish();
                    break;
                case 2: // 失败
                    ToastUtils.showShort(this,"分享失败");
                    finish();
                    break;
            }
        }
        // finish runs for every response, including a null one or an errCode other than 0, 1 or 2;
        // those get no toast.
        finish();
    }
}
