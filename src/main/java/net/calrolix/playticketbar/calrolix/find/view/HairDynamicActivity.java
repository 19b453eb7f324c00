/*
 * Lets the user compose a post from text with emoji plus either picked images or a single video,
 * then uploads it to the trends/addActive endpoint. bindView reads the launch extras, sets the
 * title, wires the emoji keyboard and shows the shared seletedList in a three-column grid.
 * Pickers, the preview gallery and the video recorder are started from onClick and report back
 * through onActivityResult, which rewrites seletedList or videoList and changes which add buttons
 * are visible. Publishing hands one of the two lists to UpFilesUtil, whose reply arrives on
 * upHandler to close the loading dialog and finish on success.
 */
package net.calrolix.playticketbar.calrolix.find.view;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.fragment.EmotiomComplateFragment;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.fragment.FragmentFactory;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.utils.GlobalOnItemClickManagerUtils;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.view.EmotionKeyboard;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.simplecache.ACache;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.UpFilesUtil;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.find.view.impl.IHairDynamicView;
import net.calrolix.playticketbar.calrolix.message.view.chatVideo.ChatVideoView;
import net.calrolix.playticketbar.calrolix.message.view.chatVideo.VideoPlayDialog;
import net.calrolix.playticketbar.calrolix.personal.bean.UserHomeBean;

/**
 * 创建动态
 */

public class HairDynamicActivity extends BaseActivity implements IHairDynamicView {


    /**
     * Request code for GalleryActivity, which returns an edited "select_result" list that replaces
     * the selection.
     */
    private final int REQUEST_IMAGE = 201;//返回结果
    private final int PREVIEW_IMAGE = 202;//返回预览
    /**
     * Compared against both requestCode and resultCode in onActivityResult, so the returning
     * screen must also use this value as its result code.
     */
    private final int REQUSET_TOSTICK = 4113;//去置顶设置
    private EmotionKeyboard mEmotionKeyboard;
    /**
     * The selected image paths. The grid adapter holds this same list object, so edits made here
     * show up in the grid after a notify call.
     */
    private ArrayList<String> seletedList;
    /**
     * Holds the chosen video path followed by its generated JPEG thumbnail path, or is empty; a
     * thumbnail failure clears it entirely.
     */
    private ArrayList<String> videoList;

    @Bind(R.id.txt_right)
    TextView txtRight;
    @Bind(R.id.content_view)
    View contentView;
    @Bind(R.id.imgs)
    GridView gridView;
    @Bind(R.id.expression)
    ImageButton expressionBn;
    @Bind(R.id.capture)
    ImageButton captureBn;
    @Bind(R.id.dynamic_words)
    EditText dynamicWords;
    @Bind(R.id.edit_dynamic_stick_setting)
    EditText edit_dynamic_stick_setting;
    @Bind(R.id.shipin)
    ImageButton shipinBn;
    @Bind(R.id.paishe)
    ImageButton paisheBn;
    @Bind(R.id.fl_msg_video)
    FrameLayout frameLayout;
    @Bind(R.id.tv_videoTime)
    TextView tv_videoTime;
    @Bind(R.id.msg_video)
    SimpleDraweeView sdv_msg_video;
    @Bind(R.id.video_play)
    ImageButton ib_video_play;

    private RecyclerAdapter<String> adapter;
    GridAdapter gridAdapter;
    /**
     * Sent as the "targetType" upload parameter. bindView overwrites it from the extras, which
     * makes it null when the "targetID" extra is missing.
     */
    private String targetID = "1";


    private ACache mCache;
    private UserHomeBean userHome;


