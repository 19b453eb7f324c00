/*
 * Renders a list of IndustryBean entries as single TextView rows and tracks one selection. The
 * selection is kept both as a position and as the selected row's name. getView highlights every
 * row whose text equals that name with the selected drawable and gives other rows the normal one.
 * A tap reads the row position from the view tag, calls setSelectedPosition to update and redraw,
 * then passes the view and position to the optional OnItemClickListener. mListData is the main
 * source, and mArrayData is a fallback in the lookups.
 */
package net.calrolix.playticketbar.calrolix.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.login.bean.IndustryBean;

/**
 * 用于通用选择列表
 */
public class FindIndustryAdapter extends ArrayAdapter<IndustryBean> {

    private List<IndustryBean> mListData;
    private String[] mArrayData;

    private View.OnClickListener onClickListener;

    /**
     * -1 means no selection; getSelectedPosition also reports -1 when the stored position lies
     * outside the current data.
     */
    private int selectedPos = -1;
    /**
     * Rows are highlighted by matching this name, not the position, so two rows with equal names
     * are both highlighted.
     */
    private String selectedText = "";
    private Context mContext;
    /**
     * The normal background is kept as a resource id and loaded again for each row, while the
     * selected drawable is loaded once and shared.
     */
    private int normalDrawbleId ;
    private Drawable selectedDrawble;
    private int textColor;
    /**
     * Size in sp applied to every row; it stays 0 until setTextSize is called.
     */
    private float textSize;


    public FindIndustryAdapter(Context context, List<IndustryBean> objects,int selectedDrawbleId,int normalDrawbleId) {
        super(context, R.string.no_data, objects);
        mContext = context;
        mListData = objects;
        selectedDrawble = mContext.getResources().getDrawable(selectedDrawbleId);
        this.normalDrawbleId = normalDrawbleId;
        init();
    }

    private void init() {

        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag set in getView carries the row position; setSelectedPosition stores it
                // again when it is in range.
                selectedPos = (int) v.getTag();
                setSelectedPosition(selectedPos);
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(v,selectedPos);
                }
            }
        };
    }


    /**
     * 设置选中位置
     */
    public void setSelectedPosition(int selectedPos) {
        // Example: with five items, position 2 stores item 2's name and redraws; position 7
        // matches neither source and leaves the selection unchanged.
        if (mListData != null && selectedPos < mListData.size()) {
            this.selectedPos = selectedPos;
            this.selectedText = mListData.get(selectedPos).getName();
            notifyDataSetChanged();
        } else if (mArrayData != null && selectedPos < mArrayData.length) {
            this.selectedPos = selectedPos;
            this.selectedText = mArrayData[selectedPos];
            notifyDataSetChanged();
        }
    }

    /**
     * 设置选项位置,不通知更新UI
     */
    public void setSelectedPositionNoNotify(int selectedPos) {
        // Unlike setSelectedPosition, the position is stored even when out of range, and
        // selectedText then keeps its old value. Nothing is redrawn until the next notify.
        this.selectedPos = selectedPos;
        if (mListData != null && selectedPos < mListData.size()) {
            this.selectedText = mListData.get(selectedPos).getName();
        } else if (mArrayData != null && selectedPos < mArrayData.length) {
            this.selectedText = mArrayData[selectedPos];
        }
    }

    public int getSelectedPosition() {
        if(mArrayData != null && selectedPos < mArrayData.length){
            return selectedPos;
        }else if(mListData != null && selectedPos < mListData.size()){
            return selectedPos;
        }
        return -1;
    }

    public void setTextSize(float size) {
        this.textSize = size;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // The inflated root is cast straight to TextView, so choose_item must be a bare TextView;
        // recycled rows are reused as they are.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.choose_item, parent, false);
            textView = (TextView) convertView;
        } else {
            textView = (TextView) convertView;
        }
        // The shared click listener reads this tag as the position.
        textView.setTag(position);

        String txt = "";
        if (mListData != null) {
            if (position < mListData.size()) {
                txt = mListData.get(position).getName();
            }
        } else if (mArrayData != null && position < mArrayData.length) {
            txt = mArrayData[position];
        }
        // Any text containing 不限 is displayed as just 不限, but the highlight check below still
        // compares the full text.
        if (txt.contains("不限")) {
            textView.setText("不限");
        } else {
            textView.setText(txt);
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        // Both branches set a background, so a recycled view never keeps a stale highlight.
        if (selectedText != null && selectedText.equals(txt)) {
            textView.setBackgroundDrawable(selectedDrawble);
        } else {
            textView.setBackgroundDrawable(mContext.getResources().getDrawable(normalDrawbleId));
        }

        textView.setPadding(20,0,0,0);
        textView.setOnClickListener(onClickListener);
        return textView;
    }

    //给你的Adapter设置监听
    private OnItemClickListener mOnItemClickListener;
    /**
     * Only one listener is kept: a later call replaces it, and null turns forwarding off.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    // 自定义的item点击回调接口
    public  interface OnItemClickListener {
        void onItemClick(View view , int position);
    }
}
