package com.galvalio.o2o.business.parking.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ResourceUtils;

/**
 * Empty/error view of a parking list: shows a message, and a click on it while shown hides it and
 * asks the listener to load again.
 */
public class ParkingListEmptyView extends LinearLayout {

    public interface EmptyViewRefreshListener {
        void onRefresh();
    }

    private TextView emptyTextView;
    private String emptyText;
    EmptyViewRefreshListener listener;

    public ParkingListEmptyView(Context context) {
        super(context);
    }

    public ParkingListEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        emptyTextView = (TextView) findViewById(R.id.empty_view_text);
        emptyText = ResourceUtils.getString(R.string.base_default_empty_message);
        setOnClickListener(new ParkingListEmptyView$1(this));
    }

    public void setOnRefreshListener(EmptyViewRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Called by the click listener: a shown view hides and the listener loads again.
     */
    void onRefreshClick() {
        if (listener == null) {
            return;
        }
        if (getVisibility() == View.VISIBLE) {
            hide();
            listener.onRefresh();
        }
    }

    public void show() {
        if (emptyTextView != null) {
            emptyTextView.setVisibility(TextUtils.isEmpty(emptyText) ? GONE : VISIBLE);
        }
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void showEmpty() {
        show();
    }

    public void hideEmpty() {
        hide();
    }

    public void setEmptyText(String text) {
        emptyText = text;
        if (emptyTextView == null) {
            emptyTextView = (TextView) findViewById(R.id.empty_view_text);
        }
        if (emptyTextView != null) {
            emptyTextView.setText(text);
            emptyTextView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        }
    }
}
