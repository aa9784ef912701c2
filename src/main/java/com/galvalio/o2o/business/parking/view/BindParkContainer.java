/*
 * Drives a licence-plate form inflated from XML: after inflation it finds the input, next button,
 * bind checkbox, city label and tip label, then attaches listeners. Every edit enables the next
 * button and validates the text, clearing it when it starts with a digit, upper-casing lowercase
 * letters, or disabling the button when empty. Tapping next hides the keyboard and, for a
 * six-character entry, hands the city label text joined with the input, plus the checkbox state,
 * to the OnNextItemClickListener.
 */
package com.galvalio.o2o.business.parking.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.common.ParkToast;
import com.galvalio.o2o.stat.StatEventLogger;
import com.mirero.mvc.ViewProvider;

import java.util.Locale;

public class BindParkContainer extends LinearLayout implements ViewProvider {

    private Button nextButton;
    private EditText licenceInput;
    private CheckBox bindCheckBox;
    private TextView cityTextView;
    private OnNextItemClickListener submitListener;
    private TextView licenceTipView;

    public BindParkContainer(Context context) {
        super(context);
    }

    public BindParkContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // initViews must precede bindListeners, which attach to the views it looks up; neither can
        // run earlier because the children exist only once inflation ends.
        initViews();
        bindListeners();
    }

    private void initViews() {
        licenceInput = (EditText) findViewById(R.id.et_number_car_bind_park);
        nextButton = (Button) findViewById(R.id.btn_next_bind_park);
        bindCheckBox = (CheckBox) findViewById(R.id.cb_is_bind_car_selected);
        cityTextView = (TextView) findViewById(R.id.parking_city);
        licenceTipView = (TextView) findViewById(R.id.text_bind_car_licence);
        nextButton.setTextColor(getResources().getColor(R.color.c1));
        cityTextView.setClickable(true);
    }

    public TextView getCityTextView() {
        return cityTextView;
    }

    private void bindListeners() {
        licenceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Enabled on each edit before validation runs, so an empty result ends with
                // validateLicenceInput turning the button back off.
                nextButton.setBackground(getResources().getDrawable(
                        R.drawable.shape_blue_solid_bg));
                nextButton.setEnabled(true);
                validateLicenceInput(editable);
            }
        });

        bindCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                if (check) {
                    StatEventLogger.logEvent("PARKING_INDEX_BOUND");
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * setChecked fires the checkbox listener when the state changes, so calling this with false on
     * an unchecked box logs PARKING_INDEX_BOUND just as a tap would.
     */
    public void setOtherPay(boolean other) {
        if (other) {
            bindCheckBox.setChecked(false);
            licenceTipView.setText(R.string.parking_and_pay_bind_checkbox_tip_other);
        } else {
            bindCheckBox.setChecked(true);
            licenceTipView.setText(R.string.parking_and_pay_bind_checkbox_tip);
        }
    }

    private void submit() {
        ((InputMethodManager) (getContext().getSystemService(Context.INPUT_METHOD_SERVICE))).hideSoftInputFromWindow(
                getView().getWindowToken(), 0);
        String licence = licenceInput.getText().toString();
        // Exactly six characters are required; e.g. city label "X" and input "AB1234" submit
        // "XAB1234". Any other length, empty included, only shows the wrong-licence toast, and
        // with no listener set a valid entry is dropped silently.
        if (!TextUtils.isEmpty(licence) && licence.length() == 6) {
            licence = cityTextView.getText().toString().concat(licence);
            if (submitListener != null) {
                submitListener.onSubmit(licence, bindCheckBox.isChecked());
            }
        } else {
            ParkToast.showToast(R.string.parking_car_toast_wrong_licence_number);
        }
    }

    private void validateLicenceInput(Editable editable) {
        if (editable.length() > 0) {
            if (editable.charAt(0) >= '0' && editable.charAt(0) <= '9') {
                // Clearing the text re-enters afterTextChanged with an empty editable, which takes
                // the else branch and disables the button.
                licenceInput.setText("");
                ParkToast.showToast(R.string.parking_bind_licence_first_letter_tips);
            } else {
                for (int i = 0; i < editable.length(); i++) {
                    if (Character.isLowerCase(editable.charAt(i))) {
                        // Locale.US keeps upper-casing independent of the device language; setText
                        // re-enters afterTextChanged with no lowercase left, and setSelection puts
                        // the caret at the end of the new text.
                        licenceInput.setText(editable.toString().toUpperCase(Locale.US));
                        licenceInput.setSelection(licenceInput.getText().length());
                    }
                }
            }

        } else {
            nextButton.setBackground(getResources()
                    .getDrawable(R.drawable.shape_gray_solid_bg));
            nextButton.setEnabled(false);
            nextButton.setTextColor(getResources()
                    .getColor(R.color.c1));
        }
    }

    /**
     * Overloads View.setOnClickListener with a different parameter type rather than replacing it;
     * only one submit listener is kept, so a later call replaces the earlier one.
     */
    public void setOnClickListener(OnNextItemClickListener listener) {
        this.submitListener = listener;
    }

    public interface OnNextItemClickListener {

        void onSubmit(String licence, boolean checked);

    }
}
