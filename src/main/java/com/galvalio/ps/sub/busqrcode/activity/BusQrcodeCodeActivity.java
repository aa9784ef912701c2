package com.galvalio.ps.sub.busqrcode.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.galvalio.ps.sub.busqrcode.fragment.BusQrcodeCodeFragment;

/**
 * Host of the ride QR code of one card. Also the target of the home-screen shortcut, so the card
 * travels in the intent extras.
 */
public class BusQrcodeCodeActivity extends GalvalioBaseActivity {

    /** from tells where the page was opened; the shortcut uses 2. cardNo may be null. */
    public static Intent createIntent(Context context, String cardType, String cardNo, int from) {
        Intent intent = new Intent(context, BusQrcodeCodeActivity.class);
        intent.putExtra("card_type", cardType);
        intent.putExtra("card_no", cardNo);
        intent.putExtra("card_from", from);
        return intent;
    }

    public static void launch(Context context, String cardType, String cardNo, int from) {
        if (context == null) {
            return;
        }
        Intent intent = createIntent(context, cardType, cardNo, from);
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
        showFragment(Fragment.instantiate(this, BusQrcodeCodeFragment.class.getName(), args));
    }
}
