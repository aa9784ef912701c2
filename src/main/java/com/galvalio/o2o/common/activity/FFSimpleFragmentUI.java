package com.galvalio.o2o.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.activity.host.FragmentActivityHost;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;

/**
 * Activity that shows one fragment, named by class in its intent, with the arguments given in the
 * intent. The fragment sets up its own title and content.
 */
public class FFSimpleFragmentUI extends GalvalioBaseAsyncActivity {

    private static final String EXTRA_FRAGMENT_CLASS = "simple_fragment_class";
    private static final String EXTRA_FRAGMENT_ARGUMENTS = "simple_fragment_arguments";

    public static Intent buildIntent(Context context, Class<? extends Fragment> fragmentClass, Bundle arguments) {
        return buildIntent(context, fragmentClass.getName(), arguments);
    }

    public static Intent buildIntent(Context context, String fragmentClassName, Bundle arguments) {
        Intent intent = new Intent(context, FFSimpleFragmentUI.class);
        intent.putExtra(EXTRA_FRAGMENT_CLASS, fragmentClassName);
        if (arguments != null) {
            intent.putExtra(EXTRA_FRAGMENT_ARGUMENTS, arguments);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void launch(Context context, Class<? extends Fragment> fragmentClass) {
        launch(context, fragmentClass, null);
    }

    public static void launch(Context context, Class<? extends Fragment> fragmentClass, Bundle arguments) {
        if (context == null) {
            return;
        }
        context.startActivity(buildIntent(context, fragmentClass, arguments));
    }

    /**
     * Opens the page when logged in, otherwise the login screen, which opens the page after login.
     */
    public static void launchAfterLogin(Context context, Class<? extends Fragment> fragmentClass) {
        launchAfterLogin(context, fragmentClass, null);
    }

    public static void launchAfterLogin(Context context, Class<? extends Fragment> fragmentClass, Bundle arguments) {
        if (context == null) {
            return;
        }
        GalvalioAccountManager.getInstance().launchAfterLogin(context, buildIntent(context, fragmentClass, arguments));
    }

    /**
     * The result goes to the host: to the fragment when the host is a fragment, else to its
     * activity.
     */
    public static void launchForResult(FragmentActivityHost host, Class<? extends Fragment> fragmentClass,
                                       Bundle arguments, int requestCode) {
        if (host == null || host.getActivity() == null) {
            return;
        }
        Intent intent = buildIntent(host.getActivity(), fragmentClass, arguments);
        if (host instanceof Fragment) {
            ((Fragment) host).startActivityForResult(intent, requestCode);
        } else {
            host.getActivity().startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String fragmentClassName = getIntent().getStringExtra(EXTRA_FRAGMENT_CLASS);
        if (fragmentClassName == null) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            Bundle arguments = getIntent().getBundleExtra(EXTRA_FRAGMENT_ARGUMENTS);
            Fragment fragment = Fragment.instantiate(this, fragmentClassName, arguments);
            if (fragment instanceof BaseFragment) {
                contentFragment = (BaseFragment) fragment;
            }
            showFragment(fragment);
        }
    }
}
