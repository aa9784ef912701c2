/*
 * Two-line text item that looks up text0 and text1 from layout_double_text_view once inflated and
 * hands them to callers through getters.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class DoubleTextView extends LinearLayout implements ViewProvider {

    public DoubleTextView(Context context) {
        super(context);
    }

    public DoubleTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DoubleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private TextView text0;
    private TextView text1;

    /**
     * The layout's root element must be DoubleTextView, or the cast fails with ClassCastException.
     */
    public static DoubleTextView inflate(ViewGroup parent) {
        return (DoubleTextView) ViewInflater.inflate(parent, R.layout.layout_double_text_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both fields stay null if the view is built with a constructor instead of from the
        // layout, since only this callback sets them.
        text0 = (TextView) findViewById(R.id.text0);
        text1 = (TextView) findViewById(R.id.text1);
    }

    public TextView getText0()
    {
        return text0;
    }

    public TextView getText1()
    {
        return text1;
    }

    @Override
    public View getView() {
        return this;
    }

}
