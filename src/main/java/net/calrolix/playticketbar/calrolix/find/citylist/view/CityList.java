/*
 * Lets the user pick a province or a city from the bundled province list, using one ListView whose
 * adapter is swapped between two levels. The province field is the only state: null means the
 * province list is showing, and non-null means that province's city list is showing, with an extra
 * whole-province row at index 0. A tap either drills in or ends the activity through choose, which
 * hands back a CityModel. Pressing back in the city list returns to the provinces instead of
 * leaving.
 */
package net.calrolix.playticketbar.calrolix.find.citylist.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.city.bean.City;
import net.calrolix.playticketbar.calrolix.base.city.data.DataJson;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.find.citylist.entity.CityModel;

/**
 * City picker: the provinces first; a tap on a province lists "全省" and its cities. The choice
 * goes back as the Parcelable CityModel "city" (level 1 for a whole province, 2 for a city) with
 * RESULT_OK; back from the city list returns to the provinces.
 */
public class CityList extends BaseActivity {

    private ListView cityListView;
    private List<City> provinces;
    /**
     * The province whose cities are listed, or null while the province list is shown. Every click
     * and every back press branches on it.
     */
    private City province;

    @Override
    public int getContentId() {
        return R.layout.activity_city_list;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle bundle) {
        TitleManager.showDefaultTitle(this, "选择城市");
        cityListView = (ListView) findViewById(R.id.city_list);
        provinces = new DataJson().jsonCity(mContext);
        showProvinces();
        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // At the first level, remember the tapped province and rebuild the list with its
                // cities.
                if (province == null) {
                    province = provinces.get(position);
                    List<String> names = new ArrayList<>();
                    // Row 0 stands for the whole province, so every city row sits one index after
                    // its place in getChild().
                    names.add("全省");
                    for (City city : province.getChild()) {
                        names.add(city.getName());
                    }
                    cityListView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names));
                } else if (position == 0) {
                    choose(province, 1);
                } else {
                    // Undo the row-0 offset: tapping row 3 picks getChild().get(2), the province's
                    // third city.
                    choose(province.getChild().get(position - 1), 2);
                }
            }
        });
    }

    private void showProvinces() {
        // Clearing the province here is what makes the next tap be read as a province choice
        // again.
        province = null;
        List<String> names = new ArrayList<>();
        for (City city : provinces) {
            names.add(city.getName());
        }
        cityListView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names));
    }

    private void choose(City city, int level) {
        JsonObject json = new JsonObject();
        json.addProperty("cityName", city.getName());
        json.addProperty("cityCode", city.getCode());
        json.addProperty("level", level);
        Intent data = new Intent();
        // Gson builds the CityModel from property names that match its fields, because CityModel
        // has no setters. A field renamed on one side would come back null or 0 without any error.
        data.putExtra("city", App.getGson().fromJson(json, CityModel.class));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // In the city list, back returns to the provinces; only at the province level does it
        // leave the screen.
        if (province != null) {
            showProvinces();
        } else {
            super.onBackPressed();
        }
    }
}
