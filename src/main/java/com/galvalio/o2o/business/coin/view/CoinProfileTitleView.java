/*
 * Provides a title bar whose background and title fade in as alpha values are fed in. Both start
 * fully transparent once the layout is inflated.
 */
package com.galvalio.o2o.business.coin.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ResourceUtils;

public class CoinProfileTitleView extends RelativeLayout implements ViewProvider {


    private TextView titleView;

    public CoinProfileTitleView(Context context) {
        super(context);
    }

    public CoinProfileTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = (TextView) findViewById(R.id.txt_title);
        resetAlpha();
    }

    private void resetAlpha() {
        setBackgroundAlpha(0);
        setTitleAlpha(0);
    }

    /**
     * Empty or null titles fall back to a string resource. titleView is bound in onFinishInflate,
     * so this needs the view to come from XML.
     */
    public void setTitle(String title) {
        if(TextUtils.isEmpty(title)) {
            titleView.setText(ResourceUtils.getString(R.string.coin_special_area));
        } else {
            titleView.setText(title);
        }
    }

    public void setBackgroundAlpha(int alpha) {
		if(getBackground() != null) {
            // mutate keeps the alpha change from reaching other views that share the same
            // background drawable state. Drawable alpha runs from 0 to 255.
            getBackground().mutate().setAlpha(alpha);
        }
    }

    public void setTitleAlpha(float alphaPercentage) {
        // The title stays invisible up to 0.8 and then jumps to the given value: 0.8 gives 0,
        // while 0.9 gives 0.9.
        if(alphaPercentage > 0.8f) {
            titleView.setAlpha(alphaPercentage);
        }else {
            titleView.setAlpha(0);
        }
    }

    @Override
    public View getView() {
        return this;
    }

}
