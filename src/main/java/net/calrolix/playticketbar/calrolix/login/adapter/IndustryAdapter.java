/*
 * Feeds an expandable list where each IndustryBean is a group row and its child entries are rows
 * with a selection icon. Group rows are built in code as a LinearLayout around a styled TextView,
 * while child rows are inflated from a layout and keep a Holder as their tag. Selection state
 * lives in each child bean's select flag inside the list shared with the caller.
 */
package net.calrolix.playticketbar.calrolix.login.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.ContextUtils;
import net.calrolix.playticketbar.calrolix.login.bean.IndustryBean;

public class IndustryAdapter extends BaseExpandableListAdapter {

    private List<IndustryBean> industryList;
    private Context context;
    private int index1 = -1;
    private int index2 = -1;

    public IndustryAdapter(Context context, List<IndustryBean> industryList) {
        this.industryList = industryList;
        this.context = context;
    }

    /**
     * Builds a new group label on each call: full width, 40 dp high, vertically centered text with
     * 30 dp left padding, sized from the font_sizeY30 dimension converted to sp.
     */
    TextView getTextView() {
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, dip2px(context, 40));// 宽高，自己把控
        TextView textView = new TextView(context);
        textView.setLayoutParams(lp);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setBackgroundResource(R.drawable.bottom);
        textView.setPadding(dip2px(context, 30), 0, 0, 0);
        textView.setTextSize(ContextUtils.px2sp(context,context.getResources().getDimension(R.dimen.font_sizeY30)));
        textView.setTextColor(Color.parseColor("#4e4e4e"));
        return textView;
    }

    /**
     * Multiplies dp by screen density and rounds to nearest by adding 0.5 before truncating; at
     * density 1.5, 15 dp gives (int)(22.5 + 0.5) = 23.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    public void selectTrue(int index1, int index2) {
        this.index1 = index1;
        this.index2 = index2;
    }
    @Override
    public int getGroupCount() {
        return industryList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return industryList.get(groupPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Reads the group bean's child list directly, so that list must be non-null for every
        // displayed group.
        return industryList.get(groupPosition).getChild().size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns only the child's name, which getChildView turns into the row text through
        // toString.
        return industryList.get(groupPosition).getChild().get(childPosition).getName();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Group and child ids are plain positions, so child ids repeat across different groups.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // A fresh wrapper and label are created on every call and convertView is ignored, so group
        // rows are never recycled.
        LinearLayout ll = new LinearLayout(context);

        TextView textView = getTextView();
        textView.setText(industryList.get(groupPosition).getName());
        ll.addView(textView);
        return ll;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        Holder viewHolder = null;
        // A null convertView means no recycled row exists, so the layout is inflated and a Holder
        // stored as its tag; otherwise the stored Holder is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.itmtree, null);
            viewHolder = new Holder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Holder) convertView.getTag();
        }
        viewHolder.name.setText(getChild(groupPosition, childPosition).toString());
        // The icon follows the child bean's select flag, so changing that flag and refreshing the
        // list updates the mark.
        if (industryList.get(groupPosition).getChild().get(childPosition).isSelect()) {
            viewHolder.imgitm.setImageResource(R.drawable.selecttrue);
        } else {
            viewHolder.imgitm.setImageResource(R.drawable.selectfalse);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
