package cn.com.dorrario.android.core;

/**
 * The last fingerprint received, shared by the process.
 */
public class FingerprintResult {
    private volatile String fingerprint;
    private volatile String detail;

    public static FingerprintResult getInstance() {
        return SingletonHolder.INSTANCE;
    }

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

    private static class SingletonHolder {
        public static final FingerprintResult INSTANCE = new FingerprintResult();
    }
}
