/*
 * Holds the text of one menu entry as a single mutable string; the no-argument constructor leaves
 * it null until setText is called.
 */
package net.calrolix.playticketbar.calrolix.contact.bean;

/**
 * One text entry of a pop-up menu.
 */
public class PopTextItem {
    private String text;

    public PopTextItem() {
    }

    public PopTextItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
