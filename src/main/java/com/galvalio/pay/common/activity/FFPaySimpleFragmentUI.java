/*
 * Opens a host activity that shows one fragment named in its launch intent. The static start
 * methods all lead to launchFragment. It uses createFragmentIntent to pack the fragment's class
 * name and an optional argument bundle into extras. It then starts this activity either directly
 * or through the account manager's launch-after-login path. onCreate reads those extras back,
 * instantiates the fragment by name and shows it, and the showFragment overrides record whichever
 * fragment is displayed.
 */
package com.galvalio.pay.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.pay.base.activity.FFPayBaseAsyncActivity;
import com.galvalio.pay.base.fragment.FFPayBaseFragment;

/**
 * 展示简单Fragment的Activity
 * 
 */
public class FFPaySimpleFragmentUI extends FFPayBaseAsyncActivity {

    private static final String TAG = FFPaySimpleFragmentUI.class.getSimpleName();
    private Fragment fragment;

    public static void startFragment(Context context, Class<? extends FFPayBaseFragment> fragmentClass) {
        startFragmentByName(context, fragmentClass.getName());
    }

    private static void startFragmentByName(Context context, String fragmentName) {
        startFragmentByNameWithArgs(context, fragmentName, null);
    }

    /**
     * Unlike startFragment, the class is not restricted at compile time. It must still name a
     * Fragment subclass with a public no-argument constructor, because onCreate instantiates it by
     * name.
     */
    public static void startFragmentWithArgs(Context context, Class<?> fragmentClass, Bundle args) {
        startFragmentByNameWithArgs(context, fragmentClass.getName(), args);
    }

    private static void startFragmentByNameWithArgs(Context context, String fragmentName, Bundle args) {
        launchFragment(context, fragmentName, args, false);
    }

    /**
     * The only caller in this class passes needLogin as false, so the intent is started directly
     * and the login route is not taken from here.
     */
    private static void launchFragment(Context context, String fragmentName, Bundle args, boolean needLogin) {
        Intent intent = createFragmentIntent(context, fragmentName, args);
        if (needLogin) {
            GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
        } else {
            context.startActivity(intent);
        }
    }

    @NonNull
    private static Intent createFragmentIntent(Context context, String fragmentName, Bundle args) {
        Intent intent = new Intent(context, FFPaySimpleFragmentUI.class);
        if (args != null) {
            intent.putExtra("fragment_bundle", args);
        }
        // These keys must match the ones onCreate reads. A null args bundle leaves
        // "fragment_bundle" absent, so getBundleExtra later yields null and the fragment gets no
        // arguments.
        intent.putExtra("fragment_name", fragmentName);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as the application context; without it startActivity throws.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            String fragmentName = intent.getStringExtra("fragment_name");
            Log.i(TAG, "Launch the activity with fragment:" + fragmentName);
            // With no "fragment_name" extra the activity stays open with nothing shown.
            // Fragment.instantiate loads the class by reflection and attaches the bundle as its
            // arguments.
            if (fragmentName != null) {
                fragment = Fragment.instantiate(this, fragmentName, intent.getBundleExtra("fragment_bundle"));
                if (fragment != null) {
                    showFragment(fragment);
                }
            }
        }
    }
    
    @Override
    protected String getTitleText() {
        return null;
    }
    
    @Override
    public void showFragment(Fragment fragment) {
        // Keeps the field pointing at the fragment currently shown, including any shown after
        // onCreate.
        this.fragment = fragment;
        super.showFragment(fragment);
    }
    
    @Override
    public void showFragmentWithBundle(Fragment fragment, Bundle savedInstanceState, boolean shouldAdd) {
        this.fragment = fragment;
        super.showFragmentWithBundle(fragment, savedInstanceState, shouldAdd);
    }
}
