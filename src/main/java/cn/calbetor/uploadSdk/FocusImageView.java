/*
 * Focus-indicator image that starts hidden, moves to centre on a touch point, shrinks to 60% over
 * half a second and hides after a delay. startFocus shows the plain drawable with a 3.5 second
 * hide, while the success and failure methods swap the drawable and cut the hide to one second.
 * All three share one Handler and first cancel its pending work, so only the latest hide runs. The
 * constructors need an Activity context.
 */
package cn.calbetor.uploadSdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.calbetor.app.camera.DrawableLoader;

import java.util.ArrayList;

public class FocusImageView extends ImageView {
	public static final String TAG = "FocusImageView";
	private int mFocusImg = NO_ID;
	private int mFocusSucceedImg = NO_ID;
	private int mFocusFailedImg = NO_ID;
	private Drawable mFocusDrawable = null;
	private Drawable mFocusSucceedDrawable = null;
	private Drawable mFocusFailedDrawable = null;
	private Handler mHandler;
	private static final int NO_ID = -1;
	private static final String[] bmpNames = new String[] { "ocr/focus_icon.9.png" };
	private ArrayList bmList = new ArrayList();
	/**
	 * Pivots at half the view's size shrink it toward its centre; fillAfter keeps the 0.6 scale
	 * once the animation ends.
	 */
	private ScaleAnimation animation = new ScaleAnimation(1.0F, 0.6F, 1.0F,
			0.6F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);

	public FocusImageView(Context context) {
		super(context);

		this.animation.setDuration(500L);
		this.animation.setFillAfter(true);
		setVisibility(View.GONE);
		this.mHandler = new Handler();

		// Truncated to a whole number, e.g. a density of 2.75 becomes 2 and 1.5 becomes 1.
		int density = (int) context.getResources().getDisplayMetrics().density;

		Activity activity = (Activity) context;
		this.mFocusDrawable = DrawableLoader.load(activity, this.bmList,
				bmpNames[0], bmpNames[0], density);

		this.mFocusSucceedDrawable = DrawableLoader.load(activity, this.bmList,
				bmpNames[0], bmpNames[0], density);

		this.mFocusFailedDrawable = DrawableLoader.load(activity, this.bmList,
				bmpNames[0], bmpNames[0], density);
		setImageDrawable(this.mFocusDrawable);
	}

	/**
	 * Unlike the one-argument constructor, no image is set, so the view stays empty until
	 * startFocus or a focus result sets one.
	 */
	public FocusImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.animation.setDuration(500L);
		this.animation.setFillAfter(true);
		setVisibility(View.GONE);

		this.mHandler = new Handler();

		int density = (int) context.getResources().getDisplayMetrics().density;

		Activity activity = (Activity) context;
		this.mFocusDrawable = DrawableLoader.load(activity, this.bmList,
				bmpNames[0], bmpNames[0], density);

		this.mFocusSucceedDrawable = DrawableLoader.load(activity, this.bmList,
				bmpNames[0], bmpNames[0], density);

		this.mFocusFailedDrawable = DrawableLoader.load(activity, this.bmList,
				bmpNames[0], bmpNames[0], density);
	}

	public void onFocusFailed() {
		setImageDrawable(this.mFocusFailedDrawable);
		this.mHandler.removeCallbacksAndMessages(null);
		this.mHandler.postDelayed(new Runnable() {
			public void run() {
				FocusImageView.this.setVisibility(View.GONE);
			}
		}, 1000L);
	}

	public void onFocusSuccess() {
		setImageDrawable(this.mFocusSucceedDrawable);
		this.mHandler.removeCallbacksAndMessages(null);
		this.mHandler.postDelayed(new Runnable() {
			public void run() {
				FocusImageView.this.setVisibility(View.GONE);
			}
		}, 1000L);
	}

	/**
	 * Takes effect on the next startFocus; the image shown now is not changed.
	 */
	public void setmFocusDrawable(Drawable focusDrawable) {
		this.mFocusDrawable = focusDrawable;
	}

	public void setmFocusSucceedDrawable(Drawable focusSucceedDrawable) {
		this.mFocusSucceedDrawable = focusSucceedDrawable;
	}

	public void startFocus(Point point) {
		// Needs RelativeLayout parameters or the cast throws. Margins put the view's centre on the
		// point: at (300, 400) with a 120 by 120 view, leftMargin is 240 and topMargin 340; before
		// the first layout the size is 0, so the top-left corner lands on the point instead.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
		layoutParams.topMargin = (point.y - getHeight() / 2);
		layoutParams.leftMargin = (point.x - getWidth() / 2);
		setLayoutParams(layoutParams);
		setVisibility(View.VISIBLE);
		setImageDrawable(this.mFocusDrawable);
		startAnimation(this.animation);
		this.mHandler.removeCallbacksAndMessages(null);
		this.mHandler.postDelayed(new Runnable() {
			public void run() {
				FocusImageView.this.setVisibility(View.GONE);
			}
		}, 3500L);
	}

}
