// Stand-in for the emoticon keyboard's EmoticonClickListener: a tapped emoticon (its text), or the delete key, written from its callers.
package sj.keyboard.interfaces;

public interface EmoticonClickListener {
    /** o is the emoticon (null for the delete key); isDelBtn marks the delete key. */
    void onEmoticonClick(Object o, int actionType, boolean isDelBtn);
}
