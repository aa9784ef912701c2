/*
 * Hold-to-talk voice search button. Pressing starts a speech recognizer, sliding the finger far
 * enough off the button cancels, and releasing stops recording and waits for the recognized text.
 * onTouchEvent drives the recognizer, and the RecognizerListener it installs passes volume,
 * results and errors back to the SpeechCallback given to setSpeechCallBack. Three show*State
 * methods swap the icon and label for idle, pressed and recognizing. While recognition runs,
 * setEnable turns off this button and the linked EditText together; a final result or an error
 * turns them back on. setSpeechCallBack and setSearchEditText must be called before any touch,
 * since several paths use both without null checks.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.model.SpeechResult;
import com.google.gson.Gson;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ToastUtils2;

import java.util.List;

import speech.input.voice.search.recognizer.RecognizerFactory;
import speech.input.voice.search.recognizer.callback.SpeechCallback;

/**
 * 搜索框语音按钮封装
 */
public class SearchAudioButton extends LinearLayout {
    private ImageView speechButtonImage;
    private TextView speechButtonText;
    private EditText searchEditText;
    private Runnable timerCallback;//定时器回调
    /**
     * Press position, kept as the reference point for the vertical slide distance checked during
     * ACTION_MOVE.
     */
    private float downX;
    private float downY;
    /**
     * Created on the first ACTION_DOWN and reused after that. stopSpeech and ACTION_UP assume it
     * already exists.
     */
    private SpeechRecognizer recognizer;
    /**
     * Collects recognized words across the several onResult calls of one session. It is emptied at
     * each new press.
     */
    private StringBuffer resultBuffer = new StringBuffer();
    private SpeechCallback speechCallback;
    /**
     * Set to true once a move passes the vertical threshold and leaves the button bounds.
     * ACTION_UP reads it to cancel instead of recognize.
     */
    private boolean slidCancel = false;//滑动取消
    /**
     * Set to true after a release that stops listening, and set back to false by onResult or
     * onError. While it is true, the next touch that reaches the handler cancels the recognition.
     */
    public boolean processing = false;
  
