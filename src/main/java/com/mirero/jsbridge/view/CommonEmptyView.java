package com.mirero.jsbridge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shown instead of the page when it failed to load; a tap asks for a reload.
 */
public class CommonEmptyView extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener refreshListener;
    private TextView emptyText;

    public CommonEmptyView(Context context) {
        this(context, null);
    }

    public CommonEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        emptyText = new TextView(context);
        emptyText.setGravity(Gravity.CENTER);
        addView(emptyText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(new RefreshClickListener());
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setEmptyText(CharSequence text) {
        if (emptyText != null) {
            emptyText.setText(text);
        }
    }

    private class RefreshClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        }
    }
}
