package com.galvalio.ps.sub.busqrcode.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.galvalio.ps.sub.busqrcode.fragment.BusQrcodeRechargeMainFragment;

/**
 * Host of the recharge page of one QR code card.
 */
public class BusQrcodeRechargeActivity extends GalvalioBaseActivity {

    public static void launch(Context context, String cardType, String cardNo) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, BusQrcodeRechargeActivity.class);
        intent.putExtra("card_type", cardType);
        intent.putExtra("card_no", cardNo);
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
        showFragment(Fragment.instantiate(this, BusQrcodeRechargeMainFragment.class.getName(), args));
    }
}
