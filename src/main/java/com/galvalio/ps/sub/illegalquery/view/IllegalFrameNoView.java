/*
 * Compound field for a frame number: a name label, an EditText, a clear icon and an info icon.
 * After inflation, onFinishInflate binds the children, then attaches the clear-click listener and
 * a TextWatcher. On each edit the watcher shows the clear icon only for non-empty text, passes the
 * text to the optional OnTextChangedListener, and then uppercases it. frameNo and clear are
 * package-private because IllegalFrameNoView$1 changes them directly.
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
 * 车架号组合View
 */
public class IllegalFrameNoView extends RelativeLayout implements ViewProvider {
    private TextView frameName;
    /**
     * Package-private so that the clear listener can empty and focus it.
     */
    EditText frameNo;
    ImageView clear;
    private ImageView imageInfo;
    private OnTextChangedListener textChangedListener;


    public IllegalFrameNoView(Context context) {
        super(context);
    }


    public IllegalFrameNoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // bindViews must come first, because setupListeners attaches listeners to the fields it
        // fills.
        bindViews();

        setupListeners();
    }


    private void bindViews() {
        frameName = (TextView) findViewById(R.id.frame_name);
        frameNo = (EditText) findViewById(R.id.frame_no);
        clear = (ImageView) findViewById(R.id.btn_image_clear);
        imageInfo = (ImageView) findViewById(R.id.btn_image_info);
    }


    private void setupListeners() {
        clear.setOnClickListener(new IllegalFrameNoView$1(this));

        frameNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field, such as one just cleared, hides the icon; any text shows it.
                if (TextUtils.isEmpty(s.toString())) {
                    clear.setVisibility(View.GONE);
                } else {
                    clear.setVisibility(View.VISIBLE);
                }

                // The listener gets the text before uppercasing, and gets it again in uppercase
                // when forceUppercase's setText fires this watcher.
                if (textChangedListener != null) {
                    textChangedListener.onTextChanged(s);
                }

                forceUppercase(s);
            }
        });
    }


    /**
     * 强制转化为大写
     */
    private void forceUppercase(Editable s) {
        // If any character is lowercase, the whole text is replaced with its uppercase form;
        // Locale.US keeps the mapping independent of the device language.
        if (s.length() > 0) {
            for (int counter = 0; counter < s.length(); counter++) {
                if (Character.isLowerCase(s.charAt(counter))) {
                    frameNo.setText(s.toString().toUpperCase(Locale.US));
                    // setText puts the cursor at the start, so it is moved back to the end.
                    frameNo.setSelection(frameNo.getText().length());
                }
            }
        }
    }


    @Override
    public View getView() {
        return this;
    }


    public TextView getFrameName() {
        return frameName;
    }


    public String getFrameNoValue() {
        return frameNo.getText().toString();
    }


    public EditText getFrameNo() {
        return frameNo;
    }


    public ImageView getClear() {
        return clear;
    }


    public ImageView getImageInfo() {
        return imageInfo;
    }


    public interface OnTextChangedListener {
        void onTextChanged(Editable s);
    }


    public void setOnTextChangedListener(OnTextChangedListener listener) {
        this.textChangedListener = listener;
    }
}
