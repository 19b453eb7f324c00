/*
 * Fills in the shared title bar views of an activity. Every public method only chooses a
 * background colour, a text colour, a left icon and an optional right text or image, then passes
 * them to setTitle. setTitle looks up each view by id, skips any the layout lacks, and makes the
 * left icon close the page. The blue, red and custom variants treat leftImg == -1 as "use the
 * default back icon".
 */
package net.calrolix.playticketbar.calrolix.base.manager;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.calrolix.playticketbar.R;

/**
 * 标题栏（layout_title）的设置：左边返回键关闭页面，中间标题，右边文字或图片按钮。
 * 右边按钮的点击由各页面自己对 R.id.txt_right / R.id.img_right 设置。
 */
public class TitleManager {

    /**
     * 默认标题栏：返回 + 标题
     */
    public static void showDefaultTitle(Activity activity, String title) {
        // Default bar with the dark back icon and no right button; the text and image arguments
        // are null and 0.
        setTitle(activity, title, color(activity, R.color.title_default_bg), color(activity, R.color.title_default_text), R.drawable.icon_back_dark, null, 0);
    }

    /**
     * 默认标题栏，右边为文字按钮
     */
    public static void showDefaultTitleRight(Activity activity, String title, String rightText) {
        // Passing rightImg 0 means only the text button can appear.
        setTitle(activity, title, color(activity, R.color.title_default_bg), color(activity, R.color.title_default_text), R.drawable.icon_back_dark, rightText, 0);
    }

    /**
     * 默认标题栏，右边为图片按钮
     */
    public static void showDefaultTitleRightImg(Activity activity, String title, int rightImg) {
        // rightText is null so that setTitle lets the image through.
        setTitle(activity, title, color(activity, R.color.title_default_bg), color(activity, R.color.title_default_text), R.drawable.icon_back_dark, null, rightImg);
    }

    /**
     * 蓝色标题栏
     *
     * @param leftImg   左边图片，-1 为默认返回图标
     * @param rightText 右边文字，null 不显示
     * @param rightImg  右边图片，0 不显示（有右边文字时不用）
     */
    public static void showBlueTitle(Activity activity, String title, String leftText, int leftImg, String rightText, int rightImg) {
        // A value of -1 selects the light back icon. Any other value is used directly as a
        // drawable resource id.
        setTitle(activity, title, color(activity, R.color.title_blue_bg), color(activity, R.color.title_light_text),
                leftImg == -1 ? R.drawable.icon_back_light : leftImg, rightText, rightImg);
    }

    /**
     * 红色标题栏（红包页面），参数同 showBlueTitle
     */
    public static void showRedTitle(Activity activity, String title, String leftText, int leftImg, String rightText, int rightImg) {
        // Same mapping as the blue bar; only the background colour differs.
        setTitle(activity, title, color(activity, R.color.title_red_bg), color(activity, R.color.title_light_text),
                leftImg == -1 ? R.drawable.icon_back_light : leftImg, rightText, rightImg);
    }

    /**
     * 自定颜色的标题栏
     *
     * @param leftImg   左边图片，-1 为默认返回图标
     * @param bgColor   背景色（ARGB）
     * @param textColor 文字颜色（ARGB）
     */
    public static void showTitle(Activity activity, String title, String leftText, int leftImg, String rightText,
                                 int rightImg, int bgColor, int textColor) {
        // Unlike the blue and red bars, -1 here falls back to the dark back icon, so a dark icon
        // is shown even on a custom background.
        setTitle(activity, title, bgColor, textColor, leftImg == -1 ? R.drawable.icon_back_dark : leftImg, rightText, rightImg);
    }

    private static int color(Activity activity, int res) {
        // Resolves a colour resource to the ARGB int that setBackgroundColor and setTextColor
        // expect.
        return activity.getResources().getColor(res);
    }

    private static void setTitle(final Activity activity, String title, int bgColor, int textColor, int leftImg,
                                 String rightText, int rightImg) {
        // Each view is looked up and null-checked separately, so a layout that contains only part
        // of the title bar still works.
        View bar = activity.findViewById(R.id.title_bar);
        if (bar != null) {
            bar.setBackgroundColor(bgColor);
        }
        TextView txtTitle = (TextView) activity.findViewById(R.id.txt_title);
        if (txtTitle != null) {
            txtTitle.setText(title);
            txtTitle.setTextColor(textColor);
        }
        ImageView imgLeft = (ImageView) activity.findViewById(R.id.img_left);
        if (imgLeft != null) {
            // The left icon is always made visible, and its click listener replaces any listener
            // set earlier on img_left.
            imgLeft.setVisibility(View.VISIBLE);
            imgLeft.setImageResource(leftImg);
            imgLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }
        TextView txtRight = (TextView) activity.findViewById(R.id.txt_right);
        ImageView imgRight = (ImageView) activity.findViewById(R.id.img_right);
        // Text takes priority over the image. For example, with rightText "Save" and a nonzero
        // rightImg, the text is shown and the image is GONE. With rightText null and rightImg 0,
        // both are GONE.
        if (txtRight != null) {
            if (rightText != null) {
                txtRight.setText(rightText);
                txtRight.setTextColor(textColor);
                txtRight.setVisibility(View.VISIBLE);
            } else {
                txtRight.setVisibility(View.GONE);
            }
        }
        if (imgRight != null) {
            // The image shows only when there is no right text and the id is nonzero; otherwise it
            // is hidden, so the two right buttons never appear together.
            if (rightText == null && rightImg != 0) {
                imgRight.setImageResource(rightImg);
                imgRight.setVisibility(View.VISIBLE);
            } else {
                imgRight.setVisibility(View.GONE);
            }
        }
    }
}
