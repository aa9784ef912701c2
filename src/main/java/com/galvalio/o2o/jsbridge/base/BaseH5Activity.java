/*
 * Hosts one web-page fragment in a fragment container and forwards new intents, key presses, back
 * presses and activity results to it. A subclass calls instantiateFragment, which builds the
 * fragment from the launching intent's extras, stores it in the fragment field and swaps it into
 * the container. The forwarding methods read that field, so until it is set every event takes the
 * default activity path. Activity results also go to weakly held listeners, which are dropped once
 * their referents are collected.
 */
package com.galvalio.o2o.jsbridge.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import com.galvalio.o2ocommon.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BaseH5Activity extends AppCompatActivity {
    protected BaseFragment fragment;
    /**
     * Weak references keep this list from holding listeners alive; null entries and cleared
     * references are removed on the next activity result.
     */
    private final List<WeakReference<ActivityResultListener>> activityResultListeners = new ArrayList<WeakReference<ActivityResultListener>>();
    /**
     * Fallback answer for isDestroyed on platforms without the framework method; it becomes true
     * only after super.onDestroy returns.
     */
    private boolean destroyed = false;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (fragment != null) {
            fragment.onNewIntent(intent);
        }
    }

    public boolean isDestroyed() {
        try {
            return super.isDestroyed();
        } catch (NoSuchMethodError e) {
            // Older platforms lack Activity.isDestroyed()
            return destroyed;
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    protected void showFragment(Fragment fragment) {
        replaceFragment(fragment, null, false);
    }

    protected void replaceFragment(Fragment fragment, Bundle bundle, boolean addToBackStack) {
        // A finishing activity gets no transaction at all; on a destroyed one the transaction is
        // built but never committed.
        if (!isFinishing()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            if (bundle != null) {
                fragment.setArguments(bundle);
            }
            transaction.replace(R.id.fragment_container, fragment);
            if (addToBackStack) {
                transaction.addToBackStack(null);
            }

            if (!isDestroyed()) {
                // Allowing state loss lets this run after the state has been saved, where a plain
                // commit throws IllegalStateException; the cost is that the change may not be
                // restored later.
                transaction.commitAllowingStateLoss();
            }
        }
    }

    protected int getLayoutId() {
        return R.layout.layout_base_h5_activity;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (fragment != null && fragment.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    protected void instantiateFragment(Class<? extends BaseFragment> cls) {
        // The launching intent's extras become the fragment's arguments, which is where
        // BaseH5Fragment later reads its URL under h5_url.
        this.fragment = (BaseFragment) Fragment.instantiate(this, cls.getName(), getIntent().getExtras());
        showFragment(fragment);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Iterator<WeakReference<ActivityResultListener>> iterator = activityResultListeners.iterator();
        while (iterator.hasNext()) {
            WeakReference<ActivityResultListener> item = iterator.next();
            // Entries are removed through the iterator, so pruning while looping does not throw
            // ConcurrentModificationException.
            if (item == null) {
                iterator.remove();
                continue;
            }

            ActivityResultListener activityResultListener = item.get();
            if (activityResultListener != null) {
                activityResultListener.onResult(requestCode, resultCode, data);
            } else {
                iterator.remove();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A fragment that is not attached cannot handle back, so the activity default runs.
        if (fragment == null || !fragment.isAdded()) {
            super.onBackPressed();
        } else if (!((BaseH5Fragment) fragment).onBackPressed()) {
            super.onBackPressed();
        }
    }


    public interface ActivityResultListener {
        void onResult(int requestCode, int resultCode, Intent data);
    }

}
