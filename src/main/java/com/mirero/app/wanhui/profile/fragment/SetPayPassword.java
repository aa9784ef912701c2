/*
 * Shows the "set pay password" screen of the pay-password flow. It only routes clicks: the
 * title-bar back button and the action button both call into the host, which must be a
 * PayPasswordManager. The action button also records an analytics event before the host submits
 * the password.
 */
package com.mirero.app.wanhui.profile.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.profile.PayPasswordManager;
import com.mirero.sdk.utils.PhoneUtils;

public class SetPayPassword extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_set_pay_password, null);

        // Soft-input handling is applied to the freshly inflated view before the widgets are wired
        // up.
        PhoneUtils.hideSoftInputMode(getActivity(), view);
        
        initView(view);
        return view;
    }

    private void initView(View parentView) {
        ((TextView)parentView.findViewById(R.id.title_bar_title)).setText(
                R.string.pay_password_management);
        ImageButton btnLeft = (ImageButton)parentView.findViewById(
                R.id.title_bar_left_btn);
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setOnClickListener(this);
        
        // The action button is not kept in a field; it only needs this listener.
        parentView.findViewById(R.id.btn_action).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.title_bar_left_btn == id) {
            // 返回
            ((PayPasswordManager)getActivity()).back();
        } else if (R.id.btn_action == id) { // 完成按钮    
            // The event is logged before setPayPassword(), so it counts taps on the finish button
            // whether or not the submission later succeeds.
            MobclickAgent.onEvent(getActivity(), "MY_PAYPWD_FINISH");

            // 提交支付密码
            ((PayPasswordManager)getActivity()).setPayPassword();
        }
    }

}
