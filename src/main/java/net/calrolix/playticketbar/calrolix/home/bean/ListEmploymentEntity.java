/*
 * Wraps a list of EmploymentEntity under items; unlike CarTradingList, items is null until
 * setItems is called.
 */
package net.calrolix.playticketbar.calrolix.home.bean;

import java.util.List;

public class ListEmploymentEntity {

    private List<EmploymentEntity> items;

    public List<EmploymentEntity> getItems() {
        return items;
    }

    public void setItems(List<EmploymentEntity> items) {
        this.items = items;
    }
}
