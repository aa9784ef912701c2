package com.galvalio.o2o.business.search.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.type.SourceType;
import com.mirero.mvc.ViewProvider;

/**
 * Search bar of the search pages: back button, input field, search icon, clear icon and search
 * button. Text changes, search, clear, back and taps on the field go to one listener.
 */
public class SearchEngineActionBar extends RelativeLayout implements ViewProvider {

    EditText etSearch;
    View ivClear;
    View ivSearchIcon;
    View ivBack;
    View tvSearch;
    SearchActionListener actionListener;
    SourceType sourceType;
    /**
     * While true, typed text is not reported. Tapping the field or the clear icon opens it again.
     */
    boolean suppressTextChange;
    boolean detached = false;

    public SearchEngineActionBar(Context context) {
        super(context);
    }

    public SearchEngineActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchEngineActionBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        etSearch = (EditText) findViewById(R.id.et_search);
        ivClear = findViewById(R.id.iv_clear);
        ivSearchIcon = findViewById(R.id.iv_search);
        ivBack = findViewById(R.id.iv_back_btn);
        tvSearch = findViewById(R.id.tv_search);

        etSearch.setOnClickListener(new SearchEngineActionBar$1(this));
        etSearch.addTextChangedListener(new SearchTextWatcher());
        etSearch.setOnEditorActionListener(new SearchEditorActionListener());
        ivClear.setOnClickListener(new SearchEngineActionBar$4(this));
        ivBack.setOnClickListener(new SearchEngineActionBar$5(this));
        if (tvSearch != null) {
            tvSearch.setOnClickListener(new SearchEngineActionBar$6(this));
        }
        etSearch.requestFocus();
    }

    /**
     * Reports the typed text; empty text is reported as null.
     */
    private class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            boolean empty = s == null || s.length() == 0;
            setClearIconVisible(!empty);
            if (actionListener == null || suppressTextChange) {
                return;
            }
            actionListener.onTextChanged(empty ? null : s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * The keyboard's search key searches the current text.
     */
    private class SearchEditorActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN)) {
                performSearch();
                return true;
            }
            return false;
        }
    }

    void performSearch() {
        if (actionListener == null) {
            return;
        }
        String text = etSearch.getText().toString();
        // An empty field searches the hint, which holds the default search word.
        if (TextUtils.isEmpty(text.trim()) && etSearch.getHint() != null) {
            text = etSearch.getHint().toString();
        }
        actionListener.onSearch(text);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
    }

    public boolean isDetachedFromWindow() {
        return detached;
    }

    public void setOnActionListener(SearchActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setSourceType(SourceType sourceType) {
        this.sourceType = sourceType;
    }

    public SourceType getSourceType() {
        return sourceType;
    }

    /**
     * Passing true stops text reports until the field or the clear icon is tapped.
     */
    public void setTextChangedListenerClosed(boolean suppressTextChange) {
        this.suppressTextChange = suppressTextChange;
    }

    public EditText getEditText() {
        return etSearch;
    }

    public void setText(String text) {
        etSearch.setText(text);
        if (text != null) {
            etSearch.setSelection(etSearch.getText().length());
        }
    }

    public void setHint(String hint) {
        etSearch.setHint(hint);
    }

    public void setClearIconVisible(boolean visible) {
        ivClear.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setSearchIconVisible(boolean visible) {
        if (ivSearchIcon != null) {
            ivSearchIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setCursorVisible(boolean visible) {
        etSearch.setCursorVisible(visible);
    }

    @Override
    public View getView() {
        return this;
    }

    public static abstract class SearchActionListener {
        public abstract void onTextChanged(String text);

        public abstract void onSearch(String text);

        public abstract void onClear();

        public abstract void onBack(String text);

        /**
         * Called when the input field is tapped; nothing by default.
         */
        public void onEditClick(String text) {
        }
    }
}
