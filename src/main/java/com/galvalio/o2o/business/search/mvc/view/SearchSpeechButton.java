/*
 * Press-and-hold voice input button: pressing starts a speech recognizer, releasing stops it so
 * the recognizer can finish analysing, and sliding the finger off the button before release
 * cancels instead. Words from each partial result are gathered in a buffer, and the full text goes
 * to the SpeechCallback on the final result, while volume, error, cancel and analysing events are
 * forwarded as they happen. The analyzing flag links touch handling to the recognizer callbacks:
 * once a release sets it, the next touch of any kind cancels recognition. The label and icon
 * children come from the inflated layout, so the button must be inflated before use.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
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
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ToastUtils2;

import speech.recognition.voice.input.support.RecognizerFactory;
import speech.recognition.voice.input.support.callback.SpeechCallback;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 说话按钮
 */

public class SearchSpeechButton extends LinearLayout {

    private Runnable timerCallback;
    private SpeechCallback speechCallBack;
    private float touchDownX;
    private float touchDownY;

    private TextView speechText;
    private ImageView speechImage;
    private SpeechRecognizer recognizer;
    /**
     * Gathers the recognized words across the partial results of one press, and is cleared at the
     * start of each new press.
     */
    private StringBuffer resultBuffer = new StringBuffer();

    /**
     * Set while the finger is outside the button bounds; on release it decides between cancelling
     * and stopping the recognizer.
     */
    private boolean cancelPending = false;
    /**
     * True from a release that stopped listening until the final result or an error arrives; while
     * it is true, any touch cancels recognition.
     */
    private boolean analyzing = false;
    /**
     * Passed to the recognizer as its speech_timeout parameter on every press; set through
     * configure.
     */
    private String speechTimeout;
    /**
     * Chooses which idle label setSpeechButtonSelectState shows.
     */
    private  boolean pressHint;

    public SearchSpeechButton(Context context) {
        super(context);
    }

