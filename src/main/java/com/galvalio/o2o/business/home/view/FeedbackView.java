package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.mirero.base.utils.ScreenUtils;

/**
 * 列表内容较少时浮在列表上方的“意见反馈”入口：已登录打开意见反馈，未登录先登录
 */
public class FeedbackView extends TextView {

    public FeedbackView(Context context) {
        super(context);
        init(context);
    }

    public FeedbackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setText("没有找到想要的？意见反馈");
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        int h = ScreenUtils.dpToPx(context, 12);
        int v = ScreenUtils.dpToPx(context, 6);
        setPadding(h, v, h, v);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.argb(0x99, 0, 0, 0));
        background.setCornerRadius(ScreenUtils.dpToPx(context, 15));
        setBackground(background);
        setOnClickListener(new FeedbackView$1(this));
    }
}
