/*
 * Collects complaint text, an optional phone number and up to four gallery images, and uploads
 * them through UpFilesUtil. The add button opens a chooser dialog whose gallery option launches a
 * picker; onActivityResult turns the chosen image into a file path and appends it to imgs. showImg
 * then redraws the four thumbnails from that list. Long-pressing a thumbnail asks for confirmation
 * and removes that index from imgs. Submit validates the input, checks connectivity and hands the
 * form and imgs to UpFilesUtil, whose outcome comes back to mHandler as a message.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.CustomDialog;
import net.calrolix.playticketbar.calrolix.base.utils.DialogOnclick;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.UpFilesUtil;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.personal.model.NoMvpModel;

/**
 * 功能：安全投诉
 */
public class Feedback_Activity extends BaseActivity {
    @Bind(R.id.add)
    RelativeLayout add;
    @Bind(R.id.describe)
    EditText describe;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.img1)
    SimpleDraweeView img1;
    @Bind(R.id.img2)
    SimpleDraweeView img2;
    @Bind(R.id.img3)
    SimpleDraweeView img3;
    @Bind(R.id.img4)
    SimpleDraweeView img4;
    @Bind(R.id.hint)
    TextView hint;

    private String imgOne;
    private String imgTwo;
    private String imgThree;
    private String imgFour;
    /**
     * Ordered file paths of the picked images: entry i is shown in thumbnail i + 1, and the whole
     * list is sent with the upload.
     */
    private List<String> imgs;
    private NoMvpModel model;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread. The toasts and finish() therefore run on the UI thread, whichever thread
     * the upload result is posted from.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // The loading dialog is dismissed first for every message, including what values not
            // handled below.
            LoadManager.dismissLoad();
            super.handleMessage(msg);
            switch (msg.what) {
                case UpFilesUtil.SUCCESS:
                    ToastUtils.showShort(Feedback_Activity.this,"您的投诉内容已提交成功，我们会尽快进行处理的！");
                    LoadManager.dismissLoad();
                    // Only success closes the screen; the failure cases keep it open with the
                    // user's input, so it can be resubmitted.
                    finish();
                    break;
                case UpFilesUtil.MESSAGE:
                    ToastUtils.showLong(Feedback_Activity.this,"投诉内容提交失败！");
                    break;
                case UpFilesUtil.ERROR:
                    ToastUtils.showLong(Feedback_Activity.this, "服务器故障！");
                    break;

            }
        }
    };

    @Override
    public int getContentId() {
        return R.layout.activity_feedback;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showBlueTitle(this, "安全投诉", null, -1, null, 0);
        imgs = new ArrayList<>();
        // Each thumbnail is a square a quarter of the width left after subtracting x100. For
        // example, a 1080 px screen with x100 at 100 px gives (1080 - 100) / 4 = 245 px per side.
        int WidthImg = (int) ((getWindowManager().getDefaultDisplay().getWidth() - getResources().getDimension(R.dimen.x100)) / 4f);
        // One params object is shared by the four thumbnails and the add button, so all five get
        // the same size and x20 left margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(WidthImg, WidthImg);
        params.setMargins((int) getResources().getDimension(R.dimen.x20), 0, 0, 0);
        hint.setVisibility(View.GONE);
        img1.setLayoutParams(params);
        img2.setLayoutParams(params);
        img3.setLayoutParams(params);
        img4.setLayoutParams(params);
        // All thumbnails start hidden because imgs is empty; showImg reveals them as paths are
        // added.
        img1.setVisibility(View.GONE);
        img2.setVisibility(View.GONE);
        img3.setVisibility(View.GONE);
        img4.setVisibility(View.GONE);
        add.setLayoutParams(params);
        model = new NoMvpModel();


        // A long press on thumbnail n asks to delete imgs entry n - 1. Returning false leaves the
        // long press unconsumed.
        img1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                HideImg(0);
                return false;
            }
        });
        img2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                HideImg(1);
                return false;
            }
        });
        img3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                HideImg(2);
                return false;
            }
        });
        img4.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                HideImg(3);
                return false;
            }
        });

    }


    /**
     * Handles both the submit and add buttons wired in the ViewBinder, telling them apart by id.
     */
    @OnClick({R.id.submit, R.id.add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                SubmitOpinions();
                break;
            case R.id.add:
                showDialog6();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the click listeners through
        // Feedback_Activity$$ViewBinder.
        ButterKnife.bind(this);
    }

    /**
     * 提交反馈意见
     */
    private void SubmitOpinions() {
        // Both inputs are trimmed first, so text made only of spaces counts as empty.
        String opinions = describe.getText().toString().trim();
        String e_mail = phone.getText().toString().trim();

        if (opinions == null || opinions.equals("")) {
            ToastUtils.showShort(Feedback_Activity.this, "请填写你的投诉内容");
            return;
        }

        // The phone number is optional; when given, it must be exactly 11 characters after
        // trimming, so a 10-character entry is rejected.
        if (e_mail != null && !e_mail.equals("")) {
            if (e_mail.length() != 11) {
                ToastUtils.showShort(Feedback_Activity.this, "请填写正确的手机号码");
                return;
            }
        }
        // The loading dialog appears before the network check, so the offline branch has to
        // dismiss it itself.
        LoadManager.showLoad(this,"正在提交投诉内容中");
        Map<String, Object> params = new HashMap<>();
        params.put("content",opinions);
        params.put("phone", e_mail);

        if (!NetWorkUtil.isNetWorkConnected(App.context)) {
            ToastUtils.showShort(App.context, App.context.getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
            return;
        }

        // With no images the upload is still sent, passing null instead of an empty list.
        if (imgs != null && imgs.size() > 0) {
            UpFilesUtil.UpLoadFilesCompress1("http://api.example:8080/system/feedBack", params, imgs, mHandler);
        } else {
            UpFilesUtil.UpLoadFilesCompress1("http://api.example:8080/system/feedBack", params, null, mHandler);
        }
    }

    /**
     * 选择图片
     */
    private void showDialog6() {

        // Builds the image-source dialog from mydialogphoto; only d2 does more than close it.
        View view = LayoutInflater.from(Feedback_Activity.this).inflate(R.layout.mydialogphoto, null);

        final AlertDialog alertDialog = new AlertDialog.Builder(Feedback_Activity.this).create();

        alertDialog.setView(view);
        alertDialog.show();

        TextView d1 = (TextView) view.findViewById(R.id.d1);
        TextView d2 = (TextView) view.findViewById(R.id.d2);
        TextView d3 = (TextView) view.findViewById(R.id.d3);
        // d1 is hidden, so users see only the gallery choice (d2) and the close choice (d3).
        d1.setVisibility(View.GONE);
        d1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        d2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { // 相册
                Intent intent = new Intent(
                        Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                // 101 is the request code that onActivityResult handles; the dialog closes right
                // after the picker is launched.
                startActivityForResult(intent, 101);
                alertDialog.dismiss();
            }
        });

        d3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * 相册选图回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 101 is handled. resultCode is not read, so the null check on data alone
        // decides whether an image is added.
        switch (requestCode) {
            case 101: // 相册
                if (data != null && !data.equals("")) {
                    Uri originalUri = data.getData();
                    // Turns the returned content Uri into a file path by querying the MediaStore
                    // DATA column for that single image.
                    Cursor cursor = getContentResolver()
                            .query(originalUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    cursor.moveToFirst();
                    // The path is read from the DATA column of the first row of the returned
                    // content row.
                    String imgPath = cursor.getString(0);
                    cursor.close();
                    Log.i("abc", "相册返回的图片" + imgPath);
                    // Appending and then redrawing puts the new image in the next free thumbnail;
                    // for example, a third pick fills img3.
                    imgs.add(imgPath);
                    showImg();
                }
                break;

        }
    }


    /**
     * 长按删除图片
     */
    private void HideImg(final int nums) {
        // confirm removes the entry at nums and redraws the thumbnails; cancel leaves imgs
        // unchanged.
        CustomDialog.showCustomMessageNoTileEdit2(this, "确定要删除此图片", "取消", "删除", new DialogOnclick() {
            @Override
            public void confirm() {
                if (imgs != null && imgs.size() > 0) {
                    imgs.remove(nums);
                }
                // Redrawing after a removal shifts later images left. Deleting index 0 of [a, b,
                // c] leaves [b, c], so img1 shows b, img2 shows c and img3 is hidden.
                showImg();
            }

            @Override
            public void cancel() {

            }
        });

    }


    /**
     * 添加完图片之后显示不同的布局
     */
    private void showImg() {

        // Walks imgs in order; each case loads its thumbnail and hides the ones after it, so the
        // last iteration decides what stays visible. With two images, case 1 leaves img1 and img2
        // shown, hides img3 and img4, and keeps add visible.
        if (imgs != null && imgs.size() > 0) {
            hint.setVisibility(View.VISIBLE);
            for (int i = 0; i < imgs.size(); i++) {
                switch (i) {
                    case 0:
                        FrecsoUtils.loadFileImage(imgs.get(i), img1);
                        img1.setVisibility(View.VISIBLE);
                        img2.setVisibility(View.GONE);
                        img3.setVisibility(View.GONE);
                        img4.setVisibility(View.GONE);
                        add.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        FrecsoUtils.loadFileImage(imgs.get(i), img2);
                        img2.setVisibility(View.VISIBLE);
                        img3.setVisibility(View.GONE);
                        img4.setVisibility(View.GONE);
                        add.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        FrecsoUtils.loadFileImage(imgs.get(i), img3);
                        img3.setVisibility(View.VISIBLE);
                        img4.setVisibility(View.GONE);
                        add.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        FrecsoUtils.loadFileImage(imgs.get(i), img4);
                        img4.setVisibility(View.VISIBLE);
                        // When a fourth image is shown the add button is hidden, so no more images
                        // can be picked.
                        add.setVisibility(View.GONE);
                        break;
                }

            }
        } else {
            // An empty list hides all four thumbnails and the hint and shows add, which matches
            // the initial state set in bindView.
            img1.setVisibility(View.GONE);
            img2.setVisibility(View.GONE);
            img3.setVisibility(View.GONE);
            img4.setVisibility(View.GONE);
            add.setVisibility(View.VISIBLE);
            hint.setVisibility(View.GONE);
        }
    }


}
