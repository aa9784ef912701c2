/*
 * A query form that collects an institution and an account number for one fee type, then opens
 * SelectBillListActivity with them. onCreate reads the arguments, and fromType decides the mode:
 * 101 locks the form to an account passed in, while 102 lets the user type an account and choose
 * an institution. In mode 102, onStartLoading fetches the institution list and preselects its
 * first entry. onInflated binds the views, installs the listeners and fills the form. The text
 * watcher, the picker dialog and the query button all share the institutions array and the
 * institutionCode and accountNumber fields.
 */
package com.galvalio.o2o.business.lifepayment.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.lifepayment.dialog.InstitutionPickerDialog;
import com.galvalio.o2o.business.lifepayment.activity.SelectBillListActivity;
import com.galvalio.o2o.business.lifepayment.request.InstitutionListRequest;
import com.galvalio.o2o.business.lifepayment.model.AccountListItemModel;
import com.galvalio.o2o.business.lifepayment.model.InstitutionListItemModel;
import com.galvalio.o2o.business.lifepayment.model.InstitutionListModel;
import com.galvalio.o2o.business.lifepayment.views.ImageTextView;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.ResponseCallback;

public class QueryBillFragment extends AsyncLoadFragment {

    private ImageTextView typeView;
    private LinearLayout mechanismLayout;
    private TextView mechanismNameView;
    private ImageView arrowView;
    private EditText accountEdit;
    private ImageView deleteView;
    private Button queryButton;
    private InstitutionPickerDialog institutionDialog;
    /**
     * Null until loadInstitutions succeeds. The request callback, the dialog's dismiss handler and
     * the query button all read it.
     */
    private InstitutionListItemModel[] institutions;
    /**
     * The account supplied through the arguments. applyAccount uses it only when fromType is 101.
     */
    private AccountListItemModel account;
    /**
     * Comes from the arguments, and in mode 101 it is replaced by the account's bill type. Values
     * 1, 2 and 3 select water, electricity and gas in showBusinessType.
     */
    private int businessType = 0;
    /**
     * Passed to the next screen. applyAccount, applyInstitution and the query button set it, and
     * the query button gives it the final value.
     */
    private String institutionCode;
    /**
     * Follows every text change in accountEdit, including text that the code sets itself.
     */
    private String accountNumber;
    private boolean shouldLoadInstitutions = false;

    //101：账户由参数传入，不可编辑；102：手动输入账户
    private int fromType = 0;

    /**
     * The keys must match readArguments. The "institution" key carries an AccountListItemModel,
     * not an institution.
     */
    public static Bundle buildArguments(int fromType, int businessType, AccountListItemModel institution) {
        Bundle arguments = new Bundle();
        arguments.putInt("from_type", fromType);
        arguments.putInt("business_type", businessType);
        arguments.putParcelable("institution", institution);
        return arguments;
    }

    /**
     * Without arguments, fromType stays 0. Neither mode then applies, so nothing is loaded and the
     * views keep their layout state.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.fromType = bundle.getInt("from_type", 0);
            this.businessType = bundle.getInt("business_type", 0);
            this.account = bundle.getParcelable("institution");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.life_payment_query_bill_fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
        // Any fromType other than 101 or 102 leaves the flag false.
        if (102 == fromType) {
            this.shouldLoadInstitutions = true;
        } else if (101 == fromType) {
            this.shouldLoadInstitutions = false;
        }
    }

    @Override
    protected void onStartLoading() {
        if (shouldLoadInstitutions) {
            loadInstitutions();
        }
    }

    /**
     * Only a successful response with a non-null, non-empty array changes the form. Any other
     * result leaves the institution name blank, so the text watcher keeps the query button
     * disabled.
     */
    private void loadInstitutions() {
        InstitutionListRequest request = new InstitutionListRequest();
        request.setCallback(new ResponseCallback<InstitutionListModel>() {
            @Override
            public void onResult(InstitutionListModel data) {
                if (data != null && ResponseUtils.isSuccess(data.getStatus()) && data.getData() != null) {
                    institutions = data.getData();
                    if (institutions != null && institutions.length > 0) {
                        applyInstitution(institutions[0]);
                    }
                }
            }
        }).setBusinessType(businessType);
        // The request filters by the businessType that readArguments supplied.
        request.build().execute();
    }

