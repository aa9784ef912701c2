package com.galvalio.o2o.business.setting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shown in place of the assistant page when its data failed to load; a tap on it asks for a
 * reload.
 */
public class UserAssistantEmptyView extends FrameLayout implements View.OnClickListener {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener refreshListener;

    public UserAssistantEmptyView(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public UserAssistantEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (refreshListener != null) {
            hide();
            refreshListener.onRefresh();
        }
    }
}
