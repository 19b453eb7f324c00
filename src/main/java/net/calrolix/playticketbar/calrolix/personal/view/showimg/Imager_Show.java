/*
 * Full-screen image viewer. Callers start it with one address, or a list plus a starting index,
 * and these travel in the Intent. bindView builds a pager with one image view per address, loaded
 * through FrecsoUtils, and jumps to the index. Tapping any picture closes the screen.
 */
package net.calrolix.playticketbar.calrolix.personal.view.showimg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import butterknife.Bind;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;

/**
 * 查看大图：左右滑动浏览传入的图片，从 position 那张开始，点图片关闭
 */
public class Imager_Show extends BaseActivity {

    @Bind(R.id.viewPager)
    ViewPager viewPager;

    public static void startActivity(Context context, String url) {
        List<String> urls = new ArrayList<>();
        urls.add(url);
        // A single address becomes a one-item list shown from index 0.
        startActivity(context, urls, 0);
    }

    public static void startActivity(Context context, List<String> urls, int position) {
        Intent intent = new Intent(context, Imager_Show.class);
        // putStringArrayListExtra needs an ArrayList, so the caller's list is copied into a new
        // one; later changes to the caller's list do not reach the Intent.
        intent.putStringArrayListExtra("urls", new ArrayList<>(urls));
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_imager_show;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // This is null when the screen was started without the extra; getCount then returns 0 and
        // the pager shows nothing.
        final List<String> urls = getIntent().getStringArrayListExtra("urls");
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls == null ? 0 : urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // This works because instantiateItem returns the page view itself as the page's
                // key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Pages are built on demand. The pager keeps only the current page and its
                // neighbours alive, and destroyItem removes the others.
                SimpleDraweeView img = new SimpleDraweeView(Imager_Show.this);
                FrecsoUtils.loadImage(urls.get(position), img);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return img;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // This is set after the adapter so the index can take effect. ViewPager clamps the index
        // to the valid range, so with three addresses an index of 5 shows the third picture.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
