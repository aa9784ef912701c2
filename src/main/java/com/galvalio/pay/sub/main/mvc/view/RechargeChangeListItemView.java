/*
 * Bank choice row in the pocket-money recharge list, with a bank icon, the bank name and a gray
 * next arrow. inflate builds it from pay_sub_pocket_money_recharge_bank_item_view under the given
 * parent. onFinishInflate caches the three children once, so the getters return null before
 * inflation.
 */
package com.galvalio.pay.sub.main.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.pay.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class RechargeChangeListItemView extends RelativeLayout implements ViewProvider{
    private GalvalioImageView  bankIcon;
    private TextView bankName;
    private ImageView rightImage;

    public RechargeChangeListItemView(Context context) {
        super(context);
    }

    public RechargeChangeListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast requires that layout's root to be this class. Only the one- and two-argument
     * constructors exist, so a default style attribute cannot be passed.
     */
    public static RechargeChangeListItemView inflate(ViewGroup parent){
        return (RechargeChangeListItemView) ViewInflater.inflate(parent, R.layout.pay_sub_pocket_money_recharge_bank_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * Children are found by id within this row; a missing id makes the matching getter return
     * null.
     */
    private void bindViews() {
        bankIcon = (GalvalioImageView) findViewById(R.id.recharge_bank_icon);
        bankName = (TextView) findViewById(R.id.recharge_money_bank_name);
        rightImage = (ImageView) findViewById(R.id.recharge_gray_next);
    }

    public GalvalioImageView getmBankIconImageView() {
        return bankIcon;
    }

    public TextView getmBankNameTextView() {
        return bankName;
    }

    public ImageView getmRightImage() {
        return rightImage;
    }


    @Override
    public View getView() {
        return this;
    }
}
