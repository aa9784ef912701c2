// Stand-in for a speech input module (not served by any registry): makes the iFlytek recognizer.
package speech.input.voice.search.recognizer;

import android.content.Context;

import com.iflytek.cloud.SpeechRecognizer;

public class RecognizerFactory {

    public static SpeechRecognizer create(Context context) {
        return SpeechRecognizer.createRecognizer(context, null);
    }
}
