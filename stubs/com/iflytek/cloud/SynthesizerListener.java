// Stand-in for the iFlytek speech SDK (not served by any registry): told when SpeechSynthesizer has
// finished speaking a text (error is null on success).
package com.iflytek.cloud;

public interface SynthesizerListener {

    void onCompleted(SpeechError error);
}
