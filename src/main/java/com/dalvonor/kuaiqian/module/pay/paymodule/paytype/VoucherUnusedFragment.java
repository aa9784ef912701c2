/*
 * Shows the screen used when no voucher applies: a back icon wired to VoucherUnusedFragment$2 and
 * a label whose last four characters are a VoucherUnusedFragment$1 link. The label is visible only
 * when the order held by PayOrderManager has a non-empty general voucher list. Both handlers read
 * the listener field set in onAttach.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule.paytype;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvonor.kuaiqian.framework.business.foundation.context.BaseFragment;
import com.dalvonor.kuaiqian.module.pay.data.callback.PayOrderManager;
import com.dalvonor.kuaiqian.module.pay.data.model.VoucherInfo;
import com.dalvonor.kuaiqian.module.pay.paymodule.PayViewCallback;
import com.galvalio.pay.R;

import java.util.ArrayList;

public class VoucherUnusedFragment extends BaseFragment {

    /**
     * Null unless the host activity implements PayViewCallback; package-visible so the span and
     * back-icon handlers can reach it.
     */
    PayViewCallback listener;
    private TextView checkOtherView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof PayViewCallback) {
            listener = (PayViewCallback) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_without_voucher_list, null);
        bindCheckOtherView(view);
        bindBackClick(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.checkOtherView = null;
    }

    private void bindCheckOtherView(View parent) {
        checkOtherView = (TextView) parent.findViewById(R.id.check_other_voucher_list);
        String labelText = getStringSafe(R.string.pay_without_voucher_load_other);
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(labelText);
        // The link covers the last four characters, so the string must be at least four characters
        // long. For example, a 10-character label links indices 6 to 9.
        spanBuilder.setSpan(new VoucherUnusedFragment$1(this), labelText.length() - 4, labelText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        checkOtherView.setText(spanBuilder);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        checkOtherView.setMovementMethod(LinkMovementMethod.getInstance());
        ArrayList<VoucherInfo> allVouchers = null;
        //判断支持的券数量
        if (PayOrderManager.getInstance().getPayOrderDetail() != null) {
            // Stays null when there is no order detail, which hides the label.
            allVouchers = PayOrderManager.getInstance().getPayOrderDetail().getVoucherInfoList();
        }
        //存在灰券, 给显示
        if (allVouchers != null && allVouchers.size() > 0) {
            checkOtherView.setVisibility(View.VISIBLE);
        }else {
            checkOtherView.setVisibility(View.GONE);
        }

    }

    private void bindBackClick(View parent) {
        View imgIcon = parent.findViewById(R.id.img_back_icon);
        imgIcon.setOnClickListener(new VoucherUnusedFragment$2(this));
    }

}
