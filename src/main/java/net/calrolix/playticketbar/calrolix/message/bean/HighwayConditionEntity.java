package net.calrolix.playticketbar.calrolix.message.bean;

/**
 * One road-condition report shown in a road group chat: its id, who published it (name, phone, picture),
 * when (ms), the text and a reminder.
 */
public class HighwayConditionEntity {
    private int messageId;
    private String publishName;
    private String publish_tele;
    private String heading;
    private long time;
    private String content;
    private String warm_prompt;

    public HighwayConditionEntity() {
    }

    public int getMessageId() {
        return messageId;
    }

    public String getPublish_tele() {
        return publish_tele;
    }

    public String getHeading() {
        return heading;
    }

    public String getPublishName() {
        return publishName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getWarm_prompt() {
        return warm_prompt;
    }

    /** The groups that have road-condition reports, as the background service reads them. */
    public static class serviceHighwayCondition {
        private int groupId;

        public int getGroupId() {
            return groupId;
        }
    }
}
