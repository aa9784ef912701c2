package com.galvalio.o2o.business.profile.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirero.mvc.ViewProvider;

/**
 * Bottom strip of the profile header card: the count of rewards waiting in "my gifts".
 */
public class ProfileHeadBottomViewV2 extends LinearLayout implements ViewProvider {

    private TextView tvMyGift;

    public ProfileHeadBottomViewV2(Context context) {
        super(context);
        initViews(context);
    }

    public ProfileHeadBottomViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tvMyGift = new TextView(context);
        tvMyGift.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tvMyGift.setGravity(Gravity.CENTER);
        tvMyGift.setVisibility(GONE);
        addView(tvMyGift, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getTvMyGift() {
        return tvMyGift;
    }

    @Override
    public View getView() {
        return this;
    }
}
