/*
 * Overlay for speech input that switches between three states: recording with a microphone level
 * image, cancel with a back image, and analysing. show makes the overlay visible in the recording
 * state at level 0 with the pressed prompt; updateVoiceLevel then changes the microphone image,
 * showCancel and showAnalyzing swap the visible image and text, and hide removes the overlay. The
 * child views are bound in onFinishInflate, so every method except hide needs the view to come
 * from its layout.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;

public class AudioRecognizerDialog extends RelativeLayout {

    ImageView backView;
    ImageView voiceView;
    ImageView analysisView;
    TextView textView;

    public AudioRecognizerDialog(Context context) {
        super(context);
    }

    public AudioRecognizerDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioRecognizerDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void updateVoiceLevel(int level) {
        // Each step of 6 moves to the next of five images and wraps: 0 to 5 gives image 01, 24 to
        // 29 gives 05, 30 gives 01 again. A level from -5 to -1 also gives 01 because integer
        // division rounds toward zero, and lower negatives reach default.
        switch (level / 6 % 5) {
            case 0:
                voiceView.setBackgroundResource(R.drawable.mic_voice_01);
                break;
            case 1:
                voiceView.setBackgroundResource(R.drawable.mic_voice_02);
                break;
            case 2:
                voiceView.setBackgroundResource(R.drawable.mic_voice_03);
                break;
            case 3:
                voiceView.setBackgroundResource(R.drawable.mic_voice_04);
                break;
            case 4:
                voiceView.setBackgroundResource(R.drawable.mic_voice_o5);
                break;
            default:
                voiceView.setBackgroundResource(R.drawable.mic_voice_01);
                break;
        }
    }

    /**
     * Resets all three images and the level image, so a show after cancel or analysing starts
     * clean.
     */
    public void show() {
        setVisibility(VISIBLE);
        showVoiceState();
        updateVoiceLevel(0);
        setText(R.string.audio_dialog_pressed);
    }

    /**
     * Changes only the children; the overlay's own visibility stays as it was.
     */
    public void showAnalyzing() {
        backView.setVisibility(GONE);
        voiceView.setVisibility(GONE);
        analysisView.setVisibility(VISIBLE);
        setText(R.string.audio_analing);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setText(String string) {
        textView.setText(string);
    }

    public void setText(int resId) {
        textView.setText(resId);
    }

    /**
     * Sets the text straight on textView, with the same effect as setText(int).
     */
    public void showCancel() {
        backView.setVisibility(VISIBLE);
        voiceView.setVisibility(GONE);
        analysisView.setVisibility(GONE);
        textView.setText(R.string.speech_search_cancel);
    }

    public void showVoiceState() {
        voiceView.setVisibility(VISIBLE);
        backView.setVisibility(GONE);
        analysisView.setVisibility(GONE);
        setText(R.string.audio_dialog_pressed);
    }

    /**
     * Binds the children; before inflation finishes these fields are null and the state methods
     * would throw.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        backView = (ImageView) findViewById(R.id.iv_speech_back);
        voiceView = (ImageView) findViewById(R.id.iv_speech_voice);
        analysisView = (ImageView) findViewById(R.id.iv_speech_anal);
        textView = (TextView) findViewById(R.id.tv_speech_dialg);
    }
}
