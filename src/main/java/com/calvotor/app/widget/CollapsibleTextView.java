package com.calvotor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirero.app.wanhui.R;

/**
 * Film description that shows two lines and a toggle to spread it to full length and shrink it
 * back; text of at most two lines shows no toggle.
 */
public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {

    private static final int SHRINKUP_LINE_COUNT = 2;

    private static final int STATE_NONE = 0;
    private static final int STATE_SHRINKUP = 1;
    private static final int STATE_SPREAD = 2;

    private final TextView mDescView;

    private final TextView mToggleView;

    private final String mSpreadLabel;

    private final String mShrinkLabel;

    private int mState = STATE_NONE;

    /**
     * False after new text, so that the next layout measures its line count once.
     */
    private boolean mMeasured = true;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mSpreadLabel = context.getString(R.string.ticket_desc_spread);
        mShrinkLabel = context.getString(R.string.ticket_desc_shrinkup);

        mDescView = new TextView(context);
        addView(mDescView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mToggleView = new TextView(context);
        mToggleView.setVisibility(View.GONE);
        mToggleView.setOnClickListener(this);
        addView(mToggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the text in full first; after layout it is shrunk to two lines when it is longer.
     */
    public void setDesc(CharSequence text, TextView.BufferType type) {
        mDescView.setMaxLines(Integer.MAX_VALUE);
        mDescView.setText(text, type);
        mState = STATE_NONE;
        mMeasured = false;
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        if (mState == STATE_SHRINKUP) {
            mDescView.setMaxLines(Integer.MAX_VALUE);
            mToggleView.setText(mShrinkLabel);
            mToggleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ticket_film_detail_arrow_shrink, 0);
            mState = STATE_SPREAD;
        } else if (mState == STATE_SPREAD) {
            shrink();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!mMeasured) {
            mMeasured = true;
            if (mDescView.getLineCount() > SHRINKUP_LINE_COUNT) {
                // Changing the line limit inside a layout pass is posted to after the pass.
                post(new Runnable() {
                    @Override
                    public void run() {
                        mToggleView.setVisibility(View.VISIBLE);
                        shrink();
                    }
                });
            } else {
                mToggleView.setVisibility(View.GONE);
            }
        }
    }

    private void shrink() {
        mDescView.setMaxLines(SHRINKUP_LINE_COUNT);
        mToggleView.setText(mSpreadLabel);
        mToggleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ticket_film_detail_arrow_expand, 0);
        mState = STATE_SHRINKUP;
    }
}
