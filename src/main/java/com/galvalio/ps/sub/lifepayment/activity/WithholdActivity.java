package com.galvalio.ps.sub.lifepayment.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.galvalio.o2o.business.pay.model.MyBankListModel;
import com.galvalio.ps.sub.lifepayment.fragment.WithholdChooseAccountFragment;
import com.galvalio.ps.sub.lifepayment.model.WithholdAccountModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 生活缴费 -- 开通自动扣款. Steps: choose the accounts, confirm the agreement, choose the bank
 * card (which opens withholding), finished. The steps share the choices kept here; each step is
 * put on the back stack so back returns to the previous one.
 */
public class WithholdActivity extends GalvalioBaseActivity {

    private static final String EXTRA_ACCOUNT = "withhold_account";

    /** Account the flow was opened for; it starts ticked. */
    private WithholdAccountModel.Data presetAccount;
    private final ArrayList<WithholdAccountModel.Data> selectedAccounts = new ArrayList<WithholdAccountModel.Data>();
    private MyBankListModel.Data selectedBankCard;

    public static void launch(Context context) {
        start(context, null);
    }

    public static void start(Context context, WithholdAccountModel.Data account) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, WithholdActivity.class);
        if (account != null) {
            intent.putExtra(EXTRA_ACCOUNT, account);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presetAccount = (WithholdAccountModel.Data) getIntent().getSerializableExtra(EXTRA_ACCOUNT);
        if (savedInstanceState == null) {
            showFragment(Fragment.instantiate(this, WithholdChooseAccountFragment.class.getName()));
        }
    }

    /** Shows the next step; back returns to the current one. */
    public void showStep(Class<? extends Fragment> step) {
        showFragment(Fragment.instantiate(this, step.getName()), null, true);
    }

    public WithholdAccountModel.Data getPresetAccount() {
        return presetAccount;
    }

    public List<WithholdAccountModel.Data> getSelectedAccounts() {
        return selectedAccounts;
    }

    public void setSelectedAccounts(List<WithholdAccountModel.Data> accounts) {
        selectedAccounts.clear();
        if (accounts != null) {
            selectedAccounts.addAll(accounts);
        }
    }

    public MyBankListModel.Data getSelectedBankCard() {
        return selectedBankCard;
    }

    public void setSelectedBankCard(MyBankListModel.Data bankCard) {
        selectedBankCard = bankCard;
    }
}
