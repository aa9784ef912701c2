/*
 * Bank choice row for recharge that holds a GalvalioImageView bank icon, the bank name and a
 * trailing image. inflate creates it under a parent, onFinishInflate binds the three children, and
 * callers fill them through getters that return null until then. Its structure matches
 * RePayMentChangeListItemView apart from the icon's class and the layout it inflates.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.pay.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.BaseView;

public class RechargeChangeListItemView extends RelativeLayout implements BaseView {

    private GalvalioImageView bankIcon;
    private TextView bankName;
    private ImageView rightImage;

    public RechargeChangeListItemView(Context context) {
        super(context);
    }

    public RechargeChangeListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static RechargeChangeListItemView inflate(ViewGroup parent){
        // The cast requires pocket_money_recharge_bank_item_view's root element to be this class.
        return (RechargeChangeListItemView) ViewInflater.inflate(parent, R.layout.pocket_money_recharge_bank_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding waits until inflation has attached the children.
        this.bindViews();
    }

    private void bindViews() {
        // Same id as the repayment row but cast to GalvalioImageView; the layout must declare that
        // type.
        bankIcon = (GalvalioImageView)findViewById(R.id.recharge_bank_icon);
        // A missing id leaves the field null; a widget of a different class throws
        // ClassCastException here.
        bankName = (TextView)findViewById(R.id.recharge_money_bank_name);
        rightImage = (ImageView)findViewById(R.id.recharge_gray_next);
    }

    /**
     * The returned icon is typed as GalvalioImageView, so callers can use that class's methods
     * without casting.
     */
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
