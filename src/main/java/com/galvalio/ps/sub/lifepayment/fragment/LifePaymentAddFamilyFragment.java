/*
 * Form screen that creates a new family group or edits an existing one, depending on whether a
 * group was passed in the arguments. onCreate loads that group, then onInflated binds the views,
 * wires the listeners, pre-fills the fields and city, and sets the title. The main button
 * validates the name and city and sends an add or update request, while the delete button asks for
 * confirmation first. A successful response posts a FamilyStateModel on the app's Rx event bus and
 * tries to finish the activity, and any failure shows a toast. cityName and cityId are shared
 * state, set from the group, the current plaza city or the city picker's result.
 */
package com.galvalio.ps.sub.lifepayment.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.o2o.framework.util.KeyboardUtils;
import com.galvalio.o2ocommon.base.http.Response;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.hotcity.activity.CityChooseActivity;
import com.galvalio.ps.sub.lifepayment.dialog.DeleteAccountDialog;
import com.galvalio.ps.sub.lifepayment.model.AddFamilyGroupModel;
import com.galvalio.ps.sub.lifepayment.model.FamilyGroupBillListModel;
import com.galvalio.ps.sub.lifepayment.model.FamilyStateModel;
import com.galvalio.ps.sub.lifepayment.request.AddFamilyGroupRequest;
import com.galvalio.ps.sub.lifepayment.request.DelFamilyGroupRequest;
import com.galvalio.ps.sub.lifepayment.request.UpdateFamilyGroupRequest;
import com.galvalio.ps.sub.lifepayment.util.LifePaymentStats;
import com.galvalio.ps.sub.lifepayment.util.TextSanitizer;
import com.galvalio.ps.sub.lifepayment.views.HintTextWatcher;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.annotations.NonNull;

/**
 * Implements OnClickListener so that one onClick method handles the city row, the add/save button
 * and the delete button.
 */
@NBSInstrumented
public class LifePaymentAddFamilyFragment extends FFBaseAsyncFragment implements View.OnClickListener{

    private RelativeLayout cityLayout;
    private TextView cityText;
    private ImageView familyNameDeleteImg;
    private ImageView addressDeleteImg;
    private ImageView remarkDeleteImg;
    private TextView familyNameHint;
    private TextView addressHint;
    private TextView remarkHint;
    private EditText familyNameEdit;
    private EditText addressEdit;
    private EditText remarkEdit;
    private TextView addFamilyText;
    private TextView deleteFamilyText;
    /**
     * The selected city's name and id, sent with add and update requests; they are replaced
     * together whenever a new city source applies.
     */
    private String cityName;
    private String cityId;
    private static final String FAMILY_GROUP_KEY = "FAMILY_GROUP_KEY";
    /**
     * Null means add mode and non-null means edit mode; this choice drives the title, the
     * pre-filled fields and whether onClick adds or updates.
     */
    private FamilyGroupBillListModel.Data group;

    @Override
    protected int getLayoutResId() {
        return R.layout.life_payment_add_family_fragment;
    }

    @Override
    protected void onInflated(View mainContentView, Bundle savedInstanceState) {
        bindViews(mainContentView);
        bindListeners();
        initFormData();
        updateTitle();
    }

    private void bindViews(View mainContentView){
        cityLayout = (RelativeLayout) mainContentView.findViewById(R.id.city_rl);
        familyNameEdit = (EditText) mainContentView.findViewById(R.id.family_name_et);
        cityText = (TextView) mainContentView.findViewById(R.id.city_tv);
        addressEdit = (EditText) mainContentView.findViewById(R.id.address_et);
        remarkEdit = (EditText) mainContentView.findViewById(R.id.remark_et);
        addFamilyText = (TextView) mainContentView.findViewById(R.id.add_family_tv);
        deleteFamilyText = (TextView) mainContentView.findViewById(R.id.delete_family_tv);
        familyNameDeleteImg = (ImageView) mainContentView.findViewById(R.id.family_name_delete_img);
        addressDeleteImg = (ImageView) mainContentView.findViewById(R.id.address_delete_img);
        remarkDeleteImg = (ImageView) mainContentView.findViewById(R.id.remark_delete_img);
        familyNameHint = (TextView) mainContentView.findViewById(R.id.family_name_hint_tv);
        remarkHint = (TextView) mainContentView.findViewById(R.id.remark_hint_tv);
        addressHint = (TextView) mainContentView.findViewById(R.id.address_hint_tv);
    }

