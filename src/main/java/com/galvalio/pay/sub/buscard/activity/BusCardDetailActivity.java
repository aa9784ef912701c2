/*
 * Shows the detail page of one citizen card by passing the card info from start, under the key
 * "card_info", to BusCardDetailFragment as its arguments. The title bar has no divider or shadow,
 * and its right-hand button asks the fragment to open its unbind menu.
 */
package com.galvalio.pay.sub.buscard.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.galvalio.pay.R;
import com.galvalio.pay.base.activity.FFPayBaseAsyncActivity;
import com.galvalio.pay.sub.buscard.fragment.BusCardDetailFragment;
import com.galvalio.pay.sub.buscard.model.CitizenCardListModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

public class BusCardDetailActivity extends FFPayBaseAsyncActivity {
    private BusCardDetailFragment detailFragment;

    @Override
    protected String getPageTitle() {
        return getString(R.string.my_galvalio_bus_card_detail);
    }

    public static void start(Context context, CitizenCardListModel.Data cardInfo) {
        Intent intent = new Intent(context, BusCardDetailActivity.class);
        intent.putExtra("card_info", cardInfo);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is created before the title-bar click can reach it. If the click listener
        // fires while detailFragment is still null, it would reference a null field.
        detailFragment = (BusCardDetailFragment) Fragment.instantiate(this, BusCardDetailFragment.class.getName());
        // All the intent extras, including "card_info", become the fragment's arguments.
        detailFragment.setArguments(getIntent().getExtras());
        showFragment(detailFragment);
    }

    @Override
    public boolean isTitleDividerVisible() {
        return false;
    }

    @Override
    public boolean isTitleShadowVisible() {
        return false;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // Inflates the menu button with no parent, then places it as the right-hand title view.
        ImageView unbindBtn = (ImageView) this.getLayoutInflater().inflate(R.layout.title_more_menu_bank_card_btn_view,
                        null);
        unbindBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // Unbinding is handled by the fragment; the activity only forwards the click.
                detailFragment.showUnbindMenu();
            }
        });
        this.setRightTitleView(unbindBtn);
    }
}
