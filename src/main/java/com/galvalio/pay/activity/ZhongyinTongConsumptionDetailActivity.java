/*
 * Shows one consumption record. startWithDetail puts the record under "consumption_data", and
 * onCreate hands all launch extras to ZhongyinTongConsumptionDetailFragment as its arguments.
 */
package com.galvalio.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.ZhongyinTongConsumptionDetailFragment;
import com.galvalio.pay.model.ZhongyinTongTradeConsumptionModel;

public class ZhongyinTongConsumptionDetailActivity extends GalvalioBaseAsyncActivity {
    @Override
    protected String getTitleText() {
        return getString(R.string.zyt_consumption_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment();
    }

    private void initFragment() {
        this.contentFragment = (BaseFragment) Fragment.instantiate(this,
                ZhongyinTongConsumptionDetailFragment.class.getName(), getIntent().getExtras());
        setContentFragment(this.contentFragment);
    }

    /**
     * Started from a fragment with no result expected. The record goes in through putExtra, so its
     * type must be Serializable or Parcelable for the call to compile.
     */
    public static void startWithDetail(Fragment fragment, ZhongyinTongTradeConsumptionModel.ZhongyinTongTradeListDetailModel consumptionData) {
        Intent intent = new Intent(fragment.getActivity(), ZhongyinTongConsumptionDetailActivity.class);
        intent.putExtra("consumption_data", consumptionData);
        fragment.startActivity(intent);
    }
}
