/*
 * Hosts a cinema search fragment under a translucent, tinted status bar and passes it an optional
 * hint string. Callers use start, which puts the hint into the launching intent. onCreate then
 * reads the hint back and hands it to the fragment as its "hint" argument.
 */
package com.galvalio.o2o.business.movie.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.galvalio.movie.fragment.CinemaSearchFragment;
import com.systembar.tint.SystemBarManager;

public class CinemaSearchActivity extends GalvalioBaseActivity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        // The fragment goes into the inherited contentFragment field, and addFragment from the
        // base activity places it on screen.
        contentFragment = (CinemaSearchFragment) Fragment.instantiate(this, CinemaSearchFragment.class.getName());
        addFragment(contentFragment);
        Bundle bundle = new Bundle();
        // A missing intent or extra gives a null hint. The null is still put into the bundle, so
        // the fragment always receives a "hint" key.
        String hint = getIntent() != null ? getIntent().getStringExtra("hint") : null;
        bundle.putString("hint", hint);
        contentFragment.setArguments(bundle);
    }
    
    public static void start(Context context, String hint) {
        Intent intent = new Intent(context, CinemaSearchActivity.class);
        // A context that is not an Activity, such as an application context, must start activities
        // with FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("hint", hint);
        context.startActivity(intent);
    }
    
    // Translucent status bar tinted with the page color on KitKat and above
    @TargetApi(19)
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Both status bar and navigation bar tinting are switched on, but only the status bar
            // colour is set here.
            SystemBarManager tintManager = new SystemBarManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setStatusBarTintColor(getResources().getColor(R.color.fc_e5e5e5));
        }
    }
}
