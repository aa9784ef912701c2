/*
 * Provides an input bar that takes either typed text or press-and-hold speech and hands finished
 * messages to a VoiceRecorderCallback2. Touching the speak button starts a recognizer session;
 * partial results are parsed from JSON, accumulated in resultBuffer and mirrored into the text
 * field, and the last one is sent. A non-null recognizer marks a live session, and the stopped
 * flag makes the stop steps run once per session and ignores later errors and text updates. Clicks
 * pass through the event dispatcher's around advice into handleClick, and layout changes funnel
 * through updateLayout, which switches voice mode and the shortcut grid.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.view;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.laboratory.wakeup.WakeUpHelper;
import com.galvalio.o2o.business.laboratory.voiceaide.adapter.InputShortCutAdapter;
import com.galvalio.o2o.business.laboratory.voiceaide.manager.SpeechRecognizerManager;
import com.galvalio.o2o.business.laboratory.voiceaide.model.SpeechResultModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.ShortCutItemModel;
import com.google.gson.Gson;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.galvalio.laboratory.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Iterator;
import java.util.List;

@NBSInstrumented
public class VoiceAideInputView extends RelativeLayout implements View.OnClickListener{
    private InputShortCutAdapter shortCutAdapter;
    private View sendButton;
    private RecyclerView shortCutList;
    private EditText messageInput;
    private ImageView speakButton;
    private ImageView shortCutButton;
    private VolumeView volumeView;
    private LinearLayout inputContent;
    private InputMessageView.VoiceRecorderCallback2 voiceRecorderCallback;
    private SpeechRecognizer recognizer;
    /**
     * Holds the text recognized so far in the current session; each onResult appends to it, and it
     * is emptied only when a new session starts.
     */
    private StringBuffer resultBuffer = new StringBuffer();
    /**
     * Set once stopListening has done its stop work; it gates onError and the text update in
     * handleResult, and startListening resets it.
     */
    private boolean stopped = false;

    public VoiceAideInputView(Context context) {
        super(context);
        initViews(context);
    }

    public VoiceAideInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public VoiceAideInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.voiceaide_input_view_content, this);
        inputContent = (LinearLayout) findViewById(R.id.input_content);

        speakButton = (ImageView) findViewById(R.id.click_to_speak);
        volumeView = (VolumeView) findViewById(R.id.volume_view);
        volumeView.setColor(0xFF04DCD9);

        messageInput = (EditText) findViewById(R.id.et_sendmessage);
        shortCutButton = (ImageView) findViewById(R.id.show_short_cut);
        sendButton = findViewById(R.id.send_btn);

        shortCutList = (RecyclerView) findViewById(R.id.recycler_view);

        volumeView.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        shortCutButton.setOnClickListener(this);

        messageInput.requestFocus();
        messageInput.setOnClickListener(this);
        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Skipped while a recognizer exists, so text written by handleResult during a
                // session does not flip the send button or report typing.
                if (recognizer == null && messageInput.hasFocus()) {
                    updateSendButton();
                    if (!TextUtils.isEmpty(s.toString()) && voiceRecorderCallback != null) {
                        voiceRecorderCallback.onTyping();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        speakButton.setOnTouchListener(new OnTouchListener() {
            long downTime;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downTime = SystemClock.elapsedRealtime();
                        startVoiceInput();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Only a hold longer than 1000 ms submits and stops; releasing at, say,
                        // 800 ms leaves the session listening until the volume view is tapped or
                        // speech ends. Submit must come before cancel, because cancel clears the
                        // field.
                        if (SystemClock.elapsedRealtime() - downTime > 1 * 1000) {
                            submitInput();
                            cancelVoiceInput();
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        cancelVoiceInput();
                        break;
                }
                // Consuming every event keeps ACTION_UP and ACTION_CANCEL coming to this listener
                // after ACTION_DOWN.
                return true;
            }
        });
        shortCutAdapter = new InputShortCutAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setAutoMeasureEnabled(true);
        shortCutList.setLayoutManager(gridLayoutManager);
        shortCutList.setAdapter(shortCutAdapter);
    }

    public void setShortCutItems(List<ShortCutItemModel> items) {
        // An empty list leaves the current items shown.
        if (!CollectionUtils.isEmpty(items)) {
            shortCutAdapter.setItems(items);
            shortCutAdapter.notifyDataSetChanged();
        }
    }

    public void setHint(String hint) {
        messageInput.setHint(hint);
    }

    public void setVoiceRecorderCallback(InputMessageView.VoiceRecorderCallback2 voiceRecorderCallback) {
        this.voiceRecorderCallback = voiceRecorderCallback;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The click is run through the event dispatcher's around advice.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            // The state order must match what InputViewClickClosure unpacks before it calls
            // handleClick.
            EventDispatcher.getInstance().aroundClick(new InputViewClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reached from InputViewClickClosure, not directly from onClick; it dispatches on the clicked
     * view's id and ignores other ids.
     */
    static final void handleClick(VoiceAideInputView inputView, View v, JoinPoint jp) {
        int id = v.getId();
        if (id == R.id.send_btn) {
            // Restores the non-voice layout, sends and clears the typed text, then tells the
            // callback the input is closed.
            inputView.refreshViewState();
            inputView.submitInput();
            if (inputView.voiceRecorderCallback != null) {
                inputView.voiceRecorderCallback.onClose();
            }
        } else if (id == R.id.volume_view) {
            // The recognized text is sent first, because stopListening inside cancelVoiceInput
            // clears the field.
            inputView.submitInput();
            inputView.cancelVoiceInput();
            if (inputView.voiceRecorderCallback != null) {
                inputView.voiceRecorderCallback.onClose();
            }
        } else if (id == R.id.show_short_cut) {
            // Opening or closing the shortcut grid ends any running voice session first.
            inputView.stopListening();
            inputView.toggleShortCutList();
        } else if (id == R.id.et_sendmessage) {
            inputView.updateSendButton();
            inputView.refreshViewState();
        }
    }

    public void startVoiceInput() {
        // Without network no session starts; cancelVoiceInput still resets the layout and marks
        // the state stopped.
        if (NetworkUtils.isNetworkAvailable()) {
            startListening();
            showVoiceMode();
            // Typing stays disabled for the session and is re-enabled by stopListening, onError or
            // onEndOfSpeech.
            messageInput.setEnabled(false);
            if (voiceRecorderCallback != null) {
                voiceRecorderCallback.onStartRecording();
            }
        } else {
            ToastUtils2.show(R.string.voice_aide_network_error);
            cancelVoiceInput();
        }
    }

    private void cancelVoiceInput() {
        refreshViewState();
        stopListening();
    }

    public void startListening() {
        WakeUpHelper.getInstance().stopWakeUp();

        stopped = false;
        clearInput();
        // Reuses a recognizer not yet dropped; otherwise asks SpeechRecognizerManager for a new
        // one.
        if (recognizer == null) {
            recognizer = SpeechRecognizerManager.getInstance().createRecognizer();
        }

        if (resultBuffer.length() != 0) {
            resultBuffer.delete(0, resultBuffer.length());
        }

        recognizer.startListening(recognizerListener);
    }

    private void stopListening() {
        // Clearing and onFinalResult run on every call, while the block below runs only once until
        // startListening resets stopped.
        clearInput();
        if (voiceRecorderCallback != null) {
            voiceRecorderCallback.onFinalResult();
        }
        if (!stopped) {
            stopped = true;
            if (recognizer != null) {
                recognizer.stopListening();
            }
            messageInput.setEnabled(true);
            // Dropping the reference lets the next session create a new recognizer and lets the
            // text watcher react again.
            recognizer = null;
        }
    }

    private RecognizerListener recognizerListener = new RecognizerListener() {
        @Override
        public void onBeginOfSpeech() {

        }

        @Override
        public void onError(SpeechError error) {
            // Errors after a stop are ignored; otherwise a toast is shown and the view returns to
            // keyboard state without a recognizer.
            if (!stopped) {
                ToastUtils2.show(R.string.voice_aide_voice_permission);
                refreshViewState();
                messageInput.setEnabled(true);
                recognizer = null;
                if (voiceRecorderCallback != null) {
                    voiceRecorderCallback.onRecognizerError();
                }
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle bundle) {

        }

        @Override
        public void onEndOfSpeech() {
            // Restores the layout and drops the recognizer but leaves stopped false, so a later
            // stopListening still runs its once-only block.
            refreshViewState();
            messageInput.setEnabled(true);
            recognizer = null;
        }

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean isLast) {
            handleResult(recognizerResult, isLast);
        }

        @Override
        public void onVolumeChanged(int volume, byte[] bytes) {
            // Volume values go straight to VolumeView, which sizes its bars by them on its next
            // redraw.
            volumeView.setCurrentHeight(volume);
        }
    };

    private void handleResult(RecognizerResult result, boolean last) {
        // Parses the JSON into SpeechResultModel and appends each cw word of each ws entry in
        // order; for ws [{cw:[{w:"hel"}]},{cw:[{w:"lo"}]}] the buffer gains "hello".
        String resultString = result.getResultString();
        Gson gson = new Gson();
        SpeechResultModel speechResultModel = NBSGsonInstrumentation.fromJson(gson, resultString, SpeechResultModel.class);

        Iterator<SpeechResultModel.WsBean> iterator = speechResultModel.getWs().iterator();
        while (iterator.hasNext()) {
            for (SpeechResultModel.WsBean.CwBean word : iterator.next().getCw()) {
                resultBuffer.append(word.getW());
            }
        }
        // The field shows the whole accumulated buffer, not just this fragment, and is left alone
        // after a stop.
        if (!stopped) {
            messageInput.setText(resultBuffer.toString());
        }

        // On the last fragment the text is sent and cleared, the callback hears the final result,
        // and the recognizer is dropped.
        if (last) {
            submitInput();
            if (voiceRecorderCallback != null) {
                voiceRecorderCallback.onFinalResult();
            }
            recognizer = null;
        }
    }

    private void submitInput() {
        // With no callback the text is only cleared; empty text is never sent.
        if (voiceRecorderCallback != null) {
            String message = messageInput.getText().toString();
            if (!TextUtils.isEmpty(message)) {
                voiceRecorderCallback.onSend(message);
            }
        }
        clearInput();
    }

    private void clearInput() {
        // Blank text is not reset, so whitespace-only input stays and no extra text change fires.
        if (!TextUtils.isEmpty(messageInput.getText().toString().trim())) {
            messageInput.setText("");
        }
    }

    private void refreshViewState() {
        boolean expand = shortCutList.getVisibility() == VISIBLE;
        updateLayout(false, expand);
    }

    public void showVoiceMode() {
        boolean expand = shortCutList.getVisibility() == VISIBLE;
        updateLayout(true, expand);
    }

    private void toggleShortCutList() {
        boolean expand = shortCutList.getVisibility() != VISIBLE;
        updateLayout(false, expand);
    }

    private void updateSendButton() {
        // Non-blank text hides both voice controls so send takes their place; blank text returns
        // to keyboard mode, which also closes the grid.
        if (!TextUtils.isEmpty(messageInput.getText().toString().trim())) {
            hideVoiceButton();
            sendButton.setVisibility(VISIBLE);
        } else {
            showKeyboardMode();
            sendButton.setVisibility(GONE);
        }
    }

    private void showKeyboardMode() {
        updateLayout(false, false);
    }

    private void hideVoiceButton() {
        speakButton.setVisibility(GONE);
        volumeView.setVisibility(GONE);
    }

    private void updateLayout(boolean voiceMode, boolean expandList) {
        // After this call exactly one of the speak button and the volume view is visible.
        speakButton.setVisibility(voiceMode ? GONE : VISIBLE);
        volumeView.setVisibility(voiceMode ? VISIBLE : GONE);

        if (shortCutList.getVisibility() == VISIBLE) {
        }

        if (expandList) {
            hideKeyboard();
            shortCutList.setVisibility(VISIBLE);
        } else {
            shortCutList.setVisibility(GONE);
        }
    }

    public void hideShortCutList() {
        shortCutList.setVisibility(GONE);
        hideKeyboard();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Casting to the inferred T lets checked throwables leave onClick undeclared; the return
        // type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Static part of onClick's execution join point, set in the static initializer and combined
     * with this view and the clicked view on each click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("VoiceAideInputView.java", VoiceAideInputView.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.laboratory.voiceaide.view.VoiceAideInputView", "android.view.View", "v", "", "void"), 206);
    }
}
