/*
 * Input row for a license plate number, shown next to a city label, with a clear button. A text
 * watcher shows clear only while there is text, passes each change to an optional
 * OnTextChangedListener, and replaces lowercase letters with uppercase ones. Clicking clear
 * empties the field, which runs the watcher again, and records a statistics join point.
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
 * 车牌号view
 */
public class IllegalCarNumberView extends RelativeLayout implements ViewProvider {

    private EditText editCarNumber;
    /**
     * Found under the id car_image but used as a text label; getCityNameValue returns its current
     * text.
     */
    private TextView cityName;
    private ImageView clear;
    private OnTextChangedListener textChangedListener;

    public IllegalCarNumberView(Context context) {
        super(context);
    }

    public IllegalCarNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initViews();
        // The listeners use children found by initViews, so the two calls must stay in this order.
        setListeners();
    }

    @Override
    public View getView() {
        return this;
    }
    private void initViews() {
        editCarNumber = (EditText)findViewById(R.id.input_car_number);
        cityName = (TextView)findViewById(R.id.car_image);
        clear = (ImageView)findViewById(R.id.btn_image_clear);
    }

    private void setListeners() {
        clear.setOnClickListener(new OnClickListener() {
            // join point reported to statistics on each click
            private JoinPoint.StaticPart onClickPart = null;

            {
                initJoinPoint();
            }

            private void initJoinPoint() {
                Factory factory = new Factory("IllegalCarNumberView.java", getClass());
                onClickPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.illegalpay.view.IllegalCarNumberView$1",
                        "android.view.View", "v", "", "void"), 71);
            }

            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
                StatTracker.getInstance().onJoinPoint(joinPoint);
                // setText("") fires afterTextChanged with empty text, so the listener also hears
                // about the clearing.
                editCarNumber.requestFocus();
                editCarNumber.setText("");
                clear.setVisibility(View.GONE);
            }
        });

        editCarNumber.addTextChangedListener(new TextWatcher() {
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
                if (TextUtils.isEmpty(s.toString())) {
                    clear.setVisibility(View.GONE);
                } else {
                    clear.setVisibility(View.VISIBLE);
                }

                if(textChangedListener != null){
                    // The change is reported before uppercasing. Typing "b" sends "b" here, then
                    // the nested call from upperCaseInput sends "B", so a listener sees the same
                    // edit twice.
                    textChangedListener.onTextUpdated(s);
                }

                upperCaseInput(s);
            }
        });
    }

    public String getCarNumber() {
        // Returns the text as typed, with letters already uppercased by the watcher but nothing
        // trimmed.
        return editCarNumber.getText().toString();
    }

    public EditText getEditCarNumber() {
        return editCarNumber;
    }

    public TextView getCityName() {
        return cityName;
    }

    public String getCityNameValue(){
        return cityName.getText().toString();
    }

    /**
     * 去车牌号中的小写字母
     */
    private void upperCaseInput(Editable s) {
        // The replaced text runs afterTextChanged again, finds no lowercase letter and stops.
        // Locale.US fixes the mapping, so "i" gives "I" on any device locale.
        if (s.length() > 0) {
            for (int i = 0; i < s.length(); i++) {
                if (Character.isLowerCase(s.charAt(i))) {
                    editCarNumber.setText(s.toString().toUpperCase(Locale.US));
                    // Replacing the text moves the cursor, so it is set after the last character
                    // again.
                    editCarNumber.setSelection(editCarNumber.getText().length());
                }
            }
        }
    }

    public void setOnTextChangedListener(OnTextChangedListener l){
        // Holds one listener; a new call replaces the old one, and null stops notifications.
        textChangedListener = l;
    }

    /**
     * The watcher calls only onTextUpdated. Its default forwards to onTextChanged, so an
     * onTextUpdated override that skips that call keeps onTextChanged from running.
     */
    public interface OnTextChangedListener{
        // pages override onTextChanged or onTextUpdated
        default void onTextUpdated(Editable s) {
            onTextChanged(s);
        }

        default void onTextChanged(Editable s) {
        }
    }
}
