package com.galvalio.movie.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.movie.R;
import com.galvalio.movie.fragment.CinemaSearchFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.systembar.tint.SystemBarManager;

/**
 * 影院搜索. The optional hint of the search box reaches CinemaSearchFragment as argument "hint".
 */
public class CinemaSearchActivity extends GalvalioBaseActivity {

    public static final String EXTRA_HINT = "hint";

    public static void launch(Context context, String hint) {
        Intent intent = new Intent(context, CinemaSearchActivity.class);
        // Starting from a non-Activity context requires a new task.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_HINT, hint);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_HINT, getIntent() != null ? getIntent().getStringExtra(EXTRA_HINT) : null);
        contentFragment = (BaseFragment) Fragment.instantiate(this, CinemaSearchFragment.class.getName(), bundle);
        addFragment(contentFragment);
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @TargetApi(19)
    private void initStatusBar() {
        // Translucent status bar tinted with the page colour on KitKat and above.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarManager tintManager = new SystemBarManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setStatusBarTintColor(getResources().getColor(R.color.fc_e5e5e5));
        }
    }
}
