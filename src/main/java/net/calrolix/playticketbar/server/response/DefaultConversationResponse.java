/*
 * Response holder with a status code and a list of entries, each carrying an id, a name and a type
 * string; only the code, the list and each entry's type have getters.
 */
package net.calrolix.playticketbar.server.response;

import java.util.List;

/**
 * 默认会话列表（群组与聊天室）
 */
public class DefaultConversationResponse {
    private int code;
    private List<ResultEntity> result;

    public int getCode() {
        return code;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    public static class ResultEntity {
        private String id;
        private String name;
        private String type;

        public String getType() {
            return type;
        }
    }
}
