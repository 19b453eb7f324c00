package net.calrolix.playticketbar.calrolix.message.bean;

/**
 * One road-condition report shown in a road group chat: who published it, when (ms), the text and a reminder.
 */
public class HighwayConditionEntity {
    private String publishName;
    private long time;
    private String content;
    private String warm_prompt;

    public HighwayConditionEntity() {
    }

    public String getPublishName() {
        return publishName;
    }

    public void setPublishName(String publishName) {
        this.publishName = publishName;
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

    public void setWarm_prompt(String warm_prompt) {
        this.warm_prompt = warm_prompt;
    }

    /** The groups that have road-condition reports, as the background service reads them. */
    public static class serviceHighwayCondition {
        private int groupId;

        public int getGroupId() {
            return groupId;
        }
    }
}
