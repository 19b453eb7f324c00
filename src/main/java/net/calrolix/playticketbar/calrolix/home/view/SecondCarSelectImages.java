/*
 * Lets the user pick image paths, shown in a three-column grid, and upload them. bindView seeds
 * seletedList from the "images" extra and hands it to GridAdapter. The adapter's last cell opens
 * ImageSelectorActivity and its other cells open GalleryActivity for preview. Both return through
 * onActivityResult, which replaces seletedList's contents in place and refreshes the grid. The
 * right-hand title button uploads the list through UpFilesUtil. mHandler then ends the load dialog
 * and, on success, finishes with result code 2, carrying the server data and the paths.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.yongchun.library.view.ImageSelectorActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.UpFilesUtil;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.find.view.GalleryActivity;

/**
 * gridview加号图片处理
 */

public class SecondCarSelectImages extends BaseActivity {
    @Bind(R.id.second_car_seklect_recycler)
    GridView second_car_seklect_recycler;
    private GridAdapter adapter;
    /**
     * Shared list of selected image paths. It is changed in place rather than replaced, because
     * the adapter keeps a reference to it.
     */
    private ArrayList<String> seletedList;
    /**
     * Request code for the gallery preview. It must differ from
     * ImageSelectorActivity.REQUEST_IMAGE so that onActivityResult can tell the two results apart.
     */
    private final int PREVIEW_IMAGE = 202;

    @Override
    public void bindView(Bundle bundle) {
        TitleManager.showDefaultTitleRight(this, "选择车辆图片", "提交");
        findViewById(R.id.txt_right).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // An empty selection stops here with a toast, so no upload starts and no load
                // dialog is shown.
                if (seletedList.size() <= 0) {
                    ToastUtils.showLong(SecondCarSelectImages.this, "请选择车辆图片");
                    return;
                }
                HashMap<String, Object> datas = new HashMap<>();

                LoadManager.showLoad(SecondCarSelectImages.this, "正在上传中");
                // The extra parameter map is sent empty. mHandler dismisses the load dialog shown
                // just before, whichever message arrives.
                UpFilesUtil.UpLoadFiles(mContext, "carTrading/insertCarPicture", datas, seletedList, mHandler);
            }
        });
        ArrayList<String> imags = getIntent().getStringArrayListExtra("images");
        if (imags == null) {
            seletedList = new ArrayList<>();
        } else {
            seletedList = imags;
        }
        adapter = new GridAdapter(this, seletedList);
        second_car_seklect_recycler.setNumColumns(3);
        second_car_seklect_recycler.setAdapter(adapter);
    }

    private class GridAdapter extends BaseAdapter {
        private List<String> list;
        Context context;

        public GridAdapter(Context context, List<String> list) {
            // At most 30 paths are shown: with 35 paths, the adapter keeps a subList view of the
            // first 30 and getCount returns 31. Below 31 paths it keeps seletedList itself, which
            // is why in-place edits reach the grid after notifyDataSetChanged.
            if (list.size() >= (31)) {
                this.list = list.subList(0, 30);
            } else {
                this.list = list;
            }
            this.context = context;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_published_grida, parent, false);
            ImageView image = (ImageView) view.findViewById(R.id.item_grida_image);
            // The extra cell at index list.size() is the add button. It hides once seletedList
            // holds exactly 9 paths.
            if (position == getCount() - 1) {
                image.setImageResource(R.drawable.jy_drltsz_btn_addperson);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageSelectorActivity.start(SecondCarSelectImages.this, seletedList, 9, 1, true, true, true);
                    }
                });
                if (seletedList.size() == 9) {
                    image.setVisibility(View.GONE);
                }
            } else {
                // Glide loads from the application context, so the image requests are not tied to
                // this activity's lifecycle.
                Glide.with(App.context).load(list.get(position)).into(image);
                image.setVisibility(View.VISIBLE);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent1 = new Intent(SecondCarSelectImages.this, GalleryActivity.class);
                        // The preview gets the full list and the tapped position. It returns its
                        // edited list under the same "select_result" key.
                        intent1.putStringArrayListExtra("select_result", seletedList);
                        intent1.putExtra("position", position);
                        startActivityForResult(intent1, PREVIEW_IMAGE);
                    }
                });
            }
            return view;
        }

        @Override
        public int getCount() {
            return list.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void updateListView(List<String> list) {
            this.list = list;
            notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == ImageSelectorActivity.REQUEST_IMAGE) {
            // Both branches clear and refill seletedList rather than assigning a new list, so the
            // adapter, which shares this object, keeps seeing it.
            ArrayList<String> result = (ArrayList<String>) data.getSerializableExtra("outputList");
            seletedList.clear();
            seletedList.addAll(result);
            adapter.notifyDataSetChanged();
        }
        if (requestCode == PREVIEW_IMAGE && resultCode == RESULT_OK) {
            seletedList.clear();
            seletedList.addAll(data.getStringArrayListExtra("select_result"));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getContentId() {
        return R.layout.activity_second_car_select_image;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * Created with the no-argument Handler constructor, so it handles messages on the looper of
     * the thread that constructs the activity.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            LoadManager.dismissLoad();
            super.handleMessage(msg);

            switch (msg.what) {

                case UpFilesUtil.SUCCESS: // 上传成功

                    ToastUtils.showShort(SecondCarSelectImages.this, "图片上传成功！");
                    BaseEntity base = (BaseEntity) msg.obj;
                    Intent intent = new Intent();
                    // The server's data is expected as a String. The caller reads it under
                    // "upload" and the final paths under "selectImages", with result code 2.
                    intent.putExtra("upload", (String) base.getData());
                    intent.putStringArrayListExtra("selectImages", seletedList);
                    setResult(2, intent);
                    finish();
                    LoadManager.dismissLoad();
                    break;
                case UpFilesUtil.MESSAGE: // 上传失败
                    ToastUtils.showLong(SecondCarSelectImages.this, "图片上传失败！");
                    break;
                case UpFilesUtil.ERROR:// 服务器故障
                    ToastUtils.showLong(SecondCarSelectImages.this, "服务器故障！");
                    break;
            }
        }
    };

}
