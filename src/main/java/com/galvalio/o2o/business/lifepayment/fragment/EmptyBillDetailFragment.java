/*
 * Shows the bill detail layout that BillDetailFragment also uses, after binding its views and
 * making the dotted line and pay button visible. None of the text or image views are filled, so
 * they show what the layout defines. The framework's loading hook is routed to loadData, and a pay
 * click queries the login state from the account manager singleton.
 */
package com.galvalio.o2o.business.lifepayment.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.lifepayment.views.DottedLineView;

/**
 * 生活缴费详情页面
 */
public class EmptyBillDetailFragment extends AsyncLoadFragment {

    private DottedLineView dottedLineView;
    private Button payButton;
    private ImageView feeTypeImage;
    private TextView feeTypeText;
    private TextView priceText;
    private TextView mechanismText;
    private TextView accountNumberText;
    private TextView accountNameText;
    private TextView accountDateText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }
    @Override
    protected void onStartLoading() {
        // The base class's loading callback is forwarded to loadData.
        loadData();
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        // The views are bound before listeners are attached, because bindListeners uses the
        // payButton field that bindViews sets.
        bindViews(view);
        bindListeners();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.life_payment_bill_detail_fragment;
    }

    private void bindViews(View view) {
        dottedLineView          = (DottedLineView)  view.findViewById(R.id.dotted_line);
        payButton               = (Button)          view.findViewById(R.id.btn_pay);
        feeTypeImage            = (ImageView)       view.findViewById(R.id.img_fee_type);
        feeTypeText             = (TextView)        view.findViewById(R.id.tv_fee_type);

        priceText               = (TextView)        view.findViewById(R.id.price);
        mechanismText           = (TextView)        view.findViewById(R.id.tv_mechanism);
        accountNumberText       = (TextView)        view.findViewById(R.id.tv_account_number);
        accountNameText         = (TextView)        view.findViewById(R.id.tv_account_name);
        accountDateText         = (TextView)        view.findViewById(R.id.tv_account_date);

        // Only these two views are made visible; the scroll view and the bill date row keep
        // whatever visibility the shared layout gives them.
        dottedLineView.setVisibility(View.VISIBLE);
        payButton.setVisibility(View.VISIBLE);
    }

    private void bindListeners() {
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                // The login state comes from the GalvalioAccountManager singleton on every click.
                if (GalvalioAccountManager.getInstance().isLogin()) {
                }
            }
        });
    }
    
    private void readArguments() {
        getArguments();
    }

    private void loadData() {
       
    }
}
