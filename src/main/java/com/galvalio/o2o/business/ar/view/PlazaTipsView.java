/*
 * A white rounded panel with a message and one action button, built in code from every
 * constructor. setAction and setTips both set the message and the button's click listener, and
 * setTips simply delegates to setAction.
 */
package com.galvalio.o2o.business.ar.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;

public class PlazaTipsView extends RelativeLayout {
    private TextView messageView;
    private TextView actionButton;

    public PlazaTipsView(Context context) {
        super(context);
        initView();
    }

    public PlazaTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PlazaTipsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Runs from every constructor, so an override in a subclass runs before that subclass's own
     * fields are set.
     */
    protected void initView() {
        setBackgroundResource(R.drawable.background_fillet_style10_solid_white);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_plaza_tips_view, this);
        messageView = (TextView)findViewById(R.id.txt_message);
        actionButton = (TextView)findViewById(R.id.btn_action);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setAction(String message, View.OnClickListener listener) {
        // An empty message keeps the current text, but the listener is always replaced, even by
        // null.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        actionButton.setOnClickListener(listener);
    }

    /** The message and the close button's listener. */
    public void setTips(String message, View.OnClickListener listener) {
        setAction(message, listener);
    }
}
