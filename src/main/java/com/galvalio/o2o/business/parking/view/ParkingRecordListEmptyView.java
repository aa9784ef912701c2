/*
 * Shows an empty state for the parking record list and turns a tap into a refresh: after inflation
 * it finds its text view, loads the default empty message and makes the whole view clickable.
 */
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
 * Empty view of the parking record list
 */
public class ParkingRecordListEmptyView extends LinearLayout {
    private TextView emptyTextView;

    private String emptyText;

    public interface RefreshListener {
        void onRefresh();
    }

    private RefreshListener listener;

    public ParkingRecordListEmptyView(Context context) {
        super(context);
    }

    public ParkingRecordListEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
        initEmptyText();
        initClickListener();
    }

    private void initViews() {
        this.emptyTextView = (TextView) findViewById(R.id.empty_view_text);
    }

    private void initEmptyText() {
        emptyText = ResourceUtils.getString(R.string.base_default_empty_message);
    }

    private void initClickListener() {
        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener a tap does nothing and the view stays up; hiding before
                // onRefresh means the listener can call show again if the reload still finds
                // nothing.
                if (null == listener) return;
                if (ParkingRecordListEmptyView.this.getVisibility() == View.VISIBLE) {
                    hide();
                    listener.onRefresh();
                }
            }
        });
    }

    public void setOnRefreshListener(RefreshListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (TextUtils.isEmpty(emptyText)) {
            emptyTextView.setVisibility(GONE);
        }
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    /**
     * Stores the message that show checks and displays it now; passing null or an empty string
     * makes the next show hide the text view.
     */
    public void setEmptyText(String text){
        emptyTextView = (TextView) findViewById(R.id.empty_view_text);
        emptyText = text;
        emptyTextView.setText(text);
    }
}
