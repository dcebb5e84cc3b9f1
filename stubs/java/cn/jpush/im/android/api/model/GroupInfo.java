// Replacement for the JMessage SDK's group profile; the app makes no groups, so the chat store holds none.
package cn.jpush.im.android.api.model;

public class GroupInfo {
    private final String groupID;

    public GroupInfo(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupID() {
        return groupID;
    }
}
