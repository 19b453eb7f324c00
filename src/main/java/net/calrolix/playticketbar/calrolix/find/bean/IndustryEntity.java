package net.calrolix.playticketbar.calrolix.find.bean;

/**
 * An industry the user can follow; attentionId is the follow record's id (0 when not followed).
 */
public class IndustryEntity {
    private int id;
    private String name;
    private String logo;
    private int attentionId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public int getAttentionId() {
        return attentionId;
    }
}
