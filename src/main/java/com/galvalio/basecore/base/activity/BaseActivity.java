package com.galvalio.basecore.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galvalio.basecore.base.activity.host.FragmentActivityHost;
import com.galvalio.basecore.base.fragment.BaseFragment;

/**
 * Base activity. Its window is a vertical frame (with a title bar in BaseTitleActivity) above a
 * content area; the layout from getLayoutResId()/getLayoutId() goes into the content area when
 * the activity is created (as does setContentView(int)), and showFragment/setContentFragment show
 * a fragment there. The frame is put in when one of these is used (BaseTitleActivity puts it in
 * when created); setContentView(View) still replaces the whole window content. Back presses, keys
 * and new intents go to the content fragment first.
 */
public class BaseActivity extends AppCompatActivity implements FragmentActivityHost {

    /**
     * Name of the id resource of the view, inside the page layout, that fragments are shown in;
     * without one they go into the content area itself.
     */
    private static final String FRAGMENT_CONTAINER_ID_NAME = "fragment_container";

    /**
     * The fragment shown in the content area. Pages keep the fragment they create in one of these
     * fields; showFragment records it in contentFragment.
     */
    protected BaseFragment contentFragment;
    protected BaseFragment fragment;
    protected BaseFragment mainFragment;
    protected BaseFragment mFragment;
    private LinearLayout frameRoot;
    private FrameLayout contentArea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutResId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
    }

    /**
     * Puts the layout into the content area (under the title bar, if any).
     */
    @Override
    public void setContentView(int layoutResID) {
        initBaseViews();
        contentArea.removeAllViews();
        getLayoutInflater().inflate(layoutResID, contentArea, true);
    }

    /**
     * true lets the page draw under a translucent status bar; false keeps it below the status bar.
     */
    public void setInStatusBar(boolean inStatusBar) {
        if (inStatusBar) {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Page layout put into the content area; 0 (the default) for none.
     */
    protected int getLayoutResId() {
        return getLayoutId();
    }

    protected int getLayoutId() {
        return 0;
    }

    /**
     * Shows fragment in the content area, replacing the one shown before.
     */
    public void showFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        initBaseViews();
        if (fragment instanceof BaseFragment) {
            contentFragment = (BaseFragment) fragment;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(getFragmentContainerId(), fragment)
                .commitAllowingStateLoss();
    }

    public void setContentFragment(Fragment fragment) {
        showFragment(fragment);
    }

    public void replaceFragment(Fragment fragment) {
        showFragment(fragment);
    }

    public void addFragment(Fragment fragment) {
        showFragment(fragment);
    }

    /**
     * Called once when the frame is built, before the content area is added; BaseTitleActivity
     * adds its title bar here.
     */
    protected void onCreateFrame(LinearLayout root) {
    }

    /**
     * Puts in the frame (title bar, content area) unless it is there already.
     */
    protected void initBaseViews() {
        if (frameRoot != null) {
            return;
        }
        frameRoot = new LinearLayout(this);
        frameRoot.setOrientation(LinearLayout.VERTICAL);
        onCreateFrame(frameRoot);
        contentArea = new FrameLayout(this);
        contentArea.setId(View.generateViewId());
        frameRoot.addView(contentArea, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(frameRoot);
    }

    private int getFragmentContainerId() {
        int id = getResources().getIdentifier(FRAGMENT_CONTAINER_ID_NAME, "id", getPackageName());
        if (id != 0 && findViewById(id) != null) {
            return id;
        }
        if (contentArea == null) {
            contentArea = new FrameLayout(this);
            contentArea.setId(View.generateViewId());
            ((ViewGroup) findViewById(android.R.id.content)).addView(contentArea);
        }
        return contentArea.getId();
    }

    @Override
    public void onBackPressed() {
        if (contentFragment != null && contentFragment.isAdded() && contentFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (contentFragment != null && contentFragment.isAdded()
                && contentFragment.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (contentFragment != null && contentFragment.isAdded()) {
            contentFragment.onNewIntent(intent);
        }
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Whether the title bar (BaseTitleActivity) is shown.
     */
    public boolean isTitleBarVisible() {
        return true;
    }

    /**
     * Whether the title bar shows its back button.
     */
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public boolean getCanFlingBack() {
        return true;
    }

    @Override
    public boolean getCanRelativeMove() {
        return true;
    }
}
