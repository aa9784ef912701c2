/*
 * Shows the full contact list in a fragment and is started for a result from a caller fragment.
 * The right side of the title bar holds a close icon that finishes the screen.
 */
package com.galvalio.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.AllContactListFragment;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

public class AllContactListActivity extends GalvalioBaseAsyncActivity {

    /**
     * The result returns to the calling fragment's onActivityResult under requestCode.
     */
    public static void start(Fragment fragment, int requestCode) {
        final Intent intent = new Intent(fragment.getActivity(), AllContactListActivity.class);
        fragment.startActivityForResult(intent,requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final AllContactListFragment fragment = (AllContactListFragment) Fragment.instantiate(this, AllContactListFragment.class.getName());
        showFragment(fragment);
    }

    
    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // The view is inflated with a null parent, so the layout params on the root of
        // title_image_view are dropped; setRightTitleView decides its placement.
        ImageView imageview = (ImageView) getLayoutInflater().inflate(R.layout.title_image_view, null);
        imageview.setImageResource(R.drawable.map_icon_tap_poi_close);
        imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to the NetworkBench tracing agent before closing the screen.
                NBSEventTrace.onClickEvent(v);
                finish();
            }
        });
        setRightTitleView(imageview);
    }


    @Override
    protected String getTitleText() {
        return getString(R.string.all_contacts);
    }

}
