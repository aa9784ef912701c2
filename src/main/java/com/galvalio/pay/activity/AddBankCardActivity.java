/*
 * Opens the add-bank-card screen at a chosen step and logs a card-add statistics event on every
 * launch. The static starters build an Intent that carries the step under "extra_data" and, for
 * debit-only flows, an "add_debit_bank_card" flag. They then start it for a result from a
 * fragment, a FullHost or the host's activity. On creation, FragmentFactory turns the step into a
 * fragment and shows it; when the flag is present, all extras go to that fragment as its data.
 * Steps of the bankcard sub-package type are mapped to the pay.type enum by constant name.
 */
package com.galvalio.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.activity.host.FullHost;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.stat.StatManager;
import com.galvalio.pay.R;
import com.galvalio.pay.type.FragmentItem;
import com.galvalio.pay.util.FragmentFactory;
import com.mirero.base.config.BaseConfig;
import com.wbtech.ums.model.EventLogIds;

public class AddBankCardActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected String getTitleText() {
        return getString(R.string.pay_add_bank_card_step_input_bank_card_number_title);
    }

    /**
     * Unlike startAddBankCard, this starter also puts the debit flag into the extras;
     * handleItemExtra detects the flag by the key's presence.
     */
    public static void startAddDebitBankCard(Fragment fragment, FragmentItem item, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), AddBankCardActivity.class);
        intent.putExtra("extra_data", item);
        Bundle bundle = new Bundle();
        bundle.putBoolean("add_debit_bank_card", true);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);

        logAddCardEvent();
    }

    public static void startForResult(Fragment fragment, FragmentItem item, int requestCode) {
        startAddBankCard(fragment, item, requestCode);
    }

    /**
     * The bind flow's steps also stand under the bankcard type; they are the same steps by name.
     */
    public static void startForResult(FullHost host, com.galvalio.pay.sub.bankcard.type.FragmentItem item, int requestCode) {
        launch(host, item, false, requestCode);
    }

    public static void launchForResult(Fragment fragment, com.galvalio.pay.sub.bankcard.type.FragmentItem item, int requestCode) {
        // Maps the step by constant name; a name that is absent from the pay.type enum makes
        // valueOf throw IllegalArgumentException.
        startAddBankCard(fragment, FragmentItem.valueOf(item.name()), requestCode);
    }

    /**
     * The bus card cashier takes debit cards only.
     */
    public static void launchForBusCardResult(Fragment fragment, com.galvalio.pay.sub.bankcard.type.FragmentItem item, int requestCode) {
        startAddDebitBankCard(fragment, FragmentItem.valueOf(item.name()), requestCode);
    }

    /**
     * Host forms of the starters above: the result returns to the host fragment when the host is
     * one, else to its activity. debitOnly sets the "add_debit_bank_card" key.
     */
    public static void launchWithCreditCard(FullHost host, com.galvalio.pay.sub.bankcard.type.FragmentItem item, int requestCode) {
        launch(host, item, false, requestCode);
    }

    public static void launchDebitOnly(FullHost host, com.galvalio.pay.sub.bankcard.type.FragmentItem item, int requestCode) {
        launch(host, item, true, requestCode);
    }

    /**
     * The flag is added only when debitOnly is true. Because handleItemExtra tests whether the key
     * exists and not its value, leaving the key out is what selects the normal flow.
     */
    public static void launch(FullHost host, com.galvalio.pay.sub.bankcard.type.FragmentItem item, boolean debitOnly, int requestCode) {
        Intent intent = new Intent(host.getActivity(), AddBankCardActivity.class);
        intent.putExtra("extra_data", FragmentItem.valueOf(item.name()));
        if (debitOnly) {
            intent.putExtra("add_debit_bank_card", true);
        }
        // A host that is a Fragment receives the result in its own onActivityResult under
        // requestCode; otherwise the host's activity receives it.
        if (host instanceof Fragment) {
            ((Fragment) host).startActivityForResult(intent, requestCode);
        } else {
            host.getActivity().startActivityForResult(intent, requestCode);
        }

        logAddCardEvent();
    }

    public static void startAddBankCard(Fragment fragment, FragmentItem item, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), AddBankCardActivity.class);
        intent.putExtra("extra_data", item);
        fragment.startActivityForResult(intent, requestCode);

        logAddCardEvent();
    }

    /**
     * Fills the shared EventLogIds singleton with the current user and city before sending
     * "CARD_ADDBAND", so the event is recorded with both; every starter calls this once, after
     * starting the activity.
     */
    private static void logAddCardEvent() {
        EventLogIds.getInstance().setUser_id(GalvalioAccountManager.getInstance().getUserId());
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        StatManager.onEvent(BaseConfig.getContext(), "CARD_ADDBAND");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every starter puts "extra_data", so the extras bundle exists here, and the cast holds
        // because each starter stores a pay.type FragmentItem.
        handleItemExtra((FragmentItem) getIntent().getExtras().getSerializable("extra_data"));
    }

    private void handleItemExtra(FragmentItem item) {
        Bundle bundle = null;
        // With the flag present, all launch extras, including "extra_data", become the fragment's
        // data; without it, the fragment gets null. Both paths show the form without navigation.
        if (getIntent().getExtras().containsKey("add_debit_bank_card")) {
            bundle = getIntent().getExtras();
            openBankCardForm(item, bundle, false);
            return;
        }
        openBankCardForm(item, bundle, false);
    }

    /**
     * Builds the step's fragment through FragmentFactory and hands it to showFragment together
     * with the data and the navigation flag.
     */
    public void openBankCardForm(FragmentItem item, Bundle data, boolean navigation) {
        Fragment fragment = FragmentFactory.create(item, this);
        showFragment(fragment, data, navigation);
    }

    /**
     * Lets code that works with the bankcard sub-package type move to another step; the step is
     * converted by name, as in the starters.
     */
    public void switchFragment(com.galvalio.pay.sub.bankcard.type.FragmentItem item, Bundle data, boolean navigation) {
        openBankCardForm(FragmentItem.valueOf(item.name()), data, navigation);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }
}
