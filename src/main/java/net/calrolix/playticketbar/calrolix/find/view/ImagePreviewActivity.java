/*
 * Shows a list of ImageInfo in a ViewPager with a "position/total" counter. The list and the start
 * index arrive as intent extras. The counter is set once for the start page and then again on each
 * page change. finishActivityAnim closes the screen with no exit animation.
 */
package net.calrolix.playticketbar.calrolix.find.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.find.adapter.ImagePreviewAdapter;
import net.calrolix.playticketbar.calrolix.find.bean.ImageInfo;

/**
 * Full-screen preview of the pictures in IMAGE_INFO (a list of ImageInfo), opened at CURRENT_ITEM;
 * the pager's title shows "n/total", a tap on a picture closes it without a transition.
 */
public class ImagePreviewActivity extends Activity {

    public static final String IMAGE_INFO = "IMAGE_INFO";
    public static final String CURRENT_ITEM = "CURRENT_ITEM";

    private TextView tv_pager;
    private List<ImageInfo> imageInfo;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        tv_pager = (TextView) findViewById(R.id.tv_pager);
        imageInfo = (List<ImageInfo>) getIntent().getSerializableExtra(IMAGE_INFO);
        // A missing extra becomes an empty list so the adapter and the counter still work; in that
        // case the counter reads "1/0".
        if (imageInfo == null) {
            imageInfo = new ArrayList<>();
        }
        int currentItem = getIntent().getIntExtra(CURRENT_ITEM, 0);
        viewPager.setAdapter(new ImagePreviewAdapter(this, imageInfo));
        viewPager.setCurrentItem(currentItem);
        // The page-change listener is only added after setCurrentItem, so the first counter text
        // has to be set by hand here.
        showPage(currentItem);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }

    private void showPage(int position) {
        // Positions are zero-based, so page index 2 of 5 shows "3/5".
        tv_pager.setText((position + 1) + "/" + imageInfo.size());
    }

    public void finishActivityAnim() {
        finish();
        // Calling overridePendingTransition(0, 0) right after finish suppresses the closing
        // animation.
        overridePendingTransition(0, 0);
    }
}
