package com.galvalio.ps.sub.buscard.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.galvalio.ps.framework.nfc.bean.BusCard;
import com.galvalio.ps.sub.buscard.fragment.BusCardDetailFragment;
import com.galvalio.ps.sub.buscard.model.BoundCitizenCardListModel;

/**
 * Host of the detail page of a read card with its bound-card data and, for a card on a device,
 * the device name and id.
 */
public class BusCardDetailActivity extends GalvalioBaseActivity {

    public static void launch(Context context, BusCard card, BoundCitizenCardListModel.Data cardData, String device, String deviceId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, BusCardDetailActivity.class);
        intent.putExtras(BusCardDetailFragment.buildArgsWithDevice(card, cardData, device, deviceId));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle args = intent != null ? intent.getExtras() : null;
        showFragment(Fragment.instantiate(this, BusCardDetailFragment.class.getName(), args));
    }
}
