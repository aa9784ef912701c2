/*
 * Shows the result of a card application in ZhongyinTongApplyResultFragement, which gets the card
 * number extra among its arguments. Leaving with back also calls
 * ZhongyinTongSetPayPasswordActivity.closeActivity after the default back handling, so this
 * screen's exit is tied to that other screen.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.ZhongyinTongApplyResultFragement;

public class ZhongyinTongApplyResultActivity extends GalvalioBaseAsyncActivity
{
    @Override
    protected String getTitleText()
    {
        return getString(R.string.zyt_apply_card_result);
    }

    public static void start(Context context, String cardNum)
    {
        // A null context is ignored and nothing starts.
        if (context != null)
        {
            Intent intent = new Intent(context, ZhongyinTongApplyResultActivity.class);
            if (!(context instanceof Activity))
            {
                // Uses addFlags rather than setFlags; on a fresh intent the effect is the same.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // The card number is stored as given, null included.
            intent.putExtra("zyt_model_data_card_num", cardNum);
            context.startActivity(intent);
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Static call that runs after the default back handling has already begun finishing this
        // screen.
        ZhongyinTongSetPayPasswordActivity.closeActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.contentFragment = (BaseFragment) Fragment.instantiate(this,
                ZhongyinTongApplyResultFragement.class.getName(), getIntent().getExtras());
        setContentFragment(this.contentFragment);

    }
}
