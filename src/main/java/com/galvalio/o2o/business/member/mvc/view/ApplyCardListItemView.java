package com.galvalio.o2o.business.member.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * 可申请会员卡列表项: card logo and card name.
 */
public class ApplyCardListItemView extends RelativeLayout implements ViewProvider {

    private GalvalioImageView cardLogo;
    private TextView cardName;

    public ApplyCardListItemView(Context context) {
        super(context);
    }

    public ApplyCardListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The layout's root must be this class.
     */
    public static ApplyCardListItemView inflate(ViewGroup parent) {
        return (ApplyCardListItemView) ViewInflater.inflate(parent, R.layout.apply_card_list_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        cardLogo = (GalvalioImageView) findViewById(R.id.membercard_logo);
        cardName = (TextView) findViewById(R.id.membercard_name);
    }

    public GalvalioImageView getCardLogo() {
        return cardLogo;
    }

    public TextView getCardName() {
        return cardName;
    }

    @Override
    public View getView() {
        return this;
    }
}
