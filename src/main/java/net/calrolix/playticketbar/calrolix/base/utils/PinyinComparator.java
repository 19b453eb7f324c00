/*
 * Orders contact beans by first letter: "@" entries come first, "#" entries come last, and every
 * other pair falls back to the bean's own compareTo.
 */
package net.calrolix.playticketbar.calrolix.base.utils;

import java.util.Comparator;

import net.calrolix.playticketbar.calrolix.contact.bean.SortContactBean;

public class PinyinComparator implements Comparator<SortContactBean> {
    @Override
    public int compare(SortContactBean o1, SortContactBean o2) {
        //首字母为 @ 的排在最前，为 # 的排在最后，其余按 compareTo 排序
        if (o1.getFirstLetter().equals(o2.getFirstLetter())
                && (o1.getFirstLetter().equals("@") || o1.getFirstLetter().equals("#"))) {
            return 0;
        } else if (o1.getFirstLetter().equals("@") || o2.getFirstLetter().equals("#")) {
            return -1;
        } else if (o1.getFirstLetter().equals("#") || o2.getFirstLetter().equals("@")) {
            return 1;
        } else {
            return o1.compareTo(o2);
        }
    }
}