    private void initFormData() {
        // In edit mode the delete button is shown by default. Group id "0" hides it, and group id
        // "1" also hides it, locks the name field and hides the name's clear icon.
        if(group != null) {
            familyNameEdit.setText(group.getGroupName());
            addressEdit.setText(group.getAddress());
            remarkEdit.setText(group.getRemark());
            deleteFamilyText.setVisibility(View.VISIBLE);
            if(TextUtils.equals(group.getGroupId(), "0")) {
                deleteFamilyText.setVisibility(View.GONE);
            } else if(TextUtils.equals(group.getGroupId(), "1")) {
                deleteFamilyText.setVisibility(View.GONE);
                familyNameEdit.setEnabled(false);
                familyNameDeleteImg.setVisibility(View.GONE);
            }

            // An edit-mode group with no stored city falls back to the plaza manager's current
            // city, the same default that add mode uses.
            if(TextUtils.isEmpty(group.getCityName())) {
                cityName = PlazaManager.getInstance().getCurrentCityName();
                cityId = PlazaManager.getInstance().getCurrentCityId();
                cityText.setText(cityName);
            } else {
                cityName = group.getCityName();
                cityId = group.getCityCode();
                cityText.setText(cityName);
            }
        } else {
            cityName = PlazaManager.getInstance().getCurrentCityName();
            cityId = PlazaManager.getInstance().getCurrentCityId();
            cityText.setText(cityName);
        }


    }

