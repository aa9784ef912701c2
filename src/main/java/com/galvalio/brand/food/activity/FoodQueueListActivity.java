package com.galvalio.brand.food.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.galvalio.basecore.base.activity.title.CommonTitleView;
import com.galvalio.basecore.base.activity.title.CustomTitleView;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.brand.R;
import com.galvalio.brand.food.fragment.FoodQueueListFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;

/**
 * 排队: the stores that take queue numbers. The title's queue icon opens the user's own queues.
 */
public class FoodQueueListActivity extends GalvalioBaseAsyncActivity {

    public static final String EXTRA_STORE_ID = "store_id";

    private CommonTitleView titleView;

    public static void start(Context context) {
        launch(context, null);
    }

    public static void launch(Context context) {
        launch(context, null);
    }

    /** storeId, when given, is handed to the list as the store the user came from. */
    public static void launch(Context context, String storeId) {
        Intent intent = new Intent(context, FoodQueueListActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (!TextUtils.isEmpty(storeId)) {
            intent.putExtra(EXTRA_STORE_ID, storeId);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentFragment((BaseFragment) Fragment.instantiate(this, FoodQueueListFragment.class.getName(),
                getIntent() == null ? null : getIntent().getExtras()));
    }

    @Override
    protected CustomTitleView getMyTitleContainer() {
        titleView = CommonTitleView.create(this);
        titleView.setTitle(R.string.catering_queue);
        ImageView myQueueEntry = new ImageView(this);
        myQueueEntry.setImageResource(R.drawable.dining_icon_queue);
        myQueueEntry.setOnClickListener(new FoodQueueListActivity$1(this));
        titleView.setRightViews(myQueueEntry, null);
        return titleView;
    }

    /** The title bar, for views that place their headers under it. */
    public CommonTitleView getCommonTitleView() {
        return titleView;
    }
}
