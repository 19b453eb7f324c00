/*
 * Lets a data item supply its own text for a picker wheel, read through BasePickerView.textOf.
 */
package net.calrolix.playticketbar.calrolix.base.widget.pickerview.model;

/**
 * 选择器中显示的文字；未实现此接口的数据显示 toString()
 */
public interface IPickerViewData {
    String getPickerViewText();
}
