/*
 * Shows a SelectPayBankCardFragment for choosing which bank card pays. startForResult turns the
 * card list into JSON under "extra_data" and puts the current card id under "my_bank_card_id".
 * onCreate then hands the whole extras bundle to the fragment as its arguments, so the fragment is
 * what reads those keys. The result returns to the calling fragment under requestCode.
 */
package com.galvalio.pay.sub.bankcard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.pay.R;
import com.galvalio.pay.base.activity.FFPayBaseAsyncActivity;
import com.galvalio.pay.sub.bankcard.fragment.SelectPayBankCardFragment;
import com.galvalio.o2o.business.pay.model.MyBankListModel;
import com.galvalio.pay.sub.main.util.PayNavigationUtil;

import java.util.List;

/**
 * 选择支付银行卡Activity
 */
public class SelectPayBankCardActivity extends FFPayBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment.instantiate gives the intent extras to the fragment as its arguments, carrying
        // the JSON list and the card id.
        SelectPayBankCardFragment fragment = (SelectPayBankCardFragment) Fragment.instantiate(this, 
                SelectPayBankCardFragment.class.getName(), getIntent().getExtras());
        replaceFragment(fragment);
    }
    
    @Override
    public String getPageName() {
        return getString(R.string.pay_select_bank_list_title);
    }

    /**
     * The user cannot dismiss loading views on this screen.
     */
    @Override
    public boolean isLoadingViewCancelable() {
        return false;
    }

    public static void startForResult(Fragment fragment, List<MyBankListModel.Data> bankCards, String currentCardId, int requestCode) {
        fragment.startActivityForResult(createIntent(fragment, bankCards, currentCardId), requestCode);
    }
    
    private static Intent createIntent(Fragment fragment, List<MyBankListModel.Data> bankCards, String currentCardId) {
        Intent intent = new Intent(fragment.getActivity(), SelectPayBankCardActivity.class);
        // The list crosses the intent as one JSON string from PayNavigationUtil.toJson, so the
        // receiving side has to parse it back.
        intent.putExtra("extra_data", PayNavigationUtil.toJson(bankCards));
        intent.putExtra("my_bank_card_id", currentCardId);
        return intent;
    }
}
