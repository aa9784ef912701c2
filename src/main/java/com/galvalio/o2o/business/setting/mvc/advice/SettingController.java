/*
 * Binds the settings screen: attaches click listeners to its rows, keeps the logout button's
 * visibility in step with login state, and shows the confirmation dialogs the listeners ask for.
 * attachView registers an account listener with the navigator, sets listeners on the security,
 * push, about, customer service, share and logout views, and sets the logout button from the
 * current login state. bindUpgradeInfo later fills in the cache size and update badge and attaches
 * the clear-cache and check-update listeners. Both dialogs are shown through the activity given to
 * setActivity, so that call must come before either dialog opens.
 */
package com.galvalio.o2o.business.setting.mvc.advice;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galvalio.basecore.commonUI.dialog.CommonTwoBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.business.account.callback.ActionCallback;
import com.galvalio.o2o.business.safari.util.CacheUtil;
import com.galvalio.o2o.business.setting.activity.SettingActivity;
import com.galvalio.o2o.business.setting.model.CheckUpdateDataModel;
import com.galvalio.o2o.business.setting.mvc.view.SettingListItemView;
import com.galvalio.o2o.business.setting.mvc.view.SettingView;
import com.galvalio.o2o.push.PushManager;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.s.HomeService;
import com.mirero.mvc.BaseBinder;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.upgradesdk.UpgradeManager;
import com.mirero.upgradesdk.model.UpgradeModel;

public class SettingController extends BaseBinder<SettingView, CheckUpdateDataModel> {

    /**
     * Used only for its support fragment manager when showing dialogs; null until setActivity is
     * called.
     */
    private FragmentActivity mActivity;
    /**
     * onStart hides the logout button and onSuccess shows it again; onFailure changes nothing, so
     * the button stays as onStart left it.
     */
    private AccountChangeListener mAccountListener = new AccountChangeListener() {
        @Override
        public void onSuccess(WandaAccountModel accountModel) {
            showLogoutButton();
        }
        @Override
        public void onFailure(String failReason) {
        }
        @Override
        public void onStart() {
            hideLogoutButton();
        }
    };
    /**
     * Saved by attachView; showLogoutButton and hideLogoutButton do nothing while it is null, so
     * account events before attachView change no view.
     */
    private SettingView mSettingView;

