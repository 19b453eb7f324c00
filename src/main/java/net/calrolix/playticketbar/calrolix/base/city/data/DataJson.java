/*
 * Builds in-memory trees from two string-array resources of "code name" lines and offers lookups
 * on them. jsonCity puts each city under the most recent province and each district under the most
 * recent city, so the array must list every parent before its children. getCityModelByName parses
 * the whole region array again on every call and checks each province before its own cities.
 * jsonIndustry groups entries under two-character ids the same way. simpleMapToJsonStr is a static
 * helper that does not use the resources.
 */
package net.calrolix.playticketbar.calrolix.base.city.data;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.city.bean.City;
import net.calrolix.playticketbar.calrolix.find.citylist.entity.CityModel;
import net.calrolix.playticketbar.calrolix.store.home.bean.CategoryBean;

/**
 * 本地的省市区数据（arrays_base.xml 的 city_data，每行 "行政区划代码 名称"：xx0000 省，xxxx00 市，其余区县）
 * 与行业分类数据（industry_data，每行 "编号 名称"，编号两位一级）。
 */
public class DataJson {

    /**
     * 省列表，每个省的 child 为市，市的 child 为区县
     */
    public ArrayList<City> jsonCity(Context context) {
        ArrayList<City> provinces = new ArrayList<>();
        City province = null;
        City city = null;
        for (String line : context.getResources().getStringArray(R.array.city_data)) {
            // Splits at the first space only, so a name may contain spaces; every line must
            // contain at least one space, or substring throws.
            int space = line.indexOf(' ');
            String code = line.substring(0, space);
            String name = line.substring(space + 1);
            // The suffix tests must run in this order because a code ending in 0000 also ends in
            // 00. For example, 110000 is read as a province, 110100 as a city and 110101 as a
            // district.
            if (code.endsWith("0000")) {
                province = new City(code, code, "0", name, name, "1", new ArrayList<City>());
                provinces.add(province);
                // After a new province, a district may only come after a city of that province; a
                // district line placed before any city would dereference a null city.
                city = null;
            } else if (code.endsWith("00")) {
                // Needs a province line earlier in the array, or province is still null here.
                city = new City(code, code, province.getCode(), name, name, "2", new ArrayList<City>());
                province.getChild().add(city);
            } else {
                city.getChild().add(new City(code, code, city.getCode(), name, name, "3", new ArrayList<City>()));
            }
        }
        return provinces;
    }

    /**
     * 按名称（可省略"省""市"等后缀）查找省或市，找不到返回 null
     */
    public CityModel getCityModelByName(Context context, String name) {
        // Rejects empty names because sameName would match every region to an empty prefix.
        if (name == null || name.length() == 0) {
            return null;
        }
        // The first match wins, and a province is tested before its own cities, so a short name
        // can match a province before it reaches any city.
        for (City province : jsonCity(context)) {
            if (sameName(province.getName(), name)) {
                return toModel(province, 1);
            }
            for (City city : province.getChild()) {
                if (sameName(city.getName(), name)) {
                    return toModel(city, 2);
                }
            }
        }
        return null;
    }

    private static boolean sameName(String full, String name) {
        // Matches a prefix in either direction. For example, a region named 广东省 matches 广东 because
        // the full name starts with it, and it matches 广东省广州市 because that name starts with the
        // full name.
        return full.equals(name) || full.startsWith(name) || name.startsWith(full);
    }

    private static CityModel toModel(City city, int level) {
        // Builds the JSON by hand and lets Gson fill CityModel, so CityModel's fields must be
        // named cityName, cityCode and level, or carry those names through Gson. Here level is the
        // number 1 or 2, not City's string level.
        JsonObject json = new JsonObject();
        json.addProperty("cityName", city.getName());
        json.addProperty("cityCode", city.getCode());
        json.addProperty("level", level);
        return new Gson().fromJson(json, CityModel.class);
    }

    /**
     * 行业分类：一级的 child 为二级
     */
    public ArrayList<CategoryBean> jsonIndustry(Context context) {
        ArrayList<CategoryBean> list = new ArrayList<>();
        CategoryBean parent = null;
        for (String line : context.getResources().getStringArray(R.array.industry_data)) {
            int space = line.indexOf(' ');
            String id = line.substring(0, space);
            String name = line.substring(space + 1);
            // A two-character id starts a new parent, and any other length goes under the latest
            // parent, so the array must begin with a two-character id. For example, "01 A" becomes
            // a parent and "0101 B" becomes its child.
            if (id.length() == 2) {
                parent = new CategoryBean(id, name, new ArrayList<CategoryBean>());
                list.add(parent);
            } else {
                // Children get a null child list, while each parent gets an empty list.
                parent.getChild().add(new CategoryBean(id, name, null));
            }
        }
        return list;
    }

    /**
     * Map 拼成 JSON 对象的内容部分：去掉首尾的 { 与 "}，调用方再补上。
     * 例：{a=1, b=2} → "a":"1","b":"2
     */
    public static String simpleMapToJsonStr(Map<String, String> map) {
        // Returns an empty string for both a null map and an empty map.
        if (map == null || map.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            // Keys and values are written exactly as they are, with no escaping, in the map's
            // iteration order.
            sb.append('"').append(e.getKey()).append("\":\"").append(e.getValue()).append("\",");
        }
        // Cuts off the last two characters, the closing quote and the comma. For example, {a=1}
        // builds "a":"1", and after trimming it becomes "a":"1 with no closing quote.
        return sb.substring(0, sb.length() - 2);
    }
}
