package com.galvalio.o2o.business.profile.mvc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirero.base.utils.ScreenUtils;
import com.mirero.mvc.ViewProvider;

/**
 * One row of the my-message list: the message text, with its time and read status below.
 */
public class MyMessageListItemView extends LinearLayout implements ViewProvider {

    private TextView messageContentView;
    private TextView messageTimeView;
    private TextView messageStatusView;

    public MyMessageListItemView(Context context) {
        super(context);
        initViews(context);
    }

    public MyMessageListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public static MyMessageListItemView inflate(ViewGroup parent) {
        MyMessageListItemView view = new MyMessageListItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private void initViews(Context context) {
        setOrientation(VERTICAL);
        int padding = ScreenUtils.dpToPx(context, 15);
        setPadding(padding, padding, padding, padding);

        messageContentView = new TextView(context);
        messageContentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageContentView.setMaxLines(2);
        messageContentView.setEllipsize(TextUtils.TruncateAt.END);
        addView(messageContentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout bottomRow = new LinearLayout(context);
        bottomRow.setOrientation(HORIZONTAL);
        bottomRow.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rowParams.topMargin = ScreenUtils.dpToPx(context, 8);
        addView(bottomRow, rowParams);

        messageTimeView = new TextView(context);
        messageTimeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        bottomRow.addView(messageTimeView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        messageStatusView = new TextView(context);
        messageStatusView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        bottomRow.addView(messageStatusView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getMessageContentView() {
        return messageContentView;
    }

    public TextView getMessageTimeView() {
        return messageTimeView;
    }

    public TextView getMessageStatusView() {
        return messageStatusView;
    }

    @Override
    public View getView() {
        return this;
    }
}
