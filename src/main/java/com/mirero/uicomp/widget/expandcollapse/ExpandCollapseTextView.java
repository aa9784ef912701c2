package com.mirero.uicomp.widget.expandcollapse;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Text view that shows its text folded to a few lines and unfolds or folds it again on a tap.
 */
public class ExpandCollapseTextView extends TextView implements View.OnClickListener {

    private static final int COLLAPSED_MAX_LINES = 3;

    private boolean mExpanded;

    public ExpandCollapseTextView(Context context) {
        this(context, null);
    }

    public ExpandCollapseTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandCollapseTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setMaxLines(COLLAPSED_MAX_LINES);
        setOnClickListener(this);
    }

    private void setExpanded(boolean expanded) {
        mExpanded = expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_MAX_LINES);
    }

    @Override
    public void onClick(View v) {
        setExpanded(!mExpanded);
    }
}
