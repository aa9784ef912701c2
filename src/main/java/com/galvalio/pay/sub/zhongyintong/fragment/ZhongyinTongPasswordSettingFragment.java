/*
 * Shows password management for a virtual card: two clickable items and a subtitle with the card
 * number taken from the arguments. onInflated sets the title, finds and labels the views, attaches
 * the click listeners and then fills the subtitle.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.common.util.StringUtil;
import com.galvalio.o2o.common.view.CommonTextItemView;
import com.galvalio.pay.R;

/**
 * 密码管理
 */
public class ZhongyinTongPasswordSettingFragment extends FFBaseAsyncFragment {

    private CommonTextItemView resetPwdItem;
    private CommonTextItemView unbindItem;
    private TextView subtitleView;
    private String virtualCardNumber;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        setTitle(getString(R.string.zyt_pwd_manage));
        // bindViews reads from the base class's mContentView and must run before the listeners and
        // the subtitle use the views it finds.
        bindViews();
        bindClickListeners();
        showCardNumber();
    }

    private void bindViews() {
        resetPwdItem = (CommonTextItemView) mContentView.findViewById(R.id.reset_trade_pwd);
        unbindItem = (CommonTextItemView) mContentView.findViewById(R.id.unbunding_cloud_pay);
        subtitleView = (TextView) mContentView.findViewById(R.id.subtitle);

        // The item given ModifyPasswordClickListener is labelled zyt_modify_trade_pwd, and the one
        // given ResetPasswordClickListener is labelled zyt_reset_trade_pwd. Only the first has its
        // margin divider hidden.
        resetPwdItem.bind(getString(R.string.zyt_modify_trade_pwd), " ", "", true, false);
        resetPwdItem.getmMarginDivider().setVisibility(View.GONE);
        unbindItem.bind(getString(R.string.zyt_reset_trade_pwd), " ", "", true, true);
    }

    private void bindClickListeners() {
        unbindItem.setOnClickListener(new ResetPasswordClickListener(this));
        resetPwdItem.setOnClickListener(new ModifyPasswordClickListener(this));
    }

    private void showCardNumber() {
        Bundle arguments = getArguments();
        // Without arguments, the subtitle keeps its layout text. The number is passed to
        // StringUtil.getStrBySpitCharactor with 4 and a space before being shown after the
        // virtual-card label.
        if (arguments != null){
            virtualCardNumber = arguments.getString("virtual_card_number");
            subtitleView.setText(getString(R.string.zyt_ffan_virtual_card_no)+": "+ StringUtil.getStrBySpitCharactor(virtualCardNumber, 4, " "));
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_zyt_setting;
    }

    @Override
    protected void onStartLoading() {

    }

}
