/*
 * Collects the bank branch district and deposit name for a pocket-money withdrawal, then gets the
 * pay password and submits. Loading fetches the province and city list and fills a linked picker;
 * a pick sets selectedProvince and selectedCity, while a text watcher keeps depositName current.
 * The next-button listener calls validateInput and then requestPayPassword. Its result comes back
 * to onActivityResult under code 1004, which stores the password and calls submitWithdraw. That
 * sends amount, card, district and name, then opens the result screen. The card and amount come
 * from the fragment arguments.
 */
package com.galvalio.pay.sub.pocketmoney.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.framework.view.pickerview.OptionsPickerView;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.bankcard.activity.InputPayPasswordActivity;
import com.galvalio.pay.sub.bankcard.model.MyBankListForRechargeModel;
import com.galvalio.pay.sub.pocketmoney.activity.PocketWithdrawResultActivity;
import com.galvalio.pay.model.BalanceSearchDistrictCityModel;
import com.galvalio.pay.model.BalanceSearchDistrictDataModel;
import com.galvalio.pay.model.BalanceSearchDistrictModel;
import com.galvalio.pay.model.BalanceSearchDistrictProvinceModel;
import com.galvalio.pay.sub.pocketmoney.model.PocketWithdrawModel;
import com.galvalio.pay.sub.pocketmoney.request.BalanceCityListRequest;
import com.galvalio.pay.sub.pocketmoney.request.PocketWithdrawRequest;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

public class PocketWithdrawVerifyFragment extends FFBaseAsyncFragment {

    private MyBankListForRechargeModel.Data bankAccount;
    private LinearLayout districtLayout;
    private TextView districtNameView;
    private EditText depositNameEdit;

    private Button nextButton;
    private String withdrawAmount;
    private String payPassword;
    private String depositName;
    OptionsPickerView pickerView;
    /**
     * Parallel lists filled in one loop: cities.get(i) holds the cities of provinces.get(i), so
     * the picker's first index addresses both.
     */
    private ArrayList<BalanceSearchDistrictProvinceModel> provinces = new ArrayList<>();
    private ArrayList<ArrayList<BalanceSearchDistrictCityModel>> cities = new ArrayList<>();

    /**
     * Both stay null until the user picks. validateInput blocks the password step while either is
     * null, and submitWithdraw reads their codes.
     */
    private BalanceSearchDistrictProvinceModel selectedProvince;
    private BalanceSearchDistrictCityModel selectedCity;

    private View findView(int pId) {
        return mContentView.findViewById(pId);
    }

    @Override
    protected void onStartLoading() {
        loadData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_pocket_withdraw_verify;
    }

    @Override
    protected void onInflated(View pContentView, Bundle pSavedInstanceState) {
        initViews();

        // Arguments are optional; without them bankAccount stays null and submitWithdraw sends
        // nothing.
        if(getArguments() != null) {
            bankAccount = (MyBankListForRechargeModel.Data) getArguments().getSerializable("withdraw_account");
            withdrawAmount = getArguments().getString("withdraw_amount");
        }
    }

