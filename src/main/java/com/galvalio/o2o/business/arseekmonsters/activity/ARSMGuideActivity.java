/*
 * Opens the guide page as a full-screen activity with no title bar, passing the chosen plaza id to
 * the guide fragment through the intent extras.
 */
package com.galvalio.o2o.business.arseekmonsters.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.business.arseekmonsters.camera.CameraHelper;
import com.galvalio.o2o.business.arseekmonsters.fragment.ARSMGuideFragment;

public class ARSMGuideActivity extends ARSMBaseActivity {

    @Override
    public boolean isTitleBarVisible() {
        return false;
    }

    public static void launch(Context context, String selectedPlazaId) {
        // The camera helper is released before the guide starts, while CollectPetsTaskActivity
        // prepares the same helper when it is created.
        CameraHelper.release();

        Intent intent = new Intent(context, ARSMGuideActivity.class);
        if (!(context instanceof Activity)) {
            // 非Activity上下文启动需要新任务栈
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putString("selected_plaza_id", selectedPlazaId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All intent extras, including selected_plaza_id, become the fragment's arguments, and the
        // fragment is shown through the base class's replaceFragment.
        fragment = (BaseFragment)Fragment.instantiate(this, ARSMGuideFragment.class.getName(), getIntent().getExtras());
        replaceFragment(fragment);
    }
}
