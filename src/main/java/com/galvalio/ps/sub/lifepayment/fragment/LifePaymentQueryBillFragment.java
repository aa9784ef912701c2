/*
 * Shows one saved utility bill in read-only form and lets the user query it, move it to another
 * family group, or open or cancel auto-withhold for it. The bill and the group list arrive as
 * Serializable arguments made by createArguments and read in onCreate. onInflated binds the views,
 * fills them from billModel and builds the group picker. Loading asks the server for the withhold
 * state, which sets withholdEnabled and withholdAccount; the click listeners in the $4–$6 classes
 * read those fields. A refresh event on the event bus reloads the fragment for as long as it is
 * bound to its lifecycle.
 */
package com.galvalio.ps.sub.lifepayment.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.o2o.framework.view.pickerview.OptionsPickerView;
import com.galvalio.o2ocommon.base.http.Response;
import com.galvalio.ps.R;
import com.galvalio.ps.common.event.BusCardEventFactory;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.rxjava.activityresult.ActivityResult;
import com.galvalio.ps.common.rxjava.activityresult.ActivityResultFunctions;
import com.galvalio.ps.common.rxjava.activityresult.FragmentManagerProvider;
import com.galvalio.ps.sub.lifepayment.activity.LifePaymentMainActivity;
import com.galvalio.ps.sub.lifepayment.model.FamilyGroupBillListModel;
import com.galvalio.ps.sub.lifepayment.model.FamilyStateModel;
import com.galvalio.ps.sub.lifepayment.model.WithholdAccountModel;
import com.galvalio.ps.sub.lifepayment.model.WithholdStateModel;
import com.galvalio.ps.sub.lifepayment.request.UpdateBillKeyGroupRequest;
import com.galvalio.ps.sub.lifepayment.request.WithholdCancelRequest;
import com.galvalio.ps.sub.lifepayment.request.WithholdStateRequest;
import com.galvalio.ps.sub.lifepayment.util.LifePaymentStats;
import com.galvalio.ps.sub.lifepayment.views.ImageTextView;
import com.galvalio.ps.sub.main.dialog.FfpayCommonTwoBtnDialogV2;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class LifePaymentQueryBillFragment extends FFBaseAsyncFragment implements FragmentManagerProvider {

    private LinearLayout mechanismLayout;
    private ImageTextView typeView;
    private TextView mechanismName;
    private EditText accountInput;
    private Button queryButton;
    /**
     * Numeric bill type parsed from billModel: 1 water, 2 electricity, 3 gas.
     */
    private int billType = 0;
    private TextView familyNameView;
    private LinearLayout familyLayout;
    /**
     * Groups offered by the picker; the picker's first-column index maps straight into this list.
     */
    private ArrayList<FamilyGroupBillListModel.Data> familyGroupList;
    /**
     * Package-private so the click listener classes can read it; it is also updated in place when
     * the group changes.
     */
    FamilyGroupBillListModel.FamilyBillModel billModel;
    OptionsPickerView<FamilyGroupBillListModel.Data> groupPicker;
    private LinearLayout withholdStateLayout;
    private TextView withholdStateView;
    private View withholdDividerView;
    /**
     * First account from the last successful withhold-state response; null until then.
     */
    WithholdAccountModel.Data withholdAccount;
    /**
     * True when the server reports auto-withhold as active for this bill.
     */
    boolean withholdEnabled;


    @Override
    public FragmentManager provideFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read before anything else uses billModel.
        readArguments();
        // bindToLifecycle ends the subscription with the fragment, so later refresh events do not
        // reach a destroyed view.
        ServiceProvider.getEventCenter().getRefreshEvent().toObservable().compose(bindToLifecycle()).subscribe(new Consumer<BusCardEventFactory>() {
            @Override
            public void accept(@NonNull BusCardEventFactory busCardEventFactory) throws Exception {
                requestLoad();
            }
        });
    }

    @Override
    protected void onStartLoading() {
        // Each load only fetches the withhold state; the bill details themselves come from the
        // arguments.
        requestWithholdState();
    }

    @Override
    protected void onInflated(View mainContentView, Bundle savedInstanceState) {

        // Views must be bound first, because the following calls dereference them.
        findViews(mainContentView);
        setListeners();
        showBillInfo(billModel);
        initGroupPicker();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.life_payment_query_bill_fragment;
    }

    private void findViews(View view) {
        mechanismLayout = (LinearLayout) view.findViewById(R.id.lL_mechanism);
        typeView = (ImageTextView) view.findViewById(R.id.itv_type);
        mechanismName = (TextView) view.findViewById(R.id.mechanism_name);
        accountInput = (EditText) view.findViewById(R.id.et_account);
        queryButton = (Button) view.findViewById(R.id.btn_query_bill);
        familyNameView = (TextView) view.findViewById(R.id.family_name_tv);
        familyLayout = (LinearLayout) view.findViewById(R.id.family_ll);
        withholdStateLayout = (LinearLayout) view.findViewById(R.id.withhold_state_ll);
        withholdStateView = (TextView) view.findViewById(R.id.withhold_state_tv);
        withholdDividerView = view.findViewById(R.id.withhold_divider_view);
    }

    private void setWithholdViewsVisible(boolean visible) {
        // The divider is always switched together with the row, so neither is ever left visible
        // alone.
        if(visible) {
            withholdStateLayout.setVisibility(View.VISIBLE);
            withholdDividerView.setVisibility(View.VISIBLE);
        }
        else {
            withholdStateLayout.setVisibility(View.GONE);
            withholdDividerView.setVisibility(View.GONE);
        }
    }

    private void setListeners() {
        queryButton.setOnClickListener(new LifePaymentQueryBillFragment$4(this));
        familyLayout.setOnClickListener(new LifePaymentQueryBillFragment$5(this));
        withholdStateLayout.setOnClickListener(new LifePaymentQueryBillFragment$6(this));
    }

    /**
     * The keys must stay the same as those used in readArguments.
     */
    public static Bundle createArguments(FamilyGroupBillListModel.FamilyBillModel familyBillModel,
                                         ArrayList<FamilyGroupBillListModel.Data> familyGroupList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("institution", familyBillModel);
        bundle.putSerializable("key_family_group_list", familyGroupList);
        return bundle;
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        // With no arguments, billModel stays null and showBillInfo and requestWithholdState will
        // then fail on it.
        if (bundle != null) {
            billModel = (FamilyGroupBillListModel.FamilyBillModel) bundle.getSerializable("institution");
            familyGroupList = (ArrayList<FamilyGroupBillListModel.Data>) bundle.getSerializable("key_family_group_list");
        }
    }

    private void showBillInfo(FamilyGroupBillListModel.FamilyBillModel billModel) {
        // The organisation row and the account field are locked because the bill is only shown
        // here, not edited.
        mechanismLayout.setClickable(false);
        accountInput.setEnabled(false);
        mechanismName.setText(billModel.getOrgName());
        accountInput.setText(billModel.getBillKey());
        familyNameView.setText(billModel.getGroupName());
        // A non-numeric bill type throws NumberFormatException here during inflation.
        billType = Integer.valueOf(billModel.getBillType());
        queryButton.setBackgroundResource(R.drawable.bg_frame_round4_life_payment_c7);
        showBillType(billType);
    }

    private void initGroupPicker() {
        groupPicker = new OptionsPickerView<>(getActivity());
        groupPicker.setPicker(familyGroupList);
        groupPicker.setCyclic(false);
        groupPicker.setCurrentItems(0, 1, 1);
        groupPicker.setOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3) {
                // Only the first column is used. The request is skipped when the chosen group's
                // name equals the label, so picking the current group does nothing.
                FamilyGroupBillListModel.Data data = familyGroupList.get(option1);
                if (!TextUtils.equals(familyNameView.getText(), data.getGroupName())) {
                    changeFamilyGroup(data.getGroupId(), data.getGroupName());
                }
            }
        });
    }

    /**
     * Matches by name against the label. For example, with groups [A, B, C] and label "B" it
     * returns 1; an empty label, an empty list or no match all give 0. With duplicate names the
     * first match wins.
     */
    final int findSelectedGroupIndex() {
        if (TextUtils.isEmpty(familyNameView.getText()) || CollectionUtils.isEmpty(familyGroupList)) {
            return 0;
        }
        for (int i = 0; i < familyGroupList.size(); i++) {
            if (TextUtils.equals(familyNameView.getText(), familyGroupList.get(i).getGroupName())) {
                return i;
            }
        }
        return 0;
    }

    private void changeFamilyGroup(final String groupId, final String groupName) {
        UpdateBillKeyGroupRequest request = new UpdateBillKeyGroupRequest();
        // The bill's server id and the new group id are all the request carries.
        request.setItemId(billModel.getId());
        request.setGroupId(groupId);

        request.buildObservable().compose(RxLoadings.handleLoading(this)).compose(bindToLifecycle()).subscribe(new SimpleObserver() {
            @Override
            public void onNext(@NonNull Object o) {
                onChangeResponse((Response) o);
            }

            public void onChangeResponse(Response response) {
                // Local state changes only on success, so a failed move leaves the label and
                // billModel as they were.
                if (response.isSuccess()) {
                    familyNameView.setText(groupName);
                    FamilyStateModel familyStateModel = new FamilyStateModel();
                    // The published model carries the group id in its name field, not the group
                    // name.
                    familyStateModel.name = groupId;
                    familyStateModel.state = FamilyStateModel.State.UPDATE;
                    billModel.setGroupId(groupId);
                    billModel.setGroupName(groupName);
                    publishFamilyState(familyStateModel);
                } else {
                    // Server failures show the server's message; transport errors below show a
                    // generic network message instead.
                    ToastUtils2.showText(response.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                ToastUtils2.showText(getString(R.string.network_default_error));
            }
        });
    }

    private void publishFamilyState(FamilyStateModel familyStateModel) {
        ServiceProvider.getEventCenter().getFamilyStateEvent().post(familyStateModel);
    }

    private void showBillType(int type) {
        // Any value other than 1, 2 or 3 leaves the title and type view as they were.
        switch (type) {
            case 2:
                setTitle(getString(R.string.life_payment_fee_electricity));
                typeView.setImgRes(R.drawable.icon_life_payment_elec_big_sel);
                typeView.setNameContent(getString(R.string.life_payment_fee_electricity));
                break;
            case 3:
                setTitle(getString(R.string.life_payment_fee_gas));
                typeView.setImgRes(R.drawable.icon_life_payment_gas_big_sel);
                typeView.setNameContent(getString(R.string.life_payment_fee_gas));
                break;
            case 1:
                setTitle(getString(R.string.life_payment_fee_water));
                typeView.setImgRes(R.drawable.icon_life_payment_water_big_sel);
                typeView.setNameContent(getString(R.string.life_payment_fee_water));
                break;
        }
    }

    final void showUnbindDialog() {
        final FfpayCommonTwoBtnDialogV2 dialog = new FfpayCommonTwoBtnDialogV2();
        dialog.setDescription(getString(R.string.life_payment_withhold_close_desc))
                .setLeftText(getString(R.string.life_payment_withhold_close_left_btn))
                .setRightText(getString(R.string.life_payment_withhold_close_right_btn))
                .setListener(new DialogClickListener() {
                    @Override
                    public void onDialogButtonClick(View v) {
                        int resId = v.getId();
                        // Both buttons dismiss only when the dialog is showing, so a double tap
                        // does not dismiss twice.
                        if (resId == R.id.tv_left_common_dialog) {
                            if (dialog.isShowing()) {
                                dialog.dismissAllowingStateLoss();
                            }

                            LifePaymentStats.reportEndAgreementKeep();
                        } else if (resId == R.id.tv_right_common_dialog) {
                            if (dialog.isShowing()) {
                                dialog.dismissAllowingStateLoss();
                            }
                            // Only the right button starts the unbind flow; the left one keeps the
                            // agreement and just reports it.
                            subscribeUnbindResult();

                            LifePaymentStats.reportEndAgreementDeny();
                        }
                    }
                });
        // The activity's fragment manager is used, not the child manager this fragment provides.
        dialog.showD(getActivity().getSupportFragmentManager());
    }

    private void subscribeUnbindResult() {
        // Only results that pass the OK filter reach requestUnbind; a cancelled screen ends the
        // chain with nothing emitted.
        startUnbindForResult().filter(ActivityResultFunctions.isResultOk())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleResult((ActivityResult) o);
                    }

                    public void handleResult(ActivityResult result) {
                        // The result's contents are not read; an OK result is enough to send the
                        // cancel request.
                        requestUnbind();
                    }
                });
    }

    private io.reactivex.Observable<ActivityResult> startUnbindForResult() {
        // The router opens a screen for a result and emits its ActivityResult.
        return ServiceProvider.getRouter().startForResult(this, 1004)
                .filter(ActivityResultFunctions.isResultOk());
    }

    private void requestUnbind() {
        WithholdCancelRequest request = new WithholdCancelRequest();
        // Needs withholdAccount, which is only set after a successful withhold-state response.
        request.setBillData(withholdAccount);
        request.buildObservable().compose(RxLoadings.handleLoading(this)).compose(bindToLifecycle()).subscribe(new SimpleObserver() {
            @Override
            public void onNext(@NonNull Object o) {
                handleUnbindResponse((Response) o);
            }

            public void handleUnbindResponse(Response response) {
                // On success the content is made visible again and the fragment reloads, so the
                // withhold row is rebuilt from fresh state.
                if (response.isSuccess()) {
                    mContentView.setVisibility(View.VISIBLE);
                    requestLoad();
                    ToastUtils2.showRes(R.string.life_payment_withhold_unbind_success);
                } else {
                    showError(response.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                showError(getString(R.string.base_default_no_network_message));
            }
        });
    }

    private void requestWithholdState() {
        WithholdStateRequest request = new WithholdStateRequest();
        request.setFamilyBill(billModel);
        request.buildObservable().compose(RxLoadings.handleLoading(this)).compose(bindToLifecycle())
                .subscribe(new SimpleObserver() {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleWithholdState((WithholdStateModel) o);
                    }

                    public void handleWithholdState(WithholdStateModel model) {
                        // A success flag with null data counts as an error and shows the message
                        // in the empty view.
                        if (model.isSuccess() && model.getData() != null) {
                            mContentView.setVisibility(View.VISIBLE);
                            withholdEnabled = model.getData().isWithholdUserStatus();
                            // Enabled shows the close text and the row. Disabled but supported
                            // shows the open text and leaves the row's visibility as it already
                            // is. Otherwise the row and the divider are hidden.
                            if (withholdEnabled) {
                                withholdStateView.setText(getText(R.string.life_payment_withhold_state_close));
                                setWithholdViewsVisible(true);
                            } else if (LifePaymentMainActivity.isWithholdSupported()) {
                                withholdStateView.setText(getText(R.string.life_payment_withhold_state_open));
                            } else {
                                setWithholdViewsVisible(false);
                            }
                            // getAccount() must hold at least one entry, since get(0) on an empty
                            // list throws.
                            withholdAccount = model.getData().getAccount().get(0);
                        } else {
                            showError(model.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        showNetworkError();
                    }
                });
    }

    private void showNetworkError() {
        // The network error view offers a retry that reloads the fragment; showError below offers
        // none.
        EmptyTipsHelper.showEmpty(mContentView, getString(R.string.base_default_no_network_message),
                new GalvalioEmptyView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        requestLoad();
                    }
                });
    }

    private void showError(String errMsg) {
        EmptyTipsHelper.showEmpty(mContentView, errMsg, null);
    }
}
