// Stand-in for the IM SDK's RongCallKit: holds the provider that lists a group's members for a call, written from its callers.
package io.rong.callkit;

import java.util.ArrayList;

public class RongCallKit {
    private static GroupMembersProvider groupMembersProvider;

    public interface OnGroupMembersResult {
        void onGotMemberList(ArrayList<String> memberIds);
    }

    public interface GroupMembersProvider {
        /** Member ids now, or null when they come later through result. */
        ArrayList<String> getMemberList(String groupId, OnGroupMembersResult result);
    }

    public static void setGroupMemberProvider(GroupMembersProvider provider) {
        groupMembersProvider = provider;
    }
}
