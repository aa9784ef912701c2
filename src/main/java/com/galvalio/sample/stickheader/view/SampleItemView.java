/*
 * Row view for one sample item. It is created by inflating its layout and exposes the TextView
 * that SampleItemViewBinder writes to.
 */
package com.galvalio.sample.stickheader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * Sample item view
 */
public class SampleItemView extends LinearLayout implements ViewProvider {

    private TextView textView;

    public SampleItemView(Context context) {
        super(context);
    }

    public SampleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The inflated layout's root must be a SampleItemView, or the cast throws ClassCastException.
     */
    public static SampleItemView inflate(ViewGroup parent) {
        return (SampleItemView) ViewInflater.inflate(parent, R.layout.sample_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Runs only after inflation from XML. A view made directly through a constructor keeps
        // textView null, so getTextView returns null.
        textView = (TextView) findViewById(R.id.sample_item_name);
    }

    public TextView getTextView() {
        return textView;
    }

    @Override
    public View getView() {
        return this;
    }
}
