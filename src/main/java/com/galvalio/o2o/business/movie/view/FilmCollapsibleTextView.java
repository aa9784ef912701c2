/*
 * Folds a film description to two lines behind an arrow when it is longer than that, and lets taps
 * on the text itself toggle it as well as taps on the arrow. setDescText sets the text and arms
 * the fold, and onClick logs a tracking event and forces a fresh layout. onLayout then checks the
 * line count once and either hides the toggle or posts a ToggleRunnable that switches between two
 * lines and the full text. measured and expandState are shared by these three paths.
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

public class FilmCollapsibleTextView extends LinearLayout implements View.OnClickListener {

    private static final int SHRINKUP_LINE_COUNT = 2;

    private static final int STATE_SHRINKUP = 1;

    private static final int STATE_SPREAD = 2;

    private static JoinPoint.StaticPart onClickStaticPart = null;

    private final TextView descText;

    private final TextView toggleText;

    private final String shrinkText;

    private final String spreadText;

    private boolean measured = false;

    /**
     * 0 means either the toggle is hidden or no text has been set through setDescText;
     * ToggleRunnable leaves the text unchanged in this state.
     */
    private int expandState = 0;

    static {
        initJoinPoints();
    }

    /** 初始化点击统计用的切点信息 */
    private static void initJoinPoints() {
        Factory factory = new Factory("FilmCollapsibleTextView.java", FilmCollapsibleTextView.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.movie.view.FilmCollapsibleTextView", "android.view.View",
                "v", "", "void"), 57);
    }

    public FilmCollapsibleTextView(Context context) {
        this(context, null);
    }

    public FilmCollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        shrinkText = context.getString(R.string.ticket_desc_shrinkup);
        spreadText = context.getString(R.string.ticket_desc_spread);

        View view = inflate(context, R.layout.film_collapsible_textview, this);
        view.setPadding(0, -1, 0, 0);

        descText = (TextView) view.findViewById(R.id.desc_tv);
        toggleText = (TextView) view.findViewById(R.id.desc_op_tv);

        toggleText.setOnClickListener(this);
        // Both the toggle and the text run the same onClick.
        descText.setOnClickListener(this);
    }

    /**
     * 设置描述文本，并重新计算折叠状态
     * @param text
     * @param bufferType
     */
    public final void setDescText(CharSequence text, TextView.BufferType bufferType) {
    	descText.setText(text, bufferType);
		// Starting from STATE_SPREAD makes the first posted toggle fold long text to two lines.
		expandState = STATE_SPREAD;
		// Resetting measured lets the next onLayout count the lines of the new text.
		measured = false;
		requestLayout();
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        StatTracker.getInstance().trackClick(joinPoint);
        measured = false;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (!measured) {
            measured = true;

            // Two lines or fewer need no fold, so the toggle is hidden and the state drops to 0.
            // Later toggles then do nothing until setDescText runs again.
            if (descText.getLineCount() <= 2) {
                expandState = 0;
                toggleText.setVisibility(View.GONE);
                descText.setMaxLines(3);
            } else {
                post(new ToggleRunnable());
            }
        }
    }

    /** 控制文本显示与隐藏的类 */
    class ToggleRunnable implements Runnable {

        @Override
        public void run() {
            // Only the two set states switch. SPREAD becomes two lines with the expand arrow,
            // SHRINKUP becomes unlimited lines with the shrink-up arrow, and 0 passes through
            // unchanged.
            if (expandState == STATE_SPREAD) {
                descText.setMaxLines(SHRINKUP_LINE_COUNT);
                toggleText.setVisibility(View.VISIBLE);
                toggleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.filmdetail_arrow_expand, 0);
                expandState = STATE_SHRINKUP;
            } else if (expandState == STATE_SHRINKUP) {
                descText.setMaxLines(Integer.MAX_VALUE);
                toggleText.setVisibility(View.VISIBLE);
                toggleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.filmdetail_arrow_shrinkup, 0);
                expandState = STATE_SPREAD;
            }
        }
    }
}
