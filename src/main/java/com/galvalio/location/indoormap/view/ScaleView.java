package com.galvalio.location.indoormap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.location.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * a view that is used to display the scale buttons.
 */
@NBSInstrumented
public class ScaleView extends LinearLayout implements View.OnClickListener {

    /**
     * the listener for the events of the buttons.
     */
    public interface ScaleListener {
        /**
         * called when the "up" button has been clicked.
         */
        void onZoomIn();

        /**
         * called when the "down" button has been clicked.
         */
        void onZoomOut();
    }

    /**
     * the button for the plus action.
     */
    private View zoomInButton;

    /**
     * the button for the minus action.
     */
    private View zoomOutButton;

    /**
     * the listener for the events of the buttons.
     */
    private ScaleListener scaleListener;

    public ScaleView(Context context) {
        this(context, null);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The orientation is set before inflating, so the two buttons stack vertically.
        setOrientation(VERTICAL);
        // The children are inflated into this view. The buttons are looked up right after, so they
        // work whether this view is created in code or comes from XML.
        LayoutInflater.from(context).inflate(R.layout.widget_scale_view_internal, this);
        zoomInButton = findViewById(R.id.iv_up);
        zoomOutButton = findViewById(R.id.iv_down);
        zoomInButton.setOnClickListener(this);
        zoomOutButton.setOnClickListener(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // iv_up zooms in and iv_down zooms out.
        zoomInButton = findViewById(R.id.iv_up);
        zoomOutButton = findViewById(R.id.iv_down);

        zoomInButton.setOnClickListener(this);
        zoomOutButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // There is no early return in this method, so the exit call below always pairs with this
        // enter.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        int id = v.getId();

        if (id == R.id.iv_up) {
            // Until setOnScaleListener is called, clicks do nothing.
            if (scaleListener != null) {
                scaleListener.onZoomIn();
            }
        } else if (id == R.id.iv_down) {
            if (scaleListener != null) {
                scaleListener.onZoomOut();
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * register listener for the scale listener.
     */
    public void setOnScaleListener(ScaleListener scaleListener) {
        this.scaleListener = scaleListener;
    }



}
