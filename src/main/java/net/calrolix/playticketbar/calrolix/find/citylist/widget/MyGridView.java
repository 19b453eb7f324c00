/*
 * Lets the grid take the full height of all its rows instead of a scrolling window, by replacing
 * the height constraint it receives before standard measurement.
 */
package net.calrolix.playticketbar.calrolix.find.citylist.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class MyGridView extends GridView{

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
    * 通过设置 expandSpec参数来使GridView支持全部展开
    */
        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // MeasureSpec keeps its mode in the top two bits, so MAX_VALUE>>2 is the largest size
            // that fits; AT_MOST with it lets every row count.
            int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2,
                    View.MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
