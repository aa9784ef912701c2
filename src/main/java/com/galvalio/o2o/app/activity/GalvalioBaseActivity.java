package com.galvalio.o2o.app.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.basecore.base.activity.host.TitleHost;
import com.galvalio.basecore.base.activity.title.CustomTitleView;
import com.galvalio.basecore.base.fragment.BaseFragment;

/**
 * Root of the app's screens. The window holds a title bar (back arrow, title, left and right
 * slots) above a content area; the page layout from getLayoutId()/getLayoutResId() or
 * setContentView goes into the content area, and the fragment methods show fragments there.
 * The boolean hooks are answered true here and turned off by the pages that override them.
 */
public class GalvalioBaseActivity extends BaseAsyncActivity implements TitleHost {

    /** Fields the pages use to keep the fragment they show in the content area. */
    protected BaseFragment contentFragment;
    protected BaseFragment fragment;
    protected BaseFragment mContentFragment;
    protected BaseFragment mainFragment;
    protected BaseFragment mFragment;
    protected BaseFragment currentFragment;
    protected BaseFragment primaryFragment;
    protected BaseFragment mContainerFragment;

    private GalvalioActivityFrame frame;
    private boolean frameInstalled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyWindowFlags();
        applyStatusBarTint();
        beforeContentSetup();
        installFrame();
    }

    private void applyWindowFlags() {
        if (isFullScreen() || isStatusBarHidden()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (isTranslucentStatusBar()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void installFrame() {
        GalvalioActivityFrame f = getFrame();
        if (!frameInstalled) {
            frameInstalled = true;
            super.setContentView(f.getRoot());
        }
        f.setTitleBarVisible(hasTitleBar() && isTitleBarEnabled() && isTitleBarVisible()
                && showsTitleBar() && shouldShowTitle() && isTitleViewVisible());
        f.setBackVisible(isBackEnabled() && shouldShowBack() && canGoBack());
        setupToolbar(f.getTitleBar());
        CustomTitleView container = getMyTitleContainer();
        if (container == null) {
            container = createTitleView();
        }
        if (container != null) {
            f.setCustomTitleView(container);
        }
        String title = getTitleText();
        if (title != null) {
            super.setTitle(title); // the frame's too; onPostCreate hands the activity's title to the frame again
        }
        int layoutId = getLayoutId();
        if (layoutId <= 0) {
            layoutId = getLayoutResId();
        }
        if (layoutId > 0) {
            f.setContent(layoutId);
        }
    }

    /** Called before the window content is set up, for pages that colour the status bar. */
    protected void applyStatusBarTint() {
    }

    /** Runs after the window flags are set and before the title bar and content are put in. */
    void beforeContentSetup() {
    }

    private GalvalioActivityFrame getFrame() {
        if (frame == null) {
            frame = new GalvalioActivityFrame(this);
        }
        return frame;
    }

    /** Makes sure the title bar and content area exist and are the window's content. */
    protected void initBaseViews() {
        if (!frameInstalled) {
            frameInstalled = true;
            super.setContentView(getFrame().getRoot());
        }
    }

    // ---- page layout -------------------------------------------------------------------------

    @Override
    public void setContentView(int layoutResID) {
        initBaseViews();
        getFrame().setContent(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        initBaseViews();
        getFrame().setContent(view, null);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        initBaseViews();
        getFrame().setContent(view, params);
    }

    /** The content area under the title bar. */
    public View getContentView() {
        return getFrame().getContent();
    }

    /** Page layout put into the content area when the page is created; 0 for none. */
    protected int getLayoutId() {
        return 0;
    }

    /** Used when getLayoutId() gives none. */
    protected int getLayoutResId() {
        return 0;
    }

    protected String getPageName() {
        return getClass().getSimpleName();
    }

    // ---- title ---------------------------------------------------------------------------------

    /** Title shown in the title bar; null leaves it empty (or to setTitle). */
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (frame != null) {
            frame.setTitle(title);
        }
    }

    public void setLeftTitleView(View view) {
        getFrame().setLeftView(view, null);
    }

    public void setLeftTitleView(View view, ViewGroup.LayoutParams layoutParams) {
        getFrame().setLeftView(view, layoutParams);
    }

    public void setRightTitleView(View view) {
        getFrame().setRightView(view, null);
    }

    public void setRightTitleView(View view, ViewGroup.LayoutParams layoutParams) {
        getFrame().setRightView(view, layoutParams);
    }

    /** Adds a view after the ones already on the right of the title bar. */
    public void addRightTitleView(View view, ViewGroup.LayoutParams layoutParams) {
        getFrame().addRightView(view, layoutParams);
    }

    /** The title bar's added view (a page's city switch) goes with the ones on its right. */
    @Override
    public void addTitleView(View view, ViewGroup.LayoutParams layoutParams) {
        getFrame().addRightView(view, layoutParams);
    }

    public <V extends CustomTitleView> void setCustomTitleView(V titleView) {
        getFrame().setCustomTitleView(titleView);
        String title = getTitleText();
        if (title != null) {
            getFrame().setTitle(title);
        }
    }

    public void setTitleView(CustomTitleView titleView) {
        setCustomTitleView(titleView);
    }

    /** For pages to adjust a custom title view before they install it. */
    protected void customizeMyTitle(CustomTitleView titleView) {
    }

    /**
     * A custom title view to use from the start instead of the default title content; without
     * one, the page's createTitleView is used.
     */
    protected CustomTitleView getMyTitleContainer() {
        return null;
    }

    /** Called once with the title bar when the page is created. */
    protected void setupToolbar(Toolbar toolbar) {
    }

    public void setHomeDrawable(int resId) {
        getFrame().setBackIcon(resId);
    }

    public void setBackIcon(int resId) {
        getFrame().setBackIcon(resId);
    }

    public void setTitleBackIcon(int resId) {
        getFrame().setBackIcon(resId);
    }

    public void setBackIconAlpha(float alpha) {
        getFrame().setBackIconAlpha(alpha);
    }

    /** The back arrow of the title bar. */
    public ImageView getTitleBackShadow() {
        return getFrame().getBackView();
    }

    /** The title bar, for pages that fade it while their content scrolls. */
    public Toolbar getTitleBar() {
        return getFrame().getTitleBar();
    }

    /** Alpha (0-255) of the title bar background. */
    public void setTitleBarAlpha(int alpha) {
        getFrame().setTitleBarAlpha(alpha);
    }

    public void setTitleBackgroundAlpha(int alpha) {
        getFrame().setTitleBarAlpha(alpha);
    }

    /** With true the default back arrow and title text are hidden, for pages that draw their own. */
    public void setCustomTitleMode(boolean custom) {
        getFrame().setCustomTitleMode(custom);
    }

    /** Shows or hides the right part of the title bar (the page's option buttons). */
    public void setFeatureEnabled(boolean enabled) {
        getFrame().setRightVisible(enabled);
    }

    public boolean canAutoSetToolbarOutside() {
        return true;
    }

    // ---- fragments in the content area ---------------------------------------------------------

    public void setContentFragment(Fragment fragment) {
        if (fragment instanceof BaseFragment) {
            contentFragment = (BaseFragment) fragment;
        }
        showFragment(fragment);
    }

    public void setContainerFragment(Fragment fragment) {
        setContentFragment(fragment);
    }

    public void addContentFragment(Fragment fragment) {
        if (fragment instanceof BaseFragment) {
            contentFragment = (BaseFragment) fragment;
        }
        addFragment(fragment);
    }

    /** Replaces what the content area shows with the fragment. */
    public void showFragment(Fragment fragment) {
        commitFragment(fragment, null, null, false, true);
    }

    /** Replaces the content with the fragment; bundle becomes its arguments when not null. */
    public void showFragment(Fragment fragment, Bundle bundle, boolean addToBackStack) {
        commitFragment(fragment, null, bundle, addToBackStack, true);
    }

    public void showFragment(Fragment fragment, String tag, Bundle bundle, boolean addToBackStack) {
        commitFragment(fragment, tag, bundle, addToBackStack, true);
    }

    public void replaceFragment(Fragment fragment) {
        commitFragment(fragment, null, null, false, true);
    }

    public void replaceFragment(Fragment fragment, Bundle bundle, boolean addToBackStack) {
        commitFragment(fragment, null, bundle, addToBackStack, true);
    }

    public void displayFragment(Fragment fragment) {
        commitFragment(fragment, null, null, false, true);
    }

    public void showContentFragment(Fragment fragment) {
        setContentFragment(fragment);
    }

    public void showTabFragment(Fragment fragment) {
        commitFragment(fragment, null, null, false, true);
    }

    public void setFragment(Fragment fragment) {
        setContentFragment(fragment);
    }

    public void setPrimaryFragment(Fragment fragment) {
        if (fragment instanceof BaseFragment) {
            primaryFragment = (BaseFragment) fragment;
        }
        showFragment(fragment);
    }

    /** Shows the fragment a page has just created for its container. */
    protected void onContainerCreate(Fragment fragment) {
        if (fragment instanceof BaseFragment) {
            mContainerFragment = (BaseFragment) fragment;
        }
        showFragment(fragment);
    }

    public void switchFragment(Fragment fragment, Bundle bundle, boolean addToBackStack) {
        commitFragment(fragment, null, bundle, addToBackStack, true);
    }

    public void showFragmentWithArguments(Fragment fragment, Bundle bundle, boolean addToBackStack) {
        commitFragment(fragment, null, bundle, addToBackStack, true);
    }

    public void attachContentFragment(Fragment fragment, Bundle bundle, boolean addToBackStack) {
        if (fragment instanceof BaseFragment) {
            contentFragment = (BaseFragment) fragment;
        }
        commitFragment(fragment, null, bundle, addToBackStack, true);
    }

    /** Adds the fragment on top of what the content area already holds. */
    public void addFragment(Fragment fragment) {
        commitFragment(fragment, null, null, false, false);
    }

    public void attachFragment(Fragment fragment) {
        commitFragment(fragment, null, null, false, false);
    }

    public void addFragmentToActivity(Fragment fragment) {
        commitFragment(fragment, null, null, false, false);
    }

    private void commitFragment(Fragment fragment, String tag, Bundle bundle, boolean addToBackStack,
            boolean replace) {
        if (fragment == null || isFinishing()) {
            return;
        }
        initBaseViews();
        if (bundle != null && !fragment.isAdded()) {
            fragment.setArguments(bundle);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        int containerId = getFrame().getContentId();
        if (replace) {
            transaction.replace(containerId, fragment, tag);
        } else {
            transaction.add(containerId, fragment, tag);
        }
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }

    // ---- switches for the title bar and window ------------------------------------------------

    public boolean hasTitleBar() {
        return true;
    }

    public boolean isTitleBarEnabled() {
        return true;
    }

    public boolean isTitleBarVisible() {
        return true;
    }

    public boolean showsTitleBar() {
        return true;
    }

    public boolean shouldShowTitle() {
        return true;
    }

    public boolean isTitleViewVisible() {
        return true;
    }

    public boolean isBackEnabled() {
        return true;
    }

    public boolean shouldShowBack() {
        return true;
    }

    public boolean canGoBack() {
        return true;
    }

    public boolean isFullScreen() {
        return false;
    }

    public boolean isStatusBarHidden() {
        return false;
    }

    public boolean isTranslucentStatusBar() {
        return false;
    }

    // ---- switches read by the pages themselves (no behaviour of their own here) ---------------

    public boolean isSwipeBackEnabled() {
        return true;
    }

    public boolean canSwipeBack() {
        return true;
    }

    public boolean canSwipeBackLeft() {
        return true;
    }

    public boolean isSwipeEnabled() {
        return true;
    }

    public boolean getCanFlingBack() {
        return true;
    }

    public boolean showsTitleMenu() {
        return true;
    }

    public boolean isOptionEnabled() {
        return true;
    }

    public boolean isDefaultOptionEnabled() {
        return true;
    }

    public boolean isExtraOptionEnabled() {
        return true;
    }

    public boolean isDefaultBehaviorEnabled() {
        return true;
    }

    public boolean isRightTitleEnabled() {
        return true;
    }

    public boolean isSearchEnabled() {
        return true;
    }

    public boolean isShareEnabled() {
        return true;
    }

    public boolean isSearchBarEnabled() {
        return true;
    }

    public boolean isNavigationEnabled() {
        return true;
    }

    public boolean isFragmentCacheEnabled() {
        return true;
    }

    public boolean needLoginConfirm() {
        return true;
    }

    public boolean needPlazaSwitchConfirm() {
        return true;
    }
}
