/*
 * A list row for choosing the default ride card. inflate builds it from buscard_default_item_view,
 * and onFinishInflate then caches the icon, card number, card name, check box and text child
 * views. The getters hand those cached views to whatever fills in the row. getView returns the row
 * itself, so the row serves as its own ViewProvider.
 */
package com.galvalio.ps.sub.buscard.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.ps.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 修改默认乘车卡
 */
public class BusCardDefaultItemView extends LinearLayout implements ViewProvider {
    /** 图标 */
    private ImageView categoryCardImg;
    /** 卡号 */
    private TextView cardNo;
    /** 卡名称 */
    private TextView cardName;
    /** 是否为勾选 */
    private CheckBox defaultCardRb;
    /** 文案 */
    private TextView defaultCardText;

    /**
     * A row built from code this way gets no children from the layout, and inflation never runs
     * onFinishInflate for it, so every getter returns null.
     */
    public BusCardDefaultItemView(Context context) {
        super(context);
    }

    public BusCardDefaultItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public View getView() {
        return this;
    }
    /**
     * The layout's root element must be this class, or the cast throws ClassCastException. By the
     * time this returns, inflation has already run onFinishInflate, so the getters are ready to
     * use.
     */
    public static BusCardDefaultItemView inflate(ViewGroup parent){
        return (BusCardDefaultItemView) ViewInflater.inflate(parent, R.layout.buscard_default_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }
    private void initViews(){
        categoryCardImg = (ImageView)findViewById(R.id.category_card_img);
        cardNo = (TextView)findViewById(R.id.card_no);
        cardName = (TextView)findViewById(R.id.card_name);
        defaultCardRb = (CheckBox)findViewById(R.id.default_card_rb);
        defaultCardText = (TextView)findViewById(R.id.default_card_text);
    }

    public ImageView getCategoryCardImg() {
        return categoryCardImg;
    }

    public TextView getCardName() {
        return cardName;
    }

    public TextView getCardNo() {
        return cardNo;
    }

    public CheckBox getDefaultCardRb() {
        return defaultCardRb;
    }

    public TextView getDefaultCardText() {
        return defaultCardText;
    }

}
