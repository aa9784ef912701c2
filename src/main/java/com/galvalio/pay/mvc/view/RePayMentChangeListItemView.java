/*
 * Bank choice row for repayment that holds an AsyncImageView bank icon, the bank name and a
 * trailing image. inflate creates it under a parent. The three children are bound once inflation
 * finishes and handed to callers through getters, which return null before that.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.image.view.AsyncImageView;
import com.mirero.mvc.BaseView;

public class RePayMentChangeListItemView extends RelativeLayout implements BaseView {

    private AsyncImageView bankIcon;
    private TextView bankName;
    private ImageView rightImage;

    public RePayMentChangeListItemView(Context context) {
        super(context);
    }

    public RePayMentChangeListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static RePayMentChangeListItemView inflate(ViewGroup parent) {
        // repay_recharge_bank_item_view must have this class as its root and must declare
        // recharge_bank_icon as an AsyncImageView.
        return (RePayMentChangeListItemView) ViewInflater.inflate(parent, R.layout.repay_recharge_bank_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The lookups need the inflated children, so they cannot run in the constructors.
        this.bindViews();
    }

    private void bindViews() {
        // Shares all three ids with RechargeChangeListItemView; only the icon's class differs, and
        // here it is cast to AsyncImageView.
        bankIcon = (AsyncImageView)findViewById(R.id.recharge_bank_icon);
        bankName = (TextView)findViewById(R.id.recharge_money_bank_name);
        rightImage = (ImageView)findViewById(R.id.recharge_gray_next);
    }

    public AsyncImageView getmBankIconImageView() {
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
