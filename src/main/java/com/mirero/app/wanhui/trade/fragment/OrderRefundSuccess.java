package com.mirero.app.wanhui.trade.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.trade.OrderRefund;

/**
 * Last refund step: tells the user the refund request went through; its button (like back) closes
 * the refund screen with RESULT_OK through OrderRefund.goBack.
 */
public class OrderRefundSuccess extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.default_horizontal_padding);
        root.setPadding(padding, padding, padding, padding);

        TextView messageView = new TextView(getActivity());
        messageView.setGravity(Gravity.CENTER);
        messageView.setText(R.string.refund_commit_successful);
        root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Button okButton = new Button(getActivity());
        okButton.setText(R.string.dialog_ok);
        okButton.setOnClickListener(this);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = padding;
        root.addView(okButton, buttonParams);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onClick(View v) {
        if (getActivity() instanceof OrderRefund) {
            ((OrderRefund) getActivity()).goBack();
        }
    }
}
