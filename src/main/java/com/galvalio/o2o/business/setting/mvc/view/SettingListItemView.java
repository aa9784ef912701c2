package com.galvalio.o2o.business.setting.mvc.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirero.base.utils.ScreenUtils;
import com.mirero.mvc.ViewProvider;

/**
 * One row of the settings lists: a title on the left, and on the right an optional text and an
 * optional icon (for example the "new version" mark).
 */
public class SettingListItemView extends LinearLayout implements ViewProvider {

    private TextView titleView;
    private TextView rightTextView;
    private ImageView rightIconView;

    public SettingListItemView(Context context) {
        super(context);
        initViews(context);
    }

    public SettingListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = ScreenUtils.dpToPx(context, 15);
        setPadding(padding, 0, padding, 0);
        setMinimumHeight(ScreenUtils.dpToPx(context, 48));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        rightTextView = new TextView(context);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        rightTextView.setVisibility(GONE);
        addView(rightTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        rightIconView = new ImageView(context);
        rightIconView.setVisibility(GONE);
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParams.leftMargin = ScreenUtils.dpToPx(context, 5);
        addView(rightIconView, iconParams);
    }

    /**
     * A null or empty right text, or a null icon, hides that part.
     */
    public void setData(String title, String rightText, Drawable rightIcon) {
        titleView.setText(title);
        if (rightText == null || rightText.length() == 0) {
            rightTextView.setText("");
            rightTextView.setVisibility(GONE);
        } else {
            rightTextView.setText(rightText);
            rightTextView.setVisibility(VISIBLE);
        }
        if (rightIcon == null) {
            rightIconView.setImageDrawable(null);
            rightIconView.setVisibility(GONE);
        } else {
            rightIconView.setImageDrawable(rightIcon);
            rightIconView.setVisibility(VISIBLE);
        }
    }

    public String getRightText() {
        return rightTextView.getText().toString();
    }

    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public View getView() {
        return this;
    }
}
