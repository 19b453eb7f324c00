/*
 * Holds an id and a prompt text as plain fields, each with a getter and setter; both are object
 * types and stay null until set.
 */
package net.calrolix.playticketbar.calrolix.home.model;

public class WarmP {
    private Integer id;

    private String warmPrompt;

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public String getWarmPrompt() {
        return warmPrompt;
    }

    public void setWarmPrompt(String warmPrompt) {
        this.warmPrompt = warmPrompt;
    }
}
