package com.mirero.sdk.model;

/**
 * Event a model posts on the event bus after a query or a network refresh. Status 0 is success; a
 * server error keeps the server's status and message; the model's own codes are:
 * -10001 network unavailable, -10002 no local data (fetching), -10003 local data expired
 * (fetching), -10004 next page not local (fetching), -10005 refreshed data stored, -10006 next
 * page stored, -10007 no more data, -10008 server returned no data, -10009 database error,
 * -10010 local data updated.
 */
public class ModelResponse {

    private int mStatus;
    private String mMsg;

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    /**
     * String and image resources a screen gives for each kind of response; 0 means none.
     */
    public interface ModelResponseResourceHandler {
        public int getNetworkUnavailableStringResource();

        public int getNetworkUnavailableImageResource();

        public int getDatabaseIOErrorStringResource();

        public int getDatabaseIOErrorImageResource();

        public int getNoDataStringResource();

        public int getNoDataImageResource();

        public int getNoMoreDataStringResource();

        public int getAPIErrorStringResource();

        public int getAPIErrorImageResource();
    }
}
