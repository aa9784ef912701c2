/*
 * Shows a full-screen GalleryFragment. start puts an md5 string and a starting index into the
 * intent, and onCreate hands the intent's extras to the fragment as its arguments.
 */
package com.galvalio.o2o.business.shopping.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.WindowManager;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.galvalio.o2o.business.shopping.fragment.GalleryFragment;

public class GalleryActivity extends GalvalioBaseActivity {

    public static void start(Context context, String md5, int initialPosition) {
        Intent intent = new Intent(context, GalleryActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Each extra is added only when valid; for example, an initialPosition of -1 leaves
        // "extra_index" out.
        if (!TextUtils.isEmpty(md5)) {
            intent.putExtra("extra_md5", md5);
        }
        if (initialPosition >= 0) {
            intent.putExtra("extra_index", initialPosition);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags such as fullscreen are most reliably applied before any content view
        // exists, so this comes before super.onCreate.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Created with null arguments, which are replaced just below by the intent extras; those
        // extras are null when start added neither md5 nor index.
        contentFragment = (BaseFragment) Fragment.instantiate(this, GalleryFragment.class.getName(), null);
        Bundle bunder = getIntent().getExtras();
        contentFragment.setArguments(bunder);
        setContentFragment(contentFragment);
    }

    public static void launch(Context context, String md5, int initialPosition) {
        start(context, md5, initialPosition);
    }
}
