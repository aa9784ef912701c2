/*
 * A card-package list entry whose icon, name, level and unread-message views are looked up once
 * after XML inflation and handed to callers through getters. The static inflate method builds one
 * from the card_package_item_bg layout under a given parent, and the getters return null until
 * that inflation has finished.
 */
package com.galvalio.o2o.business.member.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class CardPackageItemView extends RelativeLayout implements ViewProvider {
    private CircleAsyncImageView cardIcon;
    private TextView cardName;
    private TextView cardLevel;
    private TextView unReadMsg;
    
    public CardPackageItemView(Context context) {
        super(context);
    }
    
    public CardPackageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * 获取卡片的引用
     */
    public static CardPackageItemView inflate(ViewGroup parent) {
        // The cast requires the layout's root element to be this class; any other root throws
        // ClassCastException.
        return (CardPackageItemView) ViewInflater.inflate(parent, R.layout.card_package_item_bg);
    }

    @Override
    public View getView() {
        return this;
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the children are attached, which is the earliest point findViewById can find
        // them.
        initViews();
    }
    
    private void initViews() {
        cardIcon = (CircleAsyncImageView) findViewById(R.id.iv_card_logo);
        cardName = (TextView) findViewById(R.id.tv_card_name);
        cardLevel = (TextView) findViewById(R.id.tv_card_level);
        unReadMsg = (TextView) findViewById(R.id.tv_unread_msg);
    }

    public CircleAsyncImageView getCardIcon() {
        return cardIcon;
    }

    public TextView getCardName() {
        return cardName;
    }

    public TextView getCardLevel() {
        return cardLevel;
    }

    public TextView getUnReadMsg() {
        return unReadMsg;
    }
}
