/*
 * Input row for an engine number. Once inflated it binds a label, an edit field, a clear icon and
 * an info icon, then wires the listeners. Each edit shows the clear icon for non-empty text and
 * hides it for empty text, forwards the text to an optional OnTextChangedListener, and then
 * rewrites the text in upper case if it holds any lowercase letter. Callers read the value through
 * getEngineNumber or reach the child views directly to set text or listeners.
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
import com.mirero.mvc.ViewProvider;

import java.util.Locale;

/**
 * 发动机编号输入视图
 */
public class IllegalEngineNoView extends RelativeLayout implements ViewProvider {
    private TextView engineName;

    private EditText engineNoEdit;

    private ImageView clearButton;

    private ImageView infoButton; 
    
    private OnTextChangedListener textChangedListener;

    public IllegalEngineNoView(Context context) {
        super(context);
    }

    public IllegalEngineNoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        // setListeners uses clearButton and engineNoEdit, so it must run after bindViews; in the
        // other order both fields would still be null.
        setListeners();
    }

    @Override
    public View getView() {
        return this;
    }

    private void bindViews() {
        engineName = (TextView)findViewById(R.id.engine_name);
        engineNoEdit = (EditText)findViewById(R.id.engine_no);
        clearButton = (ImageView)findViewById(R.id.btn_image_clear);
        infoButton = (ImageView) findViewById(R.id.btn_image_info);
    }

    private void setListeners() {
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") below also fires afterTextChanged, which hides the icon as well;
                // focus is requested first so the emptied field is the active one.
                engineNoEdit.requestFocus();
                engineNoEdit.setText("");
                clearButton.setVisibility(View.GONE);
            }
        });

        engineNoEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    clearButton.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }

                if(textChangedListener != null) {
                    // The listener sees the text before case conversion; when conversion happens,
                    // setText re-enters afterTextChanged and the listener is called again with the
                    // upper-case text.
                    textChangedListener.onTextChanged2(s);
                }

                forceUpperCase(s);
            }
        });
    }
    
    /**
     * Locale.US fixes the case mapping whatever the device locale. Example: "ab1" is replaced by
     * "AB1" and setSelection puts the cursor after the last character. The nested afterTextChanged
     * finds no lowercase letter, so it sets nothing.
     */
    private void forceUpperCase(Editable s) {
        if (s.length() > 0) {
            for (int i = 0; i < s.length(); i++) {
                if (Character.isLowerCase(s.charAt(i))) {
                    engineNoEdit.setText(s.toString().toUpperCase(Locale.US));
                    engineNoEdit.setSelection(engineNoEdit.getText().length());
                }
            }
        }        
    }

    public TextView getEngineName() {
        return engineName;
    }

    /**
     * Returns the raw field text, which may be empty; once the watcher has run it holds no
     * lowercase letters.
     */
    public String getEngineNumber() {
        return engineNoEdit.getText().toString();
    }

    public EditText getEditEngine() {
        return engineNoEdit;
    }

    public ImageView getImageInfo(){
        return infoButton;
    }

    public ImageView getClear() {
        return clearButton;
    }

    public void setOnTextChangedListener(OnTextChangedListener listener) {
        this.textChangedListener = listener;
    }
    /**
     * onTextChanged2 is the callback the view calls. Unless a page overrides it, it delegates to
     * onTextChanged, which does nothing by default, so a page needs to override only one of the
     * two.
     */
    public interface OnTextChangedListener {
        // pages override onTextChanged or onTextChanged2
        default void onTextChanged2(Editable s) {
            onTextChanged(s);
        }

        default void onTextChanged(Editable s) {
        }
    }
}
