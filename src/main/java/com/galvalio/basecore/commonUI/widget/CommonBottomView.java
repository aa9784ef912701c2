package com.galvalio.basecore.commonUI.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Footer of paged lists. Its inner bottom view is where the "loading more" tip is shown (see
 * TipsViewHelper); the footer itself is hidden when there is nothing more to load.
 */
public class CommonBottomView extends FrameLayout {

    private FrameLayout bottomView;

    public CommonBottomView(Context context) {
        super(context);
        init(context);
    }

    public CommonBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public static CommonBottomView inflate(Context context) {
        CommonBottomView view = new CommonBottomView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public static CommonBottomView create(Context context) {
        return inflate(context);
    }

    public FrameLayout getBottomView() {
        return bottomView;
    }

    private void init(Context context) {
        bottomView = new FrameLayout(context);
        int minHeight = (int) (48 * context.getResources().getDisplayMetrics().density);
        bottomView.setMinimumHeight(minHeight);
        addView(bottomView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }
}
