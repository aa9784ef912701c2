/*
 * Shows the user's saved bill accounts in three sections, one for each of bill types 1, 2 and 3,
 * and lets the user open an add-account dialog. The account array is packed by newArguments and
 * read back in onCreate. After inflation, classifyAccounts splits it into three per-type lists,
 * and showAccountLists renders those lists as tappable rows. Tapping a row starts
 * QueryBillActivity with 101, the row's type and its model. Nothing is fetched from the network,
 * so all shown data comes from the arguments.
 */
package com.galvalio.o2o.business.lifepayment.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.lifepayment.activity.QueryBillActivity;
import com.galvalio.o2o.business.lifepayment.dialog.AddAccountDialog;
import com.galvalio.o2o.business.lifepayment.model.AccountListItemModel;
import com.galvalio.o2o.business.lifepayment.mvc.view.AccountListItemView;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 生活缴费账户Fragment
 */
public class PayAccountFragment extends AsyncLoadFragment {

    /**
     * The three *FeeLayout fields are whole sections that showAccountLists shows or hides, and the
     * *AccountList fields are the containers that receive one row per account.
     */
    private LinearLayout waterFeeLayout; //水费layout
    private LinearLayout electricityFeeLayout; //电费layout
    private LinearLayout gasFeeLayout; //煤气费layout
    private LinearLayout waterAccountList; //水费账户table
    private LinearLayout electricityAccountList; //电费账户table
    private LinearLayout gasAccountList; //煤气费账户table
    private LinearLayout addAccountLayout; //添加账户
    /**
     * Stays null until the add-account row is first tapped, then is kept so later taps and
     * onResume use the same instance.
     */
    private AddAccountDialog addAccountDialog;

