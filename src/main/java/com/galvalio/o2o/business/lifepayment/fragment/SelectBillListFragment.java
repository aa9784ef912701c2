/*
 * Fetches the bills for the account, institution and fee type that arrive in the arguments, and
 * shows the outcome in one container. onPrepareLoading shows a loading tip. onStartLoading hides
 * both content views and calls loadBills. Its callback clears the tips and picks one state, in
 * this order: no network, null response, null payload, an empty bill list shown as an account
 * detail in the scroll view, or the bill list shown in the refreshable list. The retry handlers
 * re-enter this path.
 */
package com.galvalio.o2o.business.lifepayment.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.lifepayment.request.BillListRequest;
import com.galvalio.o2o.business.lifepayment.model.BillListData;
import com.galvalio.o2o.business.lifepayment.model.BillListItemModel;
import com.galvalio.o2o.business.lifepayment.model.BillListModel;
import com.galvalio.o2o.business.lifepayment.mvc.adapter.BillListAdapter;
import com.galvalio.o2o.business.lifepayment.utils.LifePaymentTipsHelper;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.rpc.http.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单查询
 */
public class SelectBillListFragment extends LifePaymentAsyncLoadFragment {

    private FrameLayout containerLayout;
    private ScrollView scrollView;
    private RefreshableListView listView;
    /**
     * Created with the fragment and attached to the list in bindViews, so setData and setItems
     * fill the same adapter on every load.
     */
    private BillListAdapter adapter = new BillListAdapter();

    private ImageView typeIconView;
    private TextView typeNameView;
    private TextView noBillView;
    private TextView priceView;
    private TextView institutionView;
    private TextView accountNumberView;
    private TextView accountNameView;

