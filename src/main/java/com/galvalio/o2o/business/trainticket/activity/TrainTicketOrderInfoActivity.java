/*
 * Shows one order's details by hosting TrainTicketOrderInfoFragment, which receives the launch
 * extras as its arguments. Callers pass either an order id through startWithOrderId or a ready
 * Bundle through start. Both paths end in start, which works from any Context.
 */
package com.galvalio.o2o.business.trainticket.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.trainticket.fragment.TrainTicketOrderInfoFragment;

/**
 * 订单详情页面
 */
public class TrainTicketOrderInfoActivity extends GalvalioBaseAsyncActivity{
	
	/**
	 * Null until onCreate runs; it is kept typed so getFragment needs no cast.
	 */
	private TrainTicketOrderInfoFragment fragment;

	public static void startWithOrderId(Context context,String orderId){
		Bundle bundle = new Bundle();
		// The id reaches the fragment under "ORDER_ID" in its arguments.
		bundle.putString("ORDER_ID",orderId);
		start(context, bundle);
	}

	public static void start(Context context, Bundle extras) {
		Intent intent = new Intent(context, TrainTicketOrderInfoActivity.class);
		if (extras != null) {
			intent.putExtras(extras);
		}
		// A Context that is not an Activity has no task to join, so Android needs the new-task
		// flag to start an activity from it.
		if(!(context instanceof Activity)){  
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
		}    
		context.startActivity(intent);
	}

	@Override
	protected String getActivityTitle() {
		return getResources().getString(R.string.train_order_info_title);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fragment = (TrainTicketOrderInfoFragment)Fragment.instantiate(this,TrainTicketOrderInfoFragment.class.getName(), getIntent().getExtras());
		contentFragment = fragment;
		showFragment(contentFragment);
	}
	
	public TrainTicketOrderInfoFragment getFragment(){
		return fragment;
	}
}
