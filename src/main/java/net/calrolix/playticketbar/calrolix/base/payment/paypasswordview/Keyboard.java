/*
 * A three-column GridView acts as a keypad. setKeyboardKeys supplies both the adapter labels and
 * the array that the click handler reads. A tap passes the grid position and the label at that
 * index to the single registered listener. Keys must be set before taps can reach the listener,
 * since the grid shows nothing until an adapter exists.
 */
package net.calrolix.playticketbar.calrolix.base.payment.paypasswordview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

/**
 * 支付密码的数字键盘：每行 3 个键，键上文字由 setKeyboardKeys 给出，点击回调位置和文字
 */
public class Keyboard extends GridView {

    public interface OnClickKeyboardListener {
        void onKeyClick(int position, String value);
    }

    /**
     * With no listener registered, taps are silently ignored.
     */
    private OnClickKeyboardListener listener;
    /**
     * Starts empty so the field is non-null before setKeyboardKeys; it is replaced by the caller's
     * array.
     */
    private String[] keys = new String[0];

    public Keyboard(Context context) {
        this(context, null);
    }

    public Keyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(3);
        // The grey background shows through the 1px spacing between white keys, drawing the grid
        // lines.
        setBackgroundColor(Color.parseColor("#DDDDDD"));
        setHorizontalSpacing(1);
        setVerticalSpacing(1);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // The position indexes the same array the adapter was built from, so the value
                    // matches the tapped label.
                    listener.onKeyClick(position, keys[position]);
                }
            }
        });
    }

    public void setKeyboardKeys(String[] keys) {
        this.keys = keys;
        // Converts 52dp to pixels; at density 2.0 each key is 104px tall.
        final int height = (int) (52 * getResources().getDisplayMetrics().density);
        // The layout resource 0 is never inflated, because getView builds or reuses a plain
        // TextView itself.
        setAdapter(new ArrayAdapter<String>(getContext(), 0, keys) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled convertView is reused only when it is a TextView; otherwise a new one
                // is created.
                TextView key = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
                key.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                key.setGravity(Gravity.CENTER);
                key.setTextSize(20);
                key.setTextColor(Color.parseColor("#333333"));
                key.setBackgroundColor(Color.WHITE);
                key.setText(getItem(position));
                return key;
            }
        });
    }

    public void setOnClickKeyboardListener(OnClickKeyboardListener listener) {
        this.listener = listener;
    }
}
