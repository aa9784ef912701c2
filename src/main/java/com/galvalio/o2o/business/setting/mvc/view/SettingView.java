package com.galvalio.o2o.business.setting.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirero.base.utils.ScreenUtils;
import com.mirero.mvc.ViewProvider;

/**
 * 设置页：各设置项和退出登录按钮，点击由 SettingController 绑定
 */
public class SettingView extends LinearLayout implements ViewProvider {

    private SettingListItemView viewSettingSecurityCenter;
    private SettingListItemView viewSettingPushNotification;
    private SettingListItemView viewSettingCheckUpdate;
    private SettingListItemView mViewSettingClearCache;
    private SettingListItemView viewSettingAbout;
    private SettingListItemView viewSettingCustomerService;
    private SettingListItemView viewSettingShareToFriend;
    private TextView viewBtnLogout;

    public SettingView(Context context) {
        super(context);
        initViews(context);
    }

    public SettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(VERTICAL);
        viewSettingSecurityCenter = addItem(context, "安全设置");
        viewSettingPushNotification = addItem(context, "推送设置");
        // Check update and clear cache get their texts in SettingController.bindUpgradeInfo.
        viewSettingCheckUpdate = addItem(context, null);
        mViewSettingClearCache = addItem(context, null);
        viewSettingAbout = addItem(context, "关于我们");
        viewSettingCustomerService = addItem(context, "客服电话");
        viewSettingShareToFriend = addItem(context, "向好友推荐");

        viewBtnLogout = new TextView(context);
        viewBtnLogout.setText("退出登录");
        viewBtnLogout.setGravity(Gravity.CENTER);
        viewBtnLogout.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        viewBtnLogout.setMinHeight(ScreenUtils.dpToPx(context, 48));
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = ScreenUtils.dpToPx(context, 20);
        addView(viewBtnLogout, lp);
    }

    private SettingListItemView addItem(Context context, String title) {
        SettingListItemView item = new SettingListItemView(context);
        if (title != null) {
            item.setData(title, null, null);
        }
        addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return item;
    }

    public SettingListItemView getViewSettingSecurityCenter() {
        return viewSettingSecurityCenter;
    }

    public SettingListItemView getViewSettingPushNotification() {
        return viewSettingPushNotification;
    }

    public SettingListItemView getViewSettingCheckUpdate() {
        return viewSettingCheckUpdate;
    }

    public SettingListItemView getmViewSettingClearCache() {
        return mViewSettingClearCache;
    }

    public SettingListItemView getViewSettingAbout() {
        return viewSettingAbout;
    }

    public SettingListItemView getViewSettingCustomerService() {
        return viewSettingCustomerService;
    }

    public SettingListItemView getViewSettingShareToFriend() {
        return viewSettingShareToFriend;
    }

    public TextView getViewBtnLogout() {
        return viewBtnLogout;
    }

    @Override
    public View getView() {
        return this;
    }
}
