/*
 * Message input bar that switches between typing and iFlytek voice recognition and reports to a
 * VoiceRecorderCallback2. Pressing the speak button starts a recognizer session; results are
 * gathered into resultBuffer and shown in the text field, and the last result is sent. A non-null
 * recognizer marks a live session, which the text watcher uses to tell recognized text from
 * typing. cancelled keeps late results out of the field, and stopped makes stopListening act once
 * per session.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.o2o.business.laboratory.voiceaide.manager.SpeechRecognizerManager;
import com.galvalio.o2o.business.laboratory.voiceaide.model.SpeechResultModel;
import com.galvalio.o2o.business.laboratory.wakeup.WakeUpHelper;
import com.google.gson.Gson;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.galvalio.laboratory.R;

import java.util.List;

/**
 * 输入框
 */

@NBSInstrumented
public class InputMessageView extends LinearLayout implements View.OnClickListener {

	private EditText editText;

	private ImageView clickToSpeak;

	private ImageView sendButton;

	private VolumeView volumeView;

	private ImageView closeVoice;

	/**
	 * Receiver of recording and send events; it may be null, and every call checks it.
	 */
	private VoiceRecorderCallback2 callback;

	private boolean cancelled;

	private AnimationDrawable speakAnimation;

	private StringBuffer resultBuffer = new StringBuffer();

	private SpeechRecognizer recognizer;

	public InputMessageView(Context context) {
		super(context);
		initView(context);
	}

