/*
 * A card entry showing an icon, name and level; the three child views are found once after XML
 * inflation and returned by getters for callers to fill in.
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

public class GalvalioCardItemView extends RelativeLayout implements ViewProvider {

    private CircleAsyncImageView cardIcon;
    private TextView cardName;
    private TextView cardLevel;
    
    public GalvalioCardItemView(Context context) {
        super(context);
    }

    public GalvalioCardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child lookups run here rather than in a constructor because the children are only
        // attached once inflation finishes.
        initViews();
    }
    
    private void initViews() {
        cardIcon = (CircleAsyncImageView) findViewById(R.id.iv_card_logo);
        cardName = (TextView) findViewById(R.id.tv_card_name);
        cardLevel = (TextView) findViewById(R.id.tv_card_level);
    }

    /**
     * These getters return null on an instance that was never inflated from a layout, since
     * initViews never runs.
     */
    public CircleAsyncImageView getCardIcon() {
        return cardIcon;
    }

    public TextView getCardName() {
        return cardName;
    }

    public TextView getCardLevel() {
        return cardLevel;
    }
    
}
