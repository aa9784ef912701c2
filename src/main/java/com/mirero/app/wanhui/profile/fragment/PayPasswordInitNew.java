/*
 * Takes the first entry of a new six-digit pay password through a hidden EditText and shows one
 * dot image per digit typed. afterTextChanged reveals the dot for each new length, and onKey hides
 * the last dot when delete is pressed, so the dots track the text length. On the sixth digit the
 * password is stored in the host PayPasswordManager and the host is asked to switch to page 6. The
 * host also keeps a same-flag: if it is false on resume, the error tip is shown once and the flag
 * is reset.
 */
package com.mirero.app.wanhui.profile.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.profile.PayPasswordManager;
import com.mirero.sdk.utils.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

public class PayPasswordInitNew extends Fragment implements View.OnClickListener, TextWatcher, View.OnKeyListener {
    private TextView mErrorView;
    private EditText mInputPasswordView;
    
    /**
     * The six dot images in on-screen order; index i is shown once the text reaches i + 1 digits.
     */
    private List<ImageView> mList;
    
    private ImageView mPayPwdView1;
    
    private ImageView mPayPwdView2;
    
    private ImageView mPayPwdView3;
    
    private ImageView mPayPwdView4;
    
    private ImageView mPayPwdView5;
    
    private ImageView mPayPwdView6;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_input_pay_password, null);
        initView(view);
        return view;
    }
    
    private void initView(View view) {
        ((TextView) view.findViewById(R.id.title_bar_title)).setText(R.string.set_pay_password);
        ((TextView) view.findViewById(R.id.tv_pay_password_title)).setText(R.string.input_pay_password_init);
        mErrorView = ((TextView) view.findViewById(R.id.tv_pay_password_error_tip));
        mInputPasswordView = (EditText) view.findViewById(R.id.et_pay_password);
        mInputPasswordView.addTextChangedListener(this);
        mInputPasswordView.setOnKeyListener(this);
        
        ImageButton btnLeft = ((ImageButton) view.findViewById(R.id.title_bar_left_btn));
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setOnClickListener(this);
        
        mPayPwdView1 = (ImageView) view.findViewById(R.id.iv_pay_password1);
        mPayPwdView2 = (ImageView) view.findViewById(R.id.iv_pay_password2);
        mPayPwdView3 = (ImageView) view.findViewById(R.id.iv_pay_password3);
        mPayPwdView4 = (ImageView) view.findViewById(R.id.iv_pay_password4);
        mPayPwdView5 = (ImageView) view.findViewById(R.id.iv_pay_password5);
        mPayPwdView6 = (ImageView) view.findViewById(R.id.iv_pay_password6);
        
        mList = new ArrayList<ImageView>();
        mList.add(mPayPwdView1);
        mList.add(mPayPwdView2);
        mList.add(mPayPwdView3);
        mList.add(mPayPwdView4);
        mList.add(mPayPwdView5);
        mList.add(mPayPwdView6);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Focus is cleared before the soft keyboard is requested for the input.
        mInputPasswordView.clearFocus();
        PhoneUtils.showSoftInputMode(mInputPasswordView);
        // The host must be a PayPasswordManager, or this cast throws; because the flag is reset to
        // true after the tip is shown, a later resume hides the tip again.
        if (((PayPasswordManager) getActivity()).isIsSame()) {
            mErrorView.setVisibility(View.GONE);
        } else {
            mErrorView.setVisibility(View.VISIBLE);
            ((PayPasswordManager) getActivity()).setIsSame(true);
        }
    }
    
    @Override
    public void onStop() {
        super.onStop();
        // Clearing on stop means a return to this page starts from an empty entry with no dots.
        clear();
    }
    
    public void clear() {
        final int len = mList.size();
        for (int i = 0; i < len; i++) {
            // Dots are hidden first; setText(null) then fires afterTextChanged with length 0,
            // which changes nothing.
            mList.get(i).setVisibility(View.INVISIBLE);
        }
        mInputPasswordView.setText(null);
    }
    
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (R.id.title_bar_left_btn == id) {
            ((PayPasswordManager) getActivity()).back();
        }
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
    
    @Override
    public void afterTextChanged(Editable s) {
        int len = s.length();
        // Each change reveals only the dot at the new length, so typing the third digit shows
        // mList index 2.
        if (len >= 1 && len <= 6) {
            mList.get(len - 1).setVisibility(View.VISIBLE);
        }
        if (len == 6) { // 输入完成
            // Analytics records the completed first entry before the text is handed to the host.
            MobclickAgent.onEvent(getActivity(), "MY_PAYPWD_FIRST");
            ((PayPasswordManager) getActivity()).setPassword(mInputPasswordView.getText().toString());
            ((PayPasswordManager) getActivity()).switchPrimaryFragment(6);
        }
    }
    
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        int len = mInputPasswordView.getText().toString().length();
        // Runs on key down, before the EditText deletes, so the current length still points at the
        // last visible dot; with 4 digits, index 3 is hidden.
        if (KeyEvent.KEYCODE_DEL == keyCode && len > 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
            mList.get(len - 1).setVisibility(View.INVISIBLE);
        }
        // Returning false lets the EditText still perform the deletion.
        return false;
    }
}
