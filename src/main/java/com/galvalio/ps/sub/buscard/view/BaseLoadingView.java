/*
 * Overlay loading view base class. After inflation it lets the subclass bind its children, picks
 * the text label, and installs key and touch handlers that decide whether back presses and taps
 * dismiss it. showDefault and showWithText set the label text, hide the label when the text is
 * empty, make the view visible and request focus so it receives back-key events. dismiss hides it
 * with GONE. Both cancel flags default to false, so by default the user cannot dismiss the view.
 */
package com.galvalio.ps.sub.buscard.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.loading.LoadingView;
import com.mirero.base.utils.ResourceUtils;

public abstract class BaseLoadingView extends LinearLayout implements LoadingView {

    /**
     * When false, back presses are swallowed and touches never dismiss.
     */
    private boolean cancelable = false;
    /**
     * Only takes effect together with cancelable.
     */
    private boolean canceledOnTouchOutside = false;

    private String loadingText;
    private TextView loadingLabel;

    public BaseLoadingView(Context context) {
        super(context);
    }

    public BaseLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Order matters: initContentViews must locate the subclass's children before
        // getLoadingTextView can return one of them. Until this runs loadingLabel is null, so the
        // text setters need an inflated view.
        initViews();
        setupListeners();
    }

    private void initViews() {
        initContentViews();
        loadingLabel = getLoadingTextView();
        if (null == loadingLabel) {
            // Fallback label that is never added to the layout, so text calls still work when a
            // subclass supplies no label.
            loadingLabel = new TextView(getContext());
        }
    }

    private void setupListeners() {
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Returning true consumes the back key, so it does not reach the host while
                    // the view is not cancelable.
                    if (!cancelable) {
                        return true;
                    }
                    if (getVisibility() == VISIBLE) {
                        dismiss();
                        return true;
                    }
                }
                return false;
            }
        });

        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction() && cancelable && canceledOnTouchOutside && (getVisibility() == VISIBLE)) {
                    dismiss();
                }
                // Every touch is consumed, so taps never reach views beneath the overlay, even
                // when nothing is dismissed.
                return true;
            }
        });

        // Focus is needed for the key listener to receive the back key; showWithText requests it.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }
    @Override
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
    }

    @Override
    public void setLoadingText(String text) {
        loadingText = text;
        loadingLabel.setText(text);
    }

    @Override
    public void setLoadingTextMaxLines(int maxLines) {
        loadingLabel.setMaxLines(maxLines);
    }

    @Override
    public void showDefault() {
        // A resource id of 0 means there is no default text; the resulting null then hides the
        // label in showWithText.
        String defaultText = getDefaultLoadingTextRes() != 0 ? ResourceUtils.getString(getDefaultLoadingTextRes()) : null;
        showWithText(defaultText);
    }

    @Override
    public void showWithText(String text) {
        setLoadingText(text);
        // Covers both null and an empty string, for example from showDefault with no resource.
        if (TextUtils.isEmpty(loadingText)) {
            loadingLabel.setVisibility(GONE);
        } else {
            loadingLabel.setVisibility(VISIBLE);
        }
        setVisibility(VISIBLE);
        requestFocus();
    }

    @Override
    public void dismiss() {
        setVisibility(GONE);
    }

    @Override
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * 初始化内容 view
     */
    abstract void initContentViews();

    /**
     * 获取默认 loading text 资源 id（文案）
     */
    abstract int getDefaultLoadingTextRes();

    /**
     * 用于显示加载文案的 View
     */
    protected abstract TextView getLoadingTextView();
}
