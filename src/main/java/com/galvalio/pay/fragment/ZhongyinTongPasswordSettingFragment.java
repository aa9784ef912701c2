/*
 * Shows the password management menu with two rows, plus the virtual card number taken from the
 * fragment arguments. The row built with the modify-password title opens
 * ZhongyinTongModifyPasswordFragment. The row built with the reset-password title opens
 * ZhongyinTongResetPasswordFragment. Each screen is opened through the host activity's
 * showFragment with its own tag.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.ZhongyinTongSettingActivity;
import com.galvalio.pay.mvc.view.CommonTextItemView;
import com.galvalio.pay.util.InputValidator;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

public class ZhongyinTongPasswordSettingFragment extends AsyncLoadFragment {

    private CommonTextItemView resetPwdItem;
    private CommonTextItemView unbindItem;
    private TextView subtitleView;
    private String virtualCardNumber;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_zyt_setting;
    }

    @Override
    protected void onStartLoading() {}

    @Override
    protected void onInflated(View contentView, Bundle sSavedInstanceState) {
        // initViews must come first, because bindListeners and showVirtualCardNumber both use the
        // views it looks up.
        setTitle(getString(R.string.zyt_pwd_manage));
        initViews();
        bindListeners();
        showVirtualCardNumber();
    }

    private void initViews(){
        resetPwdItem = (CommonTextItemView) mContentView.findViewById(R.id.reset_trade_pwd);
        unbindItem = (CommonTextItemView) mContentView.findViewById(R.id.unbunding_cloud_pay);
        subtitleView = (TextView) mContentView.findViewById(R.id.subtitle);
        resetPwdItem.bindData(getString(R.string.zyt_modify_trade_pwd), "", "", true, false);
        resetPwdItem.getmMarginDivider().setVisibility(View.GONE);
        // This row is labelled with the reset-password string, and its click handler opens the
        // reset fragment.
        unbindItem.bindData(getString(R.string.zyt_reset_trade_pwd), " ", "", true, true);
    }

    private void bindListeners(){
        unbindItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTrace.onClickEvent(view);
                // instanceof is false both for a different host activity and for a null activity,
                // so in either case the tap does nothing.
                if(getActivity() instanceof ZhongyinTongSettingActivity){
                    // Fragment.instantiate creates the fragment by class name through its public
                    // no-argument constructor.
                    Fragment fragment = Fragment.instantiate(getContext(), ZhongyinTongResetPasswordFragment.class.getName());
                    ((ZhongyinTongSettingActivity)getActivity()).showFragment(fragment, "reset_pwd_tag", null, true);
                }
            }
        });

        resetPwdItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTrace.onClickEvent(view);
                if(getActivity() instanceof ZhongyinTongSettingActivity){
                    Fragment fragment = Fragment.instantiate(getContext(), ZhongyinTongModifyPasswordFragment.class.getName());
                    ((ZhongyinTongSettingActivity)getActivity()).showFragment(fragment, "modify_pwd_tag", null, true);
                }
            }
        });
    }

    private void showVirtualCardNumber(){
        Bundle bundle = getArguments();
        // Without arguments, the subtitle keeps its layout text. If the key is missing,
        // virtualCardNumber is null and is passed as is to formatGrouped, along with group size 4
        // and a space separator.
        if(bundle != null){
            virtualCardNumber = bundle.getString("virtual_card_number");
            subtitleView.setText(getString(R.string.zyt_ffan_virtual_card_no) + ": " + InputValidator.formatGrouped(virtualCardNumber, 4, " ") );
        }
    }
}
