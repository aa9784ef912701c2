/*
 * Hosts the ticket-return screen built on TrainTicketReturnTicketOfflineFragment, started through
 * start from any Context. It uses the same title string as TrainTicketReturnTicketOnlineActivity.
 * It differs in its fragment and in returning false from isFragmentCacheEnabled.
 */
package com.galvalio.o2o.business.trainticket.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.trainticket.fragment.TrainTicketReturnTicketOfflineFragment;

/**
 * 退票
 */
public class TrainTicketReturnTicketOfflineActivity extends GalvalioBaseAsyncActivity {

	/**
	 * Returns false, while the other train-ticket activities here keep the inherited value.
	 */
	@Override
	public boolean isFragmentCacheEnabled(){
		return false;
	}

    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, TrainTicketReturnTicketOfflineActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Without an Activity there is no task to join, so the new-task flag is needed.
        if(!(context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected String getActivityTitle() {
        return getResources().getString(R.string.train_return_ticket_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If start got null extras, the fragment is built without arguments.
        contentFragment = (BaseFragment) Fragment.instantiate(this, TrainTicketReturnTicketOfflineFragment.class.getName(), getIntent().getExtras());
        showFragment(contentFragment);
    }

}
