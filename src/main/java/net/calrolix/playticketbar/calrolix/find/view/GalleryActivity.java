/*
 * Shows full-screen zoomable previews of the image paths passed in the launching intent, one per
 * ViewPager page, and reports back which pages the user deleted. onCreate builds one PhotoView per
 * path through initListViews, hands that list to MyPageAdapter and opens at the "position" extra,
 * while the page-change listener keeps location and the "n/total" counter current. Confirming a
 * delete removes the entry at location from both seletedList and listViews and records that index
 * in indexs. The back button, system back and deleting the last image each return both lists in a
 * RESULT_OK intent. ShareDialog.mContext is pointed at this activity for Glide and the dialog, and
 * cleared in onDestroy only if it still points here.
 */
package net.calrolix.playticketbar.calrolix.find.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.widget.CusAlert;
import net.calrolix.playticketbar.calrolix.base.widget.zoom.PhotoView;
import net.calrolix.playticketbar.calrolix.base.widget.zoom.ViewPagerFixed;

public class GalleryActivity extends Activity implements View.OnClickListener {

    /**
     * One key serves both ways: it reads the incoming path list and returns the remaining paths.
     */
    public static final String EXTRA_RESULT = "select_result";
    /**
     * Key under which the deleted page indexes, as decimal strings, are returned.
     */
    public static final String EXTRA_DELETENAME = "delete_picturename";
    /**
     * Page the delete action applies to; onPageSelected keeps it current.
     */
    private int location = 0;

