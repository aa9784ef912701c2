// Stand-in for the JPush push SDK (not served by any registry): result of a tag/alias operation.
package cn.jpush.android.api;

import java.util.Set;

public class JPushMessage {

    private int sequence;
    private int errorCode;
    private String alias;
    private Set<String> tags;
    private String checkTag;
    private boolean tagCheckStateResult;

    /** The sequence the operation was started with. */
    public int getSequence() {
        return sequence;
    }

    /** 0 on success. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getAlias() {
        return alias;
    }

    public Set<String> getTags() {
        return tags;
    }

    /** The tag whose binding was checked. */
    public String getCheckTag() {
        return checkTag;
    }

    /** Whether the checked tag is bound. */
    public boolean getTagCheckStateResult() {
        return tagCheckStateResult;
    }
}
