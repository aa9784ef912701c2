/*
 * Shows comment text either collapsed to a fixed number of lines with a tappable expand label, or
 * whole with no label when it fits. A hidden twin text view with no line cap gets the same text
 * and size, and its line count decides which case applies. That count is read on the first layout
 * after each setText. onLayout makes the decision once per cleared flag and posts a TextUpdater
 * that rewrites the visible view for the collapsed or expanded state. A tap flips that state and
 * clears the flag, so the next layout redoes the work.
 */
package com.galvalio.o2o.business.mycomment.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class CommentExpandTextView extends LinearLayout implements View.OnClickListener {
    /**
     * AspectJ static part describing onClick, built once in the static initializer and reused for
     * every click's join point.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    private TextView contentView;
    private TextView contentGoneView;
    private String fullText;
    private TextView opTextView;
    private String expandLabel;
    private String collapseLabel;
    private int maxLines;
    /**
     * Cleared by setText and by each toggle. onLayout acts only while it is false, so repeated
     * layout passes don't post repeated updates.
     */
    private boolean layoutChecked;
    // 0: no toggle needed, 1: collapsed, 2: expanded
    private int expandState;
    /**
     * Full line count of the hidden view. It is read only on the first layout after setText and
     * kept across toggles.
     */
    private int lineCount = 0;
    private boolean firstLayout = true;

	static {
        initJoinPoints();
    }

	private static void initJoinPoints() {
		Factory factory = new Factory("CommentExpandTextView.java", CommentExpandTextView.class);
		onClickJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.mycomment.view.CommentExpandTextView",
						"android.view.View", "", "", "void"), 95);
	}

    public CommentExpandTextView(Context context) {
        this(context, null);
    }

    public CommentExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentExpandTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View view = inflate(context, R.layout.comment_expandable_text_base, this);
        view.setPadding(0, -1, 0, 0);
        contentView = ((TextView) view.findViewById(R.id.content));
        contentGoneView = ((TextView) view.findViewById(R.id.content_gone));
        opTextView = ((TextView) view.findViewById(R.id.op_text));
        // Attributes are read by index within the ExpandTextView styleable: 2 text, 4 and 5 the
        // expand and collapse labels, 3 the line cap (default 3), 1 and 0 content color and size,
        // 7 and 6 label color and size.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ExpandTextView);
        this.fullText = ta.getString(2);
        this.expandLabel = ta.getString(4);
        this.collapseLabel = ta.getString(5);
        this.maxLines = ta.getInt(3, 3);
        int contentColor = ta.getColor(1, 0);
        float contentSize = ta.getDimension(0, 14.0F);
        ta.getDimensionPixelSize(0, 14);
        int opColor = ta.getColor(7, 0);
        float opSize = ta.getDimension(6, 14.0F);
        // Unit 0 is pixels, so the values from getDimension apply unchanged. The hidden view gets
        // the same size so that its wrapping, and the line count read from it, follows the visible
        // view.
        this.contentView.setTextSize(0, contentSize);
        this.contentGoneView.setTextSize(0, contentSize);
        this.contentView.setTextColor(contentColor);
        this.opTextView.setTextSize(0, opSize);
        this.opTextView.setTextColor(opColor);
        this.opTextView.setOnClickListener(this);
    }

    public final void setText(CharSequence charSequence) {
        this.contentView.setText(charSequence);
        this.contentGoneView.setText(charSequence);
        // fullText keeps only the plain String form, so spans in the given CharSequence are not
        // restored on expand.
        this.fullText = this.contentView.getText().toString();
        this.firstLayout = true;
        this.layoutChecked = false;
        this.expandState = 0;
        // Lifting the cap on the hidden view makes its line count cover the whole text.
        this.contentGoneView.setMaxLines(Integer.MAX_VALUE);
        requestLayout();
    }

	// The event dispatcher runs toggleExpand through the click closure.
	@Override
	public void onClick(View view) {
		try {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
			EventDispatcher dispatcher = EventDispatcher.getInstance();
			Object[] args = new Object[] { this, view, joinPoint };
			dispatcher.aroundClick(new ToggleClickAdvice(args).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Only states 1 and 2 swap. State 0 (text fits) stays as it is, and the relayout then
	 * reapplies the fit case.
	 */
	static final void toggleExpand(CommentExpandTextView commentExpandTextView, View view, JoinPoint joinPoint) {
		if (commentExpandTextView.expandState == 1) {
			commentExpandTextView.expandState = 2;
		} else if (commentExpandTextView.expandState == 2) {
			commentExpandTextView.expandState = 1;
		}
		// Clearing the flag makes onLayout rerun its decision and post a TextUpdater for the new
		// state.
		commentExpandTextView.layoutChecked = false;
		commentExpandTextView.requestLayout();
	}

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Example: with maxLines 3, a 5-line text gives lineCount 5 > 3, so the state moves from 0
        // to 1 and the collapsed form is posted. A 3-line text hides the label instead.
        if (this.firstLayout) {
            this.firstLayout = false;
            this.lineCount = this.contentGoneView.getLineCount();
        }
        if (!this.layoutChecked) {
            this.layoutChecked = true;
            if (this.lineCount <= this.maxLines) {
                this.expandState = 0;
                this.opTextView.setVisibility(View.GONE);
                this.contentView.setMaxLines(this.maxLines + 1);
            } else {
                if (this.expandState == 0) this.expandState = 1;
                // Posted so it runs after this layout pass, because it changes text, line caps and
                // visibility, and those request another layout.
                post(new TextUpdater());
            }
        }
    }

	/**
	 * Rethrows any Throwable as unchecked. The generic cast is erased, so checked exceptions leave
	 * onClick without a throws clause.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

    class TextUpdater implements Runnable {
        @Override
        public void run() {
            try {
            	int ellipsisCount = 0;
                if (CommentExpandTextView.this.expandState == 1) {
                	if (!TextUtils.isEmpty(CommentExpandTextView.this.contentView.getText())) {
						StringBuffer stringBuffer = new StringBuffer();
	                    // Walks lines bottom-up from index maxLines-1. If that line is more than a
	                    // lone newline, the whole current text is taken, the loop ends, and
	                    // setMaxLines below does the cutting. Otherwise each line is prepended,
	                    // and the first one met that holds a newline gets "..." before it.
	                    // Example: lines "a\n", "b\n", "\n" with maxLines 3 become "a\nb...\n\n".
	                    for (int i = CommentExpandTextView.this.maxLines - 1; i >= 0; i--) {
	                    	int startOffset = CommentExpandTextView.this.contentView.getLayout().getLineStart(i);
	                    	int endOffset = CommentExpandTextView.this.contentView.getLayout().getLineEnd(i);
	                    	String lineStr = CommentExpandTextView.this.contentView.getText().toString().substring(startOffset, endOffset);
	                    	if (!lineStr.equals("\n")) {
		                    	if ( i == (CommentExpandTextView.this.maxLines - 1)) {
		                    		// 如果是第maxLine行(最后一行)不管是什么要被掐掉的字符都直接添加
			                    	stringBuffer.append(CommentExpandTextView.this.contentView.getText());
			                    	break;
		                    	}
		                    	// 每一行的最后一个字符如果是\n则，显示...(和后续的\n加一起显示了)
		                    	if ( lineStr.contains("\n") && ellipsisCount==0 ) {
		                    		lineStr =  lineStr.replace("\n", "...\n");
		                    		ellipsisCount = 1; // 标记下
		                    	}
	                    	}
	                    	stringBuffer.insert(0, lineStr);
	                    }
	                    CommentExpandTextView.this.contentView.setText(stringBuffer);
                	}
                    CommentExpandTextView.this.contentView.setMaxLines(CommentExpandTextView.this.maxLines);
                    CommentExpandTextView.this.opTextView.setVisibility(View.VISIBLE);
                    CommentExpandTextView.this.opTextView.setText(CommentExpandTextView.this.expandLabel);
                } else if (CommentExpandTextView.this.expandState == 2) {
                    // Expanded state: the full string comes back with no line cap, and the label
                    // offers collapsing.
                    CommentExpandTextView.this.contentView.setText(CommentExpandTextView.this.fullText);
                    CommentExpandTextView.this.contentView.setMaxLines(Integer.MAX_VALUE);
                    CommentExpandTextView.this.opTextView.setVisibility(View.VISIBLE);
                    CommentExpandTextView.this.opTextView.setText(CommentExpandTextView.this.collapseLabel);
                }
            } catch (Exception e) {
            }
        }
    }
}
