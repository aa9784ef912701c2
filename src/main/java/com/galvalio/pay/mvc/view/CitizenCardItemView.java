/*
 * Row for a citizen card with a card image, several number and name texts, an apply button,
 * balance and recharge buttons and a divider. The two-argument inflate builds it and records
 * whether it is the last row. onFinishInflate binds the children, and callers fill them and attach
 * actions through the getters.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 文件描述：市民卡数据绑定以及处理已经开通的布局
 */

public class CitizenCardItemView extends LinearLayout implements ViewProvider {

    /**
     * Held only for callers; within this class only isLastItem reads it.
     */
    boolean lastItem;

    View dividerLayout;     //分隔线
    ImageView categoryCardImg;
    Button applyNowBtn;
    TextView pcardNum;
    TextView tcardNum;
    TextView citizenCardNum;
    TextView cardName;
    Button balanceBtn;
    Button rechargeBtn;

    public CitizenCardItemView(Context context) {
        super(context);
    }

    public CitizenCardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static CitizenCardItemView inflate(ViewGroup parent, boolean lastItem){
        // The cast requires the layout's root element to be this class, or ClassCastException is
        // thrown.
        CitizenCardItemView itemView = (CitizenCardItemView) ViewInflater.inflate(parent, R.layout.citizen_card_item);
        // Set after inflate returns, which is after onFinishInflate, so anything reading lastItem
        // during binding sees false.
        itemView.setLastItem(lastItem);
        return itemView;
    }

    @Override
    public View getView() {
        return this;
    }

    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }

    public boolean isLastItem() {
        return lastItem;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews(){
        // Looked up as a plain View, so any view type in the layout works under this id.
        dividerLayout = findViewById(R.id.divider_layout);
        categoryCardImg = (ImageView) findViewById(R.id.category_card_img);
        applyNowBtn = (Button) findViewById(R.id.apply_now);
        pcardNum = (TextView) findViewById(R.id.pcard_num);
        tcardNum = (TextView) findViewById(R.id.tcard_num);
        citizenCardNum = (TextView) findViewById(R.id.citizen_card_num);
        cardName = (TextView) findViewById(R.id.card_name);
        balanceBtn = (Button) findViewById(R.id.balance);
        rechargeBtn = (Button) findViewById(R.id.recharge);
    }

    public View getDividerLayout() {
        return dividerLayout;
    }

    public ImageView getCategoryCardImg() {
        return categoryCardImg;
    }

    public Button getApplyNowBtn() {
        return applyNowBtn;
    }

    public TextView getPcardNum() {
        return pcardNum;
    }

    public TextView getTcardNum() {
        return tcardNum;
    }

    public TextView getCitizenCardNum() {
        return citizenCardNum;
    }

    public TextView getCardName() {
        return cardName;
    }

    public Button getBalance() {
        return balanceBtn;
    }

    public Button getRecharge() {
        return rechargeBtn;
    }
}
