package com.galvalio.o2o.business.setting.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirero.base.utils.ScreenUtils;
import com.mirero.mvc.ViewProvider;
import com.mirero.widget.swithbutton.SwitchButton;

/**
 * 一项推送设置：名称和开关，下面一行说明文字
 */
public class PushSettingView extends LinearLayout implements ViewProvider {

    private TextView pushSettingLabel;
    private TextView mPushSettingText;
    private SwitchButton viewPushSwitch;

    public PushSettingView(Context context) {
        super(context);
        initViews(context);
    }

    public PushSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(VERTICAL);
        int padding = ScreenUtils.dpToPx(context, 15);
        setPadding(padding, padding, padding, padding);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        pushSettingLabel = new TextView(context);
        pushSettingLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.addView(pushSettingLabel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        viewPushSwitch = new SwitchButton(context);
        row.addView(viewPushSwitch, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mPushSettingText = new TextView(context);
        mPushSettingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        LayoutParams textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = ScreenUtils.dpToPx(context, 5);
        addView(mPushSettingText, textParams);
    }

    public TextView getPushSettingLabel() {
        return pushSettingLabel;
    }

    public TextView getmPushSettingText() {
        return mPushSettingText;
    }

    public SwitchButton getViewPushSwitch() {
        return viewPushSwitch;
    }

    @Override
    public View getView() {
        return this;
    }
}
