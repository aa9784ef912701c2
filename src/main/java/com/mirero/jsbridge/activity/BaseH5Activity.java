/*
 * Hosts one page fragment in the fragment_container view of its layout and forwards activity
 * events to it. loadFragment builds the fragment from the intent extras, keeps it in fragment and
 * swaps it in with a replace transaction. onNewIntent, onKeyDown and onBackPressed then offer each
 * event to that stored fragment first. Activity results fan out to weakly held listeners, and null
 * or collected ones are dropped along the way.
 */
package com.mirero.jsbridge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import com.mirero.jsbridge.R;
import com.mirero.jsbridge.fragment.BaseFragment;
import com.mirero.jsbridge.fragment.BaseH5Fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * H5页面容器
 */
public class BaseH5Activity extends AppCompatActivity {

    /**
     * 返回事件通知
     */
    public interface ActivityResultListener {
        void onResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * Set only by loadFragment; while it is null, key, back and new-intent events go straight to
     * the default activity handling.
     */
    protected BaseFragment fragment;
    private boolean destroyed = false;
    
    /**
     * Weak references, so a listener does not keep its owner alive; cleared entries are pruned
     * lazily in onActivityResult.
     */
    private final List<WeakReference<ActivityResultListener>> activityListeners = new ArrayList<WeakReference<ActivityResultListener>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (fragment != null) {
            fragment.onNewIntent(intent);
        }
    }

    /**
     * Activity.isDestroyed exists only from API level 17; on older platforms the call throws
     * NoSuchMethodError and the flag set in onDestroy is used instead.
     */
    @Override
    public boolean isDestroyed() {
        boolean destroyed;
        try {
            destroyed = super.isDestroyed();
        } catch (NoSuchMethodError e) {
            destroyed = this.destroyed;
        }
        return destroyed;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.destroyed = true;
    }
    
    /**
     * 用新的Fragment替换当前页面的Fragment
     *
     * @param newFragment 新Fragment
     */
    protected void replaceFragment(Fragment newFragment) {
        commitFragment(newFragment, null, false);
    }

    /**
     * 提交Fragment容器事务
     *
     * @param newFragment 要替换的Fragment
     * @param args        传递参数
     * @param enableBack  返回栈
     */
    protected void commitFragment(Fragment newFragment, Bundle args, boolean enableBack) {
        // A finishing activity gets no new fragment.
        if (isFinishing()) {
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        if (args != null) {
            newFragment.setArguments(args);
        }

        // Replace removes whatever fragment is already in the container, so only one page fragment
        // is shown at a time.
        transaction.replace(R.id.fragment_container, newFragment);

        if (enableBack) {
            transaction.addToBackStack(null);
        }
        if (!isDestroyed()) {
            // Allowing state loss lets the commit run after onSaveInstanceState without throwing,
            // but the change can be lost if the activity state is later restored.
            transaction.commitAllowingStateLoss();
        }
    }

    protected int getLayoutId() {
        return R.layout.layout_base_h5_activity;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A true result from the fragment consumes the key and skips the default handling.
        return (fragment != null && fragment.onKeyEvent(keyCode, event)) || super.onKeyDown(keyCode, event);
    }

    /**
     * 根据参数加在容器内的子Fragment
     *
     * @param fClass 子Fragment
     */
    protected void loadFragment(Class<? extends BaseFragment> fClass) {
        // The intent extras become the fragment arguments, which is where BaseH5Fragment.getUrl
        // reads h5_url.
        fragment = (BaseFragment) Fragment.instantiate(this, fClass.getName(), getIntent().getExtras());
        replaceFragment(fragment);
    }

    /**
     * 页面返回事件响应接口
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each null reference or collected listener is removed through the iterator while the live
        // ones are notified in list order.
        Iterator<WeakReference<ActivityResultListener>> it = activityListeners.iterator();
        while (it.hasNext()) {
            WeakReference<ActivityResultListener> reference = it.next();
            if (reference == null){
                it.remove();
                continue;
            }
            ActivityResultListener listener = reference.get();
            if (listener != null){
                listener.onResult(requestCode, resultCode, data);
            }else {
                it.remove();
            }
        }
    }
    
    @Override
    public void onBackPressed() {
        // 页面返回栈存在情况下，优先返回上一级页面
        if (fragment != null && fragment.isAdded()) {
            // The cast requires the loaded fragment to be a BaseH5Fragment; goBack returns false
            // when the WebView cannot step back, and only then does the activity handle back
            // itself.
            if (!((BaseH5Fragment) fragment).goBack()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }
}
