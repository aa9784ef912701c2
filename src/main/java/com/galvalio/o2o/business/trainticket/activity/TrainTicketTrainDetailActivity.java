/*
 * Shows a train detail fragment built from the intent extras. Before that, it reads the serialized
 * train stored under "TrainData" into the public train field. onResume notifies TrainTicketUtils
 * on every return to the page, and activity results are passed on to the detail fragment.
 */
package com.galvalio.o2o.business.trainticket.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.trainticket.fragment.TrainTicketTrainDetailFragment;
import com.galvalio.o2o.business.trainticket.model.response.TrainFetchModel;
import com.galvalio.o2o.business.trainticket.utils.TrainTicketUtils;

public class TrainTicketTrainDetailActivity extends GalvalioBaseAsyncActivity {

    public TrainFetchModel.DataBean.TrainDatasBean train;
    TrainTicketTrainDetailFragment detailFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the fragment is instantiated, so train is already set once the fragment
        // exists.
        loadTrainFromIntent();
        detailFragment = (TrainTicketTrainDetailFragment) Fragment.instantiate(this,
                TrainTicketTrainDetailFragment.class.getName(), this.getIntent().getExtras());
        mainFragment = detailFragment;
        showFragment(mainFragment);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrainTicketUtils.onDetailPageResumed();
    }

    private void loadTrainFromIntent() {
        Bundle bundle = getIntent().getExtras();
        // The extras must be non-null and hold a TrainDatasBean under this key, or the cast or
        // lookup fails.
        train = (TrainFetchModel.DataBean.TrainDatasBean) bundle.getSerializable("TrainData");
    }

    @Override
    protected String getPageTitle() {
        return getResources().getString(R.string.train_detail_title);
    }

    /**
     * Forwards results to mainFragment, which onCreate always sets to the detail fragment, so the
     * cast holds.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((TrainTicketTrainDetailFragment) mainFragment).onActivityResult(requestCode, resultCode, data);
    };
}
