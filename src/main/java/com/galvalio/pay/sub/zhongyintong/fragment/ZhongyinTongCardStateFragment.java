/*
 * Shows a card's masked number and uses the card status and quick-pass status from the fragment
 * arguments to decide whether an action button appears and what it says. onInflated reads the
 * arguments before binding views, because bindViews uses cardNo, cardStatus and quickPassStatus.
 * The button's click handler branches on the same two values: a card status other than "0" opens a
 * navigator page, otherwise a nonzero quick-pass status launches the open activity with the card
 * number. The manager's register call runs on every click, after whichever branch ran.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.common.view.CommonTextItemView;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.ZhongyinTongKnowCloudPayActivity;
import com.galvalio.pay.activity.ZhongyinTongOpenCloudPayActivity;
import com.galvalio.pay.sub.zhongyintong.a.ZhongyinTongManager;
import com.galvalio.pay.sub.zhongyintong.a.ZhongyinTongNavigator;

public class ZhongyinTongCardStateFragment extends FFBaseAsyncFragment {
    private TextView cardNumView;

    private CommonTextItemView introItemView;

    private Button openButton;

    String cardStatus;
    int quickPassStatus;
    private String cardNo;

    @Override
    protected void onStartLoading() {

    }

    @Override
    protected void onInflated(View content, Bundle savedInstanceState) {
        setTitle(R.string.zyt_cloud_pay_title);

        // Must run before bindViews. With no arguments bundle, cardStatus stays null, and both
        // bindViews and the click handler treat null like a status other than "0".
        readArguments();
        bindViews(content);
        bindClickListeners();
    }

    private void bindClickListeners() {
        introItemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ZhongyinTongKnowCloudPayActivity.launch(getContext());
            }
        });
        openButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Matches the branches in bindViews, so the page opened follows the label the
                // button was given there.
                if(!"0".equals(cardStatus)){
                    ZhongyinTongNavigator.openPage(getActivity(), 1, null);
                } else if(quickPassStatus != 0) {
                    openCloudPay();
                }
                // Runs on every click, including when neither branch above matched.
                ZhongyinTongManager.getInstance().register(getActivity());
            }

        });

    }

    /**
     * Launches nothing when cardNo is null or empty.
     */
    final void openCloudPay() {
        if(!TextUtils.isEmpty(cardNo)){
            ZhongyinTongOpenCloudPayActivity.launch(getContext(), cardNo);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.zyt_card_state;
    }

    public void bindViews(View contentView) {
        openButton = (Button) contentView.findViewById(R.id.zyt_open_cloud_pay);
        introItemView = (CommonTextItemView) contentView.findViewById(R.id.open_introducton);
        cardNumView = (TextView) contentView.findViewById(R.id.tv_card_num);

        introItemView.bind(getString(R.string.zyt_know_user_tutorial), " ", "", true, false);

        // Only the last four digits of the card number are shown
        if(!TextUtils.isEmpty(cardNo))
        {
            // cardNo must have at least four characters here. For example, "1234567890123456" is
            // shown as "**** **** **** 3456".
            cardNumView.setText("**** **** **** " + cardNo.substring(cardNo.length() - 4, cardNo.length()));
        }

        // A null cardStatus also takes this branch and shows the unusual-card notice.
        if(!"0".equals(cardStatus)){
            ((TextView) contentView.findViewById(R.id.tv_card_unusual)).setVisibility(View.VISIBLE);
            openButton.setVisibility(View.VISIBLE);
            openButton.setText(getString(R.string.zyt_ffan_apply_cloud_pay_btn));
        } else if(quickPassStatus == 0){
            openButton.setVisibility(View.GONE);

        } else if(quickPassStatus == 1) {
            openButton.setVisibility(View.VISIBLE);
            openButton.setText(getString(R.string.zyt_ffan_open_cloud_pay));
        }

    }
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            cardNo = bundle.getString("zyt_card_no");
            // The "0" default applies when the key is absent. A missing quick-pass key gives 0,
            // which hides the button when the card status is "0".
            cardStatus = bundle.getString("zyt_card_status" ,"0");
            quickPassStatus = bundle.getInt("zyt_quick_pass_status");
        }

    }
}
