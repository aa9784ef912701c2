/*
 * Collects the bank-deposit district and the depositor name for a pocket-money withdrawal, then
 * asks for the pay password and submits the withdrawal. When loading starts, the fragment fetches
 * the province and city list, tagged with a device id, and fills the picker. Picking an entry sets
 * the selected province and city. The next button checks those fields and opens the password
 * screen; its result triggers the withdraw request, which opens the result screen and closes the
 * host activity. The bank card and the amount come from fragment arguments, and submitWithdraw
 * does nothing without the card.
 */
package com.galvalio.pay.fragment;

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

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.bankcard.activity.InputPayPasswordActivity;
import com.galvalio.pay.activity.PocketWithdrawResultActivity;
import com.galvalio.pay.model.BalanceSearchDistrictCityModel;
import com.galvalio.pay.model.BalanceSearchDistrictDataModel;
import com.galvalio.pay.model.BalanceSearchDistrictModel;
import com.galvalio.pay.model.BalanceSearchDistrictProvinceModel;
import com.galvalio.pay.model.BalanceWithDrawModel;
import com.galvalio.pay.model.MyBankListResultForRechargeModel;
import com.galvalio.pay.request.BalanceSearchDistrictRequest;
import com.galvalio.pay.request.BalanceWithdrawRequest;
import com.galvalio.o2o.framework.view.pickerview.OptionsPickerView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PocketWithdrawVerifyFragment extends AsyncLoadFragment {

    
    private LinearLayout districtLayout;
    private TextView districtNameView;
    private EditText depositNameInput;
    private Button nextButton;
    
    private String depositName;
    private String payPassword;
    private String withdrawAmount;

    
    private OptionsPickerView cityPicker;
    /**
     * provinceList and cityListOfProvinces run in parallel: the list at index i in
     * cityListOfProvinces holds the cities of the province at index i, which is how the picker's
     * two positions map back to models.
     */
    private ArrayList<BalanceSearchDistrictProvinceModel> provinceList = new ArrayList<BalanceSearchDistrictProvinceModel>();
    private ArrayList<ArrayList<BalanceSearchDistrictCityModel>> cityListOfProvinces = new ArrayList<>( );
    
    /**
     * Set only by the picker's select listener; both stay null until the user picks, and
     * validateInput treats that as an incomplete form.
     */
    private BalanceSearchDistrictProvinceModel selectedProvince;
    private BalanceSearchDistrictCityModel selectedCity;
        
    private View findViewOf(int viewId) {
        return mContentView.findViewById(viewId);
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
    protected void onInflated(View contentView, Bundle savedInstanceState) {        
        initViews();
        // Arguments are read after initViews. Without arguments bankCard stays null, so
        // submitWithdraw does nothing, and withdrawAmount stays null, so getWithdrawAmount returns
        // -1.
        if(getArguments() != null) {
            bankCard = (MyBankListResultForRechargeModel.MyBankCard)getArguments().getSerializable("withdraw_account");
            withdrawAmount = getArguments().getString("withdraw_amount");                       
        }               
    }
    
    private void initViews() {
        districtLayout = (LinearLayout)findViewOf(R.id.rl_bank_deposit_district);
        districtNameView = (TextView)findViewOf(R.id.tv_bank_deposit_district_name);
        depositNameInput = (EditText)findViewOf(R.id.et_bank_deposit_name);        
        nextButton = (Button)findViewOf(R.id.btn_bank_deposit_next); 
        
        cityPicker = new OptionsPickerView<>(getActivity());
        districtLayout.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
               NBSEventTrace.onClickEvent(v);
               cityPicker.show();
            }
        });
        
        depositNameInput.addTextChangedListener(new TextWatcher() {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text passes this length check but trims to "", which
                // validateInput then rejects.
                if(s.toString().length() > 0) {
                    depositName = s.toString().trim();
                }
                
            }
        });
        
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // validateInput returns true when something is missing, so the password screen
                // opens only when it returns false.
                if(!validateInput()) {
                    startPayPasswordInput();
                }
            }
        });
    }
    
    private void loadData() {
        // The loading view goes up before the async district request; the response callback
        // dismisses it.
        showLoadingView();
        requestDistrictData();
    }

    private void showEmptyView() {
        TipsHelper.showEmptyView(getView(), ResourceUtils.getString(R.string.base_default_empty_data_message),
                new GalvalioEmptyView.OnRetryListener() {

                    @Override
                    public void onRetry() {
                        // Retry runs the whole load again, including the loading view.
                        loadData();
                    }
                });
    }
    
    private boolean validateInput() {
        // The checks run in order, so only the first missing field gets a toast: the district is
        // checked before the depositor name.
        boolean isInvalid = false;
        if(selectedProvince == null || selectedCity == null) {                        
            isInvalid = true;
            ToastUtils2.show(ResourceUtils.getString(R.string.select_bank_deposit_area));
        } else if (depositName == null || depositName.equals("")) {
            isInvalid = true;
            ToastUtils2.show(ResourceUtils.getString(R.string.bank_deposit_name_hint));
        }
        
        return isInvalid;
    }
    
    private void startPayPasswordInput() {
        // The request code is matched in onActivityResult, which reads the entered password and
        // submits.
        InputPayPasswordActivity.startForResult(this, getString(R.string.pay_input_pay_password_for_pay_title),
                getString(R.string.pay_input_pay_password_for_pay_tip), INPUT_PAY_PASSWORD);
    }
    
    private void navigateToResult(Context context, BalanceWithDrawModel withdrawResult) {        
        // The result screen gets the server response plus the card's bank name and number;
        // bankCard must be non-null here, which submitWithdraw checks before reaching this call.
        Bundle bundle = new Bundle();
        bundle.putSerializable("withdraw_result", withdrawResult);
        bundle.putString("withdraw_bank_name", bankCard.getBankName());
        bundle.putString("withdraw_bank_account", bankCard.getBankCardNo());        
        PocketWithdrawResultActivity.launch(context, bundle);
    }
    
    
    private void showDistrictPicker(BalanceSearchDistrictDataModel districtData) {
        List<BalanceSearchDistrictProvinceModel> provinceList = districtData.getResult();
        // With a null or empty result the picker gets no data and no listener, and the loading
        // view has already been dismissed.
        if(provinceList != null && provinceList.size() > 0) {
            // Each province and its city list are appended in the same iteration, which keeps the
            // two lists aligned by index.
            for (BalanceSearchDistrictProvinceModel provinceItem : provinceList) {
                this.provinceList.add(provinceItem);
                this.cityListOfProvinces.add((ArrayList<BalanceSearchDistrictCityModel>) provinceItem.getCitys());                     
            }
            cityPicker.setPicker(this.provinceList, this.cityListOfProvinces, true);
            cityPicker.setCyclic(false, false, true);
            cityPicker.setCurrentItem(1,1);
            cityPicker.setCurrentItems(30,-30);
            cityPicker.setOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

                // option1 picks the province and indexes both lists; option2 picks the city within
                // that province's list. For example, option1 2 and option2 0 select the third
                // province and its first city, and the label shows both names separated by a
                // space.
                @Override
                public void onOptionsSelect(int option1, int option2, int option3) {
                    // 返回的
                    // 分别是三个级别的选中位置
                    selectedProvince = PocketWithdrawVerifyFragment.this.provinceList.get(option1);
                    selectedCity = PocketWithdrawVerifyFragment.this.cityListOfProvinces.get(option1).get(option2);
                    String tx = PocketWithdrawVerifyFragment.this.provinceList.get(option1).getPickerViewText()
                            + " "
                            + PocketWithdrawVerifyFragment.this.cityListOfProvinces.get(option1).get(option2)
                                    .getPickerViewText();

                    districtNameView.setText(tx);
                }

                
                
            });
        }
    }
    
    private void requestDistrictData() {
        BalanceSearchDistrictRequest districtRequest = new BalanceSearchDistrictRequest();
        // The district request is tagged with a UUID built from the device's telephony and
        // settings identifiers.
        String deviceUuid = getDeviceUuid(getActivity());        
        districtRequest.setDeviceId(deviceUuid);
        districtRequest.setResponseListener(new ResponseListener<BalanceSearchDistrictModel>() {

            @Override
            public void onResponse(BalanceSearchDistrictModel response) {
                // The callback can arrive after the fragment has left its activity, and isAdded
                // skips all view work then; a null response or a failure status shows the
                // retryable empty view.
                if(isAdded()) {
                    dismissLoadingView();
                    if(response == null || !ResponseUtils.isSuccess(response.getStatus())) {
                        showEmptyView();
                    } else {
                        showDistrictPicker(response.getData());
                    }
                }
            }
        }).build().start();
    }
    
    // Builds a device identifier from the device id, SIM serial and Android id.
    private String getDeviceUuid(Context context) {
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        final String tmDevice, tmSerial, androidId;
        // Concatenating with "" turns a null result into the text "null", so the hashCode calls
        // below never see null.
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();

        androidId = "" + android.provider.Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);

        // The Android id's hash becomes the most significant 64 bits; the device id hash is
        // shifted into the upper half of the low 64 bits and ORed with the SIM serial hash.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
        String deviceId = deviceUuid.toString(); 
        
        return deviceId;
    }
    
    private double getWithdrawAmount() {
        // -1 is returned when withdrawAmount is null or not a number, because the parse exception
        // is swallowed.
        double amount = -1;
        try {
            amount = Double.valueOf(withdrawAmount);
        } catch(Exception e) {
            
        }
        
        return amount;
    }
    
    private void submitWithdraw() {
        if(bankCard != null) {
            BalanceWithdrawRequest request = new BalanceWithdrawRequest();
            request.setPassword(payPassword);
            // The amount is multiplied by 100 and rounded to an integer, so "12.5" becomes 1250.
            request.setAmount((int) Math.round(getWithdrawAmount() * 100));
            request.setCardId(String.valueOf(bankCard.getCardId()));
            // selectedCity and selectedProvince are non-null here because the password screen only
            // opens after validateInput has passed.
            request.setCityCode(Integer.valueOf(selectedCity.getCode()));
            request.setProvinceCode(selectedProvince.getCode());
            request.setDepositName(depositName);
            request.setResponseListener(new ResponseListener<BalanceWithDrawModel>() {

                @Override
                public void onResponse(BalanceWithDrawModel response) {
                    if(isAdded()) {
                        dismissLoadingView();                        
                        // Any non-null response, whatever its status, opens the result screen and
                        // finishes the host activity; only a null response shows the empty view.
                        if(response != null) {
                            navigateToResult(getActivity(), response);
                            getActivity().finish();
                        } else {
                            showEmptyView();
                        }
                    }
                }
            }).build().start();
        }
    }
    
    
    /**
     * Request code shared by startPayPasswordInput and onActivityResult to recognize the password
     * screen's result.
     */
    private static final int INPUT_PAY_PASSWORD = 1004;

   
    private MyBankListResultForRechargeModel.MyBankCard bankCard;    
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled password screen or a different request code does nothing, so the form stays
        // as filled in.
        if(requestCode == INPUT_PAY_PASSWORD && resultCode == Activity.RESULT_OK) {
            showLoadingView();
            payPassword = data.getStringExtra("extra_password");
            submitWithdraw();
        }
    }
}
