// Stand-in for a speech input module (not served by any registry): the same button events as
// speech.recognition.voice.input.support.callback.SpeechCallback under the names this side uses
// (begin, cancel zone, end of recording), so either kind of callback can be handed to the button.
package speech.sdk.core.api.recognizer.callback;

public interface SpeechCallback extends speech.recognition.voice.input.support.callback.SpeechCallback {

    void onBegin();

    void onCancelZoneChanged(boolean isInCancelZone);

    void onEnd();

    @Override
    default void onStart() {
        onBegin();
    }

    @Override
    default void onCancelStateChanged(boolean cancelPending) {
        onCancelZoneChanged(cancelPending);
    }

    @Override
    default void onAnalysing() {
        onEnd();
    }
}
