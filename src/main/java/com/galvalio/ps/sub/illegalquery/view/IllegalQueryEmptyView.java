/*
 * Placeholder made of an image and a text line, built from the illegal_query_empty_view layout.
 * After inflation it binds both children, reads a default message from the illegal_empty string
 * into emptyText, and makes the whole view clickable through IllegalQueryEmptyView$1. Clicking it
 * while it is visible hides it and calls the OnRefreshListener, so callers use show() and hide()
 * together with that listener to offer a tap-to-retry placeholder.
 */
package com.galvalio.ps.sub.illegalquery.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.ps.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ResourceUtils;

public class IllegalQueryEmptyView extends LinearLayout implements ViewProvider {
    private ImageView image;

    private TextView text;

    /**
     * Package-private so that the click listener can check it and call it.
     */
    OnRefreshListener refreshListener;
    private String emptyText;

    public IllegalQueryEmptyView(Context context) {
        super(context);
    }

    public IllegalQueryEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public static IllegalQueryEmptyView inflate(Context context) {
        // The cast holds only if the root element of the layout is this class.
        return (IllegalQueryEmptyView) ViewUtils.newInstance(context, R.layout.illegal_query_empty_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        // bindViews must run before the others, since the click listener and the text setters rely
        // on the bound children.
        loadEmptyText();
        setupClick();
    }


    private void bindViews() {
        image = (ImageView) findViewById(R.id.illegal_empty_view_image);
        text = (TextView) findViewById(R.id.illegal_empty_view_text);
    }


    private void loadEmptyText() {
        // Stored only in the field, which show() checks; the TextView keeps the text the layout
        // gave it until setEmptyText is called.
        emptyText = ResourceUtils.getString(R.string.illegal_empty);
    }


    private void setupClick() {
        setOnClickListener(new IllegalQueryEmptyView$1(this));
    }


    public interface OnRefreshListener {
        void onRefresh();
    }


    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }


    public void setEmptyText(String emptyText) {
        // Stores the message, so that show() judges emptiness by it, and also displays it.
        this.emptyText = emptyText;
        text.setText(this.emptyText);
    }


    public void setEmptyImage(int res) {
        image.setImageResource(res);
    }


    public void show() {
        // A null or empty message sets the text row GONE; a non-empty one leaves the text row's
        // visibility unchanged, so making it visible again takes setEmptyTextStatus.
        if (TextUtils.isEmpty(emptyText)) {
            text.setVisibility(View.GONE);
        }
        setVisibility(View.VISIBLE);
    }


    public void hide() {
        setVisibility(View.GONE);
    }


    public void setEmptyImageStatus(int visibility){
        image.setVisibility(visibility);
    }

    public void setEmptyTextStatus(int visibility){
        text.setVisibility(visibility);
    }

    public void setEmptyTextSize(float textSizeSp){
        // The value is read in sp, as TextView.setTextSize(float) does.
        this.text.setTextSize(textSizeSp);
    }

    @Override
    public View getView() {
        return this;
    }
}
