/*
 * Hosts a map fragment for a point whose title, latitude and longitude come in the launching
 * intent; buildIntent writes these extras under the same keys that onCreate reads back. onCreate
 * keeps the coordinates in fields, and getPrimaryFragmentArguments later turns them into the
 * fragment's arguments. The title bar's left button only finishes the activity.
 */
package com.mirero.app.wanhui.apps;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mirero.app.wanhui.R;
import com.mirero.uicomp.fragment.BaiduWebMapFragment;

public class AppBaiduWebMap extends BaseApp implements View.OnClickListener {

    private static final String INTENT_EXTRA_TITLE = "title";
    private static final String INTENT_EXTRA_LATITUDE = "latitude";
    private static final String INTENT_EXTRA_LONGITUDE = "longitude";

    private double mLatitude;

    private double mLongitude;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_baidu_webmap);

        Intent intent = getIntent();
        // An intent without these extras yields 0.0 for both values, and that is what the map
        // fragment then receives.
        mLatitude = intent.getDoubleExtra(INTENT_EXTRA_LATITUDE, 0);
        mLongitude = intent.getDoubleExtra(INTENT_EXTRA_LONGITUDE, 0);

        ImageButton leftBtn = (ImageButton) findViewById(R.id.title_bar_left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(this);

        TextView tvTitle = (TextView) findViewById(R.id.title_bar_title);
        tvTitle.setText(intent.getStringExtra(INTENT_EXTRA_TITLE));
    }

    @Override
    protected void initPrimaryFragment() {
        // The id passed here is ignored by the three getters below, which return the same class,
        // arguments and stub for any id.
        switchPrimaryFragment(0);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int id) {
        return BaiduWebMapFragment.class;
    }
    
    @Override
    protected Bundle getPrimaryFragmentArguments(int id) {
        // Coordinates are sent as decimal strings, e.g. 31.23 becomes "31.23". The fields are
        // filled in onCreate, so the fragment only sees the intent's values if it is built after
        // that point.
        return BaiduWebMapFragment.getBundle(Double.toString(mLatitude), 
                Double.toString(mLongitude), null, "wanda",
                "com.mirero.app.wanhui", null);
    }

    @Override
    protected int getPrimaryFragmentStubId(int id) {
        return R.id.fl_frame_stub;
    }

    public void onClick(final View view) {
        int viewId = view.getId();
        if (R.id.title_bar_left_btn == viewId) {
            finish();
        }
    }
    
    public static Intent buildIntent(Context context, String title, double latitude, double longitude) {
        Intent intent = new Intent(context, AppBaiduWebMap.class);
        intent.putExtra(INTENT_EXTRA_TITLE, title);
        intent.putExtra(INTENT_EXTRA_LATITUDE, latitude);
        intent.putExtra(INTENT_EXTRA_LONGITUDE, longitude);
        return intent;
    }
}
