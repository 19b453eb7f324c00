/*
 * Holds one record: id, type, content, image, count, names and createTime. Only the first four
 * have setters; count, names and createTime have just getters, so they stay 0 or null unless
 * filled without a setter.
 */
package net.calrolix.playticketbar.calrolix.contact.bean;

import java.io.Serializable;

/**
 * One maintenance record: what was sent to customers (type, text, pictures), to how many and to whom, and when.
 */
public class MainRecordBean implements Serializable {
    private int id;
    /**
     * A plain int; any value is kept.
     */
    private int type;
    private String content;
    private String image;
    private int count;
    /**
     * One String, not a list of names.
     */
    private String names;
    /**
     * Kept as text; no time parsing.
     */
    private String createTime;

    public MainRecordBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getCount() {
        return count;
    }

    public String getNames() {
        return names;
    }

    public String getCreateTime() {
        return createTime;
    }
}
