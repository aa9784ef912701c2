package cn.com.dorrario.android.entity;

/**
 * Server answer of a fingerprint request.
 */
public class FingerprintResponse {
    private String fingerprint;
    private String detail;
    /** milliseconds until the next update; -1 when missing */
    private long updateInterval = -1;

    public String getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public long getUpdateInterval() {
        return updateInterval;
    }

    public void setUpdateInterval(long updateInterval) {
        this.updateInterval = updateInterval;
    }
}
