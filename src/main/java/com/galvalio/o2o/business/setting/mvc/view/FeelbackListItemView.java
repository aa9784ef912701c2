package com.galvalio.o2o.business.setting.mvc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirero.base.utils.ScreenUtils;
import com.mirero.mvc.ViewProvider;

/**
 * One of my feedbacks: status icon and category on top, then the text and the time.
 */
public class FeelbackListItemView extends LinearLayout implements ViewProvider {

    public ImageView statusIcon;
    public TextView typeText;
    public TextView contentText;
    public TextView timeText;

    public FeelbackListItemView(Context context) {
        super(context);
        initViews(context);
    }

    public FeelbackListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public static FeelbackListItemView inflate(ViewGroup parent) {
        FeelbackListItemView view = new FeelbackListItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private void initViews(Context context) {
        setOrientation(VERTICAL);
        int padding = ScreenUtils.dpToPx(context, 15);
        setPadding(padding, padding, padding, padding);

        LinearLayout topRow = new LinearLayout(context);
        topRow.setOrientation(HORIZONTAL);
        topRow.setGravity(Gravity.CENTER_VERTICAL);
        addView(topRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        statusIcon = new ImageView(context);
        topRow.addView(statusIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        typeText = new TextView(context);
        typeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        LayoutParams typeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        typeParams.leftMargin = ScreenUtils.dpToPx(context, 5);
        topRow.addView(typeText, typeParams);

        contentText = new TextView(context);
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentText.setMaxLines(2);
        contentText.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams contentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentParams.topMargin = ScreenUtils.dpToPx(context, 8);
        addView(contentText, contentParams);

        timeText = new TextView(context);
        timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(timeText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public View getView() {
        return this;
    }
}
