// Stand-in for the emoticon keyboard's EmoticonsKeyBoardPopWindow: a bottom popup showing the emoticon pages, written from its callers.
package sj.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import sj.keyboard.adpater.PageSetAdapter;

public class EmoticonsKeyBoardPopWindow extends PopupWindow {
    private final Context context;
    private final ViewPager pager;

    public EmoticonsKeyBoardPopWindow(Context context) {
        super(context);
        this.context = context;
        pager = new ViewPager(context);
        setContentView(pager);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight((int) (220 * context.getResources().getDisplayMetrics().density));
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
    }

    public void setAdapter(PageSetAdapter adapter) {
        pager.setAdapter(adapter);
    }

    /** Shows the popup along the bottom of the activity's window. */
    public void showPopupWindow() {
        if (isShowing() || !(context instanceof Activity)) return;
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