    private void initViews() {
        districtLayout = (LinearLayout) findView(R.id.rl_bank_deposit_district);
        districtNameView = (TextView) findView(R.id.tv_bank_deposit_district_name);
        depositNameEdit = (EditText) findView(R.id.et_bank_deposit_name);
        nextButton = (Button) findView(R.id.btn_bank_deposit_next);
        pickerView =new OptionsPickerView<>(getActivity());

        districtLayout.setOnClickListener(new PocketWithdrawDistrictClickListener(this));
        depositNameEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length test runs on the untrimmed text but the stored value is trimmed, so
                // input of only spaces becomes an empty depositName and fails validateInput.
                if (s.toString().length() > 0) {
                    depositName = s.toString().trim();
                } else {
                    depositName = "";
                }
            }
        });

        nextButton.setOnClickListener(new PocketWithdrawNextClickListener(this));
    }

    private void loadData() {
        showLoadingView();
        requestDistricts();
    }

    private void showEmptyView() {
        EmptyTipsHelper.showEmpty(getView(),
            ResourceUtils.getString(R.string.base_default_empty_data_message),
                new GalvalioEmptyView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        loadData();
                    }
                }
        );
    }

    /**
     * Returns true when input is missing, not when it is valid. Province and city are checked
     * before the name, so only the first gap gets a toast.
     */
    final boolean validateInput() {
        boolean hasEmpty;
        if(selectedProvince == null || selectedCity == null) {
            hasEmpty = true;
            ToastUtils2.show(ResourceUtils.getString(R.string.select_bank_deposit_area));
        } else if(depositName == null || depositName.equals("")){
            hasEmpty = true;
            ToastUtils2.show(ResourceUtils.getString(R.string.bank_deposit_name_hint));
        } else {
            hasEmpty = false;
        }

        return hasEmpty;
    }

    final void requestPayPassword() {
        // Request code 1004 is the one onActivityResult checks to pick up the entered password.
        InputPayPasswordActivity.startForResult(this,
                getString(R.string.pay_input_pay_password_for_pay_title),
                getString(R.string.pay_input_pay_password_for_pay_tip),
                1004);
    }


    private void gotoResult(Context pContext, PocketWithdrawModel pResult) {
        Bundle data = new Bundle();
        data.putSerializable("withdraw_result", pResult);
        data.putString("withdraw_bank_name", bankAccount.getBankName());
        data.putString("withdraw_bank_account", bankAccount.getBankCardNo());
        PocketWithdrawResultActivity.launch(pContext, data);
    }

    private void showDistricts(BalanceSearchDistrictDataModel data) {
        List<BalanceSearchDistrictProvinceModel> result = data.getResult();
        // A null or empty result leaves the picker unset and shows no empty view.
        if(result != null && result.size() > 0) {
            for(BalanceSearchDistrictProvinceModel province : result) {
                provinces.add(province);
                cities.add((ArrayList<BalanceSearchDistrictCityModel>) province.getCitys());
            }

            // 设置省市联动效果
            pickerView.setPicker(provinces, cities, true);
            pickerView.setCyclic(false, false, true);
            pickerView.setCurrentItem(1, 1);
            pickerView.setCurrentItems(30, -30);
            pickerView.setOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // options1 picks the province and option2 the city within it. options3 is not
                    // used, since the picker gets only two lists. The label joins the two picker
                    // texts with a single space.
                    selectedProvince = provinces.get(options1);
                    selectedCity = cities.get(options1).get(option2);
                    String sss = provinces.get(options1).getPickerViewText() + " " + cities.get(options1).get(option2).getPickerViewText();
                    districtNameView.setText(sss);
                }
            });
        }
    }

    private void requestDistricts() {
        BalanceCityListRequest request = new BalanceCityListRequest();
        request.setDeviceId(deviceUuid(getActivity()));
        request.setDataCallback(new DataCallback<BalanceSearchDistrictModel>() {
            @Override
            public void onDataCallback(BalanceSearchDistrictModel response) {
                // The request answers asynchronously, so the fragment may be detached by then; the
                // check skips all view work in that case.
                if(isAdded()) {
                    dismissLoadingView();
                    // A missing body or a non-success status shows the empty view, whose retry
                    // calls loadData again.
                    if(response == null || !ResponseUtils.isSuccess(response.getStatus())) {
                        showEmptyView();
                    } else {
                        showDistricts(response.getData());
                    }
                }
            }
        }).build().start();
    }

    /**
     * Builds a device id string from three identifiers, so the same identifiers give the same
     * string on each call.
     */
    private String deviceUuid(Context pContext) {
        final TelephonyManager tm = (TelephonyManager) pContext.getSystemService(Context.TELEPHONY_SERVICE);

        final String tmDevice, tmSerial, androidId;
        // Concatenating with "" turns a null identifier into the text "null", so the hashCode
        // calls below never meet null.
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();

        androidId = "" + android.provider.Settings.Secure.getString(pContext.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

        // The most significant bits come from the Android id hash. The least significant bits
        // combine the device id hash, shifted left by 32, with the SIM serial hash by bitwise or.
        java.util.UUID deviceUuid = new java.util.UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
        return deviceUuid.toString();
    }

    private double getAmountValue() {
        // -1 is returned when withdrawAmount is null or not a number, since Double.valueOf throws
        // then and the exception is swallowed.
        double amount = -1;
        try {
            amount = Double.valueOf(withdrawAmount);
        } catch (Exception ex) {
            //nothing
        }
        return amount;
    }

    private void submitWithdraw() {
        // Without bankAccount nothing is sent. selectedProvince and selectedCity are non-null
        // here, because the password step is reached only after validateInput passes.
        if(bankAccount != null) {
            PocketWithdrawRequest request = new PocketWithdrawRequest();
            request.setPayPwd(payPassword);
            // Converts the amount to hundredths with rounding. "12.34" times 100 gives
            // 1233.9999999999998; a plain cast would cut that to 1233, but Math.round makes it
            // 1234.
            request.setAmount((int) Math.round(getAmountValue() * 100));
            request.setCardId(String.valueOf(bankAccount.getCardId()));
            request.setBankCity(Integer.valueOf(selectedCity.getCode()));
            request.setProvinceCode(selectedProvince.getCode());
            request.setBankName(depositName);
            request.setDataCallback(new DataCallback<PocketWithdrawModel>() {
                        @Override
                        public void onDataCallback(PocketWithdrawModel response) {
                            // Same detach guard as the district request. On success the result
                            // screen opens and this activity finishes; a null response shows the
                            // empty view, whose retry reloads the districts.
                            if(isAdded()) {
                                dismissLoadingView();
                                if (response != null) {
                                    gotoResult(getActivity(), response);
                                    getActivity().finish();
                                } else {
                                    showEmptyView();
                                }
                            }
                        }
                    }).build().start();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed password entry from requestPayPassword goes on. submitWithdraw's
        // callback dismisses the loading view shown here.
        if(requestCode == 1004 && resultCode == Activity.RESULT_OK) {
            showLoadingView();
            payPassword = data.getStringExtra("extra_password");
            submitWithdraw();
        }
    }
}
