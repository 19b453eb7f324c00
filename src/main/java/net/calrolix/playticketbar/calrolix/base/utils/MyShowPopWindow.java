/*
 * Builds a dropdown menu in a focusable PopupWindow. The items come from a list of
 * PopWindowItmBean rendered by an inline adapter, and taps go to the caller's OnItemClickListener.
 * The window is created once in the constructor, then shown under an anchor view and dismissed on
 * request.
 */
package net.calrolix.playticketbar.calrolix.base.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.personal.bean.PopWindowItmBean;

/**
 * 标题栏右上角弹出的菜单
 *
 * @param widthTenths 菜单宽度占屏幕宽度的十分之几
 * @param showIcon    是否显示每项的图标
 */
public class MyShowPopWindow {

    /**
     * Created once in the constructor, so each show call reuses the same list and adapter.
     */
    private final PopupWindow popupWindow;

    /**
     * widthTenths and showIcon are described in the class comment; items is read live by the
     * adapter, so later changes show only after the list is redrawn.
     */
    public MyShowPopWindow(final Activity activity, final List<PopWindowItmBean> items,
                           AdapterView.OnItemClickListener listener, int widthTenths, final boolean showIcon) {
        ListView list = (ListView) LayoutInflater.from(activity).inflate(R.layout.pop_show_menu, null);
        list.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled row views are reused; rows are inflated against the parent with
                // attachToRoot false, so their layout params apply.
                View view = convertView != null ? convertView
                        : LayoutInflater.from(activity).inflate(R.layout.item_pop_show_menu, parent, false);
                ImageView img = (ImageView) view.findViewById(R.id.pop_img);
                PopWindowItmBean item = items.get(position);
                // The icon is hidden either when showIcon is off or when the item has no image
                // resource (0), so rows with and without icons can mix.
                if (showIcon && item.getImg() != 0) {
                    img.setImageResource(item.getImg());
                    img.setVisibility(View.VISIBLE);
                } else {
                    img.setVisibility(View.GONE);
                }
                ((TextView) view.findViewById(R.id.pop_title)).setText(item.getName());
                return view;
            }
        });
        list.setOnItemClickListener(listener);
        // Multiplying before dividing keeps precision: a 1080 px screen with widthTenths 4 gives
        // 432 px.
        int width = ContextUtils.getSreenWidth(activity) * widthTenths / 10;
        // The final true makes the window focusable, so it takes key events such as back.
        popupWindow = new PopupWindow(list, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // On older platform versions a PopupWindow only reacts to outside touches when it has a
        // background, so this goes with setOutsideTouchable.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /**
     * 显示在 anchor 下方，右对齐
     */
    public void showPopupWindow(View anchor) {
        // The x offset aligns the right edges: a 100 px anchor and a 432 px window give -332,
        // shifting the menu left from the anchor's left edge.
        popupWindow.showAsDropDown(anchor, anchor.getWidth() - popupWindow.getWidth(), 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
