package com.dalvonor.kuaiqian.facedetectionsdk.util;

import com.dalvonor.kuaiqian.facedetectionsdk.model.response.VerifyResponse;

/**
 * Process-wide holder of the last verify-state answer.
 */
public final class VerifyManager {

    private static VerifyResponse response;

    private VerifyManager() {
    }

    public static VerifyResponse getResponse() {
        return response;
    }

    public static void setResponse(VerifyResponse response) {
        VerifyManager.response = response;
    }
}
