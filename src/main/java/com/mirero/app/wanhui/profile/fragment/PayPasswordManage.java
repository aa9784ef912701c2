/*
 * Shows the pay password menu with the keyboard hidden and routes its three buttons to the host
 * PayPasswordManager. Back returns through the host; change records an analytics event and opens
 * the old-password page; forget records an analytics event and requests an auth code. The host
 * activity must be a PayPasswordManager for these casts to succeed.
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

public class PayPasswordManage extends Fragment implements View.OnClickListener {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_password_manage, null);
        // Hides any soft keyboard still open from an earlier page before this menu is shown.
        PhoneUtils.hideSoftInputMode(getActivity(), view);
        ((TextView) view.findViewById(R.id.title_bar_title)).setText(R.string.pay_password_management);
        
        ImageButton btnLeft = ((ImageButton) view.findViewById(R.id.title_bar_left_btn));
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setOnClickListener(this);
        
        view.findViewById(R.id.tv_change_pay_password).setOnClickListener(this);
        view.findViewById(R.id.tv_forget_pay_password).setOnClickListener(this);
        return view;
    }
    
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (R.id.title_bar_left_btn == id) {
            ((PayPasswordManager) getActivity()).back();
        } else if (R.id.tv_change_pay_password == id) {
            MobclickAgent.onEvent(getActivity(), "MY_PAY_PASSWORD_CHANGE");
            ((PayPasswordManager) getActivity()).goToPayPasswordOld();
        } else if (R.id.tv_forget_pay_password == id) {
            MobclickAgent.onEvent(getActivity(), "MY_PAY_PASSWORD_FORGET");
            ((PayPasswordManager) getActivity()).getAuthCode();
        }
    }
}
