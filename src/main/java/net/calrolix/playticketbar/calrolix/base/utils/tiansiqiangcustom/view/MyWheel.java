/*
 * Shows a full-screen popup with two non-looping wheels and hands the chosen text to a SelectData
 * callback when submit is tapped. One wheel holds the years 1990 to 2015 plus "至今", and the other
 * holds the months 1 to 12. The constructor inflates the layout, wires the buttons, builds both
 * LoopViews and centres each in its own RelativeLayout. Both wheel listeners write into the shared
 * selectTime field: the year wheel resets it to a year or "至今", and the month wheel adds a month
 * to that year. Cancel, submit and any touch on the root view that no child consumes all dismiss
 * the popup.
 */
package net.calrolix.playticketbar.calrolix.base.utils.tiansiqiangcustom.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.tiansiqiangcustom.LoopView;
import net.calrolix.playticketbar.calrolix.base.utils.tiansiqiangcustom.OnItemSelectedListener;

public class MyWheel extends PopupWindow {
    private View mMenuView;
    private Button btnSubmit;
    private Button btnCancel;
    private String selectTime;
    private TextView year;
    private RelativeLayout rootview1;
    private RelativeLayout.LayoutParams layoutParams1;
    private LoopView loopView1;
    private ArrayList<String> list1;
    private RelativeLayout.LayoutParams layoutParams2;
    private LoopView loopView2;
    private ArrayList<String> list2;
    private LinearLayout money;
    private RelativeLayout rootview2;
    public MyWheel(Activity context, final SelectData selectData) {
        LayoutInflater inflater=(LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView=inflater.inflate(R.layout.mywheeldioge,null);
        btnCancel = mMenuView.findViewById(R.id.btnCancel);
        btnSubmit = mMenuView.findViewById(R.id.btnSubmit);
        year = mMenuView.findViewById(R.id.year);
        money = mMenuView.findViewById(R.id.money);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // selectTime starts from the initial wheel positions and is updated by the wheel
                // listeners.
                selectData.getData(selectTime);
                dismiss();
            }
        });
        this.setContentView(mMenuView);
        // Both dimensions fill the parent, so the inflated layout covers the window the popup is
        // shown over.
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        // Focusable lets the popup take key input while it is shown.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#50000000"));
        this.setBackgroundDrawable(dw);

        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
              dismiss();
                return true;
            }
        });




          layoutParams1 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);

        rootview1 = mMenuView.findViewById(R.id.rootview1);
        rootview2 = mMenuView.findViewById(R.id.rootview2);
        loopView1 = new LoopView(context);
        list1  = new  ArrayList<>();
        // The loop runs i from 1990 to 2015 inclusive. That gives 26 year entries at indices 0 to
        // 25, each with a trailing space, and "至今" is then appended at index 26.
        for (int i=1990;i<2016;i++){
            list1.add(i+" ");
        }
        list1.add("至今");
        loopView1.setNotLoop();
        loopView1.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Each year pick rebuilds selectTime from the year alone, so a month chosen
                // earlier is dropped until the month wheel fires again. For example, "1995 年7 月"
                // becomes "2001 年" when index 11 is picked.
                selectTime = list1.get(index)+"年";
                money.setVisibility(View.VISIBLE);
                year.setText("年");
                // For "至今" the year text is replaced outright, the "年" label shows blanks and the
                // money layout is hidden; any other year shows them again.
                if (list1.get(index).equals("至今")) {
                    selectTime = "至今";
                    year.setText("    ");
                    money.setVisibility(View.GONE);
                }
            }
        });
        loopView1.setItems(list1);
        // Start position 5 is "1995 " here and "6 " on the month wheel.
        loopView1.setInitPosition(5);
        // getDimension returns pixels as a float, which the cast truncates to an int.
        loopView1.setTextSize((int) context.getResources().getDimension(R.dimen.font_sizeY28));
        rootview1.addView(loopView1, layoutParams1);



        layoutParams2 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);

        loopView2 = new LoopView(context);
        list2  = new  ArrayList<>();
        // The month entries are "1 " through "12 ", each with a trailing space.
        for (int i=1;i<13;i++){
            list2.add(i+" ");
        }
        loopView2.setNotLoop();
        // The listener calls selectTime.equals, so selectTime must be non-null before a month is
        // picked; the constructor assigns it below, once both wheels are set up.
        loopView2.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // A month is attached only when a year was chosen. For example, "1995 年" with
                // index 2 becomes "1995 年3 月". Picking index 6 next cuts back to "1995 年" and
                // gives "1995 年7 月".
                if (!selectTime.equals("至今")) {
                    // keep only the year part so the month is replaced, not appended again
                    selectTime = selectTime.substring(0, selectTime.indexOf("年") + 1) + list2.get(index) + "月";
                }

            }
        });
        loopView2.setItems(list2);
        loopView2.setInitPosition(5);
        // Seeds selectTime as "1995 年6 月", which submit hands over if neither wheel is moved.
        selectTime = list1.get(5) + "年" + list2.get(5) + "月";
        loopView2.setTextSize((int) context.getResources().getDimension(R.dimen.font_sizeY28));
        rootview2.addView(loopView2, layoutParams2);

    }


}