    /**
     * Holds one PhotoView per path in the same order as seletedList, so one index addresses both
     * lists; initListViews creates it lazily.
     */
    private ArrayList<View> listViews = null;
    private ViewPagerFixed pager;
    private MyPageAdapter adapter;
    private Intent intent;
    private ArrayList<String> seletedList;
    private Button back_bt, del_bt;
    private int position;
    private TextView positionTextView;
    private TextView curItem;
    /**
     * Each entry is the index at the moment of deletion, so later entries refer to the already
     * shrunk list: deleting page 1 twice from [a,b,c] records ["1","1"], removing b and then c.
     */
    private ArrayList<String> indexs = new ArrayList<String>();
    private int DeletePictrueName;
    /**
     * Kept as a field so both dialog button listeners can dismiss the dialog that builder.show
     * returns.
     */
    Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plugin_camera_gallery);
        // Must be set before the loop below, because initListViews passes ShareDialog.mContext to
        // Glide.with.
        ShareDialog.mContext = GalleryActivity.this;
        back_bt = (Button) findViewById(R.id.back);
        back_bt.setOnClickListener(this);
        curItem = (TextView) findViewById(R.id.curItem);
        //确认 删除
        del_bt = (Button) findViewById(R.id.del);
        del_bt.setOnClickListener(this);

        position = getIntent().getIntExtra("position", 0);
        pager = (ViewPagerFixed) findViewById(R.id.gallery01);
        pager.setOnPageChangeListener(pageChangeListener);
        // The same list object is edited by deletes and sent back in the result.
        seletedList = getIntent().getStringArrayListExtra(EXTRA_RESULT);
        for (String path: seletedList) {
            initListViews(path);
        }

        // A "view" extra of "1" hides the delete button, leaving the gallery read-only.
        if ("1".equals(getIntent().getStringExtra("view"))) {
            del_bt.setVisibility(View.GONE);
        }

        adapter = new MyPageAdapter(listViews);
        pager.setAdapter(adapter);
        pager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.ui_10_dip));
        pager.setCurrentItem(position);
        // The counter is 1-based: opening at position 2 with 5 images shows "3/5".
        curItem.setText((position + 1) + "/" + listViews.size());
    }

    /**
     * Builds the page for one path and appends it to listViews, so page order follows the order of
     * the calls.
     */
    private void initListViews(String path) {
        if (listViews == null)
            listViews = new ArrayList<View>();
        PhotoView img=new PhotoView(GalleryActivity.this);
        img.setBackgroundColor(0xff000000);
        img.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // Only a path containing "http:" or "https:" is loaded as a URL. Any other string is loaded
        // as a local File.
        if(path.contains("http:") || path.contains("https:")){
            // Both branches use the same options: a placeholder while loading, an error drawable
            // on failure, and disk caching of both the source and the transformed image.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.default_netpic)
                    .error(R.drawable.rc_image_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(ShareDialog.mContext)
                    .load(path)
                    .apply(options)
                    .into(img);
        }else{
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.default_netpic)
                    .error(R.drawable.rc_image_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(ShareDialog.mContext)
                    .load(new File(path))
                    .apply(options)
                    .into(img);
        }

        // MATCH_PARENT lets each page fill the pager.
        img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listViews.add(img);
    }

    /**
     * Serves the views in listViews as pages. size is cached, so a change to the list is seen only
     * after setListViews recomputes it.
     */
    class MyPageAdapter extends PagerAdapter {
        private int size;
        private ArrayList<View> listViews;

        public MyPageAdapter(ArrayList<View> listViews) {
            this.listViews = listViews;
            size = listViews == null ? 0 : listViews.size();
        }

        public void setListViews(ArrayList<View> listViews) {
            this.listViews = listViews;
            size = listViews == null ? 0 : listViews.size();
        }

        public int getCount() {
            return size;
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged drop and re-create every page, so the pages
         * after a removed one show the shifted views.
         */
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }

        public void destroyItem(View container, int position, Object object) {
            ((ViewPagerFixed) container).removeView(listViews.get(position % size));
        }

        public void finishUpdate(View container) {
        }

        /**
         * getCount equals size, so position is below size and position % size is position itself (2 % 3 = 2).
         * The returned view is also the page key checked in isViewFromObject.
         */
        public Object instantiateItem(View container, int position) {
            // Any exception from addView is caught and ignored; the same view is returned either
            // way.
            try {
                ((ViewPagerFixed) container).addView(listViews.get(position % size), 0);

            } catch (Exception e) {
            }
            return listViews.get(position % size);
        }

        /**
         * Each page's key is its own view, so identity comparison is enough.
         */
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        public void onPageSelected(int position) {

            location = position;
            curItem.setText((location + 1) + "/" + listViews.size());
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                Intent intent = new Intent();
                // Returns the remaining paths and the deleted indexes without changing either
                // list.
                intent.putStringArrayListExtra(EXTRA_RESULT, seletedList);
                intent.putStringArrayListExtra(EXTRA_DELETENAME, indexs);
                setResult(RESULT_OK, intent);
                finish();
                finish();
                break;
            case R.id.del:
                CusAlert builder = new CusAlert(ShareDialog.mContext);
                builder.withTitle("\u6e29\u99a8\u63d0\u793a")
                        .withMessage("\u786e\u5b9a\u5220\u9664\u8be5\u56fe\u7247\uff1f")
                        .withNegativeButton("\u53d6\u6d88", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Cancel only closes the dialog and changes nothing.
                                dialog.dismiss();
                            }
                        })
                        .withPositiveButton("\u786e\u5b9a", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                // The last remaining image: its index is recorded, the paths are
                                // cleared and the activity ends at once instead of showing an
                                // empty pager.
                                if (listViews.size() == 1){
                                    indexs.add(location + "");
                                    seletedList.clear();
                                    Intent intent = new Intent();
                                    intent.putStringArrayListExtra(EXTRA_RESULT, seletedList);
                                    intent.putStringArrayListExtra(EXTRA_DELETENAME, indexs);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }else{
                                    indexs.add(location + "");
                                    // Removing from seletedList and listViews at the same index
                                    // keeps them aligned. removeAllViews detaches the old pages
                                    // before the adapter rebuilds them from the new list.
                                    seletedList.remove(location);
                                    pager.removeAllViews();
                                    listViews.remove(location);
                                    adapter.setListViews(listViews);
                                    adapter.notifyDataSetChanged();
                                    // The counter reads pager.getCurrentItem() after the update
                                    // rather than location.
                                    curItem.setText((pager.getCurrentItem() + 1) + "/" + listViews.size());
                                }
                            }
                        });

                // The field is assigned after the listeners are built, which is fine because they
                // read it only when clicked.
                dialog = builder.show();
                break;
        }
    }
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // System back returns the same result as the back button.
        intent.putStringArrayListExtra(EXTRA_RESULT, seletedList);
        intent.putStringArrayListExtra(EXTRA_DELETENAME, indexs);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Compared first so that clearing it does not undo a value another instance has since set.
        if (ShareDialog.mContext == GalleryActivity.this) {
            ShareDialog.mContext = null;
        }
    }
}
