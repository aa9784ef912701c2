/*
 * Holds one IM signature with its identifier and the elapsedRealtime stamp from when it was
 * stored, and judges whether it is still within its one-hour life.
 */
package com.galvalio.o2o.im.request;

import android.os.SystemClock;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class SignatureDataModel implements BaseModel, Serializable {

    /*** 签名过期时间（毫秒）*/
    private static final long EXPIRE_TIME = 60 * 60 * 1000;

    private String signature;
    private String identifier;

    private long signatureTime;

    public String getSignature() {
        return signature;
    }

    public String getIdentifier() {
        return identifier;
    }

    public boolean isEffective() {
        // Example: stamped at 1,000 ms, it stays effective until elapsedRealtime reaches
        // 3,601,000; an unset stamp of 0 counts from boot.
        return (SystemClock.elapsedRealtime() - signatureTime < EXPIRE_TIME);
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setSignatureTime(long signatureTime) {
        this.signatureTime = signatureTime;
    }
}
