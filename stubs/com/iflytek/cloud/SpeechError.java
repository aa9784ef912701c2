// Stand-in for the iFlytek speech SDK (not served by any registry): an error code with its description.
package com.iflytek.cloud;

public class SpeechError {

    private final int errorCode;
    private final String errorDescription;

    SpeechError(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
