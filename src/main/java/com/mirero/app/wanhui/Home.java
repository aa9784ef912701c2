/*
 * Hosts the app's main screen: a radio-button tab bar whose checked button picks a primary
 * fragment, plus a title bar whose text, icon and right button change for each tab. Tab ids are
 * the radio button view ids, so checkTab checks a button, the group's listener calls switchTab,
 * and switchTab restyles the title and calls switchPrimaryFragment. The wanted tab is kept in
 * mTabIndex from the launch intent or a new intent, and onResume applies it. Local broadcasts
 * drive plaza changes, the profile message badge and the update-install dialog. When the current
 * plaza lacks full features, onCreate, onNewIntent and the plaza-change handlers force the lite
 * home tab, and switchUIMode hides the tab bar.
 */
package com.mirero.app.wanhui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.apps.AppScanCode;
import com.mirero.app.wanhui.assist.ApkDownloadedDialogActivity;
import com.mirero.app.wanhui.assist.More;
import com.mirero.app.wanhui.food.FoodHome;
import com.mirero.app.wanhui.fragment.HomeActivity;
import com.mirero.app.wanhui.fragment.HomeCoupon;
import com.mirero.app.wanhui.fragment.HomeFragment;
import com.mirero.app.wanhui.fragment.HomeLite;
import com.mirero.app.wanhui.fragment.HomeMyProfile;
import com.mirero.app.wanhui.model.Global;

