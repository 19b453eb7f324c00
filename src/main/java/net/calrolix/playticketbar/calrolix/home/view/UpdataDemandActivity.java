/*
 * Edits an existing demand. The screen is filled from a FindActiveListResult and picture maps
 * passed in the launch intent, and the user can change the text, category and photos before
 * everything is submitted through UpFilesUtil. Photo state lives in parallel structures:
 * seletedList feeds the grid, and mNewSeletelist tracks the latest picker or preview result. The
 * minPictureList and maxPictureList maps describe pictures already stored, keyed pic0, pic1 and so
 * on. The category comes back as a new intent, which onNewIntent stores and onResume reads, and
 * the upload result arrives as a message on updateDemandHandler.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.yongchun.library.view.ImageSelectorActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.city.data.DataJson;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.LogUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.UpFilesUtil;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.base.widget.stickyheader.GridDivider;
import net.calrolix.playticketbar.calrolix.find.adapter.SelectedImgAdapter;
import net.calrolix.playticketbar.calrolix.find.view.GalleryActivity;
import net.calrolix.playticketbar.calrolix.home.bean.FindActiveListResult;
import net.calrolix.playticketbar.calrolix.login.bean.IndustryBean;
import net.calrolix.playticketbar.calrolix.login.view.impl.IndustrySelect;

public class UpdataDemandActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.btn_commt_updateDemand)
    Button btn_commt_updateDemand;

    @Bind(R.id.updatedemand_need_classify)
    TextView updatedemand_need_classify;

    /**
     * Paths passed to the photo grid's adapter and to the picker and preview screens; it is
     * cleared and refilled in place, never reassigned.
     */
    private ArrayList<String> seletedList = new ArrayList<>();

    // 最大照片集合
    private ArrayList<String> mSeletedMaxList = new ArrayList<>();

    @Bind(R.id.send_updatedemand_photo)
    RecyclerView send_updatedemand_photo;
    private SelectedImgAdapter adapter;
    private static final int REQUEST_IMAGE = 17;
    /**
     * Request code for the GalleryActivity preview, matched in onActivityResult.
     */
    private static final int PREVIEW_IMAGE = 0x22;

    @Bind(R.id.updatedemand_content)
    EditText updatedemand_content;

    @Bind(R.id.updatedemand_title_context)
    EditText updatedemand_title_context;

    private FindActiveListResult mDemandDetail;

    /**
     * Category sent on submit. It starts as the demand's own category and is replaced by the
     * chosen child industry's id in onResume.
     */
    private int categoryId;

    // 小图片
    private String minPicture;
    private Map<String, String> minPictureList;
    //大图片
    private String maxPicture;
    private Map<String, String> maxPictureList;

    @Override
    public int getContentId() {
        return R.layout.activity_updata_demand;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Empty maps keep submission working when the intent carries no picture JSON.
        minPictureList = new HashMap<>();
        maxPictureList = new HashMap<>();
        InitView();
    }
    public void InitView() {
        TitleManager.showBlueTitle(this, "修改需求", null, -1, null, 0);
        // The launch intent must carry a DemandDetail extra; with no extras at all, getExtras
        // returns null and this line throws.
        mDemandDetail = (FindActiveListResult) getIntent().getExtras().get("DemandDetail");
        categoryId = mDemandDetail.getCategoryId();
        minPicture = getIntent().getStringExtra("minPicture");
        maxPicture = getIntent().getStringExtra("maxPicture");
        updatedemand_title_context.setText(mDemandDetail.getTitle());
        updatedemand_content.setText(mDemandDetail.getContent());
        updatedemand_need_classify.setText(mDemandDetail.getCategoryName());
        LogUtil.d("seletedList:" + mDemandDetail.getMinPicture());
        // The photo grid and its adapter are set up only when a minPicture extra is present.
        // maxPicture is parsed alongside it with no check of its own.
        if (minPicture != null) {
            minPictureList = App.getGson().fromJson(minPicture, new TypeToken<Map<String, String>>() {
            }.getType());
            maxPictureList = App.getGson().fromJson(maxPicture, new TypeToken<Map<String, String>>() {
            }.getType());
            if (minPictureList != null) {
                // Entries are read by index key, so a map of three pictures yields pic0, pic1 and
                // pic2 in that order. If the keys skip an index, null is added for it, and keys at
                // or past the map's size are never read.
                for (int i = 0; i < minPictureList.size(); i++) {
                    seletedList.add(minPictureList.get("pic" + i));
                    mSeletedMaxList.add(maxPictureList.get("pic" + i));
                }
                adapter = new SelectedImgAdapter(this, seletedList);
                adapter.setmOnItemClickListener(new RecyclerAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The position equal to the list size is the slot after the last picture,
                        // and it opens the image picker with the current selection. Any other
                        // position opens GalleryActivity on that picture, and its result comes
                        // back with PREVIEW_IMAGE.
                        if (position == seletedList.size()) {
                            ImageSelectorActivity.start(UpdataDemandActivity.this, seletedList, 9, 1, true, true, true);
                        } else {
                            Intent intent = new Intent(UpdataDemandActivity.this, GalleryActivity.class);
                            intent.putStringArrayListExtra("select_result", seletedList);
                            intent.putExtra("position", position);
                            startActivityForResult(intent, PREVIEW_IMAGE);

                        }
                    }
                });
                // Four-column vertical staggered grid.
                send_updatedemand_photo.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
                send_updatedemand_photo.addItemDecoration(new GridDivider(mContext));
                send_updatedemand_photo.setAdapter(adapter);
            }
        }

        btn_commt_updateDemand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpdateUploadDemand();
            }
        });
    }

    /**
     * Collects the edited text, category, status and the stored picture maps into params, then
     * uploads only the pictures picked in this session; targetType is always 3.
     */
    public void UpdateUploadDemand(){
        ArrayList<String > pictures=new ArrayList<>();
        Map<String,Object> params=new HashMap<>();
        params.put("targetId",mDemandDetail.getTargetId());
        params.put("content",""+updatedemand_content.getText().toString());
        params.put("title",""+updatedemand_title_context.getText().toString());
        params.put("categoryId",categoryId);
        params.put("status",mDemandDetail.getStatus());
        if (minPictureList !=null && minPictureList.size() != 0){
            // A non-empty map is sent as an opening brace, the output of
            // DataJson.simpleMapToJsonStr, a quote and a closing brace. An empty or null map sends
            // an empty string.
            params.put("minPicture","{"+ DataJson.simpleMapToJsonStr(minPictureList)+"\"}");
        }else {
            params.put("minPicture", "");
        }
        if (maxPictureList !=null && maxPictureList.size() != 0){
            params.put("maxPicture","{"+DataJson.simpleMapToJsonStr(maxPictureList)+"\"}");
        }else {
            params.put("maxPicture","");
        }
        params.put("targetType","3");
        // Entries containing "http:" are left out, so only local files from the latest pick are
        // uploaded; stored pictures travel only through the map parameters.
        if (mNewSeletelist != null){
            for (int i = 0;i<mNewSeletelist.size();i++){
                if (!mNewSeletelist.get(i).contains("http:")){
                    pictures.add(mNewSeletelist.get(i));
                }
            }
        }

        LoadManager.showLoad(UpdataDemandActivity.this,"正在提交修改...");
        // The upload runs asynchronously, and its outcome reaches updateDemandHandler, which
        // closes the loading dialog.
        UpFilesUtil.UpLoadFiles(this,"trends/updateDemand",params,pictures,updateDemandHandler);
    }


    /**
     * Mirrors the current picture selection after each pick or preview.
     */
    private ArrayList<String> mNewSeletelist = new ArrayList<>();
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 获得相册(或相机)图片
        if (requestCode == ImageSelectorActivity.REQUEST_IMAGE && resultCode == RESULT_OK) {
            ArrayList<String> outputList = (ArrayList<String>) data.getSerializableExtra("outputList");
            seletedList.clear();
            seletedList.addAll(outputList);
            mNewSeletelist.clear();
            mNewSeletelist.addAll(outputList);
            adapter.notifyDataSetChanged();
        }
        // A preview result replaces both lists with select_result and drops each reported deleted
        // name from the stored maps. A cancelled preview only shows a toast.
        if (requestCode == PREVIEW_IMAGE){
            if (resultCode == RESULT_OK){
                seletedList.clear();
                seletedList.addAll(data.getStringArrayListExtra("select_result"));
                mNewSeletelist.clear();
                mNewSeletelist.addAll(seletedList);
                ArrayList<String> deletStrings = data.getStringArrayListExtra("delete_picturename");
                if (deletStrings.size() != 0){
                    if (deletStrings == null && deletStrings.size()==0){
                        if (deletStrings.size() == 0){

                            minPictureList.put("","");
                            maxPictureList.put("","");
                            mSeletedMaxList.add("");

                        }
                    }else {
                        // Each deleted entry n removes key "pic"+n from both maps and the string n
                        // from mSeletedMaxList, so an entry of 1 drops pic1.
                        for (int i = 0;i < deletStrings.size();i++){
                            minPictureList.remove("pic"+deletStrings.get(i));
                            maxPictureList.remove("pic"+deletStrings.get(i));
                            mSeletedMaxList.remove(deletStrings.get(i));
                        }
                    }
                }
            }else {
                ToastUtils.showShort(mContext,"请选择一张图片");
            }

        }
        // Runs for every result, including results for other request codes, and needs the adapter
        // created in InitView.
        adapter.notifyDataSetChanged();
    }

    @Override
    @OnClick(R.id.updatedemand_need_classify)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.updatedemand_need_classify:
                Intent intent = new Intent(App.context, IndustrySelect.class);
                intent.putExtra("type","7");
                startActivity(intent);
                break;

        }
    }

    private IndustryBean parentIndustry;
    private IndustryBean childIndustry;
    @Override
    protected void onResume() {
        super.onResume();
        // Both industries must be present for the label and categoryId to change; the label shows
        // the parent and child names separated by a space.
        parentIndustry = (IndustryBean) getIntent().getSerializableExtra("IndustryBean1");
        childIndustry = (IndustryBean) getIntent().getSerializableExtra("IndustryBean2");

        if ((parentIndustry != null) && (childIndustry != null)) {
            categoryId = childIndustry.getId();
            updatedemand_need_classify.setText(parentIndustry.getName() + " " + childIndustry.getName());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets onResume, which runs after onNewIntent, read the new
        // IndustryBean extras instead of those of the launch intent.
        setIntent(intent);
    }

    private Handler updateDemandHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only UpFilesUtil.ERROR and SUCCESS are handled. On success, the detail screen opens
            // with the demand's TargetId and publishId and this screen finishes, so back does not
            // return to the edit form.
            if (msg != null){
                if (msg.what == UpFilesUtil.ERROR){
                    LoadManager.dismissLoad();
                    ToastUtils.showShort(mContext,"修改失败");
                }else if(msg.what == UpFilesUtil.SUCCESS){
                    LoadManager.dismissLoad();
                    ToastUtils.showShort(mContext,"修改成功!");
                    Intent intent = new Intent(UpdataDemandActivity.this,DemandDetailActivity.class);
                    intent.putExtra("TargetId",mDemandDetail.getTargetId());
                    intent.putExtra("publishId",mDemandDetail.getPublishId());
                    startActivity(intent);
                    finish();
                }
            }
        }
    };

}
