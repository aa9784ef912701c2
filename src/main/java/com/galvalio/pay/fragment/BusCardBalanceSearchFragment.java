/*
 * Shows a tip about the last recharge step when a recharge amount was passed in, and hides that
 * area otherwise. newInstance stores the amount in the arguments and onCreate reads it back.
 * onInflated finds the tip views and onStartLoading then fills or hides them, so onStartLoading
 * relies on onInflated having run first because it uses those view fields directly.
 */
package com.galvalio.pay.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.widget.ColorTextBuilder;

public class BusCardBalanceSearchFragment extends AsyncLoadFragment {

    private static final String RECHARGE_AMOUNT = "RECHARGE_AMOUNT";

    private TextView lastStepTipView;

    private LinearLayout lastStepLayout;

    private String rechargeAmount;

    /**
     * Puts the amount into the arguments so the value is restored when the fragment is recreated;
     * a null amount is stored as null and later leads to the tip area being hidden.
     */
    public static BusCardBalanceSearchFragment newInstance(String rechargeAmount) {
        BusCardBalanceSearchFragment fragment = new BusCardBalanceSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString(RECHARGE_AMOUNT, rechargeAmount);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key yields null, which onStartLoading treats as having no amount to show.
            rechargeAmount = getArguments().getString(RECHARGE_AMOUNT, null);
        }
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        lastStepTipView = (TextView) mContentView.findViewById(R.id.tv_recharge_last_step);
        lastStepLayout = (LinearLayout) mContentView.findViewById(R.id.ll_recharge_last_step);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_bus_card_balance_search;
    }

    @Override
    protected void onStartLoading() {
        // Null is the only case that hides the layout; an empty string still shows the tip with an
        // empty amount.
        if (rechargeAmount != null) {
            // Formats the amount into the tip string, then passes the text through
            // ColorTextBuilder with "{}" as the separator and a highlight and a normal colour
            // before display.
            CharSequence sequence = ColorTextBuilder
                    .from((CharSequence) String.format(getString(R.string.bus_card_recharge_last_tip), rechargeAmount))
                    .setSeparator("{}")
                    .setHighlightColor(Color.parseColor("#ff4e5e")).setNormalColor(Color.parseColor("#666666"))
                    .build();
            lastStepTipView.setText(sequence);
            lastStepLayout.setVisibility(View.VISIBLE);
        } else {
            lastStepLayout.setVisibility(View.GONE);
        }
    }
}