    /**
     * Set only in readArguments, and null when there are no arguments or no "account_list" entry.
     * In that case every bucket stays empty and all three sections are hidden.
     */
    private AccountListItemModel[] accountModels; //账户信息Array
    /**
     * Per-type buckets filled by classifyAccounts and read by showAccountLists; they are cleared
     * only when a non-empty account array is present.
     */
    private ArrayList<AccountListItemModel> waterBills = new ArrayList<>();
    private ArrayList<AccountListItemModel> electricityBills = new ArrayList<>();
    private ArrayList<AccountListItemModel> gasBills = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the arguments here puts the array in place before onInflated classifies it.
        readArguments();
    }

    /**
     * Left empty because there is nothing to load asynchronously; the accounts come only from the
     * fragment arguments.
     */
    @Override
    protected void onStartLoading() {
    }

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        // Order matters: the views must be bound before the listener is attached and before
        // showAccountLists writes to them, and classification must fill the buckets before they
        // are rendered.
        bindViews(rootView);
        setupAddAccountListener();
        classifyAccounts();
        showAccountLists();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog exists only after the user has opened it once, so refresh is skipped until
        // then.
        if (addAccountDialog != null) {
            addAccountDialog.refresh();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_pay_account_fragment;
    }

    private void bindViews(View rootView) {
        waterFeeLayout = (LinearLayout) rootView.findViewById(R.id.lL_water_fee);
        electricityFeeLayout = (LinearLayout) rootView.findViewById(R.id.lL_electricity_fee);
        gasFeeLayout = (LinearLayout) rootView.findViewById(R.id.lL_gas_fee);
        waterAccountList = (LinearLayout) rootView.findViewById(R.id.lL_water_account_list);
        electricityAccountList = (LinearLayout) rootView.findViewById(R.id.lL_electricity_account_list);
        gasAccountList = (LinearLayout) rootView.findViewById(R.id.lL_gas_account_list);
        addAccountLayout = (LinearLayout) rootView.findViewById(R.id.lL_add_account);
    }

    private void setupAddAccountListener(){
        addAccountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Created lazily with the fragment's current context on first use.
                if (addAccountDialog == null){
                    addAccountDialog = new AddAccountDialog(getContext());
                }
                addAccountDialog.show();
            }
        });
    }

    /**
     * Pairs with readArguments; both use the key "account_list", so a change to the key must be
     * made in both places.
     */
    public static Bundle newArguments(AccountListItemModel[] models) {
        Bundle args = new Bundle();
        args.putParcelableArray("account_list", models);
        return args;
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Cast back to the model array type that newArguments stored.
            accountModels = (AccountListItemModel[]) arguments.getParcelableArray("account_list");
        }
    }

    /**
     * 对账户列表按账单类型分类
     */
    private void classifyAccounts() {
        if (accountModels != null) {
            // Wraps the array as a list so that CollectionUtils.isEmpty can reject a zero-length
            // array before any bucket is touched.
            List<AccountListItemModel> accountListItemModels = Arrays.asList(accountModels);
            if (!CollectionUtils.isEmpty(accountListItemModels)) {
                // The buckets are reset before the refill, so running the classification again
                // does not duplicate entries.
                waterBills.clear();
                electricityBills.clear();
                gasBills.clear();
                for (int i = 0; i < accountListItemModels.size(); i++) {
                    AccountListItemModel model = accountListItemModels.get(i);
                    // Null entries are skipped, and any bill type other than 1, 2 or 3 falls to
                    // the default case and is dropped. For example, types {1, 3, 5, 1} give two
                    // water rows, one gas row, and a hidden electricity section.
                    if (model != null) {
                        switch (model.getBillType()) {
                            case 1: //水费
                                waterBills.add(model);
                                break;
                            case 2: //电费
                                electricityBills.add(model);
                                break;
                            case 3: //煤气费
                                gasBills.add(model);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 显示解析后的账户列表
     */
    private void showAccountLists() {
        //水费账户列表
        if (!CollectionUtils.isEmpty(waterBills) && waterBills.size() > 0) {
            // The section is shown, and its old rows are removed first so that a second render
            // does not stack rows on top of the old ones.
            waterFeeLayout.setVisibility(View.VISIBLE);
            waterAccountList.removeAllViews();
            for (int i = 0; i < waterBills.size(); i++) {
                // Declared final so each click listener captures the model of its own row.
                final AccountListItemModel model = waterBills.get(i);
                if (model != null) {
                    AccountListItemView accountListItemView = AccountListItemView.inflate(getContext());
                    // The row's account-number slot shows the institution code, and the mechanism
                    // slot shows the institution name.
                    accountListItemView.setAccountNum(model.getInstitutionCode());
                    accountListItemView.setMechanism(model.getInstitutionName());
                    accountListItemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes 101, bill type 1 and the tapped model; the electricity and
                            // gas blocks below differ only in passing type 2 and type 3.
                            QueryBillActivity.start(getContext(), 101, 1, model);
                        }
                    });
                    waterAccountList.addView(accountListItemView);
                }
            }
        } else {
            // GONE removes the whole water section from the layout, so it takes no space when
            // there are no water accounts.
            waterFeeLayout.setVisibility(View.GONE);
        }
        //电费账户列表
        if (!CollectionUtils.isEmpty(electricityBills) && electricityBills.size() > 0) {
            // Same steps as the water block, applied to the electricity bucket and container.
            electricityFeeLayout.setVisibility(View.VISIBLE);
            electricityAccountList.removeAllViews();
            for (int i = 0; i < electricityBills.size(); i++) {
                final AccountListItemModel model = electricityBills.get(i);
                if (model != null) {
                    AccountListItemView accountListItemView = AccountListItemView.inflate(getContext());
                    accountListItemView.setAccountNum(model.getInstitutionCode());
                    accountListItemView.setMechanism(model.getInstitutionName());
                    accountListItemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            QueryBillActivity.start(getContext(), 101, 2, model);
                        }
                    });
                    electricityAccountList.addView(accountListItemView);
                }
            }
        } else {
            // Hides the electricity section entirely when the bucket is empty.
            electricityFeeLayout.setVisibility(View.GONE);
        }
        //燃气费账户列表
        if (!CollectionUtils.isEmpty(gasBills) && gasBills.size() > 0) {
            // Same steps again for the gas bucket, with bill type 3 passed on tap.
            gasFeeLayout.setVisibility(View.VISIBLE);
            gasAccountList.removeAllViews();
            for (int i = 0; i < gasBills.size(); i++) {
                final AccountListItemModel model = gasBills.get(i);
                if (model != null) {
                    AccountListItemView accountListItemView = AccountListItemView.inflate(getContext());
                    accountListItemView.setAccountNum(model.getInstitutionCode());
                    accountListItemView.setMechanism(model.getInstitutionName());
                    accountListItemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            QueryBillActivity.start(getContext(), 101, 3, model);
                        }
                    });
                    gasAccountList.addView(accountListItemView);
                }
            }
        } else {
            gasFeeLayout.setVisibility(View.GONE);
        }

    }

}