    /**
     * 点击事件处理， 处理手势
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Checked first, so a disabled button ignores every touch. startSpeech disables the
        // button, so touches are dropped during recognition until a final result or an error
        // re-enables it.
        if (!isEnabled()) {
            return false;
        }
        
        // A touch arriving while a stopped recording is still being recognized cancels it and
        // resets the UI. The event is consumed without starting a new recording.
        if (processing) {//当前状态-->正在识别中
            speechCallback.onCancel();//取消回调
            recognizer.cancel();
            processing = false;
            showNormalState();//显示初始化状态
            
            return true;
        }
        
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();

                if (recognizer == null) {
                    recognizer = RecognizerFactory.create(getContext());
                }
                //检测网络是否可用
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtils2.show("请检查网络连接！");

                    // With no network the press only shows a toast and the recognizer never starts
                    // listening. The following ACTION_UP then finds it not listening and does
                    // nothing.
                    break;
                }
                speechCallback.onRecordStart();
                showPressedState();//当前状态为按住状态

                // Drops the text of the previous session so the new result does not begin with old
                // words.
                if (resultBuffer.length() != 0) {
                    resultBuffer.delete(0, resultBuffer.length());
                }

                //设置回调监听器
                RecognizerListener recognizerListener = new RecognizerListener() {
                    @Override
                    public void onVolumeChanged(int volume, byte[] data) {
                        if (null != speechCallback) {
                            speechCallback.onVolumeChanged(volume, data);
                        }
                    }
                    
                    @Override
                    public void onBeginOfSpeech() {

                    }
                    
                    // Runs when the recognizer detects the end of speech by itself, possibly while
                    // the finger is still down. It switches to the recognizing look and disables
                    // input, just as a release would.
                    @Override
                    public void onEndOfSpeech() {
                        showReleaseState();
                        startSpeech();
                    }
                    
                    @Override
                    public void onResult(RecognizerResult results, boolean isLast) {
                        // Each call carries one JSON chunk, parsed into SpeechResult. Every cw
                        // entry of every ws segment is appended in order; for example, chunks
                        // giving "turn" and then " left" leave "turn left" in the buffer.
                        processing = false;
                        String text = results.getResultString();
                        Gson gson = new Gson();
                        SpeechResult mResult;
                        if (!(gson instanceof Gson)) {
                            mResult = gson.fromJson(text, SpeechResult.class);
                        } else {
                            mResult = NBSGsonInstrumentation.fromJson(gson, text, SpeechResult.class);
                        }

                        for (SpeechResult.WsBean wsBean : mResult.getWs()) {
                            List<SpeechResult.WsBean.CwBean> list = wsBean.getCw();

                            for (SpeechResult.WsBean.CwBean bean : list) {
                                resultBuffer.append(bean.getW());
                            }
                        }
                        // Only the last chunk delivers the collected text and restores the enabled
                        // idle state; earlier chunks only append to the buffer.
                        if (isLast) {
                            if (null != speechCallback) {
                                speechCallback.onResult(resultBuffer.toString());
                            }
                            setEnable(true);
                            showNormalState();//当前状态变为初始状态
                        }
                    }
                    
                    @Override
                    public void onError(SpeechError error) {
                        // An error restores the idle look and re-enables input first, then passes
                        // the raw error code to the callback.
                        showNormalState();//当前状态变为初始状态
                        setEnable(true);
                        if (null != speechCallback) {
                            speechCallback.onError(error.getErrorCode());
                        }
                        processing = false;
                        int code = error.getErrorCode();
                        String msg = error.getErrorDescription();
                        // Each listed code replaces the toast text with a fixed Chinese message.
                        // Any code not listed keeps the description supplied by SpeechError.
                        switch (code) {
                            case 10114:
                                msg = "网络连接发生异常";//网络连接发生异常
                                break;
                            case 10118:
                                msg = "未检测到语音";//未检测到语音
                                break;
                            case 20001:
                                msg = "找不到网络";
                                break;
                            case 20002:
                                msg = "网络不给力";//网络不给力
                                break;
                            case 20004:
                            case 20005:
                            case 20015:
                            case 20016:
                            case 20017:
                            case 20019:
                            case 20999:
                            case 21001:
                                msg = "识别不出呢";//识别不出呢
                                break;
                            case 20006:
                                msg = "录音出问题了";//录音出问题了
                                break;
                            case 20008:
                                msg = "音频输入出问题了";//音频输入出问题
                                break;
                            case 20009:
                                msg = "无效的文本输入";
                                break;
                            case 20010:
                                msg = "文件读写出问题了";//文件读写出问题
                                break;
                            case 20011:
                                msg = "音频播放出问题了";//音频播放出问题
                                break;
                            case 20012:
                                msg = "无效的参数";//参数错误
                                break;
                            case 20013:
                                msg = "文本溢出";
                                break;
                            case 20014:
                                msg = "无效数据";//无效数据
                                break;
                            case 20018:
                                msg = "版本太低啦";//版本太低啦
                                break;
                            case 20020:
                                msg = "系统预设错误";//系统预设错误
                                break;
                            case 20021:
                                msg = "链接错误";
                                break;
                            case 21002:
                                msg = "引擎不支持";//引擎不支持
                                break;
                            case 21003:
                                msg = "初始化失败";//服务初始化失败
                                break;
                            case 21004:
                                msg = "版本太低啦";//版本太低啦
                                break;
                            case 21005:
                                msg = "引擎繁忙";//引擎繁忙
                                break;
                            case 22001:
                                msg = "本地引擎未初始化";
                                break;
                            case 22002:
                                msg = "本地引擎无资源";
                                break;
                            case 22003:
                                msg = "本地引擎内部出问题了";
                                break;
                            case 22004:
                                msg = "本地唤醒被打断";
                                break;
                        }
                        ToastUtils2.show(msg);
                    }
                    
                    @Override
                    public void onEvent(int i, int i1, int i2, Bundle bundle) {

                    }
                };
                
                // Listening starts on the press itself, so recording covers the whole time the
                // finger is held down.
                recognizer.startListening(recognizerListener);

                break;

            case MotionEvent.ACTION_MOVE:
                float mx = event.getX(), my = event.getY();
                // Bounds are tested only after the finger has moved more than 40 px vertically
                // from the press. For example, pressing at y=100 and moving to y=-5 is 105 px away
                // and outside because y <= 0, so slidCancel becomes true; a later move back inside
                // sets it false again. Each such move reports the current flag to the callback.
                if (isOutOfRange(downX, downY, mx, my)) {
                    if ((mx <= 0) || (my <= 0) || (mx >= this.getWidth()) || (my >= this.getHeight())) {
                        //已进入取消区域
                        slidCancel = true;
                        speechCallback.onSlideCancelChanged(slidCancel);
                    } else {//仍在按钮区域内
                        slidCancel = false;
                        speechCallback.onSlideCancelChanged(slidCancel);
                    }
                }
                
                break;
            case MotionEvent.ACTION_UP:
                // A cancelling slide resets the UI and cancels the recognizer without any
                // recognition. slidCancel is cleared so the next press starts fresh.
                if (slidCancel) {
                    //取消回调 
                    showNormalState();//当前状态为正常状态
                    recognizer.cancel();
                    speechCallback.onCancel();
                    slidCancel = false;
                } else if (recognizer.isListening()) {//处于监听中
                    startSpeech();
                    showReleaseState();//当前状态为翻译中
                    recognizer.stopListening();
                    processing = true;
                } 
                
                break;
        }

        return true;
    }

    /**
     * 根据布局设置文本及图片信息
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        speechButtonText = (TextView) findViewById(R.id.tv_autio_status);
        speechButtonImage = (ImageView) findViewById(R.id.iv_audio);
        // The button shows its idle look as soon as its children are found.
        showNormalState();//当前状态为正常状态
    }

    /**
     * Ends recording without a finger release: it shows the recognizing look, stops the recognizer
     * and notifies the callback. Unlike ACTION_UP, it neither disables input nor sets processing.
     * It needs a recognizer created by an earlier press and a non-null callback.
     */
    public void stopSpeech() {
        //停止录音,进入翻译状态
        showReleaseState();//当前状态为翻译中
        recognizer.stopListening();
        speechCallback.onRecognizing();
    }

