/*
 * Edits an existing post. The parcel under "dynamic" supplies the text and a JSON map of media
 * keys, and each key is downloaded through UploadFileByUcloud. upHandler collects the downloaded
 * paths into seletedList for images or into videoList for a video. The user can then replace the
 * media through the image picker, the gallery preview, the video library or the recorder; each
 * reports back through onActivityResult and updates the same two lists. Publishing in onClick
 * sends the text, the top flag and one of the two lists to the alter endpoint, and upHandler
 * closes the screen once the upload reports success. Images and a video are kept apart, so adding
 * one hides the buttons for the other.
 */
package net.calrolix.playticketbar.calrolix.find.view;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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
import com.google.gson.reflect.TypeToken;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.calrolix.playticketbar.App;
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
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.UpFilesUtil;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.find.bean.DynamicEntity;
import net.calrolix.playticketbar.calrolix.find.view.impl.IHairDynamicView;
import net.calrolix.playticketbar.calrolix.message.view.chatVideo.ChatVideoView;
import net.calrolix.playticketbar.calrolix.message.view.chatVideo.VideoPlayDialog;
import net.calrolix.playticketbar.calrolix.personal.bean.UserHomeBean;
import net.calrolix.playticketbar.utils.UploadFileByUcloud;

/**
 * 类描述：编辑头条界面
 */
public class EditDynamicActivity extends BaseActivity implements IHairDynamicView {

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
    /**
     * A second adapter over seletedList. It is refreshed together with gridAdapter wherever the
     * selection changes, and its preview and delete handlers mirror GridAdapter's.
     */
    private RecyclerAdapter<String> adapter;
    private final int REQUEST_IMAGE = 201;
    /**
     * Tags the gallery preview started from either adapter; a RESULT_OK reply replaces seletedList
     * with the returned select_result.
     */
    private final int PREVIEW_IMAGE = 202;
    /**
     * Compared against both the request code and the result code in onActivityResult, so the
     * answering screen must return this same value as its result.
     */
    private final int REQUSET_TOSTICK = 4113;

    private EmotionKeyboard mEmotionKeyboard;
    /**
     * Image paths, either the downloaded originals or the latest picker or preview result; this is
     * also the list the grid shows.
     */
    private ArrayList<String> seletedList;
    /**
     * The video upload list, holding the video file path first and its JPEG thumbnail second.
     */
    private ArrayList<String> videoList;
    private ACache mCache;
    private UserHomeBean userHome;
    private String targetID = "1";
    /**
     * Number of media keys in the edited post; finished downloads are counted against it before
     * the preview is shown.
     */
    private int picNum = 0;
    /**
     * Set in bindView from the first media key; it decides whether each finished download goes to
     * videoList or to seletedList.
     */
    private Boolean isVideo = false;

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getContentId() {
        return R.layout.ly_hair_dynamic;
    }

