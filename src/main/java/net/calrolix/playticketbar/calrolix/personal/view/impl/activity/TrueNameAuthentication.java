/*
 * Shows the real-name authentication screen: a titled page with a grid of five benefit tiles, each
 * an icon and a caption, and two clickable views that open other screens. The grid is filled from
 * local data, with no request and no presenter. gridView must already be bound when showData runs,
 * because showData sets the adapter on it. Both clickable ids lead to the one onClick, which
 * branches on the view id.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;

public class TrueNameAuthentication extends BaseActivity {

    /**
     * Assigned by the generated view binder, so it stays package-private rather than private.
     */
    @Bind(R.id.gridView)
    GridView gridView;

    @Override
    public int getContentId() {
        return R.layout.activity_true_name_authentication;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        AppManager.addActivityLogin(this);
        TitleManager.showDefaultTitle(this, "实名认证");
        showData();
    }

    /**
     * Builds one map per tile, holding a drawable id under ItemImage and a caption under ItemText,
     * and adds them in display order. SimpleAdapter copies each "from" key into the view whose id
     * sits at the same index in the "to" array. So ItemImage goes to R.id.ItemImage, where the
     * Integer is set as an image resource, and ItemText goes to R.id.ItemText as text. Adding a
     * tile means adding one more map with both keys.
     */
    private void showData(){
        //生成动态数组，加入数据
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("ItemImage", R.drawable.verifyimage1);
        map.put("ItemText", "专属标志");
        list.add(map);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("ItemImage", R.drawable.verifyimage3);
        map1.put("ItemText", "动态曝光");
        list.add(map1);
        Map<String, Object> map2 = new HashMap<>();
        map2.put("ItemImage", R.drawable.verifyimage4);
        map2.put("ItemText", "发布置顶");
        list.add(map2);
        Map<String, Object> map3 = new HashMap<>();
        map3.put("ItemImage", R.drawable.verifyimage5);
        map3.put("ItemText", "个性背景");
        list.add(map3);
        Map<String, Object> map4 = new HashMap<>();
        map4.put("ItemImage", R.drawable.verifyimage6);
        map4.put("ItemText", "排名优先");
        list.add(map4);
        //生成适配器，数组===》ListItem
        SimpleAdapter listItemAdapter = new SimpleAdapter(this,
                list,//数据源
                R.layout.gridviewitm1,//ListItem的XML实现
                //动态数组与ListItem对应的子项
                new String[]{"ItemImage", "ItemText"},
                //ListItem的XML文件里面的两个ImageView,TextView ID
                new int[]{R.id.ItemImage, R.id.ItemText}
        );
        //添加并且显示
        gridView.setAdapter(listItemAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The screen has no presenter; all its data is built in this class.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * R.id.onClick opens the benefits introduction list, and R.id.submit goes straight to
     * Authentication_Activity. Any other id matches no case and does nothing.
     */
    @OnClick({R.id.submit, R.id.onClick})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.onClick:

                startActivity(new Intent(this,TrueNameIdentification_Activity.class));
                break;
            case R.id.submit:

                Intent intent = new Intent(this,Authentication_Activity.class);
                // intoCome is put as the String "0", not an int, so the receiving screen has to
                // read it as a string extra.
                intent.putExtra("intoCome","0");
                startActivity(intent);
                break;
        }
    }
}
