/*
 * Input row for a vehicle body frame number, with a clear button and an info icon. A text watcher
 * shows the clear button only while the field has text, forwards every change to an optional
 * OnTextChangedListener, and rewrites lowercase letters as uppercase. Clicking clear empties the
 * field, which runs the watcher again, and records a statistics join point.
 */
package com.galvalio.o2o.business.illegalpay.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.mvc.ViewProvider;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

import java.util.Locale;

/**
 * 车身架号
 */
public class IllegalBodyFrameView extends RelativeLayout implements ViewProvider {

    private TextView bodyframename;
    private EditText bodyFrame;
    private ImageView clear;
    private ImageView imageInfo;
    /**
     * Holds one listener at a time; setOnTextChangedListener replaces it.
     */
    private OnTextChangedListener textChangedListener;

    public IllegalBodyFrameView(Context context) {
        super(context);
    }

    public IllegalBodyFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initViews();
        // The listeners attach to children found in initViews, so this order must stay.
        setListeners();
    }

    @Override
    public View getView() {
        return this;
    }

    private void initViews() {
        bodyframename = (TextView)findViewById(R.id.body_frame_name);
        bodyFrame = (EditText)findViewById(R.id.body_frame);
        clear = (ImageView)findViewById(R.id.btn_image_clear);
        imageInfo = (ImageView)findViewById(R.id.btn_image_info);
    }

    private void setListeners() {
        clear.setOnClickListener(new OnClickListener() {
            // join point reported to statistics on each click
            private JoinPoint.StaticPart onClickPart = null;

            {
                initJoinPoint();
            }

            private void initJoinPoint() {
                Factory factory = new Factory("IllegalBodyFrameView.java", getClass());
                onClickPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.illegalpay.view.IllegalBodyFrameView$1",
                        "android.view.View", "v", "", "void"), 71);
            }

            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
                StatTracker.getInstance().onJoinPoint(joinPoint);
                // Focus comes first so the cursor stays in the emptied field. setText then fires
                // afterTextChanged, which hides clear and passes the empty text to the listener.
                bodyFrame.requestFocus();
                bodyFrame.setText("");
                clear.setVisibility(View.GONE);
            }
        });

        bodyFrame.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // do nothing
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Visibility follows emptiness: "" hides the button and "a" shows it.
                if (TextUtils.isEmpty(s.toString())) {
                    clear.setVisibility(View.GONE);
                } else {
                    clear.setVisibility(View.VISIBLE);
                }

                if(textChangedListener != null){
                    // The listener sees the text before it is uppercased. Typing "a" reports "a"
                    // here, then the nested afterTextChanged caused by setText reports "A".
                    textChangedListener.onTextUpdated(s);
                }

                upperCaseInput(s);
            }
        });
    }
    
    /**
     * 去车身架号中的小写字母
     */
    private void upperCaseInput(Editable s) {
        // setText runs the watcher again on the uppercased text, which has no lowercase letter
        // left, so the recursion stops after one level. Locale.US keeps the mapping fixed whatever
        // the device locale, so "i" becomes "I".
        if (s.length() > 0) {
            for (int i = 0; i < s.length(); i++) {
                if (Character.isLowerCase(s.charAt(i))) {
                    bodyFrame.setText(s.toString().toUpperCase(Locale.US));
                    // Puts the cursor after the last character of the replaced text.
                    bodyFrame.setSelection(bodyFrame.getText().length());
                }
            }
        }
    }

    public TextView getBodyframename() {
        return bodyframename;
    }

    public String getBodyNumber() {
        // Returns the raw text, spaces included; the watcher changes only letter case.
        return bodyFrame.getText().toString();
    }

    public EditText getBodyEdit() {
        return bodyFrame;
    }
    
    public ImageView getImageInfo() {
		return imageInfo;
	}   
	    
	public ImageView getClear(){
        return clear;
    }

    public void setOnTextChangedListener(OnTextChangedListener l){
        textChangedListener = l;
    }
    
    /**
     * An override of onTextUpdated or onTextChanged that does not call down the chain keeps the
     * lower defaults from running.
     */
    public interface OnTextChangedListener{
        // pages override onTextChanged, onTextChanged2 or onTextUpdated
        default void onTextUpdated(Editable s) {
            onTextChanged(s);
        }

        default void onTextChanged(Editable s) {
            onTextChanged2(s);
        }

        default void onTextChanged2(Editable s) {
        }
    }
}
