package cn.com.dorrario.android.entity;

/**
 * Failure of a fingerprint generation: a reason and, optionally, a detail.
 */
public class FingerprintException extends Exception {
    private final String detail;

    public FingerprintException(String reason) {
        this(reason, null);
    }

    public FingerprintException(String reason, String detail) {
        super(detail == null ? reason : reason + ": " + detail);
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }
}
