package net.calrolix.playticketbar.calrolix.ocean.util;

import java.util.Comparator;

import net.calrolix.playticketbar.calrolix.message.bean.GroupUserItem;

/**
 * Orders group members by first letter, as PinyinComparator does for contacts: "@" entries sort
 * ahead of everything and "#" entries after everything.
 */
public class pinyinComparatorGroupUser implements Comparator<GroupUserItem> {
    @Override
    public int compare(GroupUserItem o1, GroupUserItem o2) {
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
