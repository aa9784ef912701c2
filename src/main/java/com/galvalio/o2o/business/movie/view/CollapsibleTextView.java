/*
 * Shows a description text that folds to two lines behind a tap-to-toggle arrow when it runs
 * longer than two lines. The constructor inflates the layout and sends the toggle view's clicks to
 * this view. Each click logs a tracking event, clears measured and requests a layout. The next
 * onLayout checks the line count once and either hides the toggle or posts a ToggleRunnable, which
 * flips expandState between folded and spread and updates the arrow. The measured flag and
 * expandState are the state that onClick, onLayout and the runnable share.
 */
package com.galvalio.o2o.business.movie.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {

    private static final int SHRINKUP_LINE_COUNT = 2;

    private static final int STATE_SHRINKUP = 1;

    private static final int STATE_SPREAD = 2;

    /**
     * Static join point describing onClick, built once in the static initializer and passed to
     * StatTracker on every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    private final TextView descText;

    private final TextView toggleText;

    private final String shrinkText;

    private final String spreadText;

    /**
     * Guards onLayout so the line count is checked only once per click, not on every layout pass.
     */
    private boolean measured = false;

    /**
     * 0 means no folding, STATE_SHRINKUP means folded to two lines, and STATE_SPREAD means fully
     * shown. ToggleRunnable folds the text from 0 as from STATE_SPREAD.
     */
    private int expandState = 0;

    static {
        initJoinPoints();
    }

    /** 初始化点击统计用的切点信息 */
    private static void initJoinPoints() {
        Factory factory = new Factory("CollapsibleTextView.java", CollapsibleTextView.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.movie.view.CollapsibleTextView", "android.view.View", "v",
                "", "void"), 55);
    }

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        shrinkText = context.getString(R.string.ticket_desc_shrinkup);
        spreadText = context.getString(R.string.ticket_desc_spread);

        View view = inflate(context, R.layout.ticket_collapsible_textview, this);
        // The negative top padding pulls the inflated content up by one pixel.
        view.setPadding(0, -1, 0, 0);

        descText = (TextView) view.findViewById(R.id.desc_tv);
        toggleText = (TextView) view.findViewById(R.id.desc_op_tv);

        toggleText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        StatTracker.getInstance().trackClick(joinPoint);
        // Clearing the flag before requestLayout is what makes the next onLayout check the text
        // again and toggle it.
        measured = false;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (!measured) {
            measured = true;

            if (descText.getLineCount() <= 2) {
                expandState = 0;
                toggleText.setVisibility(View.GONE);
                descText.setMaxLines(3);
            } else {
                // Posting defers the maxLines change until after this layout pass, so the text is
                // not resized in the middle of it.
                post(new ToggleRunnable());
            }
        }
    }

    /** 控制文本显示与隐藏的类 */
    class ToggleRunnable implements Runnable {

        @Override
        public void run() {
            // Example: a five-line text first arrives here in state 0. It is cut to two lines with
            // the expand arrow and becomes STATE_SHRINKUP. The next run shows all lines with the
            // shrink arrow and becomes STATE_SPREAD.
            if (expandState == STATE_SPREAD || expandState == 0) {
                descText.setMaxLines(SHRINKUP_LINE_COUNT);
                toggleText.setVisibility(View.VISIBLE);
                toggleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ticket_film_detail_arrow_expand, 0);
                expandState = STATE_SHRINKUP;
            } else if (expandState == STATE_SHRINKUP) {
                descText.setMaxLines(Integer.MAX_VALUE);
                toggleText.setVisibility(View.VISIBLE);
                toggleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ticket_film_detail_arrow_shrink, 0);
                expandState = STATE_SPREAD;
            }
        }
    }
}
