/*
 * Comparator that sorts friends by their letters string, reached through the shared instance from
 * getInstance.
 */
package net.calrolix.playticketbar.server.pinyin;

import java.util.Comparator;

import net.calrolix.playticketbar.db.Friend;

/**
 * 好友按首字母排序："@" 在最前，"#" 在最后
 */
public class PinyinComparator implements Comparator<Friend> {
    private static final PinyinComparator INSTANCE = new PinyinComparator();

    public static PinyinComparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Friend o1, Friend o2) {
        // A friend with no letters sorts as "#".
        String l1 = o1.getLetters() == null ? "#" : o1.getLetters();
        String l2 = o2.getLetters() == null ? "#" : o2.getLetters();
        if (l1.equals(l2)) {
            return 0;
        } else if (l1.startsWith("@") || l2.startsWith("#")) {
            return -1;
        } else if (l1.startsWith("#") || l2.startsWith("@")) {
            return 1;
        }
        return l1.compareTo(l2);
    }
}