    public SearchSpeechButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchSpeechButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
	public boolean onTouchEvent(MotionEvent event) {
    	// Every branch returns true so that this view keeps receiving the rest of the gesture.
    	if(!analyzing){
    		switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            {
            	touchDownX = event.getX();
            	touchDownY = event.getY();
            	cancelPending = false;
                // The recognizer is created on the first press and then reused; ACTION_UP and
                // stopSpeech both rely on it already existing.
                if (recognizer == null) {
                    recognizer = RecognizerFactory.createRecognizer(getContext());
                }
                recognizer.setParameter("speech_timeout", speechTimeout);
                if (NetworkUtils.isNetWorkValid()) {
                    this.setSelected(true);
                    // onStart is called here without a null check, so setSpeechCallBack must be
                    // called before the first press.
                    speechCallBack.onStart();
                    setSpeechButtonSelectState(true);

                    if(resultBuffer.length() != 0){
                        resultBuffer.delete(0, resultBuffer.length());
                    }
                    // A new listener is made for each press, and its callbacks change this view's
                    // fields and label.
                    recognizer.startListening(new RecognizerListener() {
                        @Override
                        public void onVolumeChanged(int i, byte[] bytes) {
                           if(speechCallBack != null){
                               speechCallBack.onVolumeChanged(i,bytes);
                           }
                        }

                        @Override
                        public void onBeginOfSpeech() {
                        }

                        @Override
                        public void onEndOfSpeech() {
                            setSpeechButtonSelectState(false);
                            // When the recognizer itself detects the end of speech, for example
                            // after the timeout, the button switches to the analysing label just
                            // as a release would.
                            showAnalysing();
                        }

                        @Override
                        public void onResult(RecognizerResult recognizerResult, boolean b) {
                            analyzing = false;
                            String result = recognizerResult.getResultString();
                            Gson gson = new Gson();
                            SpeechResult speechResult = gson.fromJson(result, SpeechResult.class);
                            List<SpeechResult.WsBean> wsBeans = speechResult.getWs();
                            for (SpeechResult.WsBean wsBean : wsBeans) {
                                List<SpeechResult.WsBean.CwBean> cwBeans = wsBean.getCw();
                                for (SpeechResult.WsBean.CwBean cwBean : cwBeans) {
                                    resultBuffer.append(cwBean.getW());
                                }
                            }

                            if (b) {
                                if(speechCallBack != null){
                                    speechCallBack.onResult(resultBuffer.toString());
                                }
                                setSpeechButtonSelectState(false);
                                setSelected(false);
                            }
                        }

                        @Override
                        public void onError(SpeechError speechError) {
                            if(speechCallBack != null ){
                            	speechCallBack.onError(speechError.getErrorCode());                            	
                            }
                            analyzing = false;
                            speechText.setText(R.string.speech_press);
                            String tip = speechError.getErrorDescription();
                            switch (speechError.getErrorCode()){
                                case 10114:
                                    tip = "网络连接发生异常";
                                    break;
                                case 10118:
                                    tip = "未检测到语音";
                                    break;
                                case 20001:
                                    tip = "找不到网络";
                                    break;
                                case 20002:
                                    tip = "网络不给力";
                                    break;
                                case 20004:
                                case 20005:
                                case 20015:
                                case 20016:
                                case 20017:
                                case 20019:
                                case 20999:
                                case 21001:
                                    tip = "识别不出呢";
                                    break;
                                case 20006:
                                    tip = "录音出问题了";
                                    break;
                                case 20008:
                                    tip = "音频输入出问题了";
                                    break;
                                case 20009:
                                    tip = "无效的文本输入";
                                    break;
                                case 20010:
                                    tip = "文件读写出问题了";
                                    break;
                                case 20011:
                                    tip = "音频播放出问题了";
                                    break;
                                case 20012:
                                    tip = "无效的参数";
                                    break;
                                case 20013:
                                    tip = "文本溢出";
                                    break;
                                case 20014:
                                    tip = "无效数据";
                                    break;
                                case 20018:
                                    tip = "版本太低啦";
                                    break;
                                case 20020:
                                    tip = "系统预设错误";
                                    break;
                                case 20021:
                                    tip = "链接错误";
                                    break;
                                case 21002:
                                    tip = "引擎不支持";
                                    break;
                                case 21003:
                                    tip = "初始化失败";
                                    break;
                                case 21004:
                                    tip = "版本太低啦";
                                    break;
                                case 21005:
                                    tip = "引擎繁忙";
                                    break;
                                case 22001:
                                    tip = "本地引擎未初始化";
                                    break;
                                case 22002:
                                    tip = "本地引擎无资源";
                                    break;
                                case 22003:
                                    tip = "本地引擎内部出问题了";
                                    break;
                                case 22004:
                                    tip = "本地唤醒被打断";
                                    break;
                            }
                            ToastUtils2.show(tip);
                        }

                        @Override
                        public void onEvent(int i, int i1, int i2, Bundle bundle) {

                        }
                    });
                } else {
                    ToastUtils2.show("请检查网络连接！");
                }
                return true;
            }
            // On release, a pending cancel discards the recognition. Otherwise, if the recognizer
            // is still listening, it is stopped so that it returns a final result, and analyzing
            // is set.
            case MotionEvent.ACTION_UP:
                setSpeechButtonSelectState(false);
                this.setSelected(false);
                if (cancelPending) {
                    recognizer.cancel();
                    speechCallBack.onCancel();
                } else {
                    if (recognizer.isListening()) {
                        this.showAnalysing();
                        recognizer.stopListening();
                        analyzing = true;
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
            	float touchMoveX = event.getX();
            	float touchMoveY = event.getY();
            	// The cancel state is checked again only after a vertical drift of more than 40
            	// pixels. The finger then counts as outside when x or y is at or past any edge;
            	// for example, y = -5 is above the top edge.
            	if(isMovedFar(touchDownX, touchDownY, touchMoveX, touchMoveY)){
            		if (touchMoveX <= 0 || touchMoveY <=0 || touchMoveX >= this.getWidth() || touchMoveY >= this.getHeight()) {
            			cancelPending = true;
            			speechCallBack.onCancelStateChanged(cancelPending);
            		} else {
            			setSpeechButtonSelectState(true);
            			cancelPending = false;
            			speechCallBack.onCancelStateChanged(cancelPending);
            		}
            	}
            	return true;
            default:
                return true;
    		}
    	}else{
    		speechCallBack.onCancel();
    		recognizer.cancel();
    		analyzing = false;
    		return true;
    	}
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        speechText = (TextView)findViewById(R.id.tv_speech);
        speechImage = (ImageView)findViewById(R.id.iv_speech);
        setSpeechButtonSelectState(false);
        this.setSelected(false);
    }

    /**
     * Stops listening and shows the analysing label; this needs a recognizer created by an earlier
     * press and a callback that has been set.
     */
    public void stopSpeech() {
        recognizer.stopListening();
        speechText.setText(R.string.speech_anal_cancel);
        speechCallBack.onAnalysing();
    }

    /**
     * When selected, the release prompt is shown; when unselected, the press prompt is shown if
     * pressHint is set, and the speak label otherwise.
     */
    public void setSpeechButtonSelectState(boolean select) {
        speechText.setSelected(select);
        speechImage.setSelected(select);
        if (!select) {
            if(pressHint) {
                speechText.setText(R.string.speech_press);
            } else {
                speechText.setText(R.string.publish_speak_text);
            }
        } else {
            speechText.setText(R.string.speech_search_release);
        }
    }

    /**
     * Unlike stopSpeech, this works even when no callback has been set.
     */
    private void showAnalysing(){
        speechText.setText(R.string.speech_anal_cancel);
        if(speechCallBack != null ){
            speechCallBack.onAnalysing();
        }
    }

    /**
     * Only the vertical distance is compared: a press at y = 100 and a move at y = 145 give 45 >
     * 40, so the result is true, while a 60-pixel horizontal slide alone gives false.
     */
    private boolean isMovedFar(float beginX, float beginY, float endX ,float endY){
    	float deltaX = Math.abs(beginX - endX);
    	float deltaY = Math.abs(beginY - endY);
    	return deltaY > 40f ? true : false ;
    }

    /**
     * <p>设置frame按钮显示文字.</p>
     *
     * @param str frame按钮显示文字
     */
    public void setSpeechButtonText(String str) {
        speechText.setText(str);
    }

    /**
     * <p>设置frame按钮显示文字.</p>
     *
     * @param strId frame按钮显示文字ID
     */
    public void setSpeechButtonText(int strId) {
        speechText.setText(strId);
    }

    /**
     * <p>设置frame按钮显示img资源.</p>
     *
     * @param drawable frame按钮显示img资源
     */
    public void setSpeechButtonImg(Drawable drawable) {

    }

    /**
     * <p>获取ImageView.</p>
     *
     * @return adImageView imageview
     */
    public ImageView getSpeechButtonImageView() {
        return speechImage;
    }

    /**
     * <p>获取TextView.</p>
     *
     * @return textView textview
     */
    public TextView getSpeechButtonTextView() {
        return speechText;
    }

    public void setSpeechCallBack(SpeechCallback callBack){
        this.speechCallBack = callBack;
    }

    /**
     * get Element height
     */
    public int measureHeight(View element) {
        // Measures element by calling, through reflection, the onMeasure declared on its own
        // class, with the width capped at the parent's measured width and the height unspecified.
        // getDeclaredMethod finds only methods declared on that exact class, so if the class has
        // no onMeasure of its own, or the element has no View parent, the exception is swallowed
        // and the earlier measured height is returned. A null element returns this view's own
        // height.
        try {
            Method m = element.getClass().getDeclaredMethod("onMeasure", int.class, int.class);
            m.setAccessible(true);
            m.invoke(element, MeasureSpec.makeMeasureSpec(
                    ((View) element.getParent()).getMeasuredWidth(), MeasureSpec.AT_MOST), MeasureSpec
                    .makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        } catch (Exception e) {
            // Nothing to do
        }
        return element != null ? element.getMeasuredHeight() : getMeasuredHeight();
    }

    public Runnable getSpeechTimerCallback() {
        return timerCallback;
    }

    public void setSpeechTimerCallback(Runnable timerCallback) {
        this.timerCallback = timerCallback;
    }

    /**
     * The timeout takes effect on the next press and the hint flag on the next label change;
     * neither value is checked here.
     */
    public void configure(String time, boolean hintFlag){
        speechTimeout = time;
        pressHint = hintFlag;
    }
}
