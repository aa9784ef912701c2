// Stand-in for the iFlytek speech SDK (not served by any registry): there is no synthesis service, so
// startSpeaking() plays nothing and reports completion, on the main thread, with an error (code -1).
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechSynthesizer {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return new SpeechSynthesizer();
    }

    public void setParameter(String key, String value) {
    }

    public void startSpeaking(String text, final SynthesizerListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onCompleted(new SpeechError(-1, "Speech synthesis is not available"));
            }
        });
    }

    public void stopSpeaking() {
        handler.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
