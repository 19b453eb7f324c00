/*
 * Shows one to three wheels of options, where each level can be linked to the choice above it.
 * setPicker stores the data, creates a wheel only for each level whose list is non-null, and wires
 * listeners that write the chosen index into option1..option3. When linkage is on, changing a
 * wheel resets the levels below it and refills them through refreshWheel2 and then refreshWheel3,
 * with every index clamped to the list it indexes. On submit, the stored indexes go to the
 * listener, and any level with no wheel is reported as 0.
 */
package net.calrolix.playticketbar.calrolix.base.widget.pickerview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.calrolix.base.utils.tiansiqiangcustom.LoopView;
import net.calrolix.playticketbar.calrolix.base.utils.tiansiqiangcustom.OnItemSelectedListener;

/**
 * 一到三级联动的选项选择器。联动时第二级取 options2Items.get(第一级)，第三级取 options3Items.get(第一级).get(第二级)。
 * 确定时回调三个级别的选中位置（没有的级别为 0）。
 */
public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private ArrayList<T> items1;
    private ArrayList<ArrayList<T>> items2;
    private ArrayList<ArrayList<ArrayList<T>>> items3;
    /**
     * When true, the level-2 and level-3 lists follow the current selections. When false, they
     * always use sub-list 0.
     */
    private boolean linkage;
    private LoopView wheel1;
    private LoopView wheel2;
    private LoopView wheel3;
    /**
     * Selected index per level. The wheel listeners write these, and the refresh methods clamp
     * them.
     */
    private int option1;
    private int option2;
    private int option3;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        super(context);
    }

    public void setPicker(ArrayList<T> optionsItems) {
        setPicker(optionsItems, null, null, false, 3);
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        setPicker(options1Items, options2Items, null, linkage, 3);
    }

    /**
     * @param itemsVisible 选中项上下各显示的项数
     */
    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage, int itemsVisible) {
        this.items1 = options1Items;
        this.items2 = options2Items;
        this.items3 = options3Items;
        this.linkage = linkage;
        // The wheel is created on the first call only, so later setPicker calls reuse it and just
        // replace its listener and items.
        if (wheel1 == null) wheel1 = addWheel();
        wheel1.setItemsVisible(itemsVisible);
        wheel1.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                option1 = index;
                // Reads the field rather than the parameter, so the value from the latest
                // setPicker call applies.
                if (OptionsPickerView.this.linkage) {
                    option2 = 0;
                    option3 = 0;
                    // The lower levels restart at their first item, and refreshWheel2 cascades
                    // into refreshWheel3.
                    refreshWheel2();
                }
            }
        });
        if (items2 != null) {
            if (wheel2 == null) wheel2 = addWheel();
            wheel2.setItemsVisible(itemsVisible);
            wheel2.setListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    option2 = index;
                    if (OptionsPickerView.this.linkage) {
                        option3 = 0;
                        refreshWheel3();
                    }
                }
            });
        }
        if (items3 != null) {
            if (wheel3 == null) wheel3 = addWheel();
            wheel3.setItemsVisible(itemsVisible);
            wheel3.setListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    option3 = index;
                }
            });
        }
        // Every setPicker call restarts all levels at index 0 and fills the wheels.
        setSelectOptions(0, 0, 0);
    }

    private static <E> List<String> texts(List<E> list) {
        List<String> texts = new ArrayList<>();
        if (list != null) {
            for (E e : list) {
                texts.add(textOf(e));
            }
        }
        return texts;
    }

    /**
     * The result always fits the list. With 5 items, 7 becomes 4, -2 becomes 0, and a null or
     * empty list gives 0.
     */
    private static int clamp(int index, List<?> list) {
        if (list == null || list.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(index, list.size() - 1));
    }

    private ArrayList<T> level2() {
        if (items2 == null || items2.isEmpty()) {
            return null;
        }
        // With linkage and option1 = 2, the result is items2.get(2). Clamping keeps this in bounds
        // when items2 is shorter than items1.
        return linkage ? items2.get(clamp(option1, items2)) : items2.get(0);
    }

    private ArrayList<T> level3() {
        if (items3 == null || items3.isEmpty()) {
            return null;
        }
        // A two-step lookup: option1 = 1 and option2 = 3 give items3.get(1).get(3). Either step
        // yields null when its list is missing or empty.
        ArrayList<ArrayList<T>> byFirst = linkage ? items3.get(clamp(option1, items3)) : items3.get(0);
        if (byFirst == null || byFirst.isEmpty()) {
            return null;
        }
        return linkage ? byFirst.get(clamp(option2, byFirst)) : byFirst.get(0);
    }

    private void refreshWheel2() {
        if (wheel2 != null) {
            ArrayList<T> list = level2();
            // Clamped against the new list before it is shown. A stored 4 against a 2-item list
            // becomes 1.
            option2 = clamp(option2, list);
            wheel2.setItems(texts(list));
            wheel2.setInitPosition(option2);
        }
        // Runs even when there is no second wheel, so a third wheel is still refreshed.
        refreshWheel3();
    }

    private void refreshWheel3() {
        if (wheel3 != null) {
            ArrayList<T> list = level3();
            option3 = clamp(option3, list);
            wheel3.setItems(texts(list));
            wheel3.setInitPosition(option3);
        }
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    /**
     * 默认选中位置，超出范围时取最后一项
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        // Before setPicker has created wheel1, there is nothing to position and the call does
        // nothing.
        if (wheel1 == null) {
            return;
        }
        this.option1 = clamp(option1, items1);
        // Levels 2 and 3 are stored unchecked here. refreshWheel2 and refreshWheel3 clamp them
        // against their lists.
        this.option2 = option2;
        this.option3 = option3;
        wheel1.setItems(texts(items1));
        wheel1.setInitPosition(this.option1);
        refreshWheel2();
    }

    public void setCyclic(boolean cyclic) {
        setCyclic(cyclic, cyclic, cyclic);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        if (wheel1 != null) {
            wheel1.setLoop(cyclic1);
        }
        if (wheel2 != null) {
            wheel2.setLoop(cyclic2);
        }
        if (wheel3 != null) {
            wheel3.setLoop(cyclic3);
        }
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            // A level without a wheel is always reported as 0, whatever option2 or option3 holds.
            listener.onOptionsSelect(option1, wheel2 == null ? 0 : option2, wheel3 == null ? 0 : option3);
        }
    }
}
