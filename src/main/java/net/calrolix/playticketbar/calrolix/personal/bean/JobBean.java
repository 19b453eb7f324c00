/*
 * A generic row holder with an id, nine text fields, an int type and a select flag. The long
 * constructor sets every field except select. The short one sets only text7, text8 and type,
 * leaving id at 0 and the other texts null. There are getters but no setters.
 */
package net.calrolix.playticketbar.calrolix.personal.bean;

/**
 * 列表的一行：id（-2、-3 为特殊行）、标题 text1 和内容 text2；认证权益行用 text7、text8 和图标 type
 */
public class JobBean {
    private long id;
    private String text;
    private String text1;
    private String text2;
    private String text3;
    private String text4;
    private String text5;
    private String text6;
    private String text7;
    private String text8;
    private int type;
    private boolean select;

    public long getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public String getText7() {
        return text7;
    }

    public String getText8() {
        return text8;
    }

    public int getType() {
        return type;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Arguments are positional: ten strings run in a row from text through text8, so an argument
     * shifted by one still compiles and lands in the wrong field.
     */
    public JobBean(long id, String text, String text1, String text2, String text3, String text4, String text5,
                   String text6, String text7, String text8, int type) {
        this.id = id;
        this.text = text;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.type = type;
    }

    public JobBean(String text7, String text8, int type) {
        this.text7 = text7;
        this.text8 = text8;
        this.type = type;
    }

}
