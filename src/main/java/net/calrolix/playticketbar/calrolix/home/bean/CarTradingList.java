/*
 * Wraps a list of CarTradingEntity under items. The list starts as an empty ArrayList, so getItems
 * returns non-null unless setItems is passed null.
 */
package net.calrolix.playticketbar.calrolix.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 汽车交易信息列表
 */

public class CarTradingList {
    //多条
    private List<CarTradingEntity> items = new ArrayList<>();

    public List<CarTradingEntity> getItems() {
        return items;
    }

    public void setItems(List<CarTradingEntity> items) {
        this.items = items;
    }
}
