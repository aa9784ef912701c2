package com.galvalio.movie.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.movie.fragment.EquityCardDetailFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;

/**
 * 权益卡详情 of the card given by its id.
 */
public class EquityCardDetailActivity extends GalvalioBaseAsyncActivity {

    public static void launch(Context context, String cardId) {
        if (context == null || TextUtils.isEmpty(cardId)) {
            return;
        }
        Intent intent = new Intent(context, EquityCardDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("cardId", cardId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentFragment = (BaseFragment) Fragment.instantiate(this, EquityCardDetailFragment.class.getName(),
                getIntent() == null ? null : getIntent().getExtras());
        addFragment(contentFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (contentFragment != null) {
            contentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
