/*
 * Shows the bind-success page for a citizen card. start puts the card type, number and image URL
 * into the Intent, and onCreate hands all extras to BindCitizenCardSuccessFragment as its
 * arguments.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.BindCitizenCardSuccessFragment;

public class BindCitizenCardSuccessActivity extends GalvalioBaseAsyncActivity {

    public static void launch(Context context, String cardType, String cardNum, String cardImageUrl) {
        start(context, cardType, cardNum, cardImageUrl);
    }

    public static void start(Context context, String cardType ,String cardNum, String cardImageUrl) {
        final Intent intent = new Intent(context, BindCitizenCardSuccessActivity.class);
        // These three keys reach the fragment unchanged as argument keys, because onCreate passes
        // the extras bundle straight through.
        intent.putExtra("card_type", cardType);
        intent.putExtra("card_num", cardNum);
        intent.putExtra("cardImageUrl", cardImageUrl);

        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity; callers that
        // are activities open the page in their own task.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final BindCitizenCardSuccessFragment fragment = (BindCitizenCardSuccessFragment) Fragment.instantiate(this, BindCitizenCardSuccessFragment.class.getName(), getIntent().getExtras());
        showFragment(fragment);
    }

    @Override
    protected String getTitleText() {

        return getString(R.string.my_galvalio_to_bund_citizen_card);
    }
}
