/*
 * Shows a card management screen with a bank card row and a bus card row, and starts the bank card
 * binding flow as soon as loading begins. The bus row's listener calls openBusCard, while the bank
 * row's listener and onStartLoading both call openBindCard with request code 1006.
 * onActivityResult then replaces this fragment with MyBankCardListFragment when that request
 * returns OK, and finishes the host activity on any other result.
 */
package com.galvalio.pay.sub.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.business.profile.view.MainMyListItemView;
import com.galvalio.pay.R;
import com.galvalio.pay.common.service.PayServiceImpl;
import com.galvalio.pay.fragment.MyBankCardListFragment;

public class CardManagerFragment extends FFBaseAsyncFragment{

    private MainMyListItemView bankCardItem;
    private MainMyListItemView busCardItem;

    @Override
    protected void onStartLoading() {
        // Uses request code 1006, the code onActivityResult matches.
        PayServiceImpl.getInstance().openBindCard(this, 1006, true, false);
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews();
    }

    private void initViews() {
        // The content starts hidden, and nothing in this class makes it visible again.
        mContentView.setVisibility(View.INVISIBLE);
        bankCardItem = (MainMyListItemView) mContentView.findViewById(R.id.layout_bank_card);
        busCardItem = (MainMyListItemView) mContentView.findViewById(R.id.layout_bus_card);
        bankCardItem.setItem(R.string.bank_card, R.drawable.sim_card_bank_card_icon);
        busCardItem.setItem(R.string.entity_bus_card, R.drawable.sim_card_bus_card_icon);
        // Listener classes hold this fragment so their click actions can reach its context.
        busCardItem.setOnClickListener(new CardManagerFragment$1(this));
        bankCardItem.setOnClickListener(new CardManagerFragment$2(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result finishes the host activity whatever the request code; an OK result with
        // any code other than 1006 does nothing.
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case 1006:
                    // The cast below needs the host activity to be a BaseActivity, or it throws
                    // ClassCastException.
                    Fragment fragment = Fragment.instantiate(getActivity(), MyBankCardListFragment.class.getName());
                    ((BaseActivity) getActivity()).replaceFragment(fragment);
                    break;
                default:
            }
        } else {
            getActivity().finish();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_card_manager;
    }
}
