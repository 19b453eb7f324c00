/*
 * Runs a swipeable guide whose pages are images from GuideUiResource, loaded from URLs through
 * Fresco or else from drawable ids. An animated dot marks the current page. Page changes post
 * handler messages that show the start button on the last page and hide it when leaving. From the
 * last page, either tapping start or flinging right-to-left launches resource.intent and finishes.
 * The page listener, the fling handler and the dot animation share the fields count, curPos,
 * endImg, offset and flaggingWidth.
 */
package net.calrolix.playticketbar.calrolix.login.view.impl;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.utils.StatusBarUtil;
import net.calrolix.playticketbar.calrolix.login.presenter.GuideUiResource;

public class MyGuide extends AppCompatActivity {

    /**
     * Message codes for mHandler: show the start button, or hide it again.
     */
    private static final int TO_THE_END = 0;
    private static final int LEAVE_FROM_END = 1;
    private ViewPager pager;

    private LinearLayout dotContain;


    private ImageView curDot;
    /**
     * Width of the current-page dot in pixels, used as the distance between neighbouring page
     * positions.
     */
    private int offset;
    private ImageView start;
    /**
     * Number of pages, set in init from whichever array is used; it also sets the number of dots.
     */
    private int count;

    /**
     * Minimum horizontal fling distance, one fifth of the screen width; a 1080-pixel-wide screen
     * gives 216.
     */
    private int flaggingWidth;


    private GestureDetector gestureDetector;
    /**
     * 1 while the last page is selected; only then does a fling leave the guide.
     */
    private int endImg = 0;

    GuideUiResource resource;

    private List<View> guides = new ArrayList<View>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresco must be initialised before any SimpleDraweeView is created, which buildImageView
        // does during init.
        Fresco.initialize(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//一定要在setContentView之前
        setContentView(R.layout.activity_my_guide);

        // Every touch reaches this detector through dispatchTouchEvent.
        gestureDetector = new GestureDetector(new GuideViewTouch());
        AppManager.addActivityLogin(this);
        resource = new GuideUiResource();


        // flaggingWidth is set after init, which is safe because it is only read when a fling
        // happens.
        init();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        flaggingWidth = dm.widthPixels / 5;
    }

    /**
     * imageKind 1 loads the drawable resID and any other kind loads url. The later setScaleType
     * call decides, so images are stretched with FIT_XY.
     */
    private ImageView buildImageView(int resID, String url, int imageKind) {
        SimpleDraweeView imgView = new SimpleDraweeView(this);

        imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        if (imageKind == 1) {
            imgView.setImageResource(resID);

        } else {
            imgView.setImageURI(Uri.parse(url));
        }
        imgView.setLayoutParams(new ViewGroup.LayoutParams(ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT));

        imgView.setScaleType(ImageView.ScaleType.FIT_XY);

        return imgView;
    }

