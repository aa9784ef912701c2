package com.galvalio.o2o.business.arseekmonsters.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.arseekmonsters.fragment.ARSMStartFragment;

/**
 * Entry of the monster hunt: hosts ARSMStartFragment, which updates the game's network resources
 * and then opens the guide or the main page in ARSMMainActivity. The loading overlay shows the
 * download's progress.
 */
public class ARSMStartActivity extends ARSMBaseActivity {

    /** The main mode: the main page opens once the resources are ready. */
    private static final int MODEL_MAIN = 101;
    /** The secondary mode: only the resources are updated. */
    private static final int MODEL_SECONDARY = 102;

    public static void launch(Context context) {
        launch(context, null);
    }

    public static void launch(Context context, String mallId) {
        start(context, ARSMStartFragment.buildArguments(mallId, MODEL_MAIN));
    }

    public static void launchSecondary(Context context, String mallId) {
        start(context, ARSMStartFragment.buildArguments(mallId, MODEL_SECONDARY));
    }

    private static void start(Context context, Bundle arguments) {
        Intent intent = new Intent(context, ARSMStartActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtras(arguments);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = (BaseFragment) Fragment.instantiate(this, ARSMStartFragment.class.getName(), getIntent().getExtras());
        replaceFragment(fragment);
    }

    @Override
    public boolean isTitleBarVisible() {
        return false;
    }

    public void updateProgress(String currentSize, String totalSize) {
        showLoadingText(getString(R.string.arsm_update_progress, currentSize, totalSize));
    }
}
