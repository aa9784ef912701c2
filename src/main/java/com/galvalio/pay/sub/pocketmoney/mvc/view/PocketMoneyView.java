/*
 * Pocket-money home view that looks up its help icon, balance text, freezing tips, withdraw and
 * recharge buttons, promotion text and agreement row once inflated, and exposes them through
 * getters. PocketMoneyPresenter calls most of these getters unconditionally on each bind, so each
 * id must exist in the layout for those calls to work.
 */
package com.galvalio.pay.sub.pocketmoney.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.mvc.ViewProvider;

/**
 * 零钱首页的视图
 */
public class PocketMoneyView extends RelativeLayout implements ViewProvider {
    private ImageView pocketHelpView;
    private TextView pocketMoneyRemainView;
    /**
     * Made visible by the presenter when any account entry has status "1".
     */
    private RelativeLayout freezingTipsLayout;
    private TextView pocketWithdrawView;
    private TextView pocketPromotionDescView;
    private TextView pocketRechargeView;
    private LinearLayout pocketAgreedLayout;
    /**
     * Whenever the agreement row is shown, its checked state decides whether recharge and withdraw
     * are enabled.
     */
    private CheckBox pocketAgreeSelectedView;
    private TextView pocketAgreeContentView;
    
    public ImageView getPocketHelp(){
    	return pocketHelpView;
    }
    
    public TextView getPocketMoneyRemain(){
    	return pocketMoneyRemainView;
    }
    
    public RelativeLayout getFreezingTipsLayout(){
    	return freezingTipsLayout;
    }
    
    public TextView getPocketWithdraw(){
    	return pocketWithdrawView;
    }
    
    public TextView getPocketPromotionDesc(){
    	return pocketPromotionDescView;
    }
    
    public TextView getPocketRecharge(){
    	return pocketRechargeView;
    }
    
    public LinearLayout getPocketAgreedLayout(){
    	return pocketAgreedLayout;
    }
    
    public CheckBox getPocketAgreeSelected(){
    	return pocketAgreeSelectedView;
    }
    
    public TextView getPocketAgreeContent(){
    	return pocketAgreeContentView;
    }

    public PocketMoneyView(Context context) {
        super(context);
    }

    public PocketMoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    @Override
    public View getView() {
        return this;
    }


    /**
     * 绑定子对象
     */
    private void bindViews() {
    	// The casts fix the widget types the layout must use, and a mismatch throws
    	// ClassCastException here.
    	pocketHelpView = (ImageView)findViewById(R.id.pocket_help);
    	pocketMoneyRemainView = (TextView)findViewById(R.id.pocket_money_remain_num);
        freezingTipsLayout = (RelativeLayout)findViewById(R.id.pocket_freezing_tips_layout);
    	pocketWithdrawView = (TextView)findViewById(R.id.pocket_withdraw);
    	pocketPromotionDescView = (TextView)findViewById(R.id.pocket_promotion_desc);
    	pocketRechargeView = (TextView)findViewById(R.id.pocket_recharge);
    	pocketAgreeSelectedView = (CheckBox)findViewById(R.id.pocket_agree_selected);
    	pocketAgreedLayout = (LinearLayout)findViewById(R.id.pocket_agreed_layout);
    	pocketAgreeContentView = (TextView)findViewById(R.id.pocket_agree_content);
    }
}
