/*
 * Lets the user pick identity images for one of six slots and returns the chosen paths to the
 * calling activity. Each of a1 to a6 records its slot in type (0 to 5) and opens
 * ImageSelectorActivity. onActivityResult packs the paths and the slot into a result Intent and
 * finishes. type is the only state linking the pressed button to the result, so it must be set
 * before the selector starts. letCamera separately prepares a timestamped file and launches the
 * system camera to write into it.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.FileUtil;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.LogUtil;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;

/**
 * 身份管理上传图片
 */

public class IdentityManagement extends BaseActivity {

    private String photoPath;
    private int type = 0;

    @Override
    public int getContentId() {
        return R.layout.activity_identity_management;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * Slot 0; a2 to a6 follow the same pattern for slots 1 to 5.
     */
    public void a1(View v) {
        type = 0;
        showDialog6();
    }

    public void a2(View v) {
        type = 1;
        showDialog6();
    }

    public void a3(View v) {
        type = 2;
        showDialog6();
    }

    public void a4(View v) {
        type = 3;
        showDialog6();
    }

    public void a5(View v) {
        type = 4;
        showDialog6();
    }

    public void a6(View v) {
        type = 5;
        showDialog6();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful selector result is handled; a cancelled one leaves this screen open.
        if (requestCode == ImageSelectorActivity.REQUEST_IMAGE && resultCode == RESULT_OK) {
            //图片选择结果回调
            ArrayList<String> pathList = (ArrayList<String>) data.getSerializableExtra("outputList");
            LogUtil.i("选中的图片：" + pathList.get(0));

            Intent it = new Intent();
            it.putExtra("add", "add");
            // type is sent as a string, for example "4" after a5.
            it.putExtra("type", type + "");
            // img2 is added only when slot 4 or 5 returned exactly two paths; with a single path
            // the caller receives only img.
            if ((type == 5 || type == 4) && pathList != null && pathList.size() == 2) {
                it.putExtra("img2", pathList.get(1));
            }
            it.putExtra("img", pathList.get(0));
            // The caller has to match result code 10132 to read these extras.
            setResult(10132, it);
            finish();
        }
    }

    /**
     * 选择图片
     */
    private void showDialog6() {
        // Slots 4 and 5 pass 2 where the other slots pass 1, in step with onActivityResult reading
        // a second path only for those slots.
        if (type == 5 || type == 4) {
            ImageSelectorActivity.start(IdentityManagement.this, null,2, 1, true, true, true);
        } else {
            ImageSelectorActivity.start(IdentityManagement.this, null,1, 1, true, true, true);
        }
    }

    /**
     * 相机拍照相关
     *
     * @param path 存放照片的子目录
     */
    protected void letCamera(String path) {
        // 调用系统相机
        Intent intentFromCapture = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        intentFromCapture.addCategory(Intent.CATEGORY_DEFAULT);
        // The photo is named after the current time to the second, giving a 14-digit name followed
        // by ".png".
        String txt = new SimpleDateFormat("yyyyMMddHHmmss")
                .format(new Date());

        String imgPath = FileUtil.filePath(1) + "/"
                + path;
        File uploadFileDir = new File(imgPath);
        // Creates the subdirectory, including any missing parents, before the camera writes into
        // it.
        if (!uploadFileDir.exists()) {
            uploadFileDir.mkdirs();
        }
        File cameraFile = new File(imgPath, txt + ".png");

        photoPath = imgPath + "/" + txt + ".png";
        // photoPath ends up as the absolute path of the same file passed to the camera through
        // EXTRA_OUTPUT.
        photoPath = cameraFile.getAbsolutePath();

        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(cameraFile));
        intentFromCapture.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intentFromCapture, 1);
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showBlueTitle(this, "上传正面资料", null, -1, null, 0);
    }
}