    /**
     * Used only to pick the label and icon in the detail view, and sent with the request.
     */
    private int businessType = 0;
    private String accountId;
    private String institutionCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.life_payment_select_bill_list_fragment;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        bindViews(contentView);
    }

    private void bindViews(View contentView) {
        containerLayout = (FrameLayout) contentView.findViewById(R.id.fragment_container);
        scrollView = (ScrollView) contentView.findViewById(R.id.scrollview);
        listView = (RefreshableListView) contentView.findViewById(R.id.common_fragment_listview);
        typeIconView = (ImageView) contentView.findViewById(R.id.img_fee_type);
        typeNameView = (TextView) contentView.findViewById(R.id.tv_fee_type);
        noBillView = (TextView) contentView.findViewById(R.id.tv_no_bill);
        priceView = (TextView) contentView.findViewById(R.id.price);
        institutionView = (TextView) contentView.findViewById(R.id.tv_mechanism);
        accountNumberView = (TextView) contentView.findViewById(R.id.tv_account_number);
        accountNameView = (TextView) contentView.findViewById(R.id.tv_account_name);

        listView.setAdapter(adapter);
    }

    /**
     * The keys must match those read in readArguments.
     */
    public static Bundle buildArguments(String accountId, String institutionCode, int businessType) {
        Bundle arguments = new Bundle();
        arguments.putString("key_account_id", accountId);
        arguments.putString("key_institution_code", institutionCode);
        arguments.putInt("business_type", businessType);
        return arguments;
    }

    /**
     * getInt with no default yields 0 when the key is missing, and a missing string yields null.
     * Both values are still sent with the request.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.accountId = bundle.getString("key_account_id");
            this.institutionCode = bundle.getString("key_institution_code");
            this.businessType = bundle.getInt("business_type");
        }
    }

    /**
     * Each element of the array is changed in place: it gets its index, and the final element is
     * marked last. With three bills, the positions are 0, 1 and 2, and only index 2 is marked
     * last. A null or empty array gives an empty list.
     */
    private List<BillListItemModel> buildItemList(BillListItemModel[] billList) {
        List<BillListItemModel> result = new ArrayList<BillListItemModel>();
        if (billList != null && billList.length > 0) {
            int size = billList.length;
            for (int i = 0; i < size; i++) {
                billList[i].setPosition(i);
                if (i == size - 1) {
                    billList[i].setLast(true);
                }
                result.add(billList[i]);
            }
        }
        return result;
    }

    @Override
    protected void onPrepareLoading() {
        TipsHelper.show(containerLayout, TipsType.LOADING);
    }

    /**
     * Both content views are hidden so that content from an earlier load is not visible under the
     * tips while this request runs. Every retry except the one for a null payload comes back here.
     */
    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        listView.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        loadBills();
    }

    private void loadBills() {
        BillListRequest request = new BillListRequest();
        request.setCallback(new ResponseCallback<BillListModel>() {
            @Override
            public void onResult(BillListModel data) {
                //先隐藏loading
                TipsHelper.show(containerLayout, new TipsType[] {});
                //无论成功还是失败都要清空EmptyTips
                EmptyTipsHelper.clear(containerLayout);

                // Network state is checked when the result arrives, before the data is looked at.
                // While offline, the no-network tip wins even if data came back.
                if (!NetworkUtils.isNetworkAvailable()) {
                    setTitle(getString(R.string.life_payment_select_bill));
                    showNoNetwork();
                } else if (data == null) {
                    setTitle(getString(R.string.life_payment_select_bill));
                    showError();
                } else if (data.getData() == null) {
                    setTitle(getString(R.string.life_payment_select_bill));
                    showEmpty();
                    // This retry calls loadBills directly instead of onStartLoading, so it hides
                    // both content views and resets the title itself.
                    EmptyTipsHelper.show(containerLayout, new GalvalioEmptyView.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            loadBills();
                            listView.setVisibility(View.GONE);
                            scrollView.setVisibility(View.GONE);
                            setTitle(getString(R.string.life_payment_select_bill));
                        }
                    });
                } else if (data.getData().getBillList() == null || data.getData().getBillList().length <= 0) {
                    listView.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                    priceView.setVisibility(View.GONE);
                    setTitle(getString(R.string.life_payment_bill_detail_title));
                    showBillDetail(data.getData());
                } else {
                    scrollView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    setTitle(getString(R.string.life_payment_select_bill));
                    // The adapter gets the whole payload first, then the bill items with their
                    // positions and last flag set by buildItemList.
                    adapter.setData(data.getData());
                    adapter.setItems(buildItemList(data.getData().getBillList()));
                }
            }
        }).setAccountId(this.accountId).setInstitutionCode(this.institutionCode).setBusinessType(this.businessType);
        request.build().execute();
    }

    /**
     * Business types 1 to 3 set the label and a small icon. Any other value leaves them as the
     * layout has them.
     */
    private void showBillDetail(BillListData data) {
        switch (businessType) {
            case 1:
                typeNameView.setText(getString(R.string.life_payment_fee_water));
                typeIconView.setImageResource(R.drawable.icon_life_payment_water_small_sel);
                break;
            case 2:
                typeNameView.setText(getString(R.string.life_payment_fee_electricity));
                typeIconView.setImageResource(R.drawable.icon_life_payment_elec_small_sel);
                break;
            case 3:
                typeNameView.setText(getString(R.string.life_payment_fee_gas));
                typeIconView.setImageResource(R.drawable.icon_life_payment_gas_small_sel);
                break;
            default:
                break;
        }

        // The payload gives the institution name, bill key and customer name shown here. A null
        // payload leaves these fields and the no-bill label unchanged.
        if (data != null) {
            institutionView.setText(data.getInstitutionName());
            accountNumberView.setText(data.getBillKey());
            accountNameView.setText(data.getCustomerName());

            noBillView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the base no-network message. The retry runs the whole loading path again through
     * onStartLoading.
     */
    private void showNoNetwork() {
        EmptyTipsHelper.show(containerLayout, getString(R.string.base_default_no_network_message), new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                onStartLoading();
            }
        });
    }

    /**
     * Used when the response itself is null. It shows the default empty tip, and its retry also
     * goes through onStartLoading.
     */
    private void showError() {
        EmptyTipsHelper.show(containerLayout, new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                onStartLoading();
            }
        });
    }

    /**
     * Shows the null-payload tip through the life-payment helper rather than EmptyTipsHelper. Its
     * retry also runs onStartLoading.
     */
    private void showEmpty() {
        LifePaymentTipsHelper.show(containerLayout, new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                onStartLoading();
            }
        });
    }
}