    /**
     * 
     * @param activity 上下文Activity.
     */
    public void setActivity(FragmentActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public void attachView(final SettingView view) {
        super.attachView(view);

        mSettingView = view;
        // Registered before the initial visibility check below, so the button also follows later
        // account changes.
        ServiceLocator.getService().getNavigator().addListener(mAccountListener);
        // "安全设置"
        view.getViewSettingSecurityCenter().setOnClickListener(new SecurityCenterClickListener(this));

        // "推送设置"
        view.getViewSettingPushNotification().setOnClickListener(new PushSettingClickListener(this));

        // "关于我们"
        view.getViewSettingAbout().setOnClickListener(new AboutClickListener(this));

        // "客服电话"
        view.getViewSettingCustomerService().setOnClickListener(new CustomerServiceClickListener(this));

        // "向好友推荐"
        view.getViewSettingShareToFriend().setOnClickListener(new ShareToFriendClickListener(this));

        // "退出登录"
        view.getViewBtnLogout().setOnClickListener(new LogoutClickListener(this));

        // Sets visibility for the login state at attach time; the account listener adjusts it
        // afterwards.
        if (WandaAccountManager.getInstance().isLogin()) {
            showLogoutButton();
        } else {
            hideLogoutButton();
        }
    }

    
    /**
     * 显示清除缓存的dialog
     *  
     */
    void showClearCacheDialog(final Context context, final SettingListItemView itemView) {
        // A new dialog per call; the click listener captures it so it can dismiss its own dialog.
        final CommonTwoBtnDialog dialog = new CommonTwoBtnDialog();
        dialog.setDescription(ResourceUtils
                .getString(R.string.clear_cache_enquire))
                .setLeftText(ResourceUtils.getString(R.string.clear_cache_cancel))
                .setRightText(ResourceUtils.getString(R.string.clear_cache_ok))
                .setListener(new DialogClickListener() {

                    @Override
                    public void onDialogButtonClick(View v) {
                        // Only the right-hand button clears the cache; any other button falls to
                        // default and just closes the dialog.
                        switch (v.getId()) {
                            case R.id.tv_right_common_dialog: // OK
                                CacheUtil.clearAllCache(context);
                                ToastUtils2.showToast(R.string.clear_cache_complete);
                                // The row is set to "0.00MB" directly instead of measuring again
                                // with CacheUtil.getCacheSize.
                                itemView.setData(
                                        ResourceUtils.getString(R.string.clear_cache_text),
                                        "0.00MB", null);
                                break;
                            default:
                                break;
                        }
                        // The isShowing check skips a dialog that is already gone;
                        // dismissAllowingStateLoss lets the dismissal go ahead even after the
                        // activity has saved its state.
                        if (dialog.isShowing()) {
                            dialog.dismissAllowingStateLoss();
                        }
                    }
                });
        // Requires setActivity to have been called, since mActivity supplies the fragment manager.
        dialog.showD(mActivity.getSupportFragmentManager());
    }

    
    void showLogoutDialog(final Context context) {
        final CommonTwoBtnDialog dialog = new CommonTwoBtnDialog();
        dialog.setDescription(ResourceUtils.getString(R.string.label_msg_logout))
                .setLeftText(ResourceUtils.getString(R.string.cancel))
                .setRightText(ResourceUtils.getString(R.string.confirm))
                .setListener(new DialogClickListener() {
                    @Override
                    public void onDialogButtonClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_right_common_dialog:
                                // On confirm the order is: log out and hide the button first, then
                                // exit through the home router and finish the screen.
                                logout(context);
                                finishActivity(context);
                                break;
                            default:
                                break;
                        }
                        if (dialog.isShowing()) {
                            dialog.dismissAllowingStateLoss();
                        }
                    }
                });
        dialog.showD(mActivity.getSupportFragmentManager());
    }

    private void logout(final Context context) {
        // With no one logged in, the navigator and push steps are skipped, but the button is still
        // hidden below.
        if (WandaAccountManager.getInstance().isLogin()) {
            // The cast selects the setActionCallback overload that takes an ActionCallback, and
            // null is passed to it.
            ServiceLocator.getService().getNavigator().setActionCallback((ActionCallback) null);
            // The navigator logout runs only for a SettingActivity context, while push is stopped
            // for any context once logged in.
            if (context instanceof SettingActivity){
                ServiceLocator.getService().getNavigator().logout((SettingActivity)context);
            }
            PushManager.getInstance().stopPush();
        }
        hideLogoutButton();
    }

    private void finishActivity(Context context){
        // exit is called for any context; finish applies only when the context is a
        // SettingActivity.
        HomeService.getHomeService().getRouter().exit(context);
        if (context instanceof SettingActivity){
            ((SettingActivity)context).finish();
        }
    }

    /**
     * Does nothing; the rows on this screen are filled by bindUpgradeInfo.
     */
    @Override
    public void bindModel(SettingView view, CheckUpdateDataModel model) {
    }

    
    /**
     * 
     * @param view  设置页面VIEW
     * @param upgradeModel  升级数据模型
     */
    public void bindUpgradeInfo(SettingView view, UpgradeModel upgradeModel){

        // Holds the upgrade type from UpgradeManager.getUpgradeType; 0 gives the plain
        // check-update row, and any other value, for example 1, adds the setting_icon_new
        // drawable.
        int mLocalVersion = UpgradeManager.getUpgradeType(upgradeModel);
        SettingListItemView viewSettingCheckUpdate = view.getViewSettingCheckUpdate();
        SettingListItemView clearCacheItem = view.getmViewSettingClearCache();
        // The cache size is measured again each time upgrade info is bound, using the view's
        // context.
        clearCacheItem.setData(ResourceUtils.getString(R.string.clear_cache_text), CacheUtil.getCacheSize(view.getContext()), null);

        if (mLocalVersion == 0) { // no upgrade is needed
            viewSettingCheckUpdate.setData(ResourceUtils.getString(R.string.check_update), null, null);
        } else {
            viewSettingCheckUpdate.setData(ResourceUtils.getString(R.string.check_update), null, AppContextHolder.getContext() .getResources().getDrawable(R.drawable.setting_icon_new));
        }

        // These two rows get listeners only here, so they have no click handling until
        // bindUpgradeInfo has run; each call replaces the previous listeners with fresh ones.
        clearCacheItem.setOnClickListener(new ClearCacheClickListener(this, clearCacheItem));
        viewSettingCheckUpdate.setOnClickListener(new CheckUpdateClickListener(this));
    }
    
    private void showLogoutButton() {
        if (mSettingView != null) {
            mSettingView.getViewBtnLogout().setVisibility(View.VISIBLE);
        }
    }
    
    private void hideLogoutButton() {
        if (mSettingView != null) {
            // INVISIBLE keeps the button's layout space, so the rows do not shift as it hides and
            // shows.
            mSettingView.getViewBtnLogout().setVisibility(View.INVISIBLE);
        }
    }
}
