/*
 * Bus card binding form made of four input rows: card number, mobile, mobile code and picture
 * code. onFinishInflate finds the rows, and setupViews gives each its icon, hint and input rules,
 * then adds a watcher to each field. After any edit a watcher runs allFieldsFilled and tells the
 * registered ButtonStatusListener whether all four fields hold text; the mobile watcher also turns
 * the countdown button on or off. Callers register the listener with setmCallBackBtnStatus and
 * reach the rows through the getters.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.util.StringUtils;
import com.galvalio.pay.R;

/**
 * 文件说明：公交卡绑定面板
 */

public class BusCardBindView extends LinearLayout {
    private BusCardBindCommonItemView cardNumberItem;
    private BusCardBindCommonItemView mobileItem;
    private BusCardBindCommonItemView codeItem;
    private BusCardPicVcodeView picCodeItem;
    /**
     * Optional; every watcher checks it for null, so edits made before registration only update
     * the row views.
     */
    private ButtonStatusListener callBackBtnStatus;

    public BusCardBindView(Context context) {
        super(context);
    }

    public BusCardBindView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        cardNumberItem = (BusCardBindCommonItemView) findViewById(R.id.layout_input_card_number);
        mobileItem = (BusCardBindCommonItemView) findViewById(R.id.layout_input_mobile);
        codeItem = (BusCardBindCommonItemView) findViewById(R.id.layout_input_code);
        picCodeItem = (BusCardPicVcodeView) findViewById(R.id.layout_input__pic_code);
        // Must follow the lookups because it dereferences all four rows; each row's own
        // onFinishInflate has already run, since Android finishes children before their parent, so
        // their getters return bound views.
        setupViews();
    }

    private void setupViews() {
        // Only the mobile row shows a countdown button; the others use GONE, so the hidden buttons
        // take no space.
        cardNumberItem.getBtnCountDown().setVisibility(View.GONE);
        mobileItem.getBtnCountDown().setVisibility(View.VISIBLE);
        codeItem.getBtnCountDown().setVisibility(View.GONE);
        cardNumberItem.getDivider().setVisibility(GONE);
        codeItem.getDivider().setVisibility(GONE);


        //EditText左边的图标
        cardNumberItem.getEditText().setCompoundDrawables(loadDrawable(R.drawable.citizen_card_input_buscard_icon),null,null,null);
        // Each icon comes from loadDrawable, which sets bounds first, because setCompoundDrawables
        // draws nothing for a drawable whose bounds were never set.
        mobileItem.getEditText().setCompoundDrawables(loadDrawable(R.drawable.citizen_card_input_mobile_icon),null,null,null);
        codeItem.getEditText().setCompoundDrawables(loadDrawable(R.drawable.citizen_card_input_number_code_icon),null,null,null);
        picCodeItem.getEditText().setCompoundDrawables(loadDrawable(R.drawable.citizen_card_input_pic_code_icon),null,null,null);

        //input hint
        cardNumberItem.getEditText().setHint(getContext().getString(R.string.please_input_buscard_number));
        cardNumberItem.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
        mobileItem.getEditText().setHint(getContext().getString(R.string.please_input_mobile));
        // setFilters replaces any filters the field already had with one that caps input at 11
        // characters, typed or pasted.
        mobileItem.getEditText().setFilters(new InputFilter[] {new InputFilter.LengthFilter(11)});
        codeItem.getEditText().setHint(getContext().getString(R.string.please_input_mobile_code));
        picCodeItem.getEditText().setHint(getContext().getString(R.string.please_input_pic_code));


        //输入监听
        cardNumberItem.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty card field hides its clear button; clearing through that button empties
                // the field and runs this watcher too.
                if (TextUtils.isEmpty(s.toString())) {
                    cardNumberItem.getBtnClear().setVisibility(GONE);
                } else if (!StringUtils.isMobileNumber(s.toString())) {
                    cardNumberItem.getBtnClear().setVisibility(VISIBLE);
                }
                // Notifies on every edit, not only when the state flips, so the listener may get
                // the same callback many times in a row.
                if (allFieldsFilled()) {
                    if (null != callBackBtnStatus) {
                        callBackBtnStatus.onAllFieldsFilled();
                    }
                } else {
                    if (null != callBackBtnStatus) {
                        callBackBtnStatus.onFieldsIncomplete();
                    }
                }

            }
        });
        mobileItem.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //验证手机号
                if (TextUtils.isEmpty(s.toString())) {
                    //清空输入框，验证码按钮为不可用状态
                    mobileItem.getBtnCountDown().setBackgroundResource(R.drawable.selector_btn_common_grey);
                    // Disabling as well as greying stops the code button from delivering clicks
                    // while the number is empty or not accepted.
                    mobileItem.getBtnCountDown().setEnabled(false);
                } else if (StringUtils.isMobileNumber(s.toString())) {
                    //输入完整的11位手机号，验证码按钮为可用状态
                    mobileItem.getBtnCountDown().setBackgroundResource(R.drawable.selector_btn_common_blue);
                    // The only branch that enables the button, reached only when
                    // StringUtils.isMobileNumber accepts the current text.
                    mobileItem.getBtnCountDown().setEnabled(true);
                } else {
                    //输入不完整的手机号，验证码按钮为不可用状态
                    mobileItem.getBtnCountDown().setBackgroundResource(R.drawable.selector_btn_common_grey);
                    mobileItem.getBtnCountDown().setEnabled(false);
                }
                if (allFieldsFilled()) {
                    if (null != callBackBtnStatus) {
                        callBackBtnStatus.onAllFieldsFilled();
                    }
                } else {
                    if (null != callBackBtnStatus) {
                        callBackBtnStatus.onFieldsIncomplete();
                    }
                }
            }
        });

        codeItem.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The code and picture-code watchers only recompute the overall state; they leave
                // their rows' buttons alone.
                if (allFieldsFilled()) {
                    if (null != callBackBtnStatus) {
                        callBackBtnStatus.onAllFieldsFilled();
                    }
                } else {
                    if (null != callBackBtnStatus) {
                        callBackBtnStatus.onFieldsIncomplete();
                    }
                }
            }
        });

        picCodeItem.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (allFieldsFilled()) {
                    if (null != callBackBtnStatus) {
                        callBackBtnStatus.onAllFieldsFilled();
                    }
                } else {
                    if (null != callBackBtnStatus) {
                        callBackBtnStatus.onFieldsIncomplete();
                    }
                }
            }
        });
    }

    private Drawable loadDrawable(int resId){
        Drawable drawable = getResources().getDrawable(resId);
        // Bounds take the minimum size, so a drawable whose minimum is 48 by 48 gets bounds (0, 0,
        // 48, 48).
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        return drawable;
    }

    private boolean allFieldsFilled() {
        String card = cardNumberItem.getEditText().getText().toString();
        String mobile = mobileItem.getEditText().getText().toString();
        String code = codeItem.getEditText().getText().toString();
        String picCode = picCodeItem.getEditText().getText().toString();

        // Plain length checks with no trimming, so a single space counts as filled, and the mobile
        // need not pass isMobileNumber. Example: card "123", mobile "13", code "1", picture code
        // "" gives false, so the watcher calls onFieldsIncomplete.
        return card.length() > 0
                && mobile.length() > 0
                && code.length() > 0
                && picCode.length() > 0;
    }

    /**
     * The row getters return null until onFinishInflate has run.
     */
    public BusCardBindCommonItemView getmCardNumber() {
        return cardNumberItem;
    }

    public BusCardBindCommonItemView getmInputMobile() {
        return mobileItem;
    }

    public BusCardBindCommonItemView getmInputCode() {
        return codeItem;
    }

    public BusCardPicVcodeView getmInputPicCode() {
        return picCodeItem;
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setmCallBackBtnStatus(ButtonStatusListener callBackBtnStatus) {
        this.callBackBtnStatus = callBackBtnStatus;
    }


    /**
     * 按钮状态监听器
     */
    public interface ButtonStatusListener {
        /**
         * Called after an edit leaves all four fields non-empty.
         */
        void onAllFieldsFilled();
        /**
         * Called after an edit leaves at least one field empty.
         */
        void onFieldsIncomplete();
    }
}