    @Override
    public void bindView(Bundle savedInstanceState) {

        // The cache key is the user id plus a fixed suffix; userHome stays null when no JSON is
        // cached under that key.
        mCache = ACache.get(this);
        String string = mCache.getAsString(UserManager.getInstance().getUserId() + "mine/mineMainPage");
        if (string != null) {
            Gson gson = new Gson();
            userHome = gson.fromJson(string, UserHomeBean.class);
        }

        // getExtras must not return null here, because it is dereferenced on the next line, so the
        // launching intent always needs extras.
        Bundle extras = getIntent().getExtras();
        String titleName = extras.getString("titleName");
        // A missing or empty "titleName" falls back to the default title; either way the
        // right-hand text is the publish button.
        if (titleName == null || "".equals(titleName)) {
            TitleManager.showTitle(this, "发行业圈", null, R.drawable.exit, "发布", 0, -1, -14013910);
        } else {
            TitleManager.showTitle(this, titleName, null, R.drawable.exit, "发布", 0, -1, -14013910);
        }

        targetID = extras.getString("targetID");
        initEmotionDynamicFragment();
        seletedList = new ArrayList<String>();
        videoList = new ArrayList<String>();
        // Builds a recycler adapter over seletedList that gets fed in onActivityResult; the
        // visible GridView uses gridAdapter instead.
        adapter = new RecyclerAdapter<String>(mContext, R.layout.item_published_grida) {
            @Override
            protected void convert(BaseViewHolder holder, String s) {
                // The position is captured once, when the item is bound, and both click handlers
                // use it for preview and delete.
                final int pos = holder.getLayoutPosition();
                if (pos < seletedList.size()) {
                    holder.setImageUrlGlide(R.id.item_grida_image, seletedList.get(pos));
                    holder.setOnItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(HairDynamicActivity.this, GalleryActivity.class);
                            intent.putStringArrayListExtra("select_result", seletedList);
                            intent.putExtra("position", pos);
                            startActivityForResult(intent, PREVIEW_IMAGE);
                        }
                    });
                    holder.setOnClickListener(R.id.im_right_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Removes by the captured index, then tells the adapter about the
                            // removal and about the range that shifted.
                            seletedList.remove(pos);
                            notifyItemRemoved(pos);
                            notifyItemRangeChanged(pos, seletedList.size());
                        }
                    });
                }
            }
        };
        // At this point seletedList is new and empty, so the constructor keeps the same list
        // object rather than a sublist.
        gridAdapter = new GridAdapter(this, seletedList);
        gridView.setAdapter(gridAdapter);
        gridView.setNumColumns(3);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result replaces the whole selection with the "outputList" extra rather than
        // appending to it.
        if (resultCode == RESULT_OK && requestCode == ImageSelectorActivity.REQUEST_IMAGE) {
            // An image-picker result replaces the current selection wholesale with the picker's
            // "outputList".
            ArrayList seletedList2 = (ArrayList) data.getSerializableExtra("outputList");
            seletedList.clear();
            seletedList.addAll(seletedList2);
        }
        if (requestCode == PREVIEW_IMAGE && resultCode == RESULT_OK) {
            seletedList.clear();
            seletedList.addAll(data.getStringArrayListExtra("select_result"));
        }

        // This runs for every result: any images hide the video-pick and record buttons, and no
        // images shows them again, even after a video result.
        if (seletedList.size() > 0) {
            shipinBn.setVisibility(View.GONE);
            paisheBn.setVisibility(View.GONE);
        } else {
            shipinBn.setVisibility(View.VISIBLE);
            paisheBn.setVisibility(View.VISIBLE);
        }
        // Both adapters are refreshed with seletedList after every result, whether or not the
        // result touched it.
        adapter.onLoadSuccess(seletedList, true, false);
        gridAdapter.updateListView(seletedList);
        // A stick-setting result writes its "isStick" text into the field; onClick later compares
        // that text against "置顶" to decide isTop.
        if (requestCode == REQUSET_TOSTICK && resultCode == REQUSET_TOSTICK) {
            String isStick = data.getStringExtra("isStick");
            edit_dynamic_stick_setting.setText(isStick);
            shipinBn.setVisibility(View.GONE);
            paisheBn.setVisibility(View.GONE);
        }
        Bitmap bitmap = null;
        // Request 44 is the gallery video pick started from the shipin button; its row is read by
        // fixed column positions.
        if(requestCode==44){
            if (resultCode == RESULT_OK) {
               Uri uri = data.getData();
              // The query takes the first row of the returned cursor. Its columns 1 and 3 are read
              // as the path and the size string, and the duration is read by its column name.
              Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                cursor.moveToFirst();
                String path = cursor.getString(1);
               String size = cursor.getString(3);
               Long duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"));
                cursor.close();
                // The size string is parsed as bytes. 209715200 is 200 × 1024 × 1024, matching the
                // 200M message, and a larger file leaves all state unchanged.
                if( Long.parseLong(size)>209715200){
                    Toast.makeText(this,"视频大小不能超过200M",Toast.LENGTH_LONG).show();
                    return;
                }
                // A non-empty path without ".mp4" anywhere in it is rejected; an empty path skips
                // this check.
                if (!TextUtils.isEmpty(path) && path.lastIndexOf(".mp4") == -1) {
                    Toast.makeText(this, "上传视频应为MP4格式", Toast.LENGTH_LONG).show();
                    return;
                }
                // path3 receives the thumbnail's path only once the JPEG has been written
                // successfully.
                String path3 = "";
                // duration in milliseconds, shown as whole seconds
                String time = Math.round(duration / 10f) / 100 + "s";
                videoList.clear();
                videoList.add(path);
                MediaMetadataRetriever media = null;
                media = new MediaMetadataRetriever();
                try {
                    // getFrameAtTime with no argument returns a representative frame, which is
                    // saved to a uniquely named JPEG under the cache directory.
                    media.setDataSource(path);
                    bitmap = media.getFrameAtTime();
                    String   filePath = getApplicationContext().getCacheDir().getAbsolutePath() + "/CameraImage";
                    // filePath ends in "/CameraImage" with no separator after it, so the UUID is
                    // joined straight onto that name and the parent directory is the cache dir
                    // itself.
                    File myFile = new File(filePath + UUID.randomUUID().toString() + ".jpg");
                    if (!myFile.exists()) {
                        myFile.getParentFile().mkdirs();
                        myFile.createNewFile();
                    }
                    FileOutputStream out = new FileOutputStream(myFile);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                    } finally {
                        out.close();
                    }
                    path3 = myFile.getAbsolutePath();
                    videoList.add(path3);
                } catch (Exception e) {
                    e.printStackTrace();
                    // On any failure the whole video selection is dropped, so videoList never
                    // holds a video without its thumbnail.
                    videoList.clear();
                    Toast.makeText(this, "视频缩略图生成失败", Toast.LENGTH_LONG).show();
                    return;
                } finally {
                    try {
                        // The retriever is released whether thumbnail generation succeeded or
                        // failed, including the early return from the catch block.
                        media.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
               sdv_msg_video.setAspectRatio(1f);
                sdv_msg_video.setImageBitmap(bitmap);
                // time was rounded to hundredths before integer division, so for example 12345 ms
                // becomes 1234.5, then 1235, then 12, giving "12s".
                tv_videoTime.setText(time);
                frameLayout.setVisibility(View.VISIBLE);
                // The play dialog receives the video path and its thumbnail path in that order,
                // the same pair that videoList holds.
                List<String> strings = new ArrayList<>();
                strings.add(path);
                strings.add(path3);
                // This replaces the debouncing listener set at bind time, so once a clip is loaded
                // the play button opens the dialog directly.
                ib_video_play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        new VideoPlayDialog(HairDynamicActivity.this, R.style.dialogstyle, strings).show();

                    }
                });
                // Hiding the image-picker button after a video is chosen stops images from being
                // added alongside it.
                captureBn.setVisibility(View.GONE);
            }

        }else  if (resultCode == ChatVideoView.RESULT_VIDEO) {
            // Any request other than 44 whose result code is ChatVideoView.RESULT_VIDEO is treated
            // as a recorded clip; its path and length come from extras.
            String path2 = data.getStringExtra("path");
            // Uses the same rounding as the picked video: videoTime 12345f becomes 1235, then 12,
            // shown as "12s".
            String time = Math.round(data.getFloatExtra("videoTime",0f) / 10f) / 100 + "s";
            videoList.clear();
            videoList.add(path2);
            MediaMetadataRetriever media = null;
            String path3 = "";
                media = new MediaMetadataRetriever();
                try {
                    media.setDataSource(path2);
                    bitmap = media.getFrameAtTime();
                    // Unlike the picked-video branch, the thumbnail goes under the files directory
                    // rather than the cache directory.
                    String   filePath =getApplicationContext().getFilesDir().getAbsolutePath() + "/CameraImage";
                    File myFile = new File(filePath + UUID.randomUUID().toString() + ".jpg");
                    if (!myFile.exists()) {
                        myFile.getParentFile().mkdirs();
                        myFile.createNewFile();
                    }
                    FileOutputStream out = new FileOutputStream(myFile);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                    } finally {
                        out.close();
                    }
                    path3 = myFile.getAbsolutePath();
                    videoList.add(path3);
                } catch (Exception e) {
                    e.printStackTrace();
                    videoList.clear();
                    Toast.makeText(this, "视频缩略图生成失败", Toast.LENGTH_LONG).show();
                    return;
                } finally {
                    try {
                        media.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                sdv_msg_video.setAspectRatio(1f);
                sdv_msg_video.setImageBitmap(bitmap);
                tv_videoTime.setText(time);
                frameLayout.setVisibility(View.VISIBLE);
                List<String> strings = new ArrayList<>();
                strings.add(path2);
                strings.add(path3);
                ib_video_play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        new VideoPlayDialog(HairDynamicActivity.this, R.style.dialogstyle, strings).show();

                    }
                });
                captureBn.setVisibility(View.GONE);


        }else if (resultCode == 103){

         // Result code 103 from any request only shows a toast asking the user to check camera
         // permission.
         Toast.makeText(this,"请检查相机权限~",Toast.LENGTH_SHORT).show();
        }

    }


    //初始化表情Fragment
    public void initEmotionDynamicFragment() {
        //1、创建EmotionKeyboard
        mEmotionKeyboard = EmotionKeyboard.with(this)
                .setEmotionView(findViewById(R.id.emotionview_layout))//绑定表情面板
                .bindToContent(contentView)//绑定内容view
                .bindToEditText(dynamicWords)//判断绑定那种EditView
                .bindToEmotionButton(findViewById(R.id.expression))//判断绑定那种表情按钮
                .build();
        //设置全局监听
        GlobalOnItemClickManagerUtils globalOnItemClickManager = GlobalOnItemClickManagerUtils.getInstance(this);
        globalOnItemClickManager.attachToEditText(dynamicWords);

        // Fragment 1 from the factory must be an EmotiomComplateFragment, or this cast fails; it
        // fills the emoji panel container.
        EmotiomComplateFragment f1 = (EmotiomComplateFragment) FragmentFactory.getSingleFactoryInstance().getFragment(1);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.emotionview_layout, f1);
        transaction.commit();
    }


    /**
     * The stick-setting and video_play ids are bound here but have no case below, so their clicks
     * fall through to default and do nothing.
     */
    @OnClick({R.id.img_left, R.id.txt_right, R.id.shipin, R.id.paishe, R.id.edit_dynamic_stick_setting, R.id.capture, R.id.video_play})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.txt_right:
                // The soft keyboard is hidden before any check, so it closes even when publishing
                // is refused.
                Util.hideSoftInput(mContext, dynamicWords);
                if (!checkNet()) {
                    ToastUtils.showShort(mContext, "暂无网络连接！");
                    return;
                }
                // Publishing is refused only when there are no images, the trimmed text is empty
                // and there is no video; text alone is enough to post.
                if(seletedList.size() <= 0&&TextUtils.isEmpty(dynamicWords.getText().toString().trim())&&videoList.size()==0){
                    ToastUtils.showShort(mContext, "没有需要发布的文字或图片！");
                    return;
                }
                LoadManager.showLoad(mContext, "正在发布,长视频可能需要很久");
                Map<String, Object> params = new HashMap<>();
                params.put("content", dynamicWords.getText().toString());
                params.put("targetType", targetID);
                // isTop is 1 only when the field's text is exactly "置顶"; any other text, including
                // empty, sends 0.
                if (edit_dynamic_stick_setting.getText().toString().equals("置顶")) {
                    params.put("isTop", 1);//置顶 0,1
                } else {
                    params.put("isTop", 0);//置顶 0,1
                }
                // The publish button stays disabled until upHandler receives a reply, which stops
                // a second upload from being started meanwhile.
                txtRight.setEnabled(false);
                // Video is uploaded only when no images are selected; otherwise the image list is
                // sent, and that list is empty for a text-only post.
                if (seletedList.size() == 0 && videoList != null && videoList.size() > 0) {
                    UpFilesUtil.UpLoadFiles(mContext, "trends/addActive", params, videoList, upHandler);
                } else {
                    UpFilesUtil.UpLoadFiles(mContext, "trends/addActive", params, seletedList, upHandler);
                }
                break;
            case R.id.capture:
                // The picker starts from the current selection; its result returns with
                // ImageSelectorActivity.REQUEST_IMAGE and an "outputList" extra.
                ImageSelectorActivity.start(HairDynamicActivity.this, seletedList, 9, 1, true, true, true);
                break;
            case R.id.shipin:
                // The result comes back under request code 44 with a content Uri, which
                // onActivityResult queries for path, size and duration.
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);//android.intent.action.PICK
                i.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
                startActivityForResult(i, 44);

                break;
            case R.id.paishe:
                // The recorder screen is recognised on return by its result code,
                // ChatVideoView.RESULT_VIDEO, not by request code 10000.
                Util.startActivityForResult(HairDynamicActivity.this, ChatVideoView.class, null, 10000);

                break;
            default:
                break;
        }
    }


    /**
     * Receives the outcome of UpFilesUtil.UpLoadFiles. msg.obj holds a BaseEntity on SUCCESS and
     * an error string on MESSAGE.
     */
    Handler upHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every reply, whatever its type, closes the loading dialog and re-enables the publish
            // button before its type is checked.
            LoadManager.dismissLoad();
            txtRight.setEnabled(true);
            if (msg != null) {
                if (msg.what == UpFilesUtil.SUCCESS) {
                    BaseEntity model = (BaseEntity) msg.obj;
                    ToastUtils.showShort(mContext, "发布成功!");
                    // The "refresh" broadcast lets receivers for that action reload their content
                    // before this screen closes.
                    sendBroadcast(new Intent("refresh"));
                    finish();
                } else if (msg.what == UpFilesUtil.ERROR) {
                    ToastUtils.showShort(mContext, "网络连接超时，请稍后再试");
                } else if (msg.what == UpFilesUtil.MESSAGE) {
                    String error = (String) msg.obj;
                    ToastUtils.showShort(mContext, error);
                }
            }
        }

    };

    @Override
    public boolean checkNet() {
        return NetWorkUtil.isNetWorkConnected(mContext);
    }

    @Override
    public void onSucc(String msg) {
        LoadManager.dismissLoad();
        ToastUtils.showShort(mContext, msg);
    }

    @Override
    public void onFail(String msg) {
        LoadManager.dismissLoad();
        ToastUtils.showShort(mContext, msg);
    }

    private class GridAdapter extends BaseAdapter {
        Context context;
        private List<String> list;

        public GridAdapter(Context context, List<String> list) {

            // A list of 31 or more items is cut to its first 30; sizes up to 30 keep the caller's
            // list object itself.
            if (list.size() >= 31) {
                this.list = list.subList(0, 30);
            } else {
                this.list = list;
            }
            this.context = context;
        }


        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        /**
         * Replaces the held list and redraws. Callers here always pass seletedList, so list and
         * seletedList stay the same object.
         */
        public void updateListView(List<String> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_published_grida,
                        parent, false);
            }
            ImageView imageView = (ImageView) convertView.findViewById(R.id.item_grida_image);
            // The image comes from seletedList at this position, which matches list because both
            // refer to the same object.
            Glide.with(HairDynamicActivity.this).load(seletedList.get(position)).into(imageView);
            ImageView iv_delete = (ImageView) convertView.findViewById(R.id.im_right_delete);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(HairDynamicActivity.this, GalleryActivity.class);
                    intent.putStringArrayListExtra("select_result", seletedList);
                    intent.putExtra("position", position);
                    startActivityForResult(intent, PREVIEW_IMAGE);
                }
            });
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deleting removes the item straight from the shared selection and redraws,
                    // but does not restore the video buttons as onActivityResult does.
                    seletedList.remove(position);
                    notifyDataSetChanged();
                }
            });

            return convertView;
        }

    }

    @Override
    public int getContentId() {
        return R.layout.ly_hair_dynamic;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter: the upload goes through UpFilesUtil and upHandler rather than through a
        // presenter.
        return null;
    }

}
