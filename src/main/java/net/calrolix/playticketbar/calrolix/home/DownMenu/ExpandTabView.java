/*
 * Draws one ToggleButton per drop-down page, spread evenly in a horizontal row, and shows the
 * tapped page in a PopupWindow anchored under the row. mToggleButtons and mViewArray are parallel
 * lists indexed by tab, and mSelectPosition remembers which tab owns the popup. Opening a page
 * first dismisses the current popup, so at most one page shows at a time. The dismiss callback
 * unchecks the owning button and tells a ViewBaseAction page that it is hidden. setValue must run
 * before any tab is tapped or titled.
 */
package net.calrolix.playticketbar.calrolix.home.DownMenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ToggleButton;

import java.util.ArrayList;

/**
 * A row of tab buttons, one a drop-down page. Tapping a tab opens its page in a popup under the
 * row (and closes any other); tapping it again, or onPressBack, closes it.
 */
public class ExpandTabView extends LinearLayout implements PopupWindow.OnDismissListener {

    private final ArrayList<ToggleButton> mToggleButtons = new ArrayList<>();
    private final ArrayList<View> mViewArray = new ArrayList<>();
    private PopupWindow mPopupWindow;
    /**
     * The index of the tab whose page was shown last, or -1 until the first tab opens. It is not
     * reset on dismiss.
     */
    private int mSelectPosition = -1;

    public ExpandTabView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * One tab a title, its page at the same index in viewArray.
     */
    public void setValue(ArrayList<String> textArray, ArrayList<View> viewArray) {
        // Clears the old tabs and pages first, so calling setValue again rebuilds the row from
        // scratch.
        removeAllViews();
        mToggleButtons.clear();
        mViewArray.clear();
        mViewArray.addAll(viewArray);
        // The number of tabs comes from viewArray: extra titles are dropped, and a missing title
        // becomes empty text.
        for (int i = 0; i < viewArray.size(); i++) {
            final int position = i;
            ToggleButton button = new ToggleButton(getContext());
            String text = i < textArray.size() ? textArray.get(i) : "";
            button.setTextOn(text);
            button.setTextOff(text);
            button.setText(text);
            button.setGravity(Gravity.CENTER);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startAnimation(position);
                }
            });
            // Width 0 with weight 1 gives each tab an equal share of the row.
            addView(button, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            mToggleButtons.add(button);
        }
    }

    public void setTitle(String valueText, int position) {
        if (position < mToggleButtons.size()) {
            ToggleButton button = mToggleButtons.get(position);
            button.setTextOn(valueText);
            button.setTextOff(valueText);
            button.setText(valueText);
        }
    }

    public String getTitle(int position) {
        // A position at or past the end returns "" instead of throwing.
        if (position < mToggleButtons.size() && mToggleButtons.get(position).getText() != null) {
            return mToggleButtons.get(position).getText().toString();
        }
        return "";
    }

    /**
     * Closes the open page; true when one was open.
     */
    public boolean onPressBack() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            return true;
        }
        return false;
    }

    private void startAnimation(int position) {
        // This tap's target is checked before dismissing, because onPressBack below changes what
        // isShowing returns.
        boolean wasOpen = position == mSelectPosition && mPopupWindow != null && mPopupWindow.isShowing();
        // Dismissing first means a tap on another tab swaps pages: onDismiss unchecks the old tab,
        // and then the new page opens.
        onPressBack();
        if (wasOpen) {
            return;
        }
        View page = mViewArray.get(position);
        // A view can have only one parent, so the page is detached from wherever it sits before
        // the PopupWindow takes it.
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        mSelectPosition = position;
        mToggleButtons.get(position).setChecked(true);
        // A new PopupWindow is built on each opening, filling the full width with the page's own
        // height.
        mPopupWindow = new PopupWindow(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A touch outside closes the popup, which reaches onDismiss just as onPressBack does.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(this);
        if (page instanceof ViewBaseAction) {
            ((ViewBaseAction) page).show();
        }
        mPopupWindow.showAsDropDown(this);
    }

    @Override
    public void onDismiss() {
        // Skips the -1 state from before any tab was opened.
        if (mSelectPosition >= 0) {
            mToggleButtons.get(mSelectPosition).setChecked(false);
            View page = mViewArray.get(mSelectPosition);
            if (page instanceof ViewBaseAction) {
                ((ViewBaseAction) page).hide();
            }
        }
    }
}
