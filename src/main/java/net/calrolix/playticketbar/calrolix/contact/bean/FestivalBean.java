/*
 * Holds a festival's id, name and date. getPickerViewText returns the name, so a picker built on
 * IPickerViewData lists festivals by name. date has a getter but no setter.
 */
package net.calrolix.playticketbar.calrolix.contact.bean;

import java.io.Serializable;
import net.calrolix.playticketbar.calrolix.base.widget.pickerview.model.IPickerViewData;

/**
 * A festival offered for festival care: its name (shown in the picker) and date.
 */
public class FestivalBean implements Serializable, IPickerViewData {
    private int id;
    private String name;
    private String date;

    public FestivalBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    @Override
    public String getPickerViewText() {
        // Returns null when no name was set.
        return name;
    }

    @Override
    public String toString() {
        // Prints all three fields, including date, which no setter fills.
        return "FestivalBean{id=" + id + ", name=" + name + ", date=" + date + "}";
    }
}
