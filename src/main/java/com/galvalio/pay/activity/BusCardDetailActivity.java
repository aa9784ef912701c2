/*
 * Shows the detail screen for one bus card. start puts the card info in the "card_info" extra, and
 * onCreate passes all intent extras to a BusCardDetailFragment as its arguments. The title bar
 * gets a right-hand button that asks that same fragment to show its unbind menu, so the activity
 * keeps the fragment in a field.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.BusCardDetailFragment;
import com.galvalio.pay.model.CitizenCardListModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

public class BusCardDetailActivity extends GalvalioBaseAsyncActivity{

    private BusCardDetailFragment cardDetailFragment;
    
    /**
     * The card info travels only as the "card_info" extra. NEW_TASK is added only when the caller
     * is not an Activity, because a non-activity context cannot start an activity without it.
     */
    public static void start(Context context, CitizenCardListModel.CardInfo info) {
        Intent intent = new Intent(context, BusCardDetailActivity.class);
        intent.putExtra("card_info", info);
        if(!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cardDetailFragment = (BusCardDetailFragment) Fragment.instantiate(this, BusCardDetailFragment.class.getName());
        // The arguments are set before showFragment, so the fragment can read card_info once it is
        // attached.
        cardDetailFragment.setArguments(getIntent().getExtras());
        showFragment(cardDetailFragment);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.my_galvalio_bus_card_detail);
    }

    @Override
    public boolean isExtraOptionEnabled() {
        return false;
    }

    @Override
    public boolean isDefaultOptionEnabled() {
        return false;
    }
    
    @Override
    protected void initTitleView() {
        super.initTitleView();
        ImageView bankCardInfoBtn = (ImageView)getLayoutInflater().inflate(R.layout.title_more_menu_bank_card_btn_view, null);
        // The listener reads cardDetailFragment when it is clicked, not when it is built, so it
        // acts on the fragment that onCreate set.
        bankCardInfoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                cardDetailFragment.showUnbindMenu();
            }
        });
        setRightTitleView(bankCardInfoBtn);
    }

}