    private DynamicEntity entity;
    /**
     * Created with the activity, so its messages are handled on the main thread. It receives both
     * upload results and per-file download notices, and every message closes the loading dialog
     * and re-enables publish, including each download notice.
     */
    private Handler upHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LoadManager.dismissLoad();
            txtRight.setEnabled(true);
            if (msg != null) {
                if (msg.what == UpFilesUtil.SUCCESS) {
                    BaseEntity baseEntity = (BaseEntity) msg.obj;
                    ToastUtils.showShort(mContext, "发布成功!");
                    // Success sends a broadcast with the action "refresh" and then closes the
                    // editor.
                    Intent intent = new Intent("refresh");
                    sendBroadcast(intent);
                    finish();
                } else if (msg.what == UpFilesUtil.ERROR) {
                    ToastUtils.showShort(mContext, "网络连接超时，请稍后再试");
                } else if (msg.what == UpFilesUtil.MESSAGE) {
                    String error = (String) msg.obj;
                    ToastUtils.showShort(mContext, error);
                }
                //下载原始图片
                else if (msg.what == 2000) {
                    // For code 2000, obj is a file name, and the full path is that name under a
                    // fixed media folder in external storage.
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/RongCloud/Media/" + (String) msg.obj;
                    if (isVideo) {
                        videoList.add(path);
                        // The video preview is built only when the count reaches picNum; with pic0
                        // a video and pic1 its thumbnail, picNum is 2, so the second message
                        // builds it.
                        if (videoList.size() == picNum) {
                            LoadManager.dismissLoad();
                            frameLayout.setVisibility(View.VISIBLE);
                            sdv_msg_video.setAspectRatio(1f);
                            tv_videoTime.setText(entity.getImgUrl());
                            captureBn.setVisibility(View.GONE);
                            // The thumbnail shown is always the "pic1" entry of the stored map,
                            // whatever order the downloads arrived in.
                            Map<String, String> minPicturemap = App.getGson().fromJson(entity.getMinPicture(), new TypeToken<Map<String, String>>() {
                            }.getType());
                            // the video file goes first, its thumbnail second
                            if (videoList.get(1).lastIndexOf(".mp4") != -1) {
                                String videoPath = videoList.get(1);
                                videoList.set(1, videoList.get(0));
                                videoList.set(0, videoPath);
                            }
                            FrecsoUtils.loadImage(minPicturemap.get("pic1"), sdv_msg_video);
                        }
                    } else {
                        seletedList.add(path);
                        // Images are counted the same way: both adapters are refreshed once, when
                        // the last of the picNum downloads arrives.
                        if (seletedList.size() == picNum) {
                            LoadManager.dismissLoad();
                            adapter.onLoadSuccess(seletedList, true, false);
                            gridAdapter.updateListView(seletedList);
                        }
                    }
                }
            }
        }
    };

    /**
     * Reads the post to edit, starts its media downloads, sets the title, sets up the emotion
     * keyboard and builds the adapters. The extras must be present, because titleName and targetID
     * are read from the bundle without a null check.
     */
    @Override
    public void bindView(Bundle savedInstanceState) {
        entity = (DynamicEntity) getIntent().getParcelableExtra("dynamic");
        originakImageSelect = new ArrayList<>();
        if (entity != null) {
            dynamicWords.setText(entity.getContent());
            Map<String, String> minPicturemap = App.getGson().fromJson(entity.getMinPicture(), new TypeToken<Map<String, String>>() {
            }.getType());
            UploadFileByUcloud uploadFileByUcloud = UploadFileByUcloud.getstance();

            // A post with forwarded content gets all three add buttons hidden, so no media can be
            // added to it.
            DynamicEntity forwardContent = App.getGson().fromJson(entity.getForwardContent(), DynamicEntity.class);
            if (forwardContent != null) {
                //如果是转发将所有加号去除
                shipinBn.setVisibility(View.GONE);
                paisheBn.setVisibility(View.GONE);
                captureBn.setVisibility(View.GONE);
            }
            // A pic0 value that contains ".mp4" anywhere marks the post as a video; otherwise it
            // is treated as images, and the video buttons are hidden.
            if (minPicturemap != null) {
                //判断要编辑的是否为视频编辑
                if (minPicturemap.get("pic0").lastIndexOf(".mp4") != -1) {
                    isVideo = true;
                    LoadManager.showLoad(mContext, "正在下载原始视频");
                } else {
                    isVideo = false;
                    LoadManager.showLoad(mContext, "正在下载原始图片");
                    shipinBn.setVisibility(View.GONE);
                    paisheBn.setVisibility(View.GONE);
                }
                // Keys are fetched as pic0, pic1 and so on up to the key count, so the map must
                // use consecutive keys starting at pic0; for example {pic0, pic1, pic2} gives
                // picNum 3 and three getPicture calls, each answered later on upHandler.
                picNum = minPicturemap.keySet().size();
                for (int i = 0; i < minPicturemap.keySet().size(); i++) {
                    String url = "pic" + i;
                    String resid = minPicturemap.get(url);
                    uploadFileByUcloud.getPicture(resid, upHandler, mContext);
                }
            }
        }
        mCache = ACache.get(EditDynamicActivity.this);
        // The cached profile JSON is keyed by the user id followed by "mine/mineMainPage";
        // userHome stays null when nothing is cached.
        String users = mCache.getAsString(UserManager.getInstance().getUserId() + "mine/mineMainPage");
        if (users != null) {
            userHome = new Gson().fromJson(users, UserHomeBean.class);
        }
        Bundle bundle = this.getIntent().getExtras();
        String titleName = bundle.getString("titleName");
        if (TextUtils.isEmpty(titleName)) {
            // The default title is used when titleName is null or empty; otherwise the passed name
            // is shown with the same buttons.
            TitleManager.showTitle(this, "编辑动态", null, R.drawable.exit, "发布", 0, -1, -14013910);
        } else {
            TitleManager.showTitle(this, titleName, null, R.drawable.exit, "发布", 0, -1, -14013910);
        }
        targetID = bundle.getString("targetID");
        initEmotionDynamicFragment();
        seletedList = new ArrayList<>();
        videoList = new ArrayList<>();

        adapter = new RecyclerAdapter<String>(mContext, R.layout.item_published_grida) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                // pos is captured when the row is bound, and both click handlers below use that
                // value.
                final int pos = holder.getLayoutPosition();
                if (pos < seletedList.size()) {
                    holder.setImageUrlGlide(R.id.item_grida_image, seletedList.get(pos));

                    holder.setOnItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(EditDynamicActivity.this, GalleryActivity.class);
                            // 默认选择
                            intent.putStringArrayListExtra("select_result", seletedList);
                            intent.putExtra("position", pos);
                            startActivityForResult(intent, PREVIEW_IMAGE);
                        }
                    });
                    holder.setOnClickListener(R.id.im_right_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes by index, reports the removal, then reports the range from
                            // pos so the later rows bind again with their new positions.
                            seletedList.remove(pos);
                            notifyItemRemoved(pos);
                            notifyItemRangeChanged(pos, seletedList.size());
                        }
                    });
                }

            }
        };
        int spanCount = 3;
        // Built while seletedList is still empty, so the adapter holds that very list rather than
        // a cut-down view of it.
        gridAdapter = new GridAdapter(this, seletedList);
        gridView.setAdapter(gridAdapter);
        gridView.setNumColumns(spanCount);
    }

    /**
     * Handles every returning screen. The selection refresh and the add-button visibility below
     * run for every result, not only image ones, before the video branches run.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result replaces the whole selection with its outputList.
        if (resultCode == RESULT_OK && requestCode == ImageSelectorActivity.REQUEST_IMAGE) {
            ArrayList<String> outputList = (ArrayList<String>) data.getSerializableExtra("outputList");
            seletedList.clear();
            seletedList.addAll(outputList);
        }
        if (requestCode == PREVIEW_IMAGE && resultCode == RESULT_OK) {
            seletedList.clear();
            seletedList.addAll(data.getStringArrayListExtra("select_result"));
        }

        // Any image hides the video buttons and an empty selection shows them again; after a video
        // result with no images they are shown here, and the video branch then hides the capture
        // button.
        if (seletedList.size() > 0) {
            shipinBn.setVisibility(View.GONE);
            paisheBn.setVisibility(View.GONE);
        } else {
            shipinBn.setVisibility(View.VISIBLE);
            paisheBn.setVisibility(View.VISIBLE);
        }
        adapter.onLoadSuccess(seletedList, true, false);
        gridAdapter.updateListView(seletedList);

        // A top-setting reply writes its isStick text into the field that onClick later compares
        // to decide isTop.
        if (requestCode == REQUSET_TOSTICK && resultCode == REQUSET_TOSTICK) {
            String isStick = data.getStringExtra("isStick");
            edit_dynamic_stick_setting.setText((isStick));
            shipinBn.setVisibility(View.GONE);
            paisheBn.setVisibility(View.GONE);
        }

        //本地视频选择时的处理
        if (requestCode == 44) {
            // Request 44 is the library video pick started by the shipin button.
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                Cursor cursor = this.getContentResolver().query(uri, null, null, null, null);
                cursor.moveToFirst();
                // Columns 1 and 3 of the default projection are read by index as the file path and
                // the size, while the duration column is looked up by name.
                String path = cursor.getString(1);
                String size = cursor.getString(3);
                Long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                cursor.close();
                // 209715200 bytes is 200 × 1024 × 1024, so any larger file is refused before
                // videoList or the preview change.
                if (Long.parseLong(size) > 209715200L) {
                    Toast.makeText(this, "视频大小不能超过200M", Toast.LENGTH_LONG).show();
                    return;
                }
                // An empty path passes this check; a non-empty path must contain ".mp4".
                if (!TextUtils.isEmpty(path) && path.lastIndexOf(".mp4") == -1) {
                    Toast.makeText(this, "上传视频应为MP4格式", Toast.LENGTH_LONG).show();
                    return;
                }
                // The MediaStore duration is in milliseconds; 12345 ms gives round(1234.5) = 1235,
                // and integer division by 100 gives "12s".
                String time = Math.round(duration.longValue() / 10.0F) / 100 + "s";
                // Clearing first keeps videoList at exactly the path followed by the thumbnail.
                videoList.clear();
                videoList.add(path);
                //生成缩略图
                Bitmap bitmap = null;
                String savePath = "";
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                try {
                    try {
                        // 根据文件路径获取缩略图
                        mmr.setDataSource(path);
                        // 获得第一帧图片
                        bitmap = mmr.getFrameAtTime();
                        // There is no separator after "/CameraImage", so the file lands directly
                        // in the cache directory with a name like CameraImage<uuid>.jpg, and
                        // mkdirs on its parent only makes sure the cache directory exists.
                        final String filePath = getApplicationContext().getCacheDir().getAbsolutePath() + "/CameraImage";

                        File dir = new File(filePath + UUID.randomUUID().toString() + ".jpg");
                        if (!dir.exists()) {
                            dir.getParentFile().mkdirs();
                            dir.createNewFile();
                        }

                        // Writes the first frame as a quality-100 JPEG; its path becomes the
                        // second entry of videoList.
                        FileOutputStream fileOutputStream = new FileOutputStream(dir);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        savePath = dir.getAbsolutePath();
                        videoList.add(savePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                        videoList.clear();
                        Toast.makeText(this, "视频缩略图生成失败", Toast.LENGTH_LONG).show();
                        return;
                    }
                } finally {
                    try {
                        // Release is always attempted, and its exception is swallowed so
                        // the preview update below still runs.
                        mmr.release();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                sdv_msg_video.setAspectRatio(1f);
                sdv_msg_video.setImageBitmap(bitmap);
                tv_videoTime.setText(time);
                frameLayout.setVisibility(View.VISIBLE);
                // The play dialog gets its own list of the two paths, and this listener replaces
                // the one the view binder set on the play button.
                final List<String> stringList = new ArrayList<>();
                stringList.add(path);
                stringList.add(savePath);
                ib_video_play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new VideoPlayDialog(EditDynamicActivity.this, R.style.dialogstyle, stringList).show();
                    }
                });
                // Once a video is present, the image picker button is hidden.
                captureBn.setVisibility(View.GONE);
            }
        }
        //拍摄视频时的处理
        else if (resultCode == ChatVideoView.RESULT_VIDEO) {
            // A recorded video is recognised by its result code alone, whatever request code
            // launched the recorder.
            String path = data.getStringExtra("path");
            // The float videoTime is traced the same way as the library duration: 12345.0 / 10 =
            // 1234.5, which rounds to 1235, and 1235 / 100 gives "12s".
            int s = Math.round(data.getFloatExtra("videoTime", 0) / 10);
            String time = s / 100 + "s";
            videoList.clear();
            videoList.add(path);
            //生成缩略图
            Bitmap bitmap = null;
            String savePath = "";
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            try {
                try {
                    // 根据文件路径获取缩略图
                    mmr.setDataSource(path);
                    // 获得第一帧图片
                    bitmap = mmr.getFrameAtTime();
                    // Same thumbnail steps as the library branch, except that the JPEG goes to the
                    // files directory instead of the cache directory.
                    final String filePath = getApplicationContext().getFilesDir().getAbsolutePath() + "/CameraImage";

                    File dir = new File(filePath + UUID.randomUUID().toString() + ".jpg");
                    if (!dir.exists()) {
                        dir.getParentFile().mkdirs();
                        dir.createNewFile();
                    }

                    FileOutputStream fileOutputStream = new FileOutputStream(dir);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    savePath = dir.getAbsolutePath();
                    videoList.add(savePath);
                } catch (Exception e) {
                    e.printStackTrace();
                    videoList.clear();
                    Toast.makeText(this, "视频缩略图生成失败", Toast.LENGTH_LONG).show();
                    return;
                }
            } finally {
                try {
                    mmr.release();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            sdv_msg_video.setAspectRatio(1f);
            sdv_msg_video.setImageBitmap(bitmap);
            tv_videoTime.setText(time);
            frameLayout.setVisibility(View.VISIBLE);
            final List<String> stringList = new ArrayList<>();
            stringList.add(path);
            stringList.add(savePath);
            ib_video_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new VideoPlayDialog(EditDynamicActivity.this, R.style.dialogstyle, stringList).show();
                }
            });
            captureBn.setVisibility(View.GONE);
        } else if (resultCode == 103) {
            // Result code 103 only shows a toast and changes no state.
            Toast.makeText(this, "请检查相机权限~", Toast.LENGTH_SHORT).show();
        }
    }

    ArrayList<String> originakImageSelect;

    /**
     * Links the emotion panel, the content view, the text field and the emoji button into one
     * EmotionKeyboard, sends emoji item clicks into dynamicWords, and puts fragment 1 from the
     * factory into the panel container. It needs contentView and dynamicWords to be bound already,
     * which is why bindView calls it after binding.
     */
    public void initEmotionDynamicFragment() {
        //创建EmotionKeyboard
        mEmotionKeyboard = EmotionKeyboard.with(this)
                .setEmotionView(findViewById(R.id.emotionview_layout))
                .bindToContent(contentView)
                .bindToEditText(dynamicWords)
                .bindToEmotionButton(findViewById(R.id.expression))
                .build();
        //设置全局监听表情
        GlobalOnItemClickManagerUtils globalOnItemClickManager = GlobalOnItemClickManagerUtils.getInstance(this);
        globalOnItemClickManager.attachToEditText(dynamicWords);

        EmotiomComplateFragment emotionMainFragment = (EmotiomComplateFragment) FragmentFactory.getSingleFactoryInstance().getFragment(1);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.emotionview_layout, emotionMainFragment);
        transaction.commit();
    }

    @OnClick({R.id.capture, R.id.img_left, R.id.txt_right, R.id.shipin, R.id.paishe, R.id.edit_dynamic_stick_setting, R.id.video_play})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.capture:
                // Opens the image picker with the current selection passed in; its reply arrives
                // under ImageSelectorActivity.REQUEST_IMAGE.
                ImageSelectorActivity.start(EditDynamicActivity.this, seletedList, 9, 1, true, true, true);
                break;
            case R.id.img_left:
                finish();
                break;
            case R.id.txt_right:
                Util.hideSoftInput(mContext, dynamicWords);
                // The network is checked first; after that, publishing needs at least one image,
                // non-blank text or a video.
                if (!NetWorkUtil.isNetWorkConnected(mContext)) {
                    ToastUtils.showShort(mContext, "暂无网络连接！");
                } else if (seletedList.size() > 0 || !TextUtils.isEmpty(dynamicWords.getText().toString().trim()) || videoList.size() != 0) {
                    LoadManager.showLoad(mContext, "正在发布");
                    Map<String, Object> params = new HashMap<>();
                    // The content is sent as typed and untrimmed; trimming only decides whether
                    // any text counts as present.
                    params.put("content", dynamicWords.getText().toString());
                    params.put("targetType", "1");
                    // targetId comes from the edited post, so entity must be non-null by the time
                    // publish is pressed.
                    params.put("targetId", entity.getTargetId());

                    //是否置顶
                    String isStick = edit_dynamic_stick_setting.getText().toString();
                    // isTop is 1 only when the field text equals that exact label, and 0 for
                    // anything else, including empty text.
                    if (isStick.equals("置顶")) {
                        params.put("isTop", 1);
                    } else {
                        params.put("isTop", 0);
                    }
                    // Stays disabled until upHandler's next message enables it again, which blocks
                    // a second upload while one is running.
                    txtRight.setEnabled(false);
                    //判断是视频发布还是图片发布
                    if (seletedList.size() == 0 && videoList != null && videoList.size() > 0) {
                        // videoList is uploaded only when there are no images; otherwise
                        // seletedList is sent, even when it is empty and only text is present.
                        UpFilesUtil.UpLoadFiles(mContext, "/trends/alterActive", params, videoList, upHandler);
                    } else {
                        UpFilesUtil.UpLoadFiles(mContext, "/trends/alterActive", params, seletedList, upHandler);
                    }

                } else {
                    ToastUtils.showShort(mContext, "没有需要发布的文字或图片！");
                }
                break;

            case R.id.shipin:
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
                // Request code 44 is the one matched by the library video branch in
                // onActivityResult.
                startActivityForResult(intent, 44);
                break;
            case R.id.paishe:
                // The request code 10000 is not checked on return; the recording is recognised by
                // ChatVideoView.RESULT_VIDEO.
                Util.startActivityForResult(this, ChatVideoView.class, null, 10000);
                break;
            // Clicks on the stick setting field and on the play button end up here and do nothing
            // in this switch.
            default:
                break;
        }
    }

    @Override
    public boolean checkNet() {
        return NetWorkUtil.isNetWorkConnected(mContext);
    }

    /**
     * Presenter callbacks: both close the loading dialog and show the given text as a toast.
     */
    @Override
    public void onSucc(String result) {
        LoadManager.dismissLoad();
        ToastUtils.showShort(mContext, result);
    }

    @Override
    public void onFail(String error) {
        LoadManager.dismissLoad();
        ToastUtils.showShort(mContext, error);
    }


    /**
     * Grid of the selected images: a tap on an image opens the gallery preview, and a tap on the
     * corner icon deletes that image.
     */
    private class GridAdapter extends BaseAdapter {

        Context context;
        private List<String> list;

        public GridAdapter(Context context, List<String> list) {
            // A list of 31 or more entries is cut to a view of its first 30 entries, so 35 paths
            // show 30; here the adapter is built with an empty list.
            if (list.size() >= 31) {
                this.list = list.subList(0, 30);
            } else {
                this.list = list;
            }
            this.context = context;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_published_grida,
                        parent, false);
            }
            // The image and the delete action index into seletedList at position while the count
            // comes from list; they agree because list is seletedList wherever updateListView is
            // called.
            ImageView image = (ImageView) view.findViewById(R.id.item_grida_image);
            Glide.with(EditDynamicActivity.this)
                    .load(seletedList.get(position))
                    .into(image);
            ImageView img_delete = (ImageView) view.findViewById(R.id.im_right_delete);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(EditDynamicActivity.this, GalleryActivity.class);
                    // 默认选择
                    intent.putStringArrayListExtra("select_result", seletedList);
                    intent.putExtra("position", position);
                    startActivityForResult(intent, PREVIEW_IMAGE);
                }
            });
            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the image straight from seletedList by the position of this getView
                    // call and then redraws the grid.
                    seletedList.remove(position);
                    notifyDataSetChanged();
                }
            });
            return view;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        public void updateListView(List<String> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the item id, so ids move whenever an earlier image is
            // deleted.
            return position;
        }
    }

    GridAdapter gridAdapter;

}
