// Stand-in for a speech input module (not served by any registry): events of a hold-to-talk audio button.
package speech.input.voice.search.recognizer.callback;

public interface SpeechCallback {

    void onRecordStart();

    void onVolumeChanged(int volume, byte[] data);

    void onResult(String text);

    void onError(int errorCode);

    void onCancel();

    void onSlideCancelChanged(boolean slideCancel);

    void onRecognizing();
}
