/*
 * Lets the user pick a job position from a fixed list and returns it to the calling screen.
 * bindView sets the title and fills the list; tapping a row puts that row's text in the result and
 * closes the activity.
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
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;

public class JobSelectPoistionActivity extends BaseActivity {
    @Bind(R.id.lv_job_select_poistion)
    ListView lv_job_select_poistion;

    /**
     * Backs the list view and is read again by position when a row is tapped, so rows and entries
     * stay in the same order.
     */
    private List<String> list = new ArrayList<>();

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_job_select_poistion;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {

        TitleManager.showDefaultTitleRight(this, "选择职位", "");

        initData();
    }

    /**
     * Appends to the field rather than replacing it, so calling this twice would show every
     * position twice.
     */
    private void initData() {
        list.add("司机");
        list.add("挂靠个体车");
        list.add("调度");
        list.add("机务");
        list.add("财务");
        list.add("操作");
        list.add("客服");
        list.add("主管");
        list.add("经理");
        list.add("总经理");
        list.add("卡口");
        list.add("堆高机");
        list.add("堆管");
        list.add("修箱");
        list.add("跑单");
        list.add("文员");
        list.add("其他");
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.lay_list_item_font, list);
        lv_job_select_poistion.setAdapter(arrayAdapter);


        lv_job_select_poistion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The result carries result code 2 and the row's text under the extra key
                // "poistion"; tapping position 2, for example, returns "调度" before the activity
                // finishes.
                Intent intent=new Intent();
                intent.putExtra("poistion",list.get(position));
                setResult(2,intent);
                finish();
            }
        });
    }
}
