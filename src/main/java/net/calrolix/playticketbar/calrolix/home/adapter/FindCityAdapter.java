/*
 * Turns a list of City objects into single-line rows for a ListView, drawing the row at
 * selectedPos with one background and every other row with another. A click on a row stores it as
 * the selection, redraws the list, then reports the position to the OnItemClickListener. textSize
 * starts at 0 until setTextSize is called.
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
import net.calrolix.playticketbar.calrolix.base.city.bean.City;

/**
 * 城市选择列表: one row a city, the selected row drawn with the selected background.
 */
public class FindCityAdapter extends ArrayAdapter<City> {

    private List<City> mListData;
    /**
     * -1 means no row is selected.
     */
    private int selectedPos = -1;
    private Context mContext;
    private int normalDrawbleId;
    private Drawable selectedDrawble;
    private float textSize;
    private OnItemClickListener mOnItemClickListener;

    public FindCityAdapter(Context context, List<City> objects, int selectedDrawbleId, int normalDrawbleId) {
        // getView inflates choose_item itself and does not call super, so the layout id passed
        // here is not used for those rows.
        super(context, R.string.no_data, objects);
        mContext = context;
        mListData = objects;
        // The selected drawable is loaded once and shared, while the normal one is loaded again
        // for each row that is drawn.
        selectedDrawble = mContext.getResources().getDrawable(selectedDrawbleId);
        this.normalDrawbleId = normalDrawbleId;
    }

    /**
     * 设置选中位置
     */
    public void setSelectedPosition(int selectedPos) {
        // A position at or past the list end is ignored, and the old selection stays.
        if (selectedPos < mListData.size()) {
            this.selectedPos = selectedPos;
            notifyDataSetChanged();
        }
    }

    /**
     * 设置选项位置,不通知更新UI
     */
    public void setSelectedPositionNoNotify(int selectedPos) {
        // Only stores the index; the rows change on the next redraw.
        this.selectedPos = selectedPos;
    }

    public void setTextSize(float size) {
        this.textSize = size;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The inflated root of choose_item is cast straight to a TextView, so the layout's root
        // must be one.
        TextView textView = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.choose_item, parent, false));
        textView.setText(mListData.get(position).getName());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // Both branches set a background, so a recycled row never keeps the previous row's look.
        if (position == selectedPos) {
            textView.setBackgroundDrawable(selectedDrawble);
        } else {
            textView.setBackgroundDrawable(mContext.getResources().getDrawable(normalDrawbleId));
        }
        // Setting the background drawable can replace the padding, so the padding is applied again
        // after it.
        textView.setPadding(20, 0, 0, 0);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selects and redraws first, then notifies the listener, so the new selection is
                // already stored when the listener runs.
                setSelectedPosition(position);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        return textView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
