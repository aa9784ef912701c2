package cn.com.dorrario.android.policy;

/**
 * Network policy of the fingerprint requests: server url, timeout and retries.
 */
public class PolicyProvider {
    private String url;
    private int timeout = 5000;
    private int retryCount;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
