/*
 * Overlay shown during voice input, with three exclusive states: a voice-level image while
 * listening, a back image for the cancel prompt, and an analysing indicator. show makes it visible
 * and resets it to the listening state at level zero, showCancel, showVoice and showAnalysing
 * switch the visible image and the label, and hide removes it. The child views come from the
 * inflated layout.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;

public class SpeechRecognizerDialog extends RelativeLayout {
	
	ImageView backView;
	ImageView voiceView;
	ImageView analView;
	TextView textView;

	public SpeechRecognizerDialog(Context context) {
		super(context);
	}

	public SpeechRecognizerDialog(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SpeechRecognizerDialog(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public void setVoiceLevel(int level){
		// Groups the level into five images: every 6 units moves up one image, and the cycle wraps
		// after 30. For example, level 14 gives 2, the third image, and level 30 gives 0. A
		// negative level can give a negative index, which falls to the default first image.
		int i = (level/6)%5;
		switch (i) {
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
	
	public void show(){
		this.setVisibility(VISIBLE);
		this.showVoice();
		setVoiceLevel(0);
		setText(R.string.speech_search_cancel_up);
	}
	
	public void showAnalysing(){
		backView.setVisibility(GONE);
		voiceView.setVisibility(GONE);
		analView.setVisibility(VISIBLE);
		setText(R.string.speech_analing);
	}
	
	public void hide(){
		this.setVisibility(GONE);
	}
	
	public void setText(String text){
		textView.setText(text);
	}
	
	public void setText(int resId){
		textView.setText(resId);
	}

	public void showCancel(){
		backView.setVisibility(VISIBLE);
		voiceView.setVisibility(GONE);
		analView.setVisibility(GONE);
		textView.setText(R.string.speech_search_cancel);
	}

	public void showVoice(){
		voiceView.setVisibility(VISIBLE);
		backView.setVisibility(GONE);
		analView.setVisibility(GONE);
		setText(R.string.speech_search_cancel_up);
	}
	
	@Override
	protected void onFinishInflate() {
		// All the other methods depend on these lookups, so the overlay must be inflated before it
		// is shown.
		super.onFinishInflate();
		backView = (ImageView)findViewById(R.id.iv_speech_back);
		voiceView = (ImageView)findViewById(R.id.iv_speech_voice);
		analView = (ImageView)findViewById(R.id.iv_speech_anal);
		textView = (TextView)findViewById(R.id.tv_speech_dialg);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Consumes every touch that reaches the overlay, so the touch is not passed on to its
		// parent.
		return true;
	}
}
