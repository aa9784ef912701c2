/*
 * Opens the movie information page. launch packs an information id into an Intent. onCreate passes
 * the whole extras Bundle to MovieInformationFragment as its arguments and shows it in the base
 * activity's content slot. The title comes from a string resource.
 */
package com.galvalio.o2o.business.movie.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.movie.fragment.MovieInformationFragment;

/**
 * 影讯动态，影讯界面
 * 
 */
public class MovieInformationActivity extends GalvalioBaseAsyncActivity{

    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
     * context, such as an application or service context, so the flag is added only in that case.
     */
    public static void launch(Context ctx, int dataId) {
        Intent intent = new Intent(ctx, MovieInformationActivity.class);
        if (!(ctx instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // This key reaches MovieInformationFragment unchanged, because onCreate hands the entire
        // extras Bundle over as the fragment's arguments.
        intent.putExtra("informationId", dataId);
        ctx.startActivity(intent);
    }
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView img =new ImageView(this);
        img.setImageResource(com.galvalio.o2o.R.drawable.abc_btn_radio_to_on_mtrl_015);
        img.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // the click is consumed without further action
            }
        });
        contentFragment = (BaseFragment) Fragment.instantiate(this,
                MovieInformationFragment.class.getName(),getIntent().getExtras());
         showContentFragment(contentFragment);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.film_information);
    }
}
