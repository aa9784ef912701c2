/*
 * A card entry row that looks up its logo and name child views once after XML inflation and
 * exposes them through getters so callers can fill them in.
 */
package com.galvalio.o2o.business.member.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.mvc.ViewProvider;

public class CardApplyforItemView extends RelativeLayout implements ViewProvider {
    private TextView nameText;
    private CircleAsyncImageView logo;

    public CardApplyforItemView(Context context) {
        super(context);
    }

    public CardApplyforItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation, so on a view built in code without a layout the
        // getters return null.
        initViews();
    }

    private void initViews() {
        logo = (CircleAsyncImageView) findViewById(R.id.iv_card_logo);
        nameText = (TextView) findViewById(R.id.tv_card_name);
    }

    public TextView getName() {
        return nameText;
    }

    public CircleAsyncImageView getLogo() {
        return logo;
    }

    @Override
    public View getView() {
        return this;
    }
}
