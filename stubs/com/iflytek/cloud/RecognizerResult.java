// Stand-in for the iFlytek speech SDK (not served by any registry): a recognition result (JSON text).
// The stand-in recognizer never produces one.
package com.iflytek.cloud;

public class RecognizerResult {

    private String resultString;

    public String getResultString() {
        return resultString;
    }
}
