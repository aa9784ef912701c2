// Stand-in for a speech input module (not served by any registry): events of a hold-to-talk speech button.
package speech.recognition.voice.input.support.callback;

public interface SpeechCallback {

    void onStart();

    void onVolumeChanged(int volume, byte[] data);

    void onResult(String text);

    void onError(int errorCode);

    void onCancel();

    void onCancelStateChanged(boolean cancelPending);

    void onAnalysing();
}
