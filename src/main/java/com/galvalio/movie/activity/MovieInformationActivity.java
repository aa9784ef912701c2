package com.galvalio.movie.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.movie.R;
import com.galvalio.movie.fragment.MovieInformationFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;

/**
 * 影讯详情. The fragment reads the news id from the "informationId" extra; once the news is
 * loaded it hands its share data back through setShareInfo, which shows the share button.
 */
public class MovieInformationActivity extends GalvalioBaseAsyncActivity {

    public static final String EXTRA_INFORMATION_ID = "informationId";

    public static void launch(Context context, int informationId) {
        Intent intent = new Intent(context, MovieInformationActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_INFORMATION_ID, informationId);
        context.startActivity(intent);
    }

    public static void start(Context context, int informationId) {
        launch(context, informationId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentFragment = (BaseFragment) Fragment.instantiate(this, MovieInformationFragment.class.getName(),
                getIntent() == null ? null : getIntent().getExtras());
        addFragment(contentFragment);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.film_information);
    }

    /**
     * Shows the share button for the loaded news: its title, subtitle and cover image (md5). The
     * news has no web address of its own, so none is shared.
     */
    public void setShareInfo(int informationId, String title, String subtitle, String coverImage) {
        if (informationId <= 0 || TextUtils.isEmpty(coverImage)) {
            return;
        }
        ImageView shareButton = new ImageView(this);
        shareButton.setImageResource(R.drawable.home_base_title_share_shadow);
        shareButton.setOnClickListener(new MovieInformationActivity$1(this, coverImage, subtitle, title, null));
        setRightTitleView(shareButton);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (contentFragment != null) {
            contentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
