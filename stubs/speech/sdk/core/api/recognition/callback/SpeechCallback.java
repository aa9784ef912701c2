// Stand-in for a speech input module (not served by any registry): the same button events as
// speech.input.voice.search.recognizer.callback.SpeechCallback under the names this side uses
// (start, volume, paused by sliding to cancel, end of recording), so either kind of callback can be
// handed to the button.
package speech.sdk.core.api.recognition.callback;

public interface SpeechCallback extends speech.input.voice.search.recognizer.callback.SpeechCallback {

    void onStart();

    void onVolume(int volume, byte[] data);

    void onSpeechPaused(boolean paused);

    void onEnd();

    @Override
    default void onRecordStart() {
        onStart();
    }

    @Override
    default void onVolumeChanged(int volume, byte[] data) {
        onVolume(volume, data);
    }

    @Override
    default void onSlideCancelChanged(boolean slideCancel) {
        onSpeechPaused(slideCancel);
    }

    @Override
    default void onRecognizing() {
        onEnd();
    }
}
