/*
 * Hosts the train list fragment in custom-title mode, so the page title stays empty, and adds a
 * title-bar button that asks the fragment to swap its stations. start() launches the page from any
 * Context. Activity results are passed on to the list fragment, and onResume notifies
 * TrainTicketUtils on every return to the page.
 */
package com.galvalio.o2o.business.trainticket.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.trainticket.fragment.TrainTicketTrainListFragment;
import com.galvalio.o2o.business.trainticket.utils.TrainTicketUtils;

public class TrainTicketTrainListActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Custom-title mode is switched on before the fragment is shown, which is why getPageTitle
        // returns an empty string.
        setCustomTitleMode(true);
        mainFragment = (BaseFragment) Fragment.instantiate(this, TrainTicketTrainListFragment.class.getName(), this.getIntent()
                .getExtras());
        showFragment(mainFragment);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrainTicketUtils.onListPageResumed();
    }

    @Override
    protected String getPageTitle() {
        return "";
    }

    @Override
    protected void addRightTitleView() {
        super.addRightTitleView();
        TextView backTrackButton = (TextView) getLayoutInflater().inflate(R.layout.title_text_view, null);
        backTrackButton.setText(R.string.train_back_tracking);
        backTrackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TrainTicketTrainListFragment) mainFragment).switchStations();
            }
        });
        setRightTitleView(backTrackButton);
    }

    public static void start(Context c, Bundle bundle) {
        Intent intent = new Intent(c, TrainTicketTrainListActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a non-Activity
        // context such as an application or service. An Activity context launches into its own
        // task without it.
        if (!(c instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        c.startActivity(intent);
    }

    /**
     * Results are forwarded to the list fragment, which is the same instance created in onCreate,
     * so the cast holds.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((TrainTicketTrainListFragment) mainFragment).onActivityResult(requestCode, resultCode, data);
    };
}