    /**
     * The views must be bound before the listeners and applyAccount use them. The listeners go in
     * before applyAccount so that its setText runs the text watcher.
     */
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        bindViews(contentView);
        setupListeners();
        applyAccount(account);
    }

    private void bindViews(View contentView) {
        mechanismLayout = (LinearLayout) contentView.findViewById(R.id.lL_mechanism);
        typeView = (ImageTextView) contentView.findViewById(R.id.itv_type);
        mechanismNameView = (TextView) contentView.findViewById(R.id.mechanism_name);
        arrowView = (ImageView) contentView.findViewById(R.id.arrow_mechanism_name);
        accountEdit = (EditText) contentView.findViewById(R.id.et_account);
        deleteView = (ImageView) contentView.findViewById(R.id.img_delete);
        queryButton = (Button) contentView.findViewById(R.id.btn_query_bill);
    }

    /**
     * In mode 101 the institution name is set before the account text. When setText then fires the
     * watcher, both fields are non-empty and the query button becomes enabled. Mode 102 starts
     * with the disabled background.
     */
    private void applyAccount(AccountListItemModel account) {
        if (101 == fromType && account != null) {
            mechanismLayout.setClickable(false);
            accountEdit.setEnabled(false);
            mechanismNameView.setText(account.getInstitutionName());
            accountEdit.setText(account.getBillKey());
            // The account's own bill type replaces the businessType from the arguments, so the
            // header matches the account.
            this.businessType = account.getBillType();
            queryButton.setBackgroundResource(R.drawable.bg_frame_round4_life_payment_c7);
            showBusinessType(this.businessType);
            this.institutionCode = account.getInstitutionCode();
            this.accountNumber = account.getBillKey();
        } else if (102 == fromType) {
            mechanismLayout.setClickable(true);
            accountEdit.setEnabled(true);
            queryButton.setBackgroundResource(R.drawable.bg_frame_round4_life_payment_c5);
            showBusinessType(this.businessType);
        }
    }

    private void setupListeners() {
        //机构选择
        mechanismLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created once, on the first tap. Its dismiss handler applies
                // whichever index was selected when it closed.
                if (institutionDialog == null) {
                    institutionDialog = new InstitutionPickerDialog(getContext());
                    institutionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            applyInstitution(institutions[institutionDialog.getSelectedIndex()]);
                        }
                    });
                }
                // The dialog opens only after institutions have loaded. Taps before that create
                // the dialog but show nothing.
                if (institutions != null && institutions.length > 0) {
                    institutionDialog.setItems(institutions);
                    institutionDialog.show();
                }
            }
        });

        //账号输入监听
        accountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                accountNumber = s.toString();
                // The delete icon appears only in manual mode and only while there is text. In
                // mode 101 it stays invisible.
                if (102 == fromType && s.toString().length() > 0) {
                    deleteView.setVisibility(View.VISIBLE);
                } else {
                    deleteView.setVisibility(View.INVISIBLE);
                }

                //查询按钮触发状态监听
                if (!TextUtils.isEmpty(accountNumber) && !TextUtils.isEmpty(mechanismNameView.getText().toString())) {
                    queryButton.setEnabled(true);
                    queryButton.setBackgroundResource(R.drawable.bg_frame_round4_life_payment_c7);
                } else {
                    queryButton.setEnabled(false);
                    queryButton.setBackgroundResource(R.drawable.bg_frame_round4_life_payment_c5);
                }
            }
        });

        //输入框内容删除
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher, which hides the delete icon and disables
                // the query button.
                if (102 == fromType) {
                    accountEdit.setText("");
                }
            }
        });

        //查询
        queryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Once the dialog exists, institutionCode is read again from its selected index,
                // with a check against the array length. Without a dialog, the value from
                // applyAccount or applyInstitution stays.
                if (institutionDialog != null) {
                    int selectIndex = institutionDialog.getSelectedIndex();
                    if (institutions != null && institutions.length > selectIndex) {
                        institutionCode = institutions[selectIndex].getCode();
                    }
                }

                SelectBillListActivity.start(getContext(), accountNumber, institutionCode, businessType);
            }
        });
    }

    /**
     * Other values leave the title and the type view as they are.
     */
    private void showBusinessType(int businessType) {
        switch (businessType) {
            case 1:
                setTitle(getString(R.string.life_payment_fee_water));
                typeView.setImgRes(R.drawable.icon_life_payment_water_big_sel);
                typeView.setNameContent(getString(R.string.life_payment_fee_water));
                break;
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
            default:
                break;
        }
    }

    /**
     * A null institution is ignored. Otherwise the name and code are stored and the arrow becomes
     * visible.
     */
    private void applyInstitution(InstitutionListItemModel institution) {
        if (institution != null) {
            mechanismNameView.setText(institution.getName());
            institutionCode = institution.getCode();
            arrowView.setVisibility(View.VISIBLE);
        }
    }
}
