package net.calrolix.playticketbar.calrolix.find.bean;

/**
 * One entry of a pop-up menu: its icon and its title.
 */
public class PopItem {
    private int img;
    private String title;

    public PopItem(int img, String title) {
        this.img = img;
        this.title = title;
    }

    public int getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }
}
