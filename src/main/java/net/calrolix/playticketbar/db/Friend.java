/*
 * Contact entry holding a name, an optional display name and their spellings. letters is the only
 * field that can be set after creation, and isExitsDisplayName tells callers which name is
 * available to show.
 */
package net.calrolix.playticketbar.db;

/**
 * 通讯录好友：名称、备注名及其拼音，letters 为排序用的首字母
 */
public class Friend {
    private String userId;
    private String name;
    private String displayName;
    private String nameSpelling;
    private String displayNameSpelling;
    private String letters;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Returns true only for a non-null, non-empty display name, so callers can fall back to name
     * when it returns false.
     */
    public boolean isExitsDisplayName() {
        return displayName != null && displayName.length() > 0;
    }

    public String getNameSpelling() {
        return nameSpelling;
    }

    public String getDisplayNameSpelling() {
        return displayNameSpelling;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }
}
