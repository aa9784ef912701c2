/*
 * Shows the result of a bus QR code recharge in one of three layouts, chosen by the status
 * argument: "success", "fail", or any other value, including a missing status. The arguments are
 * read once in onCreate, bindViews fills the chosen layout when the view is inflated, and the
 * title bar gets a complete button that CompleteClickListener handles. The status, card number and
 * card type fields are package-private because the click listeners read them directly.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseFragment;
import com.galvalio.o2o.common.util.TitleBarUtil;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.buscard.util.AmountFormatter;

public class BusQrcodeRechargeResultFragment extends FFBaseFragment {
    private ImageView iconImage;
    private TextView nameText;
    private TextView labelText;
    private TextView balanceText;
    private TextView desText;
    private TextView callText;
    private String balance;
    private String count;
    private String rechargeDes;
    String status;
    String cardNo;
    String cardType;

    /**
     * Only the description and status are set, so back and complete never open card detail for a
     * result built this way.
     */
    public static Bundle createFailArguments(String rechargeDes) {
        Bundle arguments = new Bundle();
        arguments.putString("KEY_RECHARGE_DES", rechargeDes);
        arguments.putString("KEY_STATUS", "fail");
        return arguments;
    }

    @Override
    protected int getTitleResId() {
        return R.string.bus_card_recharge;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bus_card_recharge_finish_ex;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments every field stays null, which leads bindViews to the exception layout.
        Bundle args = getArguments();
        if (args != null) {
            this.balance = args.getString("KEY_BALANCE");
            this.count = args.getString("KEY_COUNT");
            this.rechargeDes = args.getString("KEY_RECHARGE_DES");
            this.status = args.getString("KEY_STATUS");
            this.cardNo = args.getString("card_no");
            this.cardType = args.getString("card_type");
        }
    }

    @Override
    protected void onInflated(View view, Bundle bundle) {
        bindViews();
    }

    @Override
    public boolean onBackPressed() {
        // Success opens card detail and other statuses try to finish the activity; in both cases
        // the base class result is returned afterwards.
        if ("success".equals(status)) {
            ServiceProvider.getCommonService().getCardRouter().openCardDetail(getContext(), cardType, cardNo, 0);
        } else {
            tryFinishActivity();
        }
        return super.onBackPressed();
    }

    @Override
    public void onCreateMenu() {
        setupRightButton();
    }

    private void setupRightButton() {
        // The complete text is built here and attached as the right view of the title bar.
        TextView rightText = TitleBarUtil.getRightTextView(getContext(), R.string.complete);
        rightText.setOnClickListener(new CompleteClickListener(this));
        setRightTitleView(rightText);
    }

    private void bindViews() {
        iconImage = (ImageView) mContentView.findViewById(R.id.bus_card_recharge_icon_image);
        balanceText = (TextView) mContentView.findViewById(R.id.bus_card_recharge_balance_text);
        callText = (TextView) mContentView.findViewById(R.id.bus_card_recharge_call_text);
        labelText = (TextView) mContentView.findViewById(R.id.item_label);
        desText = (TextView) mContentView.findViewById(R.id.bus_card_recharge_des_text);
        nameText = (TextView) mContentView.findViewById(R.id.bus_card_recharge_name_text);

        // The success layout still shows the balance block, and only the number row is hidden.
        if ("success".equals(status)) {
            nameText.setText(getString(R.string.bluetooth_recharge_success));
            iconImage.setImageResource(R.drawable.bus_card_recharge_result_success);
            mContentView.findViewById(R.id.bus_card_recharge_number_layout).setVisibility(View.GONE);
            // A non-empty count takes priority and relabels the row; otherwise the balance is
            // treated as a cent string and shown in yuan.
            if (!TextUtils.isEmpty(count)) {
                labelText.setText(getString(R.string.count_tip));
                balanceText.setText(count);
            } else {
                balanceText.setText(AmountFormatter.centsStringToYuan(balance));
            }
        } else if ("fail".equals(status)) {
            nameText.setText(getString(R.string.pocket_money_recharge_failed));
            desText.setText(rechargeDes);
            iconImage.setImageResource(R.drawable.bus_card_recharge_result_fail);
            // Failure shows the description passed in the arguments and hides all number and
            // balance rows.
            hideNumberViews();
        } else {
            nameText.setText(getString(R.string.bus_card_recharge_error_ex));
            iconImage.setImageResource(R.drawable.bus_card_recharge_result_exception);
            // Only the exception layout shows the help text that opens the card help page.
            callText.setVisibility(View.VISIBLE);
            callText.setOnClickListener(new CardHelpClickListener(this));
            hideNumberViews();
        }
    }

    /**
     * Hides the number row, the balance row and the divider between them.
     */
    private void hideNumberViews() {
        mContentView.findViewById(R.id.bus_card_recharge_number_layout).setVisibility(View.GONE);
        mContentView.findViewById(R.id.bus_card_recharge_balance_layout).setVisibility(View.GONE);
        mContentView.findViewById(R.id.divider).setVisibility(View.GONE);
    }

}
