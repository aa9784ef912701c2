/*
 * Takes the confirming entry of the new six-digit pay password and enables the action button only
 * when it equals the password the first-entry page stored in the host PayPasswordManager. Dots
 * work as on that page: afterTextChanged reveals one for each new length, and onKey hides the last
 * one on delete. A mismatch at six digits clears the host's same-flag and asks the host to switch
 * to page 5. Pressing the enabled button hands the confirmed text to the host's action method.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.profile.PayPasswordManager;
import com.mirero.sdk.utils.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

public class PayPasswordInitNewAgain extends Fragment implements View.OnClickListener, TextWatcher, View.OnKeyListener {
    /**
     * Enabled only while the text is six digits that match the stored password.
     */
    private Button mActionView;
    private EditText mInputPasswordView;
    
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
        ((TextView) view.findViewById(R.id.tv_pay_password_title)).setText(R.string.input_pay_password_new);
        mInputPasswordView = (EditText) view.findViewById(R.id.et_pay_password);
        mInputPasswordView.addTextChangedListener(this);
        mInputPasswordView.setOnKeyListener(this);
        
        ImageButton btnLeft = ((ImageButton) view.findViewById(R.id.title_bar_left_btn));
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setOnClickListener(this);
        
        mActionView = (Button)view.findViewById(R.id.btn_action);
        mActionView.setOnClickListener(this);
        mActionView.setVisibility(View.VISIBLE);
        // Disabled from the start so an empty or partial entry cannot be submitted.
        mActionView.setEnabled(false);
        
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
        mInputPasswordView.clearFocus();
        // Focus is cleared before the soft keyboard is requested for the input.
        PhoneUtils.showSoftInputMode(mInputPasswordView);
    }
    
    @Override
    public void onStop() {
        super.onStop();
        // The entry and dots are cleared on stop, so the page starts empty when it is shown again.
        clear();
    }
    
    public void clear() {
        final int len = mList.size();
        for (int i = 0; i < len; i++) {
            mList.get(i).setVisibility(View.INVISIBLE);
        }
        mInputPasswordView.setText(null);
    }
    
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (R.id.title_bar_left_btn == id) {
            ((PayPasswordManager) getActivity()).back();
        } else if (R.id.btn_action == id) {
            // Read at click time; the button can only be enabled after a matching six-digit entry.
            String password2 = mInputPasswordView.getText().toString();
            ((PayPasswordManager) getActivity()).action(password2);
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
        // Reveals the dot at the new length, so the fifth digit shows mList index 4.
        if (len >= 1 && len <= 6) {
            mList.get(len - 1).setVisibility(View.VISIBLE);
        }
        if (len == 6) { // 输入完成
            // Compares the entry with the first entry held by the host: "123456" followed by
            // "123456" enables the button, while "123450" takes the else branch.
            if (((PayPasswordManager)getActivity()).getPassword().equals(mInputPasswordView.getText().toString())) {
                mActionView.setEnabled(true);
            } else {
                ((PayPasswordManager) getActivity()).setIsSame(false);
                ((PayPasswordManager) getActivity()).switchPrimaryFragment(5);
                // The flag is set before the switch, so it is already false when the host changes
                // page.
                mActionView.setEnabled(false);
            }
            
        } else {
            // Any length other than six, including after a delete, disables the button again.
            mActionView.setEnabled(false);
        }
        
    }
    
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        int len = mInputPasswordView.getText().toString().length();
        // Checked on key down, before the deletion, so the current length points at the last
        // visible dot; returning false lets the EditText delete the character.
        if (KeyEvent.KEYCODE_DEL == keyCode && len > 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
            mList.get(len - 1).setVisibility(View.INVISIBLE);
        }
        return false;
    }
}