    /**
     * 通知回调进入识别，并禁用按钮
     */
    private void startSpeech() {
        // The callback may be null here, but setEnable still needs searchEditText to be set.
        if (null != speechCallback) {
            speechCallback.onRecognizing();
        }
        setEnable(false);
    }

    public SearchAudioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchAudioButton(Context context) {
        super(context);
    }

    public SearchAudioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    //纵向移动是否超过40像素
    private boolean isOutOfRange(float x, float y, float mx, float my) {
        // Only vertical distance counts. For example, y moving from 100 to 141 is 41 px and out of
        // range, while a horizontal move alone never is.
        return Math.abs(y - my) > 40.0F;
    }

    /**
     * 重新绘制录音文字信息
     * @param text 文字
     */
    public void setSpeechButtonText(String text) {
        speechButtonText.setText(text);
    }

    /**
     * 重新绘制录音文字信息
     * @param resId 重绘id
     */
    public void setSpeechButtonText(int resId) {
        speechButtonText.setText(resId);
    }

    /**
     * 不做任何处理
     * @param drawable 图片
     */
    public void setSpeechButtonImg(Drawable drawable) {
    }
    
    //获取录音图片
    public ImageView getSpeechButtonImageView() {
        return speechButtonImage;
    }
    
    //获取录音文字
    public TextView getSpeechButtonTextView() {
        return speechButtonText;
    }

    public void setSpeechCallBack(SpeechCallback callback) {
        this.speechCallback = callback;
    }

    public Runnable getSpeechTimerCallback() {
        return timerCallback;
    }

    public void setSpeechTimerCallback(Runnable speechTimerCallback) {
        this.timerCallback = speechTimerCallback;
    }
    
    /**
     * 设置搜索输入框的引用
     * @param editText
     */
    public void setSearchEditText(EditText editText) {
        this.searchEditText = editText;
    }

    //当前恢复初始化的状态
    public void showNormalState() {
    	 // Public, so a host can reset the idle look. It is also the state restored after a
    	 // cancel, an error or a final result.
    	 speechButtonImage.setBackgroundResource(R.drawable.audio_defualt);
         speechButtonText.setText(R.string.audio_speech_normal);       
    }
    
    //当前处于翻译状态
    private void showReleaseState() {
    	speechButtonImage.setBackgroundResource(R.drawable.audio_release);
    	speechButtonText.setText(R.string.audio_speech_release);
    }
    
    //当前处于正在录音状态
    private void showPressedState() {
    	speechButtonImage.setBackgroundResource(R.drawable.audio_pressed);
    	speechButtonText.setText(R.string.audio_speech_pressed);
    }
    
    /**
     * Enables or disables this button and the search EditText together, keeping them in step. It
     * throws if setSearchEditText was never called.
     */
    public void setEnable(boolean enabled){
    	setEnabled(enabled);
    	searchEditText.setEnabled(enabled);
    }
}
