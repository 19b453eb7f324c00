/*
 * Shows a titled screen listing ten fixed vehicle-type labels and hands the tapped label back to
 * the screen that launched it. bindView sets the title, fills the label list, then builds the
 * adapter and click handler; the list must be filled first because the adapter and the click
 * handler both read it. A tap puts the label in the "type" extra and finishes the screen.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;

public class SecondCarSelectTypeActivity extends BaseActivity {
    @Bind(R.id.lv_second_car_type)
    ListView lv_second_car_type;
    /**
     * Holds the labels in display order; the adapter and the click handler share this one list.
     */
    private List<String> stringList = new ArrayList<>();

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this,"选择车辆类型");
        initData();
        initView();
    }

    private void initData() {
        // Clearing first keeps the list at ten entries if bindView runs again.
        stringList.clear();
        stringList.add("牵引车");
        stringList.add("载货车");
        stringList.add("自卸车");
        stringList.add("轻卡");
        stringList.add("搅拌车");
        stringList.add("油罐车");
        stringList.add("客车");
        stringList.add("专用车");
        stringList.add("微卡");
        stringList.add("其他车型");

    }

    private void initView() {
        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(SecondCarSelectTypeActivity.this, R.layout.lay_list_item_front, stringList);
        lv_second_car_type.setAdapter(arrayAdapter);
        // Return the chosen vehicle type to the caller with result code 6
        lv_second_car_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The clicked position indexes the same list the adapter shows, so position 2
                // returns the third label.
                intent.putExtra("type", stringList.get(position));
                setResult(6, intent);
                finish();
            }
        });

    }

    @Override
    public int getContentId() {
        return R.layout.activity_second_car_select_type;
    }

    @Override
    public BasePresenter getPresenter() {
        // Returns null because this screen has no presenter of its own.
        return null;
    }
}
