/*
 * ImageView that serves as the sales entry button and decides each day which EntranceType to show.
 * refresh reuses the type stored in AppConfig when it was saved on the same calendar day and is
 * not CELEBRATION. Otherwise it asks the server through ProfileSaleRequest, whose callback either
 * hides the view and stores -1, or opens TransparentActivity and stores the time and type. The
 * entranceType field is shared: refresh and the callback set it, and the click listener and
 * showEntranceImage read it. A click does nothing while the field is null, shows a toast when
 * offline, and otherwise branches on CELEBRATION.
 */
package com.galvalio.o2o.business.sales.mvc.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.galvalio.basecore.AppConfig;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.classic.helper.ClassicSaleActions;
import com.galvalio.o2o.business.profile.request.ProfileSaleRequest;
import com.galvalio.o2o.business.safari.util.SafariEventUtil;
import com.galvalio.o2o.business.sales.activity.TransparentActivity;
import com.galvalio.o2o.business.sales.model.SafariSaleEntranceModel;
import com.galvalio.o2o.business.sales.type.EntranceType;
import com.galvalio.o2o.business.specialh5.activity.H5MiddleYearCelebrateActivity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.mirero.mvc.BaseView;
import com.mirero.base.utils.DateFormatUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.ResponseCallback;

import java.util.Calendar;

/**
 * 营销入口视图
 */
public class SafariSaleEntranceView extends ImageView implements BaseView {

    /**
     * Stays null until refresh or the request callback finds a matching type. It is set back to
     * null when a server type has no match.
     */
    private EntranceType entranceType;

    public SafariSaleEntranceView(final Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafariSaleEntranceView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // This guards clicks that arrive before refresh has resolved a type, or after a
                // response with an unknown type.
                if (entranceType == null) {
                    return;
                }

                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtils2.show(R.string.app_wifi_isopen);
                    return;
                }

                // Every type except CELEBRATION records a festival event and opens the transparent
                // overlay. CELEBRATION goes straight to the mid-year H5 page instead.
                if (entranceType != EntranceType.CELEBRATION) {
                	SafariEventUtil.startFestival(entranceType.getType());
                    openTransparentActivity();
                } else {
                    //年中庆
                    ClassicSaleActions.onCelebrationClick();
                    H5MiddleYearCelebrateActivity.launch(getContext(), H5Pages.ACTIVITY_615.getUrl());
                }
            }
        });
    }

    /**
     * 同一天内沿用上次的入口类型, 否则重新拉取入口接口
     */
    public void refresh() {
        long lastLoginTime = AppConfig.getEntranceTime();
        Calendar lastLoginTimeCal = Calendar.getInstance();
        lastLoginTimeCal.setTimeInMillis(lastLoginTime);
        Calendar currentTimeCal = Calendar.getInstance();
        
        boolean isSameDay;
        //检测是否在同一天
        isSameDay = DateFormatUtils.isSameDay(lastLoginTimeCal,currentTimeCal);

        boolean validEntrance = true;
        //找出上次启动的入口类型
        if (isSameDay) {
            int entranceType4LastLogin = AppConfig.getEntranceType();
            entranceType = findEntranceType(entranceType4LastLogin);
            // A stored id with no matching type gives null, and a stored CELEBRATION is never
            // reused. In both cases the server is asked again.
            validEntrance = (entranceType != null && entranceType != EntranceType.CELEBRATION);
        }

        if (!isSameDay || !validEntrance) {
            requestEntrance();
        } else {
            // This branch only shows the image; it does not reopen the transparent activity, which
            // happens only after a fresh request.
            showEntranceImage();
            setEntranceVisible(true);
        }
    }

    private void requestEntrance() {
        ProfileSaleRequest request = new ProfileSaleRequest();
        request.setCallback(new ResponseCallback<SafariSaleEntranceModel>() {

            @Override
            public void onDataArrived(SafariSaleEntranceModel responseData) {
                // A null response, a failed status, missing data or a show flag of false all lead
                // to hiding the view.
                if (responseData == null ||
                        !ResponseUtils.isSuccess(responseData.getStatus()) ||
                        responseData.getData() == null ||
                        !responseData.getData().isShow()) {
                    setEntranceVisible(false);
                    // The entrance time is left unchanged on this path, so the next same-day check
                    // still compares against the last stored time.
                    AppConfig.setEntranceType(-1);
                    return;
                }

                entranceType = findEntranceType(responseData.getData().getType());
                if (entranceType == null) {
                    setEntranceVisible(false);
                    AppConfig.setEntranceType(-1);
                } else {
                    // On success the overlay opens at once; this callback does not change the
                    // view's own image or visibility.
                    openTransparentActivity();
                    //记录本次的时间，以及本次入口的类型
                    AppConfig.setEntranceTime(System.currentTimeMillis());
                    AppConfig.setEntranceType(entranceType.getType());
                }
            }
        });
        request.build().start();
    }

    private void openTransparentActivity() {
        ((Activity) getContext()).startActivityForResult(TransparentActivity.buildIntent(getContext(), entranceType), 1000);
        // overridePendingTransition exists from API level 5, which is why the check is SDK_INT >
        // 4.
        if (Build.VERSION.SDK_INT > 4) {
            ((Activity) getContext()).overridePendingTransition(R.anim.animation_show_from_self, 0);
        }
    }

    public void setEntranceVisible(boolean isVisible) {
        // GONE also removes the view from layout, not just from sight.
        setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void showEntranceImage() {
        // This needs a non-null entranceType, or it throws NullPointerException. refresh calls it
        // only after validEntrance confirms one.
        setImageResource(entranceType.getResId());
    }

    /**
     * 按类型编号查找入口类型, 找不到时返回null
     *
     * @param typeId
     */
    private EntranceType findEntranceType(int typeId) {
        // A linear scan over values() in declaration order, so if two constants share an id the
        // first one wins.
        for (EntranceType type : EntranceType.values()) {
            if (type.getType() == typeId) {
                return type;
            }
        }
        return null;
    }
}
