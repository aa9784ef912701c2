package com.galvalio.o2o.app.activity;

import android.support.v7.widget.Toolbar;

/**
 * A page whose title bar shows a title given by one of the title hooks. A page overrides
 * whichever hook it likes; getTitleText() asks them in turn. The other hooks are for the pages
 * that build their own title views; initTitleBar,
 * setupTitleBar, initTitleView, setupRightTitleView, setupRightTitle, addRightTitleView, initRightTitle,
 * initRightTitleView and onCreateMenu are asked once the title bar exists.
 */
public class GalvalioBaseTitleActivity extends GalvalioBaseActivity {

    @Override
    void beforeContentSetup() {
        setupStatusBar();
        initSystemBar();
    }

    @Override
    protected String getTitleText() {
        return getActivityTitle();
    }

    protected String getActivityTitle() {
        return getPageTitle();
    }

    protected String getPageTitle() {
        return getDefaultTitle();
    }

    protected String getDefaultTitle() {
        return getTitleString();
    }

    protected String getTitleString() {
        return null;
    }

    /** Called before the title bar and content are put into the window. */
    protected void setupStatusBar() {
    }

    /** Called before the title bar and content are put into the window. */
    protected void initSystemBar() {
    }

    protected void initTitleBar() {
    }

    protected void initTitleView() {
    }

    protected void setupTitleBar() {
    }

    protected void initRightTitle() {
    }

    protected void initRightTitleView() {
    }

    /**
     * The pages put their title bar views in initTitleBar, setupTitleBar, initTitleView, setupRightTitleView,
     * setupRightTitle, setupRightSearchEntry, addRightTitleView, initRightTitle, initRightTitleView and onCreateMenu,
     * once the bar exists.
     */
    @Override
    protected void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        initTitleBar();
        setupTitleBar();
        initTitleView();
        setupRightTitleView();
        setupRightTitle();
        setupRightSearchEntry();
        addRightTitleView();
        initRightTitle();
        initRightTitleView();
        onCreateMenu();
    }

    protected void setupRightTitle() {
    }

    protected void setupRightTitleView() {
    }

    protected void addRightTitleView() {
    }

    protected void setupRightSearchEntry() {
    }

    protected void onCreateMenu() {
    }
}
