package com.galvalio.brand.food.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.brand.R;
import com.galvalio.brand.food.fragment.FoodMyQueueFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;

/**
 * 我的排队. The title's queue icon opens the list of stores that take queue numbers.
 */
public class FoodMyQueueActivity extends GalvalioBaseAsyncActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, FoodMyQueueActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.catering_queue);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView queueListEntry = new ImageView(this);
        queueListEntry.setImageResource(R.drawable.dining_icon_queue);
        queueListEntry.setOnClickListener(new FoodMyQueueActivity$1(this));
        setRightTitleView(queueListEntry);
        setContentFragment((BaseFragment) Fragment.instantiate(this, FoodMyQueueFragment.class.getName(), null));
    }
}
