/*
 * Compound field for entering a licence plate: a name label, a region label, a number EditText and
 * a clear icon. After inflation, onFinishInflate binds the children, then attaches the clear-click
 * listener and a TextWatcher. On each edit the watcher shows the icon only for non-empty text,
 * passes the text to the optional OnTextChangedListener, and then converts it to uppercase. carNo
 * and clear are package-private because IllegalCarNoView$1 changes them directly.
 */
package com.galvalio.ps.sub.illegalquery.view;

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

import com.galvalio.ps.R;
import com.mirero.mvc.ViewProvider;

import java.util.Locale;

/**
 * 非法查询车牌组合View
 */
public class IllegalCarNoView extends RelativeLayout implements ViewProvider {
    private TextView carName;
    private TextView carRegion;
    /**
     * Package-private so that the clear listener can empty and focus it.
     */
    EditText carNo;
    ImageView clear;
    private OnTextChangedListener textChangedListener;


    public IllegalCarNoView(Context context) {
        super(context);
    }


    public IllegalCarNoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // bindViews must run first, because setupListeners attaches listeners to the fields it
        // fills.
        bindViews();
        setupListeners();
    }


    private void bindViews() {
        carName = (TextView) findViewById(R.id.car_name);
        carRegion = (TextView) findViewById(R.id.car_region);
        carNo = (EditText) findViewById(R.id.car_number);
        clear = (ImageView) findViewById(R.id.btn_image_clear);
    }


    private void setupListeners() {
        clear.setOnClickListener(new IllegalCarNoView$1(this));

        carNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // For example, clearing the field hides the icon, and typing one character brings
                // it back.
                if (TextUtils.isEmpty(s.toString())) {
                    clear.setVisibility(View.GONE);
                } else {
                    clear.setVisibility(View.VISIBLE);
                }

                // The listener sees the raw text first; typing "a" reports "a", and then reports
                // "A" again when forceUppercase's setText fires this watcher once more.
                if (textChangedListener != null) {
                    textChangedListener.onTextChanged(s);
                }

                forceUppercase(s);
            }
        });
    }


    /**
     * 大写模式，用户输入小写的时候自动转成大写
     */
    private void forceUppercase(Editable s) {
        // If any character is lowercase, the whole text is replaced with its uppercase form;
        // Locale.US keeps the mapping independent of the device language.
        if (s.length() > 0) {
            for (int counter = 0; counter < s.length(); counter++) {
                if (Character.isLowerCase(s.charAt(counter))) {
                    carNo.setText(s.toString().toUpperCase(Locale.US));
                    // setText puts the cursor at the start, so it is moved back to the end for
                    // further typing.
                    carNo.setSelection(carNo.getText().length());
                }
            }
        }
    }


    public TextView getCarName() {
        return carName;
    }


    public TextView getCarRegion() {
        return carRegion;
    }


    /**
     * The region label's current text as a String.
     */
    public String getCarRegionValue() {
        return carRegion.getText().toString();
    }


    public EditText getCarNo() {
        return carNo;
    }


    public String getCarNoValue() {
        return carNo.getText().toString();
    }


    public ImageView getClear() {
        return clear;
    }


    @Override
    public View getView() {
        return this;
    }


    public interface OnTextChangedListener {
        void onTextChanged(Editable s);
    }


    public void setOnTextChangedListener(OnTextChangedListener listener) {
        this.textChangedListener = listener;
    }

}
