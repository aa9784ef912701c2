/*
 * Shows the details of one bank card and is opened from a fragment for a result. The card travels
 * as a Serializable inside a nested Bundle, which onCreate unwraps and hands to the fragment as
 * its arguments. A more button in the title bar asks the fragment to show its unbind menu.
 */
package com.galvalio.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.MyBankCardListItemDetailFragment;
import com.galvalio.pay.model.MyBankListResultModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 描述：我的银行卡列表/银行卡详情
 *
 */

public class MyBankCardListItemDetailActivity extends GalvalioBaseAsyncActivity {

    private MyBankCardListItemDetailFragment fragment;
    
    private ImageView moreButton;
    
    public static void startForResult(Fragment fragment, MyBankListResultModel.MyBankCard myCard, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), MyBankCardListItemDetailActivity.class);
        Bundle bundle = new Bundle();
        // Both keys are fixed: "myBankCard" is the key inside the nested bundle, and "bundle" must
        // match the getBundleExtra call in onCreate.
        bundle.putSerializable("myBankCard", myCard);
        intent.putExtra("bundle", bundle);
        fragment.startActivityForResult(intent, requestCode);
    }
    
    @Override
    protected String getPageTitle() {
        return getString(R.string.pay_bank_card_detail_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = (MyBankCardListItemDetailFragment)Fragment.instantiate(this, MyBankCardListItemDetailFragment.class.getName());
        // Only the nested bundle becomes the arguments, so the fragment sees the card under
        // "myBankCard" and no other intent extras.
        fragment.setArguments(getIntent().getBundleExtra("bundle"));
        addFragment(fragment);
    }
    

    @Override
    protected void initTitleView() {
        super.initTitleView();
        moreButton = (ImageView)getLayoutInflater().inflate(R.layout.title_more_menu_bank_card_btn_view, null);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // fragment is looked up when tapped, so it holds the instance assigned in
                // onCreate.
                fragment.showUnbindMenu();
            }
        });
        setRightTitleView(moreButton);
    }
    
    @Override
    public boolean canSwipeBack() {
        return false;
    }
}
