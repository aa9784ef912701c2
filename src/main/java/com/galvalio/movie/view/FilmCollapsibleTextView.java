/*
 * A LinearLayout that inflates a description and a toggle TextView and collapses descriptions
 * longer than two lines behind an expand arrow. Clicks on either view clear layoutChecked and
 * request layout. onLayout then hides the toggle for short text or posts FilmToggleRunnable, which
 * switches between 1 (two lines) and 2 (all lines). FilmToggleRunnable does nothing in state 0, so
 * calling setText, which sets state 2, is what arms the first collapse.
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
public class FilmCollapsibleTextView extends LinearLayout implements View.OnClickListener {
    private final String shrinkText;
    private final String spreadText;

    private final TextView descView;
    private final TextView toggleView;
    private int state;

    private boolean layoutChecked;

    public FilmCollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        shrinkText = context.getString(R.string.ticket_desc_shrink_up);
        spreadText = context.getString(R.string.ticket_desc_spread);
        View root = inflate(context, R.layout.film_collapsible_textview, this);
        // A negative top padding shifts the inflated content up by one pixel.
        root.setPadding(0, -1, 0, 0);

        descView = (TextView) root.findViewById(R.id.desc_tv);
        toggleView = (TextView) root.findViewById(R.id.desc_op_tv);

        toggleView.setOnClickListener(this);
        // Tapping the text acts like tapping the toggle; for text of two lines or fewer it only
        // re-runs the check and leaves the view unchanged.
        descView.setOnClickListener(this);// 添加点击事件
    }

    public FilmCollapsibleTextView(Context context) {
        this(context, null);
    }

    public final void setText(CharSequence text, TextView.BufferType type) {
        descView.setText(text, type);
        // Setting 2 makes the next runnable collapse long text. For example, a five-line text
        // shows two lines and the expand arrow after layout.
        state = 2;//设置默认状态
        // setText方法可能会重新计算行数，需要重新检查
        layoutChecked = false;
        requestLayout();
    }

    // Click body for the around advice closure.
    static final void handleClick(FilmCollapsibleTextView textView, View v, org.aspectj.lang.JoinPoint joinPoint) {
        textView.onClick(v);
    }

    @Override
    public void onClick(View v) {
        // Paired with onClickEventExit below, so the traced click covers the handler's work.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        layoutChecked = false;
        requestLayout();
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // 只要检查一次就可以了.
        if (!layoutChecked) {
            layoutChecked = true;

            // Short text sets state 0, so a later click leaves it as it is until setText is called
            // again.
            if (descView.getLineCount() <= 2) {
                state = 0;
                toggleView.setVisibility(View.GONE);
                descView.setMaxLines(3);
            } else {
                // Posting moves the line-limit change, which itself asks for a new layout, out of
                // the current layout pass.
                post(new FilmToggleRunnable());
            }
        }
    }

    class FilmToggleRunnable implements Runnable {
        public void run() {
            // State 0 matches neither branch here, so the view stays unchanged.
            if (state == 2) {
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
