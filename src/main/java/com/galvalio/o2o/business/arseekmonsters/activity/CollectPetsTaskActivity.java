/*
 * Opens the collect-pets task page, preparing the shared camera helper before showing
 * CollectPetsTaskFragment, which gets no arguments.
 */
package com.galvalio.o2o.business.arseekmonsters.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvalio.o2o.business.arseekmonsters.camera.CameraHelper;
import com.galvalio.o2o.business.arseekmonsters.fragment.CollectPetsTaskFragment;

/**
 *  收集精灵任务页面
 *
 */
public class CollectPetsTaskActivity extends ARSMBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is prepared after the base onCreate and before the fragment is created, while
        // the guide's launch releases the same helper.
        CameraHelper.prepare();
        fragment = (CollectPetsTaskFragment)CollectPetsTaskFragment.instantiate(this, CollectPetsTaskFragment.class.getName());
        replaceFragment(fragment);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, CollectPetsTaskActivity.class);
        if (!(context instanceof Activity)) {
            // 非Activity上下文启动需要新任务栈
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // No extras are sent, so this page always starts without a plaza id.
        context.startActivity(intent);
    }

    /**
     * These lifecycle overrides only call through to the base class.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
