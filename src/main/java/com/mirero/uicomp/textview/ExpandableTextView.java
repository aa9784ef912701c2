package com.mirero.uicomp.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirero.uicomp.R;

/**
 * Text that shows at most a few lines while collapsed, with a button below to expand or collapse
 * it; the button shows only when the text is longer than that. The text view and the button are
 * the children with the ids expandable_text and expand_collapse, or made here when the layout has
 * none. In a list, setText(text, states, position) keeps each row's state in states.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int DEFAULT_MAX_COLLAPSED_LINES = 8;

    private TextView textView;
    private ImageButton button;
    private int maxCollapsedLines = DEFAULT_MAX_COLLAPSED_LINES;
    private boolean collapsed = true;
    private boolean relayout;
    private SparseBooleanArray collapsedStates;
    private int position;

    public ExpandableTextView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    private void findViews() {
        if (textView != null) {
            return;
        }
        View text = findViewById(R.id.expandable_text);
        if (text instanceof TextView) {
            textView = (TextView) text;
        } else {
            textView = new TextView(getContext());
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        View toggle = findViewById(R.id.expand_collapse);
        if (toggle instanceof ImageButton) {
            button = (ImageButton) toggle;
        } else {
            button = new ImageButton(getContext());
            button.setBackgroundDrawable(null);
            addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        button.setOnClickListener(this);
        updateButton();
    }

    public void setMaxCollapsedLines(int lines) {
        maxCollapsedLines = lines;
        relayout = true;
        requestLayout();
    }

    public void setText(CharSequence text) {
        findViews();
        relayout = true;
        textView.setText(text);
        setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
        requestLayout();
    }

    /**
     * Sets the text of a list row; the row's collapsed state is read from and kept in states
     * (collapsed when it holds nothing for the position).
     */
    public void setText(CharSequence text, SparseBooleanArray states, int position) {
        collapsedStates = states;
        this.position = position;
        collapsed = states == null || states.get(position, true);
        setText(text);
    }

    public CharSequence getText() {
        return textView == null ? "" : textView.getText();
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    @Override
    public void onClick(View v) {
        if (button == null || button.getVisibility() != View.VISIBLE) {
            return;
        }
        collapsed = !collapsed;
        if (collapsedStates != null) {
            collapsedStates.put(position, collapsed);
        }
        relayout = true;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!relayout || textView == null || getVisibility() == View.GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        relayout = false;
        // Measure the whole text first to know whether it needs the button.
        button.setVisibility(View.GONE);
        textView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (textView.getLineCount() <= maxCollapsedLines) {
            return;
        }
        if (collapsed) {
            textView.setMaxLines(maxCollapsedLines);
        }
        button.setVisibility(View.VISIBLE);
        updateButton();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void updateButton() {
        if (button != null) {
            button.setImageResource(collapsed ? android.R.drawable.arrow_down_float : android.R.drawable.arrow_up_float);
        }
    }
}