    private void init() {
        getView();
        StatusBarUtil.setStatus(MyGuide.this);

        guides.clear();

        String[] urls = resource.urls;
        int[] resIDs = resource.ids;


        // A non-null urls array is used even if it is empty; then count is 0, and there are no
        // pages and no dots.
        if (urls != null && !urls.equals("")) {
            count = urls.length;
            for (int i = 0; i < urls.length; i++) {
                ImageView image = buildImageView(0, urls[i], 2);

                guides.add(image);
            }
        } else {
            count = resIDs.length;
            for (int i = 0; i < resIDs.length; i++) {

                ImageView image = buildImageView(resIDs[i], null, 1);
                guides.add(image);

            }
        }


        System.out.println("guild_size=" + guides.size());

        // Re-reads the dot width before every draw and is never removed. offset stays 0 until the
        // first draw, and returning true lets drawing continue.
        curDot.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                offset = curDot.getWidth();
                return true;
            }
        });

        GuidePagerAdapter adapter = new GuidePagerAdapter(guides);
        pager.setAdapter(adapter);
        pager.clearAnimation();
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The adapter's count equals the guides size, so position is already below count
                // and the modulo leaves it unchanged.
                int curScreen = position % count;
                moveCursorTo(curScreen);
                // curPos still holds the previous page here. With 3 pages, selecting 2 shows
                // start; moving from 2 to 1 hides it because curPos is 2.
                if (curScreen == count - 1) {
                    endImg = 1;
                    mHandler.sendEmptyMessage(TO_THE_END);
                } else if (curPos == count - 1) {
                    endImg = 0;
                    mHandler.sendEmptyMessage(LEAVE_FROM_END);
                }
                // Updated only after the checks and the animation, which both need the previous
                // index.
                curPos = curScreen;

                super.onPageSelected(position);
            }
        });
        initDot();
    }

    private void getView() {
        dotContain = (LinearLayout) findViewById(R.id.dot_contain);
        pager = (ViewPager) findViewById(R.id.contentPager);
        curDot = (ImageView) findViewById(R.id.cur_dot);
        start = (ImageView) findViewById(R.id.open);
        start.setVisibility(View.GONE);

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(resource.intent(MyGuide.this));
                finish();
            }
        });
    }

    /**
     * The detector returns true only when onFling has launched the next screen. The event is then
     * turned into a cancel, so the pager does not act on the swipe as well.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (gestureDetector.onTouchEvent(ev)) {
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Index of the page selected before the current one; it starts at 0 to match the pager's first
     * page.
     */
    private int curPos = 0;

    /**
     * desc:adds one dot per page
     */
    private boolean initDot() {
        // Adds one weighted dot per page to dotContain and returns whether any were added.
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                ImageView img = new ImageView(this);
                img.setImageResource(R.drawable.dot1_w);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.weight = 1;
                img.setLayoutParams(params);
                dotContain.addView(img);
            }
            return true;
        } else {
            return false;
        }

    }

    /**
     * @param index 当前页索引
     *              移动当前指示点
     */
    private void moveCursorTo(int index) {

        AnimationSet moveSet = new AnimationSet(true);
        // Moves from the old page's position to the new one; with offset 30, going from page 1 to
        // 2 moves the dot from 30 to 60 px. fillAfter keeps the dot where the animation ends, and
        // the layout position never changes, so each move starts from curPos*offset.
        TranslateAnimation tAni = new TranslateAnimation(curPos * offset, index * offset, 0, 0);

        moveSet.addAnimation(tAni);


        moveSet.setDuration(300);
        moveSet.setFillAfter(true);

        curDot.startAnimation(moveSet);
    }


    /**
     * Created during construction on the main thread, so its messages change the start button's
     * visibility on that thread.
     */
    private Handler mHandler = new Handler() {


        @SuppressLint("ShowToast")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TO_THE_END:
                    start.setVisibility(View.VISIBLE);
                    break;
                case LEAVE_FROM_END:
                    start.setVisibility(View.GONE);

                    break;

                default:
                    break;
            }
        }

    };

    /**
     * Acts only on the last page and only for a mostly horizontal fling at least flaggingWidth
     * long. Only a right-to-left fling leaves: with flaggingWidth 216, 800 to 500 opens the next
     * screen, while 500 to 800 returns false.
     */
    private class GuideViewTouch extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {

            if (endImg == 1) {
                float dx = Math.abs(e1.getX() - e2.getX());
                float dy = Math.abs(e1.getY() - e2.getY());
                if (dx > dy && (e1.getX() - e2.getX() <= -flaggingWidth || e1.getX() - e2.getX() >= flaggingWidth)) {

                    //从右向左滑动（左移）
                    if (e1.getX() - e2.getX() >= flaggingWidth) {
                        startActivity(resource.intent(MyGuide.this));
                        finish();
                        return true;
                    }
                }
            }


            return false;
        }
    }

    /**
     * Serves the shared guides list and returns each view itself as the page object, so
     * isViewFromObject compares identity. Views are reduced modulo the list size and inserted at
     * child index 0.
     */
    class GuidePagerAdapter extends PagerAdapter {

        private List<View> views;

        public GuidePagerAdapter(List<View> views) {
            super();
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(views.get(position % views.size()));
        }

        @Override
        public Object instantiateItem(View container, int position) {
            Log.e("tag", "instantiateItem = " + position);
            ((ViewPager) container).addView(views.get(position % views.size()), 0);
            return views.get(position % views.size());
        }

        /**
         * No pager state is restored, and saveState returns none, so the guide does not persist
         * its page through these hooks.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {

        }

        @Override
        public void finishUpdate(View container) {

        }

    }

}
