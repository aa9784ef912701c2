/*
 * Receives the outcome of a fingerprint generation: the result on success, or the exception on
 * failure.
 */
package cn.com.dorrario.android.fingerprint;

import cn.com.dorrario.android.core.FingerprintResult;
import cn.com.dorrario.android.entity.FingerprintException;

public interface FingerprintCallback {
    void onSuccess(FingerprintResult result);
    void onError(FingerprintException e);
}
