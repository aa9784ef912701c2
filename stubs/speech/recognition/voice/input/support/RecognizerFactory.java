// Stand-in for a speech input module (not served by any registry): makes the iFlytek recognizer.
package speech.recognition.voice.input.support;

import android.content.Context;

import com.iflytek.cloud.SpeechRecognizer;

public class RecognizerFactory {

    public static SpeechRecognizer createRecognizer(Context context) {
        return SpeechRecognizer.createRecognizer(context, null);
    }
}
