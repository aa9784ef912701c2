package com.galvalio.location.indoormap.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.location.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class SearchView extends RelativeLayout {

    /**
     * the edittext that is used to get the input informations.
     */
    private EditText inputView;

    /**
     * the button to clear the "inputView".
     */
    private ImageView clearButton;

    /**
     * the interface to listen the clicking event of `search` button in keyboard.
     */
    public interface OnSearchListener {

        /**
         * called when the clicking happens.
         */
        void onSearch(String keyword);

        /**
         * called when the clear button has been clicked.
         */
        void onClear();
    }

    /**
     * the listener to do something for the events of the clicking of `search` button in keyboard.
     */
    private OnSearchListener searchListener;

    /**
     * the hint for the edit text.
     */
    private String hint;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The gravity and background are set in code, so they apply however this view is created.
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.drawable.shape_bg_map_search);

        LayoutInflater.from(context).inflate(R.layout.widget_search_view_internal, this);

        // get the hint for editText from the attributes.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchView);
        // The hint is kept in a field because inputView does not exist until onFinishInflate.
        hint = typedArray.getString(R.styleable.SearchView_searchHint);
        // The TypedArray must be recycled after use and must not be read after this line.
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initViews();
    }

    /**
     * initialize the views.
     */
    private void initViews() {
        inputView = (EditText) findViewById(R.id.et_input);
        clearButton = (ImageView) findViewById(R.id.iv_clear);

        // set hint for the editText.
        if (!TextUtils.isEmpty(hint)) {
            inputView.setHint(hint);
        }

        inputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. It is consumed (returns true) only when a
                // non-empty keyword reached a listener; otherwise false lets default handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = inputView.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        if (searchListener != null) {
                            searchListener.onSearch(keyword);
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field makes the clear button INVISIBLE rather than GONE, so its space
                // stays reserved.
                if (s.toString().length() > 0) {
                    clearButton.setVisibility(VISIBLE);
                } else {
                    clearButton.setVisibility(INVISIBLE);
                }
            }
        });
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // Without a listener the click does nothing and the text stays. With one, onClear
                // runs before the text is emptied, and emptying it then hides this button through
                // afterTextChanged.
                if (searchListener != null) {
                    searchListener.onClear();
                    inputView.setText("");
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * get the keyword to be searched.
     *
     * @return the keyword, or null if the string is empty.
     */
    public String getKeyword() {
        // Empty text becomes null, but whitespace is returned unchanged; for example, "  " is
        // returned as "  ".
        return inputView.getText().toString().equals("") ? null : inputView.getText().toString();
    }

    /**
     * register the listener of the search.
     */
    public void setOnSearchListener(OnSearchListener searchListener) {
        this.searchListener = searchListener;
    }
}
