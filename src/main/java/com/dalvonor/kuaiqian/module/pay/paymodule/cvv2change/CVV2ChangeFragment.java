/*
 * Shows a form for re-entering a card's CVV2 during payment and wires its back icon, cancel and
 * confirm buttons to package-level listener classes. Those listeners read this fragment's
 * callback, presenter and cvv2Code fields directly. Views and the presenter are set up in
 * onViewCreated and listeners are bound in onStart, so a click reaches the presenter only after
 * both have run. A text watcher keeps cvv2Code current and enables confirm from three characters
 * on. A successful save shows a toast and calls onPayStart on the host.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule.cvv2change;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.dalvonor.kuaiqian.framework.business.foundation.context.BaseFragment;
import com.dalvonor.kuaiqian.framework.business.foundation.fragments.ToastUtil;
import com.dalvonor.kuaiqian.framework.utils.StringUtils2;
import com.dalvonor.kuaiqian.framework.widget.view.ImportantButton;
import com.dalvonor.kuaiqian.framework.widget.view.SecondaryButton;
import com.dalvonor.kuaiqian.module.pay.data.callback.PayOrderManager;
import com.dalvonor.kuaiqian.module.pay.paymodule.PayViewCallback;
import com.galvalio.pay.R;

public class CVV2ChangeFragment extends BaseFragment implements CVV2ChangeContract.CVV2ChangeView{

    /**
     * Left null unless the host activity implements PayViewCallback; every use checks for null
     * first.
     */
    PayViewCallback callback;

    private EditText cvv2Input;

    private SecondaryButton cancelButton;

    private ImportantButton confirmButton;

    private ImageView backIcon;

    CVV2ChangePresenter presenter;

    /**
     * Null until the first text change; it is updated on every edit and read by
     * ConfirmClickListener when confirm is tapped.
     */
    String cvv2Code;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(activity instanceof PayViewCallback) {
            callback = (PayViewCallback) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so no container layout params apply to the root view.
        return inflater.inflate(R.layout.fragment_pay_cvv2_change, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        backIcon = (ImageView) view.findViewById(R.id.img_back_icon);
        cvv2Input = (EditText) view.findViewById(R.id.card_cvv2);
        cancelButton = (SecondaryButton) view.findViewById(R.id.btn_cancel);
        confirmButton = (ImportantButton) view.findViewById(R.id.btn_confirm);

        // The presenter holds this fragment as its view and must exist before the confirm action
        // calls it.
        this.presenter = new CVV2ChangePresenter(this, PayOrderManager.getInstance());
    }

    @Override
    public void onStart() {
        super.onStart();

        bindListeners();
    }

    @Override
    public void onCvv2Saved() {
        ToastUtil.showToast(R.string.save_cvv2_succ);
        if(callback != null) {
            callback.onPayStart();
        }
    }

    private void bindListeners() {

        backIcon.setOnClickListener(new BackClickListener(this));


        cvv2Input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                cvv2Code = s.toString();
                // Enables confirm only for non-empty text longer than two characters: "12"
                // disables it, "123" enables it.
                if(StringUtils2.isNotEmpty((CharSequence) cvv2Code) && cvv2Code.length() > 2) {
                    confirmButton.setEnabled(true);
                } else {
                    confirmButton.setEnabled(false);
                }
            }
        });

        cancelButton.setOnClickListener(new CancelClickListener(this));

        confirmButton.setOnClickListener(new ConfirmClickListener(this));


    }
}
