/*
 * Shows an H5 page in a title-bar host and adds a share button to the title bar that is visible
 * only after share details have been fetched. onInflated installs the button and registers a
 * broadcast receiver. Each onStartLoading hides the button and sends a request, and its callback
 * stores the share details and shows the button. A click copies those details into a share model
 * and opens the share screen. The receiver and onDestroy report share and exit events to
 * ShareStats, and onDestroy unregisters the receiver, so registration and removal bracket the
 * fragment's lifetime.
 */
package com.galvalio.o2o.business.feifanactivity.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.activity.BaseTitleActivity;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.feifanactivity.request.ShareInfoRequest;
import com.galvalio.o2o.business.feifanactivity.model.ActivityShareInfoModel;
import com.galvalio.o2o.business.feifanactivity.model.ActivityShareResponseModel;
import com.galvalio.o2o.business.share.activity.CustomShareActivity;
import com.galvalio.o2o.h5.H5Fragment;
import com.galvalio.o2o.business.share.CustomShareDataModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.galvalio.o2o.business.feifanactivity.statistics.ShareStats;
import com.galvalio.o2o.stat.StatTracker;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.rpc.http.callback.ResponseCallback;

import org.aspectj.lang.JoinPoint;

public class DoubleElevenHomeFragment extends H5Fragment {
    /**
     * Only the share request callback sets this, and while it is null the share button does
     * nothing. A later failed request leaves the old value in place, but the button stays hidden.
     */
    private ActivityShareInfoModel shareInfo = null;
    private View rightTitleView;

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        super.onInflated(view, savedInstanceState);
        // The host must be a BaseTitleActivity, or this cast throws ClassCastException.
        BaseTitleActivity activity = (BaseTitleActivity)getActivity();
        rightTitleView = ViewInflater.inflate(getActivity(), R.layout.double_eleven_title_rightview);
        activity.setRightTitleView(rightTitleView);
        rightTitleView.findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                StatTracker.aspectOf().trackClick(org.aspectj.runtime.reflect.Factory.makeJP(onClickJoinPoint, this, this, v));
                // Ignores clicks that arrive before the request has delivered share details.
                if (shareInfo != null) {
                    CustomShareDataModel.CustomDataModel shareData = new CustomShareDataModel.CustomDataModel();
                    shareData.setTitle(shareInfo.getTitle());
                    shareData.setContent(shareInfo.getContent());
                    shareData.setUrl(shareInfo.getUrl());
                    shareData.setSmallpicSrc(shareInfo.getSmallpicSrc());
                    shareData.setLargepicSrc(shareInfo.getLargepicSrc());
                    // The channel comes from getChannel, which falls back to 15 when the server
                    // string is missing or not a number.
                    CustomShareActivity.launchWithChannel(v.getContext(), 0, null, shareData, shareInfo.getChannel(), shareInfo.getTips(), shareInfo.getActivityId());
                    ShareStats.trackEvent(0);
                }
            }
        });
        // The receiver is registered here and removed in onDestroy.
        registerShareReceiver();
    }
    private void requestShareInfo() {
        ShareInfoRequest request = new ShareInfoRequest();
        request.setCallback(new ResponseCallback<ActivityShareResponseModel>() {
            @Override
            public void onDataArrived(ActivityShareResponseModel data) {
                // The detached check keeps a late response from touching the title view. A
                // non-success status or a missing payload leaves the button hidden.
                if (!isDetached() && data != null && data.getData() != null && ResponseUtils.isSuccess(data.getStatus())) {
                    shareInfo = data.getData().getShareInfo();
                    if (shareInfo != null) {
                        rightTitleView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        request.build().start();
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        // rightTitleView is assigned in onInflated, so inflation must come before loading. Hiding
        // the button first means a reload never offers stale share details.
        rightTitleView.setVisibility(View.GONE);
        requestShareInfo();
    }
    /**
     * 统计退出双十一活动页面
     */
    private static JoinPoint.StaticPart onDestroyJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("DoubleElevenHomeFragment.java", DoubleElevenHomeFragment.class);
        onDestroyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onDestroy", "com.galvalio.o2o.business.feifanactivity.fragment.DoubleElevenHomeFragment", "", "", "", "void"), 101);
    }

    @Override
    public void onDestroy() {
        // The exit is recorded before the receiver is removed and before super.onDestroy runs.
        StatTracker.aspectOf().trackDestroy(org.aspectj.runtime.reflect.Factory.makeJP(onDestroyJoinPoint, this, this));
        unregisterShareReceiver();
        ShareStats.trackEvent(5);
        super.onDestroy();
    }

    /**
     * 统计点击右上角分享
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("DoubleElevenHomeFragment.java",
                DoubleElevenHomeFragment.class);
        // The signature names DoubleElevenHomeFragment$1, the anonymous click listener in
        // onInflated, which matches the listener object passed as this to makeJP.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.feifanactivity.fragment.DoubleElevenHomeFragment$1", "android.view.View", "v", "", "void"),
                48);
    }

    /**
     * This is null while no receiver is registered. The null check and reset in
     * unregisterShareReceiver make a second call do nothing.
     */
    ShareReceiver shareReceiver = null;

    private void registerShareReceiver() {
        shareReceiver = new ShareReceiver();
        IntentFilter filter = new IntentFilter();
        // This must match the action string checked in ShareReceiver.onReceive.
        filter.addAction("com.galvalio.o2o.business.share");
        getContext().registerReceiver(shareReceiver, filter);
    }

    private void unregisterShareReceiver() {
        if (shareReceiver != null) {
            getContext().unregisterReceiver(shareReceiver);
            shareReceiver = null;
        }
    }


    class ShareReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Action strings are compared by value, so any copy of the action string matches.
            if ("com.galvalio.o2o.business.share".equals(intent.getAction())) {
                // Indexes 1 to 4 are forwarded as the same ShareStats code. A missing extra reads
                // as 0 and, like any other value, is ignored.
                int type = intent.getIntExtra("clickindex", 0);
                if (type == 1) {
                    ShareStats.trackEvent(1);
                } else if (type == 2){
                    ShareStats.trackEvent(2);
                } else if (type == 3) {
                    ShareStats.trackEvent(3);
                } else if (type == 4) {
                    ShareStats.trackEvent(4);
                }
            }
        }
    }
}
