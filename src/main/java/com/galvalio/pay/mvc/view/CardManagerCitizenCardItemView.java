/*
 * Card-management row for a citizen card, holding a category image, a card-number text and a name
 * text. inflate builds it from its layout, onFinishInflate binds the three children, and callers
 * fill them through the getters.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * Description:卡管理中的市民卡条目
 */

public class CardManagerCitizenCardItemView extends LinearLayout implements ViewProvider {

    ImageView categoryCardImg;
    TextView tcardNum;
    TextView cardName;

    public CardManagerCitizenCardItemView(Context context) {
        super(context);
    }

    public CardManagerCitizenCardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static CardManagerCitizenCardItemView inflate(ViewGroup parent){
        // The cast requires the layout's root element to be this class, or ClassCastException is
        // thrown.
        return (CardManagerCitizenCardItemView) ViewInflater.inflate(parent, R.layout.citizen_card_item_for_card_manager);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs only on XML inflation; a view made through a constructor alone keeps the fields
        // null.
        bindViews();
    }

    private void bindViews(){
        categoryCardImg = (ImageView) findViewById(R.id.category_card_img);
        tcardNum = (TextView) findViewById(R.id.tcard_num);
        cardName = (TextView) findViewById(R.id.card_name);
    }

    public ImageView getCategoryCardImg() {
        return categoryCardImg;
    }

    public TextView getTcardNum() {
        return tcardNum;
    }

    public TextView getCardName() {
        return cardName;
    }
}