    private void bindListeners() {
        cityLayout.setOnClickListener(this);
        addFamilyText.setOnClickListener(this);
        deleteFamilyText.setOnClickListener(this);


        // On gaining focus the cursor moves to the end, a stats event is reported, and the clear
        // icon appears only if the field has text. On losing focus the icon is hidden.
        addressEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    addressEdit.setSelection(addressEdit.getText().length());
                    LifePaymentStats.reportAddFamilyAddressClick();
                    if(!TextUtils.isEmpty(addressEdit.getText().toString())) {
                        addressDeleteImg.setVisibility(View.VISIBLE);
                    }
                } else {
                    addressDeleteImg.setVisibility(View.GONE);
                }
            }
        });

        remarkEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    remarkEdit.setSelection(remarkEdit.getText().length());
                    LifePaymentStats.reportAddFamilyNotice();
                    if(!TextUtils.isEmpty(remarkEdit.getText().toString())) {
                        remarkDeleteImg.setVisibility(View.VISIBLE);
                    }
                } else {
                    remarkDeleteImg.setVisibility(View.GONE);
                }
            }
        });

        familyNameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the name field is disabled (group id "1") this takes the else branch even
                // on focus, so the clear icon never shows.
                if (hasFocus && familyNameEdit.isEnabled()) {
                    familyNameEdit.setSelection(familyNameEdit.getText().length());
                    if(!TextUtils.isEmpty(familyNameEdit.getText().toString())) {
                        familyNameDeleteImg.setVisibility(View.VISIBLE);
                    }
                } else {
                    familyNameDeleteImg.setVisibility(View.GONE);
                }
            }
        });


        familyNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text is read instead of s. If the sanitizer changes it,
                // setText writes it back and re-enters this watcher, which repeats until the
                // sanitizer returns its input unchanged. The cursor is then put at the end, since
                // setText would otherwise reset it.
                String s1 = familyNameEdit.getText().toString();
                String s2 = TextSanitizer.removeSpecialChars(s1);
                if (!s1.equals(s2)) {
                    familyNameEdit.setText(s2);
                    familyNameEdit.setSelection(s2.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The add button is enabled only while the name is non-empty, and only name edits
                // reach this check.
                updateAddButtonState();
            }
        });

        // These are added after the sanitizing watcher on the name field, so on the name field
        // they run after it.
        familyNameEdit.addTextChangedListener(new HintTextWatcher(familyNameEdit,familyNameDeleteImg, familyNameHint));
        addressEdit.addTextChangedListener(new HintTextWatcher(addressEdit,addressDeleteImg, addressHint));
        remarkEdit.addTextChangedListener(new HintTextWatcher(remarkEdit,remarkDeleteImg, remarkHint));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autofocus and the keyboard are skipped when the name is locked. Otherwise the field
        // takes focus and the keyboard opens after a 500 ms delay.
        if (familyNameEdit.isEnabled()) {
            familyNameEdit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    familyNameEdit.requestFocus();
                    KeyboardUtils.showKeyboard(getContext(), familyNameEdit);
                }
            }, 500);
        }
    }

    @Override
    protected void onStartLoading() {}



    /**
     * Pass null to open in add mode: getSerializable then yields null and group stays null.
     */
    public static Bundle newArguments(FamilyGroupBillListModel.Data group) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(FAMILY_GROUP_KEY, group);
        return bundle;
    }

    private void loadArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            group = (FamilyGroupBillListModel.Data) bundle.getSerializable(FAMILY_GROUP_KEY);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadArguments();
    }

    private void updateTitle() {
        if (group != null) {
            setTitle(R.string.life_payment_edit_family_title);
        } else {
            setTitle(R.string.life_payment_add_family_title);
        }
    }

    /**
     * Address and remark fall back to null when their editable text is null. City name and id come
     * from the fields, not from the view.
     */
    private void addFamily() {
        if(validateInput()) {
            AddFamilyGroupRequest addFamilyGroupRequest = new AddFamilyGroupRequest();
            addFamilyGroupRequest.setAddress(addressEdit.getEditableText() != null ? addressEdit.getEditableText().toString() : null);
            addFamilyGroupRequest.setRemark(remarkEdit.getEditableText() != null ? remarkEdit.getEditableText().toString() : null);
            addFamilyGroupRequest.setGroupName(familyNameEdit.getEditableText().toString());
            addFamilyGroupRequest.setCityName(cityName);
            addFamilyGroupRequest.setCityCode(cityId);
            // The subscription is bound to the fragment lifecycle. The server's reply supplies the
            // new group id, since a group being added has none yet.
            addFamilyGroupRequest.buildObservable().compose(RxLoadings.handleLoading(this))
                    .compose(bindToLifecycle())
                    .subscribe(new SimpleObserver() {
                        @Override
                        public void onError(@NonNull Throwable exception) {
                            ToastUtils2.show(getString(R.string.network_default_error));
                        }

                        @Override
                        public void onNext(@NonNull Object result) {
                            handleAddResult((AddFamilyGroupModel) result);
                        }

                        public void handleAddResult(@NonNull AddFamilyGroupModel model) {
                            // A success flag without data counts as a failure and shows the server
                            // message.
                            if (model.isSuccess() && model.getData() != null) {
                                FamilyStateModel familyStateModel = new FamilyStateModel();
                                familyStateModel.groupId = model.getData().getGroupId();
                                familyStateModel.state = FamilyStateModel.State.ADD;
                                publishState(familyStateModel);
                                tryFinishActivity();
                            } else {
                                ToastUtils2.show(model.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Uses the same validation as add and also sends the existing group's id so the server knows
     * which group to change.
     */
    private void updateFamily() {
        if(validateInput()) {
            UpdateFamilyGroupRequest updateFamilyGroupRequest = new UpdateFamilyGroupRequest();
            updateFamilyGroupRequest.setAddress(addressEdit.getEditableText().toString());
            updateFamilyGroupRequest.setRemark(remarkEdit.getEditableText().toString());
            updateFamilyGroupRequest.setGroupName(familyNameEdit.getEditableText().toString());
            updateFamilyGroupRequest.setGroupId(group.getGroupId());
            updateFamilyGroupRequest.setCityCode(cityId);
            updateFamilyGroupRequest.setCityName(cityName);
            updateFamilyGroupRequest.buildObservable().compose(RxLoadings.handleLoading(this))
                    .compose(bindToLifecycle())
                    .subscribe(new SimpleObserver() {
                        @Override
                        public void onError(@NonNull Throwable exception) {
                            ToastUtils2.show(getString(R.string.network_default_error));
                        }

                        @Override
                        public void onNext(@NonNull Object result) {
                            handleUpdateResult((Response) result);
                        }

                        public void handleUpdateResult(@NonNull Response response) {
                            if (response.isSuccess()) {
                                FamilyStateModel familyStateModel = new FamilyStateModel();
                                // The response carries no id, so the event reuses the id of the
                                // group being edited.
                                familyStateModel.groupId = group.getGroupId();
                                familyStateModel.state = FamilyStateModel.State.UPDATE;
                                publishState(familyStateModel);
                                tryFinishActivity();
                            } else {
                                ToastUtils2.show(response.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Runs without validation and needs group to be set; it is reached only through the confirm
     * dialog.
     */
    final void deleteFamily() {
        DelFamilyGroupRequest delFamilyGroupRequest = new DelFamilyGroupRequest();
        delFamilyGroupRequest.setGroupId(group.getGroupId());
        delFamilyGroupRequest.buildObservable().compose(RxLoadings.handleLoading(this))
                .compose(bindToLifecycle())
                .subscribe(new SimpleObserver() {
                    @Override
                    public void onError(@NonNull Throwable exception) {
                        ToastUtils2.show(getString(R.string.network_default_error));
                    }

                    @Override
                    public void onNext(@NonNull Object result) {
                        handleDeleteResult((Response) result);
                    }

                    public void handleDeleteResult(@NonNull Response response) {
                        if (response.isSuccess()) {
                            FamilyStateModel familyStateModel = new FamilyStateModel();
                            familyStateModel.groupId = group.getGroupId();
                            familyStateModel.state = FamilyStateModel.State.DELETE;
                            publishState(familyStateModel);
                            tryFinishActivity();
                        } else {
                            ToastUtils2.show(response.getMessage());
                        }
                    }
                });
    }

    /**
     * The delete request is sent only from the dialog's confirm listener. A stats event is
     * reported both when the dialog opens and when the user confirms.
     */
    private void confirmDelete() {
        final DeleteAccountDialog deleteAccountDialog = new DeleteAccountDialog(getActivity());
        deleteAccountDialog.setMessage(getString(R.string.life_payment_delete_family_dialog_msg))
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteFamily();
                        deleteAccountDialog.dismiss();
                        LifePaymentStats.reportDelFamilyConfirm();
                    }
                });
        deleteAccountDialog.show();
        LifePaymentStats.reportDelFamilyButton();
    }

    /**
     * Checks run in order and only the first failure is toasted. The city check reads the
     * displayed city text rather than cityId.
     */
    private boolean validateInput() {
        boolean valid = false;
        if(TextUtils.isEmpty(familyNameEdit.getText().toString())) {
            ToastUtils2.showRes(R.string.life_payment_family_name_not_empty);
        } else if(TextUtils.isEmpty(cityText.getText())) {
            ToastUtils2.showRes(R.string.life_payment_family_city_not_empty);
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Same rule as the button's enabled state: an empty name disables it and any non-empty name
     * enables it.
     */
    private void updateAddButtonState() {
        if(!TextUtils.isEmpty(familyNameEdit.getText().toString())) {
            addFamilyText.setEnabled(true);
        } else {
            addFamilyText.setEnabled(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // request code used when opening the city picker
            case 1000:
                // A cancelled or empty result leaves the previous city untouched. Both extras are
                // read together so the name and id stay paired.
                if(resultCode == Activity.RESULT_OK && data != null) {
                    cityName = data.getStringExtra("CITY_NAME");
                    cityId = data.getStringExtra("CITY_ID");
                    cityText.setText(cityName);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before the city picker opens, using the same request code 1000
        // that onActivityResult matches.
        switch (v.getId()) {
            case R.id.city_rl:
                KeyboardUtils.hideKeyboard(getContext(), familyNameEdit);
                CityChooseActivity.startForResult(this, 1000);
                break;
            case R.id.add_family_tv:
                if(group == null) {
                    addFamily();
                } else {
                    updateFamily();
                }
                break;
            case R.id.delete_family_tv:
                confirmDelete();
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The keyboard is hidden whenever the fragment stops, so it does not stay open over the
        // next screen.
        KeyboardUtils.hideKeyboard(getContext(), familyNameEdit);
    }

    private void publishState(FamilyStateModel model) {
        // Posts to the app-wide Rx event bus, so listeners elsewhere learn the group id and
        // whether it was added, updated or deleted.
        ServiceProvider.getRxBus().getEventBus().post(model);
    }
}