public class Home extends DetailFragmentGroupActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Boolean extra; when true, onNewIntent finishes this activity.
     */
    public static final String INTENT_EXTRA_EXIT = "exit";

    /**
     * Int extra holding one of the TAB_ constants; read in onCreate and, only when present, in
     * onNewIntent.
     */
    public static final String INTENT_TAB_INDEX = "tabIndex";

    /**
     * Int extra read only when the requested tab is TAB_FOOD; it defaults to R.id.rb_tab_store and
     * is handed out by getTabFoodIndex.
     */
    public static final String INTENT_TAB_FOOD_INDEX = "tabFoodIndex";

    /**
     * Milliseconds allowed between two back presses for the second one to close the activity;
     * compared against System.currentTimeMillis in onKeyUp.
     */
    private final long APP_BACK_WAIT_DEFAULT_TIME = 5000;

    /**
     * Request code for PlazaList; any result for it refreshes the home title in onActivityResult.
     */
    public static final int INTENT_PLAZA_LIST_REQUEST_CODE = 101;

    /**
     * Each TAB_ value is the view id of its radio button, so the RadioGroup's checked id can go
     * straight to switchTab and getPrimaryFragmentClass.
     */
    public static final int TAB_HOME = R.id.rb_tab_index;

    public static final int TAB_HOME_LITE = R.id.rb_tab_index_lite;

    public static final int TAB_ACTIVITY = R.id.rb_tab_activity;

    public static final int TAB_FOOD = R.id.rb_tab_food;

    public static final int TAB_COUPON = R.id.rb_tab_coupon;

    public static final int TAB_PROFILE = R.id.rb_tab_my_profile;

    /**
     * True between onResume and onPause; startChangePlaza uses it to decide whether to switch tabs
     * now or leave the tab for the next onResume.
     */
    private boolean isOnResume = false;

    private RadioGroup mTab;

    private ViewGroup mTabContainer;

    private TextView mTitleView;

    private ImageButton mSettings;

    private PlazaChangedReceiver mPlazaChangeReceiver;

    /**
     * Time of the last back press that showed the exit toast; 0 means none is pending, so the next
     * back press shows the toast again.
     */
    private long mOldBackPressTime;

    private TextView mProfileBadgeView;

    /**
     * Manager taken from the application context; all four receivers below are registered on it in
     * onCreate and removed in onDestroy.
     */
    private LocalBroadcastManager mBroadcastManager;

    private UserInfoChangeReceiver mUserInfoChangeReceiver;

    private MessageCountChangeReceiver mMessageCountChangeReceiver;

    private InstallAPKReceiver mInstallAPKReceiver;

    /**
     * Tab to show on the next onResume; switchTab also stores the tab it has just switched to
     * here.
     */
    private int mTabIndex;

    /**
     * Food sub-tab, set only when a launch intent or new intent asks for TAB_FOOD.
     */
    private int mTabFoodIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_frame);
        // Location updates start with this activity and are stopped in onDestroy through deinit.
        Global.getInst().mLocationProvider.start();
        Intent intent = getIntent();
        // Without the extra the home tab is used; with it, for example TAB_FOOD plus a food index,
        // both fields are set.
        mTabIndex = intent.getIntExtra(INTENT_TAB_INDEX, TAB_HOME);
        if (mTabIndex == TAB_FOOD) {
            mTabFoodIndex = intent.getIntExtra(INTENT_TAB_FOOD_INDEX, R.id.rb_tab_store);
        }
        // A plaza without full features overrides any requested tab with the lite home tab.
        if (!isPlazaHaseFullFeature()) {
            mTabIndex = TAB_HOME_LITE;
        }
        // Views must be bound before onResume's checkTab, which uses mTab.
        initViews();

        // Only broadcasts sent through LocalBroadcastManager reach these receivers; system
        // broadcasts do not.
        mBroadcastManager = LocalBroadcastManager.getInstance(MainApp.getInst().getApplicationContext());

        // 用户信息变更监听注册
        mUserInfoChangeReceiver = new UserInfoChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.mirero.app.wanhui.USEREXTENDCHANGED");
        filter.addAction("com.mirero.app.wanhui.USERCHANGED");
        filter.addAction("com.mirero.app.wanhui.LOGIN");
        filter.addAction("com.mirero.app.wanhui.LOGOUT");
        mBroadcastManager.registerReceiver(mUserInfoChangeReceiver, filter);

        // 广场信息变更监听注册
        mPlazaChangeReceiver = new PlazaChangedReceiver();
        IntentFilter plazafilter = new IntentFilter();
        plazafilter.addAction("com.mirero.app.wanhui.CLEARCACHESTART");
        plazafilter.addAction("com.mirero.app.wanhui.CLEARCACHESUCCESS");
        plazafilter.addAction("com.mirero.app.wanhui.CLEARCACHEERROR");
        plazafilter.addAction("com.mirero.app.wanhui.CURRENT_PLAZA_UPDATED");
        mBroadcastManager.registerReceiver(mPlazaChangeReceiver, plazafilter);

        // The filter accepts MESSAGECOUNTCHANGE and CHECK_NEW_MESSAGE_SUCCESS, and the receiver
        // updates the badge on either.
        mMessageCountChangeReceiver = new MessageCountChangeReceiver();
        IntentFilter filterMessage = new IntentFilter();
        filterMessage.addAction("com.mirero.app.wanhui.MESSAGECOUNTCHANGE");
        filterMessage.addAction("com.mirero.sdk.message.CHECK_NEW_MESSAGE_SUCCESS");
        mBroadcastManager.registerReceiver(mMessageCountChangeReceiver, filterMessage);

        // 监听安装apk
        mInstallAPKReceiver = new InstallAPKReceiver();
        IntentFilter filterInstallApk = new IntentFilter();
        filterInstallApk.addAction("com.mirero.app.INSTALL_PACKAGES");
        mBroadcastManager.registerReceiver(mInstallAPKReceiver, filterInstallApk);
        // 启动更新服务
        startService(new Intent("com.mirero.app.wanhui.UPDATE_VERSION"));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The tab is replaced only when the intent carries one, so an exit intent or a plain
        // intent keeps the current tab; onResume, which runs after onNewIntent, applies it.
        if (intent.hasExtra(INTENT_TAB_INDEX)) {
            mTabIndex = intent.getIntExtra(INTENT_TAB_INDEX, TAB_HOME);
            if (mTabIndex == TAB_FOOD) {
                mTabFoodIndex = intent.getIntExtra(INTENT_TAB_FOOD_INDEX, R.id.rb_tab_store);
            }
        }
        // finish only requests closing, so the rest of this method still runs.
        if (intent.getBooleanExtra(INTENT_EXTRA_EXIT, false)) {
            finish();
        }
        if (!isPlazaHaseFullFeature()) {
            mTabIndex = TAB_HOME_LITE;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        isOnResume = true;
        // Applies mTabIndex; if that button is already checked, checkTab does nothing and the
        // shown fragment stays.
        checkTab(mTabIndex);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        isOnResume = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Global.getInst().mLocationProvider.deinit();
        // Undoes the onCreate registrations; a receiver that is still null was never registered,
        // so it is skipped.
        if (mUserInfoChangeReceiver != null) {
            mBroadcastManager.unregisterReceiver(mUserInfoChangeReceiver);
        }
        if (mPlazaChangeReceiver != null) {
            mBroadcastManager.unregisterReceiver(mPlazaChangeReceiver);
        }
        if (mMessageCountChangeReceiver != null) {
            mBroadcastManager.unregisterReceiver(mMessageCountChangeReceiver);
        }
        if (mInstallAPKReceiver != null) {
            mBroadcastManager.unregisterReceiver(mInstallAPKReceiver);
        }
    }

    private void initViews() {
        mTabContainer = (ViewGroup) findViewById(R.id.fl_tab_bar);
        mTab = (RadioGroup) findViewById(R.id.rg_tab_bar);
        mTitleView = (TextView) findViewById(R.id.title_bar_title);
        mSettings = (ImageButton) findViewById(R.id.title_bar_right_btn);

        mProfileBadgeView = (TextView) findViewById(R.id.tv_home_profile_badge);

        mTab.setOnCheckedChangeListener(this);
        mSettings.setOnClickListener(this);
    }

    /**
     * Full-feature plazas show the tab bar; otherwise the bar is hidden and the title is reset to
     * the plaza name.
     */
    private void switchUIMode() {
        if (isPlazaHaseFullFeature()) {
            mTabContainer.setVisibility(View.VISIBLE);
        } else {
            mTabContainer.setVisibility(View.GONE);
            updateHomeTitle();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switchTab(checkedId);
    }

    private boolean isPlazaHaseFullFeature() {
        return Global.getInst().mRemoteModel.isCurrentPlazaHaseFullFeature();
    }

    /**
     * Restyles the title bar for the tab, logs an analytics event, shows the tab's fragment and
     * then records the tab in mTabIndex; an id outside the six TAB_ constants throws
     * IllegalArgumentException. Only the home tabs make the title clickable. The profile tab turns
     * the right button into the more menu, and the other three tabs hide it with INVISIBLE, so it
     * keeps its space in the bar.
     */
    private void switchTab(int index) {
        switch (index) {
        case TAB_HOME:
        case TAB_HOME_LITE:
            updateHomeTitle();
            MobclickAgent.onEvent(this, "TAB_HOME");
            // Runs after updateHomeTitle so the tab bar's visibility matches the current plaza; in
            // lite mode it sets the title again.
            switchUIMode();
            break;
        case TAB_ACTIVITY:
            MobclickAgent.onEvent(this, "TAB_ACTIVITY");
            mSettings.setVisibility(View.INVISIBLE);
            mTitleView.setOnClickListener(null);
            mTitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mTitleView.setText(R.string.home_tab_activity);
            break;
        case TAB_COUPON:
            MobclickAgent.onEvent(this, "TAB_COUPON");
            mSettings.setVisibility(View.INVISIBLE);
            mTitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mTitleView.setOnClickListener(null);
            mTitleView.setText(R.string.home_tab_coupon);
            break;
        case TAB_FOOD:
            MobclickAgent.onEvent(this, "TAB_FOOD");
            mSettings.setVisibility(View.INVISIBLE);
            mTitleView.setOnClickListener(null);
            mTitleView.setText(R.string.home_tab_food);
            mTitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            break;
        case TAB_PROFILE:
            MobclickAgent.onEvent(this, "TAB_MY");
            mSettings.setVisibility(View.VISIBLE);
            mSettings.setImageResource(R.drawable.title_more_selector);
            mTitleView.setOnClickListener(null);
            mTitleView.setText(R.string.home_tab_my_profile_title);
            mTitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            break;
        default:
            throw new IllegalArgumentException();
        }
        switchPrimaryFragment(index);
        mTabIndex = index;
    }

    /**
     * Home-tab title: the plaza name with a drop-down arrow, clickable to open PlazaList, with the
     * right button set to scan codes.
     */
    private void updateHomeTitle() {
        mSettings.setVisibility(View.VISIBLE);
        mSettings.setImageResource(R.drawable.title_scancode_selector);
        mTitleView.setOnClickListener(this);
        mTitleView.setText(Global.getInst().mRemoteModel.getCurrentPlaza().getName());
        mTitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                R.drawable.title_arrow_selector, 0);
    }

    /**
     * Runs when a plaza change starts. While resumed, it resets to the home tab that fits the
     * plaza's mode and puts the current home list into its refreshing state. While paused, it only
     * sets mTabIndex, and onResume shows that tab later.
     */
    private void startChangePlaza() {
        if (isOnResume) {
            switchUIMode();
            int tabIndex = TAB_HOME;
            if (!isPlazaHaseFullFeature()) {
                tabIndex = TAB_HOME_LITE;
            }
            checkTab(tabIndex);
            // Only the two home fragments have a list to refresh; any other fragment is left as it
            // is.
            if (mCurrentPrimaryFragment instanceof HomeFragment) {
                ((HomeFragment)mCurrentPrimaryFragment).setListViewRefreshing();
            } else if (mCurrentPrimaryFragment instanceof HomeLite) {
                ((HomeLite)mCurrentPrimaryFragment).setListViewRefreshing();
            }
        } else {
            mTabIndex = TAB_HOME;
            if (!isPlazaHaseFullFeature()) {
                mTabIndex = TAB_HOME_LITE;
            }
        }
    }

    private void changePlazaError() {
        // Ends the refreshing state that startChangePlaza began; the tab is left unchanged.
        if (mCurrentPrimaryFragment instanceof HomeFragment) {
            ((HomeFragment)mCurrentPrimaryFragment).setListViewRefreshComplete();
        } else if (mCurrentPrimaryFragment instanceof HomeLite) {
            ((HomeLite)mCurrentPrimaryFragment).setListViewRefreshComplete();
        }
    }

    /**
     * Runs once a plaza change has succeeded. The mode may have changed, so the tab bar and home
     * tab are set again, and the home fragment now shown is told to refresh and reload its data.
     */
    private void changePlazaSuccess() {
        switchUIMode();
        int tabIndex = TAB_HOME;
        if (!isPlazaHaseFullFeature()) {
            tabIndex = TAB_HOME_LITE;
        }
        checkTab(tabIndex);
        if (mCurrentPrimaryFragment instanceof HomeFragment) {
            ((HomeFragment)mCurrentPrimaryFragment).setListViewRefreshing();
            ((HomeFragment)mCurrentPrimaryFragment).loadData();
        } else if (mCurrentPrimaryFragment instanceof HomeLite) {
            ((HomeLite)mCurrentPrimaryFragment).setListViewRefreshing();
            ((HomeLite)mCurrentPrimaryFragment).loadData();
        }
    }

    /**
     * Shows the unread count on the profile tab: 5 becomes " 5 " with a space on each side, 42
     * stays "42", 150 shows "99+", and 0 or a negative count hides the badge.
     */
    public void setMessageBadge(int messageCount) {
        if (messageCount > 0) {
            if (messageCount < 100) {
                String messageCountStr = Integer.toString(messageCount);
                if (messageCount < 10) {
                    messageCountStr = " " + messageCountStr + " ";
                }
                mProfileBadgeView.setText(messageCountStr);
            } else {
                mProfileBadgeView.setText("99+");
            }
            mProfileBadgeView.setVisibility(View.VISIBLE);
        } else {
            mProfileBadgeView.setVisibility(View.GONE);
        }
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int fragmentId) {
        Class<? extends Fragment> clazz;
        switch (fragmentId) {
        case TAB_HOME:
            clazz = HomeFragment.class;
            break;
        case TAB_HOME_LITE:
            clazz = HomeLite.class;
            break;
        case TAB_ACTIVITY:
            clazz = HomeActivity.class;
            break;
        case TAB_COUPON:
            clazz = HomeCoupon.class;
            break;
        case TAB_FOOD:
            clazz = FoodHome.class;
            break;
        case TAB_PROFILE:
            clazz = HomeMyProfile.class;
            break;
        default:
            throw new IllegalArgumentException();
        }
        return clazz;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int fragmentId) {
        return null;
    }

    @Override
    protected int getPrimaryFragmentStubId(int fragmentId) {
        // Every tab fragment goes into the same container, and none of them gets arguments.
        return R.id.fragment_stub;
    }

    @Override
    protected void initPrimaryFragment() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.title_bar_right_btn == id) {
            if (TAB_HOME == mTab.getCheckedRadioButtonId()
                    || TAB_HOME_LITE == mTab.getCheckedRadioButtonId()) {
                startActivity(AppScanCode.buildIntent(this));
                MobclickAgent.onEvent(this, "HOME_QRCODE");
            } else if (TAB_PROFILE == mTab.getCheckedRadioButtonId()) {
                startActivity(new Intent(this, More.class));
            }
        } else if (R.id.title_bar_title == id) {
            startActivityForResult(PlazaList.buildIntent(this),
                    INTENT_PLAZA_LIST_REQUEST_CODE);
            MobclickAgent.onEvent(this, "HOME_SWITCH_PLAZA");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes the title whatever the result code, so a cancelled pick also redraws the
        // current plaza name.
        if (requestCode == INTENT_PLAZA_LIST_REQUEST_CODE) {
            updateHomeTitle();
        }
    }

    /**
     * CLEAR_TOP removes activities above an existing Home in the task; this form carries no tab
     * extra.
     */
    public static final Intent buildIntent(Context context) {
        Intent intent = new Intent(context, Home.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Passing exit as true makes onNewIntent finish the activity.
     */
    public static final Intent buildExitIntent(Context context, boolean exit) {
        Intent intent = new Intent(context, Home.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(INTENT_EXTRA_EXIT, exit);
        return intent;
    }

    public static final Intent buildIntent(Context context, int index) {
        Intent intent = new Intent(context, Home.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(INTENT_TAB_INDEX, index);
        return intent;
    }

    /**
     * Opens the food tab with the given food sub-tab id, which is read back through
     * getTabFoodIndex.
     */
    public static final Intent buildIntentForFood(Context context, int index) {
        Intent intent = new Intent(context, Home.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(INTENT_TAB_INDEX, TAB_FOOD);
        intent.putExtra(INTENT_TAB_FOOD_INDEX, index);
        return intent;
    }

    /**
     * Checks the radio button for a tab, which fires onCheckedChanged and so switchTab. A button
     * that is already checked is left alone, so no fragment switch happens. Unknown ids throw
     * IllegalArgumentException.
     */
    public void checkTab(int index) {
        RadioButton tabButton;
        switch(index) {
            case TAB_HOME:
                tabButton = (RadioButton)mTab.findViewById(R.id.rb_tab_index);
                break;
            case TAB_HOME_LITE:
                tabButton = (RadioButton)mTab.findViewById(R.id.rb_tab_index_lite);
                break;
            case TAB_ACTIVITY:
                tabButton = (RadioButton)mTab.findViewById(R.id.rb_tab_activity);
                break;
            case TAB_COUPON:
                tabButton = (RadioButton)mTab.findViewById(R.id.rb_tab_coupon);
                break;
            case TAB_FOOD:
                tabButton = (RadioButton)mTab.findViewById(R.id.rb_tab_food);
                break;
            case TAB_PROFILE:
                tabButton = (RadioButton)mTab.findViewById(R.id.rb_tab_my_profile);
                break;
            default:
                throw new IllegalArgumentException();
        }
        // findViewById returns null when the group has no such button; then nothing is switched.
        if (tabButton != null && !tabButton.isChecked()) {
            tabButton.setChecked(true);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - mOldBackPressTime > APP_BACK_WAIT_DEFAULT_TIME) {
                mOldBackPressTime = System.currentTimeMillis();
                Toast.makeText(getApplicationContext(), R.string.application_exist,
                        Toast.LENGTH_SHORT).show();
            } else {
                mOldBackPressTime = 0;
                finish();
            }
            // Back is consumed here in both branches, and super.onKeyUp is not called for it.
            handled = true;
        } else {
            mOldBackPressTime = 0;
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    /**
     * Acts only while the activity is not finishing. It handles the start, error and success of a
     * plaza change and updates to the current plaza.
     */
    public class PlazaChangedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isFinishing()) {
                String action = intent.getAction();
                if ("com.mirero.app.wanhui.CLEARCACHESTART".equals(action)) {
                    startChangePlaza();
                } else if ("com.mirero.app.wanhui.CLEARCACHEERROR".equals(action)) {
                    changePlazaError();
                } else if ("com.mirero.app.wanhui.CLEARCACHESUCCESS".equals(action)) {
                    changePlazaSuccess();
                    // changePlazaSuccess already retitles in lite mode; this branch covers the
                    // full-feature home fragment, whose tab may already be checked.
                    if (mCurrentPrimaryFragment instanceof HomeFragment) {
                        updateHomeTitle();
                    }
                } else if ("com.mirero.app.wanhui.CURRENT_PLAZA_UPDATED".equals(action)) {
                    if (mCurrentPrimaryFragment instanceof HomeFragment) {
                        updateHomeTitle();
                    }
                }
            }
        }
    }

    /**
     * A missing messageCount extra counts as 0, which hides the badge.
     */
    class MessageCountChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isFinishing()) {
                String action = intent.getAction();
                if ("com.mirero.app.wanhui.MESSAGECOUNTCHANGE".equals(action)
                        || "com.mirero.sdk.message.CHECK_NEW_MESSAGE_SUCCESS".equals(action)) {
                    int messageCount = intent.getIntExtra("messageCount", 0);
                    setMessageBadge(messageCount);
                }
            }
        }
    }

    class UserInfoChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isFinishing()) {
                String action = intent.getAction();
                if ("com.mirero.app.wanhui.LOGIN".equals(action)) {
                }
            }
        }
    }

    /**
     * Opens the update dialog with the downloaded package's details from the broadcast; a missing
     * version becomes 0 and a missing compatibility flag becomes false.
     */
    class InstallAPKReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isFinishing()) {
                String action = intent.getAction();
                if ("com.mirero.app.INSTALL_PACKAGES".equals(action)) {
                    String uri = intent.getStringExtra("apk_file_uri");
                    String url = intent.getStringExtra("apk_file_uri");
                    String changeLog = intent.getStringExtra("apk_file_changelog");
                    int version = intent.getIntExtra("apk_file_version", 0);
                    boolean isCompatible = intent.getBooleanExtra(
                            "apk_file_iscompatible", false);
                    startActivity(ApkDownloadedDialogActivity.buildIntent(
                            Home.this, uri, url, changeLog, isCompatible, version));
                }
            }
        }

    }

    /**
     * Food sub-tab id from the last launch intent or new intent that asked for TAB_FOOD; 0 if none
     * has.
     */
    public int getTabFoodIndex() {
        return mTabFoodIndex;
    }
}
