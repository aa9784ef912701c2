/*
 * Picker screen for choosing the bank card to pay with. The choice itself is shown by
 * SelectPayBankCardFragment, which receives the launch extras as arguments. The three starters
 * share buildPickerIntent, which stores the card list and the selected card id. Each may then add
 * one extra, a cashier type or a launch-source marker, before starting for a result from the given
 * fragment. The caller gets the outcome in its onActivityResult under requestCode.
 */
package com.galvalio.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.SelectPayBankCardFragment;
import com.galvalio.pay.model.MyBankListResultModel;
import com.galvalio.pay.util.AmountFormatUtils;

import java.util.List;

public class SelectPayBankCardActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SelectPayBankCardFragment fragment = (SelectPayBankCardFragment) Fragment.instantiate(this, SelectPayBankCardFragment.class.getName(), getIntent().getExtras());
        setContentFragment(fragment);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.pay_select_bank_list_title);
    }

    @Override
    public boolean isOptionEnabled() {
        return false;
    }

    public static void startPicker(Fragment fragment, List<MyBankListResultModel.MyBankCard> cardList, String selectedCardId, int requestCode) {
        Intent intent = buildPickerIntent(fragment, cardList, selectedCardId);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startPickerWithCashierType(Fragment fragment, List<MyBankListResultModel.MyBankCard> cardList, String selectedCardId, String cashierType, int requestCode) {
        Intent intent = buildPickerIntent(fragment, cardList, selectedCardId);
        intent.putExtra("cashier_type", cashierType);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startPickerWithSource(Fragment fragment, List<MyBankListResultModel.MyBankCard> cardList, String selectedCardId, int requestCode) {
        Intent intent = buildPickerIntent(fragment, cardList, selectedCardId);
        // Stores the int 1 under this key; only this starter sets it.
        intent.putExtra("launch_source_intent", 1);
        fragment.startActivityForResult(intent, requestCode);
    }

    private static Intent buildPickerIntent(Fragment fragment, List<MyBankListResultModel.MyBankCard> cardList, String selectedCardId) {
        Intent intent = new Intent(fragment.getActivity(), SelectPayBankCardActivity.class);
        // The card list goes through AmountFormatUtils.format before being stored as "extra_data",
        // so the fragment receives that formatted form rather than the raw list.
        intent.putExtra("extra_data", AmountFormatUtils.format(cardList));
        // The selected id is stored as given, null included.
        intent.putExtra("my_bank_card_id", selectedCardId);
        return intent;
    }
}