	public InputMessageView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public InputMessageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.voiceaide_input_message_view, this);
		closeVoice = (ImageView)findViewById(R.id.close_voice);
		editText = (EditText)findViewById(R.id.et_sendmessage);
		clickToSpeak = (ImageView)findViewById(R.id.click_to_speak);
		// The layout must give this button an AnimationDrawable or the cast fails; the animation
		// runs while the button is idle.
		speakAnimation = (AnimationDrawable)clickToSpeak.getDrawable();
		speakAnimation.start();
		sendButton = (ImageView)findViewById(R.id.message_send);
		volumeView = (VolumeView)findViewById(R.id.volume_view);
		editText.requestFocus();
		editText.setOnClickListener(this);
		clickToSpeak.setOnClickListener(this);
		volumeView.setOnClickListener(this);
		closeVoice.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		editText.addTextChangedListener(new TextWatcher(){

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
			                              int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start,
			                          int before, int count) {
				// An empty field brings back the speak button; non-empty text outside a recognizer
				// session counts as typing.
				if (TextUtils.isEmpty(s.toString())) {
					showSpeakButton();
				} else {
					if (recognizer == null) { // 不是在说话时显示发送按钮
						showSendButton();
						if (callback != null) {
							callback.onTyping();
						}
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		clickToSpeak.setOnTouchListener(new View.OnTouchListener() {

			long pressTime;



			@Override
			public boolean onTouch(View v, MotionEvent event) {


				switch(event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					speakAnimation.stop();
					pressTime = SystemClock.elapsedRealtime();
					startRecording();
					break;

				case MotionEvent.ACTION_UP:
					speakAnimation.start();
					long period = SystemClock.elapsedRealtime() - pressTime;
					// Holding longer than 1 s is push-to-talk, so a 1500 ms hold sends the
					// recognized text and stops. A shorter tap, say 600 ms, leaves the recognizer
					// running and shows the volume view, whose click sends later. If
					// startRecording cancelled for lack of network, nothing is shown.
					if(period > 1*1000l) {
						sendInput();
						cancelRecording();
					} else {
						showVolumeView();
					}
					break;

				case MotionEvent.ACTION_CANCEL:
					cancelRecording();
					break;
				}
				// Consuming every event keeps the UP and CANCEL events coming, and it also means a
				// normal tap does not run this button's click listener.
				return true;
			}
		});
	}

	private void showSpeakButton() {
		setButtonsVisible(false, true, false, false);
	}

	private void showSendButton() {
		setButtonsVisible(false, false, false, true);
	}

	public void showVolumeView() {
		if(!cancelled) {
			setButtonsVisible(true, false, true, false);
		}

	}

	/**
	 * Arguments run close, speak, volume, send; each false hides its view with GONE.
	 */
	private void setButtonsVisible(boolean closeVoice, boolean record, boolean volume, boolean send) {
		this.closeVoice.setVisibility(closeVoice? View.VISIBLE: View.GONE);
		this.clickToSpeak.setVisibility(record? View.VISIBLE: View.GONE);
		this.volumeView.setVisibility(volume? View.VISIBLE: View.GONE);
		this.sendButton.setVisibility(send? View.VISIBLE: View.GONE);
	}

	/** The click body, as run by the click advice. */
	static void handleClick(InputMessageView view, View v, org.aspectj.lang.JoinPoint joinPoint) {
		view.onClick(v);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Close drops the recording without sending. For the other two buttons, sendInput must
		// come before cancelRecording, which clears the field.
		if (id == R.id.close_voice) {
			cancelRecording();
		} else if (id == R.id.message_send) {
			showSpeakButton();
			sendInput();
			if(callback != null) {
				callback.onClose();
			}
		} else if (id == R.id.volume_view) {
			sendInput();
			cancelRecording();
			if(callback != null) {
				callback.onClose();
			}
		}
	}

	public void startRecording() {
		if(NetworkUtils.isNetworkAvailable()) {
			// cancelled is cleared first so the new session's results can reach the field; the
			// field stays disabled until recognition ends.
			cancelled = false;
			beginListening();
			editText.setEnabled(false);
			if(callback != null) {
				callback.onStartRecording();
			}
		} else {
			ToastUtils2.showToast(R.string.voice_aide_network_error);
			cancelRecording();
		}
	}

	private void cancelRecording() {
		// Set before the field is cleared so that results still arriving are not written back into
		// it.
		cancelled = true;
		editText.setText("");
		showSpeakButton();
		stopListening();
	}

	public void beginListening() {

		// Wake-up listening is stopped before recognition starts, and stopped is reset so the next
		// stopListening call takes effect.
		WakeUpHelper.getInstance().stopWakeUp();
		stopped = false;
		editText.setText("");
		if(recognizer == null) {
			recognizer = SpeechRecognizerManager.getInstance().createRecognizer();
		}
		// Each session starts with an empty buffer, since handleResult appends to it.
		if(resultBuffer.length() != 0) {
			resultBuffer.delete(0, resultBuffer.length());
		}
		recognizer.startListening(recognizerListener);
	}

	private boolean stopped = false;

	private void stopListening() {
		// Repeated calls do nothing until the next beginListening; clearing recognizer ends the
		// session for the text watcher.
		if(!stopped) {
			if(recognizer != null) {
				recognizer.stopListening();
			}
			stopped = true;
			editText.setEnabled(true);
			recognizer =null;
		}
	}

	private RecognizerListener recognizerListener = new RecognizerListener() {
		public void onVolumeChanged(int volume, byte[] data) {
			volumeView.setCurrentHeight(volume);
		}
		public void onBeginOfSpeech() {
		}
		public void onEndOfSpeech() {
			showSpeakButton();
			editText.setEnabled(true);
			// The recognizer is kept until the last result or an error clears it, so the results
			// that follow the end of speech are not taken for typed text.
		}
		public void onResult(RecognizerResult results, boolean isLast) {
			handleResult(results, isLast);
		}
		public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
		}
		public void onError(SpeechError error) {
			ToastUtils2.showToast(R.string.voice_aide_voice_permission);
			showSpeakButton();
			editText.setEnabled(true);
			// Clearing the recognizer here lets the next press create a fresh one.
			recognizer = null;
			if(callback != null) {
				callback.onRecognizerError();
			}
		}
	};



	private void handleResult(RecognizerResult result, boolean isLast) {
		String msg = result.getResultString();
		// Every candidate word of every slot in the result JSON is appended in order. The buffer
		// grows over a session's partial results, so the field shows the text so far.
		SpeechResultModel resultModel = new Gson().fromJson(msg, SpeechResultModel.class);
		List<SpeechResultModel.WsBean> wsBeanList = resultModel.getWs();
		for(SpeechResultModel.WsBean ws : wsBeanList) {
			List<SpeechResultModel.WsBean.CwBean> cwBeanList = ws.getCw();
			for(SpeechResultModel.WsBean.CwBean cw : cwBeanList) {
				resultBuffer.append(cw.getW());
			}
		}
		if(!cancelled) {
			// The new text goes through the text watcher, which keeps the send button hidden while
			// recognizer is set.
			editText.setText(resultBuffer.toString());
		}
		if (isLast) {
			// The final result sends whatever the field holds, then ends the session.
			sendInput();
			if(callback != null) {
				callback.onFinalResult();
			}
			recognizer = null;
		}

	}

	/**
	 * Only non-empty text is passed on, but the field is always cleared, which the text watcher
	 * turns into the speak button.
	 */
	private void sendInput() {
		if(callback != null) {
			String text = editText.getText().toString();
			if(!TextUtils.isEmpty(text)) {
				callback.onSend(text);
			}
		}
		editText.setText("");
	}

	public EditText getEditText() {
		return editText;
	}

	public VolumeView getVolumeView() {
		return volumeView;
	}

	public ImageView getCloseVoice() {
		return closeVoice;
	}

	public void setHint(String hint) {
		editText.setHint(hint);
	}

	public void setVoiceRecorderCallback(VoiceRecorderCallback2 callback) {
		this.callback = callback;
	}


	public interface VoiceRecorderCallback2 {
		void onStartRecording();
		void onClose();
		void onSend(String message);
		void onFinalResult();
		void onTyping();
		void onRecognizerError();
	}

	/**
	 * Adapter with empty bodies, so a listener overrides only the events it needs.
	 */
	public static abstract class VoiceRecorderCallback implements VoiceRecorderCallback2 {

		public void onStartRecording() {}
		public void onClose() {}
		public void onSend(String message) {}
		public void onFinalResult() {}
		public void onTyping() {}
		public void onRecognizerError() {}
	}
}
