package com.galvalio.movie.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.movie.R;
import com.galvalio.movie.fragment.MovieQRCodeFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseActivity;

/**
 * The ticket's QR code page (MovieQRCodeFragment); it closes with the fade it was opened with.
 */
public class MovieQRCodeActivity extends GalvalioBaseActivity {

    public static final String EXTRA_QR_CODE = "movie_qr_code";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentFragment = (BaseFragment) Fragment.instantiate(this, MovieQRCodeFragment.class.getName(),
                getIntent() == null ? null : getIntent().getExtras());
        addFragment(contentFragment);
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.movie_activity_lauch_fade_in, R.anim.movie_activity_launch_fade_out);
    }
}
