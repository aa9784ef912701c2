/*
 * Member card list item. After inflation it finds its card name text view and exposes it through
 * getCardName for binding code, and it returns itself from getView.
 */
package com.galvalio.o2o.business.profile.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

/**
 * 会员卡项
 */
public class MemberCardItemView extends LinearLayout implements ViewProvider {

    /**
     * 卡名称
     */
    private TextView cardName;


    public MemberCardItemView(Context context) {
        super(context);
    }

    public MemberCardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    @Override
    public View getView() {
        return this;
    }

    private void initViews() {
        // Called from onFinishInflate, so getCardName returns null until the layout has been
        // inflated.
        cardName = (TextView) findViewById(R.id.tv_name);
    }

    public TextView getCardName() {
        return cardName;
    }
}
