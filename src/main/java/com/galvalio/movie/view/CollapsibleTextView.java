/*
 * A LinearLayout that inflates a description TextView and a toggle TextView, and collapses long
 * descriptions to two lines with an expand arrow. state is 0 for text of at most two lines (toggle
 * hidden), 1 for collapsed and 2 for expanded. A click clears layoutChecked and requests layout.
 * The next onLayout then either hides the toggle or posts ToggleRunnable, which flips state and
 * the line limit.
 */
package com.galvalio.movie.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {
    private final String shrinkText;
    private final String spreadText;

    private final TextView descView;
    private final TextView toggleView;
    private int state;

    private boolean layoutChecked;

    public CollapsibleTextView( Context context, AttributeSet attrs ) {
        super(context, attrs);

        shrinkText = context.getString(R.string.ticket_desc_shrink_up);
        spreadText = context.getString(R.string.ticket_desc_spread);
        View root = inflate(context, R.layout.ticket_collapsible_textview, this);
        // A negative top padding shifts the inflated content up by one pixel.
        root.setPadding(0, -1, 0, 0);

        descView = (TextView) root.findViewById(R.id.desc_tv);
        toggleView = (TextView) root.findViewById(R.id.desc_op_tv);

        toggleView.setOnClickListener(this);
    }

    public CollapsibleTextView( Context context ) {
        this( context, null);
    }

    // Click body for the around advice closure.
    static final void handleClick(CollapsibleTextView textView, View v, org.aspectj.lang.JoinPoint joinPoint) {
        textView.onClick(v);
    }

    @Override
    public void onClick( View v ) {
        // Paired with onClickEventExit below, so the traced click covers the handler's work.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Clearing the flag is what lets the next onLayout act, and requestLayout schedules that
        // pass.
        layoutChecked = false;
        requestLayout();
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onLayout( boolean changed, int l, int t, int r, int b ) {
        super.onLayout(changed, l, t, r, b);

        // 只要检查一次就可以了.
        if (!layoutChecked) {
            layoutChecked = true;

            if (descView.getLineCount() <= 2) {
                // Text of two lines or fewer resets to state 0 with the toggle gone, so a click on
                // it changes nothing.
                state = 0;
                toggleView.setVisibility(View.GONE);
                descView.setMaxLines(3);
            } else {
                // Posting moves the line-limit change, which itself asks for a new layout, out of
                // the current layout pass.
                post(new ToggleRunnable());
            }
        }
    }

    class ToggleRunnable implements Runnable {
        public void run() {
            // State 0 is collapsed too, so long text starts at two lines after its first layout.
            // Clicks then alternate 1 → 2 → 1.
            if (state == 2 || state == 0) {
                descView.setMaxLines(2);
                toggleView.setVisibility(View.VISIBLE);
                toggleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ticket_film_detail_arrow_expand, 0);
                state = 1;
            } else if (state == 1) {
                descView.setMaxLines(Integer.MAX_VALUE);
                toggleView.setVisibility(View.VISIBLE);
                toggleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ticket_film_detail_arrow_shrink, 0);
                state = 2;
            }

        }
    }
}
