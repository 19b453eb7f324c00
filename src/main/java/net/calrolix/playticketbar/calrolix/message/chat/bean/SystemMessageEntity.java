/*
 * Holds one system notice as a mutable bean: an id, its text, a read flag and a type string, set
 * through the constructor or the setters and read back unchanged by the getters.
 */
package net.calrolix.playticketbar.calrolix.message.chat.bean;

public class SystemMessageEntity {
    private Long sys_id;
    private String sys_content;
    private int sys_isread;
    private String sys_type;

    public SystemMessageEntity(Long sys_id, String sys_content, int sys_isread, String sys_type) {
        this.sys_id = sys_id;
        this.sys_content = sys_content;
        this.sys_isread = sys_isread;
        this.sys_type = sys_type;
    }

    /**
     * Leaves sys_id, sys_content and sys_type null and sys_isread at 0 until the setters fill
     * them.
     */
    public SystemMessageEntity() {
    }

    public Long getSys_id() {
        return sys_id;
    }

    public void setSys_id(Long sys_id) {
        this.sys_id = sys_id;
    }

    public String getSys_content() {
        return sys_content;
    }

    public void setSys_content(String sys_content) {
        this.sys_content = sys_content;
    }

    public int getSys_isread() {
        return sys_isread;
    }

    public void setSys_isread(int sys_isread) {
        this.sys_isread = sys_isread;
    }

    public String getSys_type() {
        return sys_type;
    }

    public void setSys_type(String sys_type) {
        this.sys_type = sys_type;
    }
}
