/*
 * Ad carousel that pages through impressions in a LoopViewPager with a CirclePageIndicator of
 * dots. setData installs an adapter, wires clicks to ImageClickListener and, through the
 * indicator, page selection to ImageShowListener. It then reports the first item at once and
 * starts auto-scroll. Auto-scroll is a chain of delayed messages with code 0 on AutoScrollHandler,
 * advancing one page per tick only while the host Activity is on top and the app is in the
 * foreground. Any user scroll pauses it until the pager is idle again.
 */
package com.galvalio.o2o.business.advertise.view;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galvalio.basecore.commonUI.widget.loopviewpager.LoopViewPager;
import com.galvalio.o2o.business.advertise.adapter.AdCommercialListAdapter;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2ocommon.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.uicomp.pageindicator.CirclePageIndicator;

import java.lang.ref.WeakReference;
import java.util.List;

public class AdCommercialListContainer extends RelativeLayout implements ViewProvider{

    private AdCommercialListAdapter adapter;

    private LoopViewPager viewPager;

    private CirclePageIndicator pageIndicator;

    private boolean smoothScroll = false;//滚动动画，默认没有

    private AutoScrollHandler scrollHandler;

    /**
     * 图片点击监听
     */
    private ImageClickListener imageClickListener;

    /**
     * 图片显示状态监听
     */
    private ImageShowListener imageShowListener;

    public AdCommercialListContainer(Context context) {
        super(context);
    }

    public AdCommercialListContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isSmoothScroll() {
        return smoothScroll;
    }

    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    /**
     * The layout's root must be this class or the cast throws; inflateFromContext does the same
     * without a parent view.
     */
    public static AdCommercialListContainer inflate(ViewGroup vg,int layoutId){
        return (AdCommercialListContainer) ViewInflater.inflate(vg, layoutId);
    }

    public static AdCommercialListContainer inflateFromContext(Context context, int layoutId){
        return (AdCommercialListContainer) ViewInflater.inflate(context, layoutId);
    }

    /**
     * 设置广告宽高比
     */
    public static AdCommercialListContainer inflateWithHeightRatio(Context context, int layoutId, double heightRatio){
        AdCommercialListContainer container = (AdCommercialListContainer) ViewInflater.inflate(context, layoutId);
        // The cast to RelativeLayout.LayoutParams below needs advertise_layout to sit inside a
        // RelativeLayout.
        RelativeLayout layout = (RelativeLayout)container.findViewById(R.id.advertise_layout);
        LayoutParams mParams = (LayoutParams) layout.getLayoutParams();
        // The height follows the screen width. For example, a 1080 px wide screen with heightRatio
        // 0.5 gives 540, and the int cast drops any fraction.
        mParams.height = (int) (ScreenUtils.getScreenWidth(context) * heightRatio);
        layout.setLayoutParams(mParams);
        return container;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views and scrollHandler are looked up only after inflation has finished.
        initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews(){
        viewPager = (LoopViewPager)findViewById(R.id.view_pager);
        pageIndicator = (CirclePageIndicator)findViewById(R.id.pager_indicator);

        scrollHandler = new AutoScrollHandler(this);
    }

    /**
     * 设置广告数据
     *
     * @param impList 广告数据
     */
    public void setData(List<AdCommercialImpressionModel> impList){
        // Only null is rejected here. An empty list still gets an adapter and a visible indicator,
        // but no first-item show callback.
        if(impList != null){ //数据有效性交由Model过滤

            // A single ad hides the dots; any other count shows them.
            if(impList.size() == 1) {
                pageIndicator.setVisibility(View.GONE);
            } else {
                pageIndicator.setVisibility(View.VISIBLE);
            }
            adapter = new AdCommercialListAdapter();

            adapter.setData(impList);

            adapter.setPresenter(new  AdCommercialListAdapter.AdClickListener() {

                @Override
                public void onAdClicked(AdCommercialImpressionModel creation) {
                    if(imageClickListener != null) {
                        imageClickListener.onImageClick(creation);
                    }
                }
            });

            viewPager.setAdapter(adapter);
            pageIndicator.setSnap(true);
            // Binds the indicator to the pager starting at item 0; the page listener below is
            // registered on the indicator, not on the pager.
            pageIndicator.setViewPager(viewPager,0);
            pageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int arg0) {
                    NBSEventTraceEngine.onPageSelectedEnter(arg0, this);
                    if(pageIndicator != null) {
                        // Moves the indicator's highlighted dot to the selected position before
                        // the show is reported.
                        pageIndicator.setCurrentItem(arg0);
                    }
                    if(imageShowListener != null) {
                        imageShowListener.onImageShow(arg0, adapter.getItem(arg0));
                    }
                    NBSEventTraceEngine.onPageSelectedExit();
                }

                @Override
                public void onPageScrolled(int arg0, float arg1,
                        int arg2) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Any drag or settle cancels the pending tick, and only the idle state posts a
                    // new one, so auto-scroll resumes three seconds after the user stops.
                    cancelAutoScroll();
                    if(state == ViewPager.SCROLL_STATE_IDLE) {
                        scheduleAutoScroll();
                    }
                }
            });

            // Clearing the pending tick first keeps repeated setData calls from running several
            // scroll chains at once.
            if(scrollHandler != null) {
                cancelAutoScroll();
            }
            scheduleAutoScroll();
            // Reports item 0 directly, so the first ad is announced without waiting for a page
            // selection.
            if(imageShowListener != null && impList.size() > 0) {
                imageShowListener.onImageShow(0, adapter.getItem(0));
            }
        }
    }



    /**
     * Runs on each tick. When shouldScroll is false the page stays where it is, but the next tick
     * is still posted, so paging resumes after the app returns to the front.
     */
    private void autoScroll(boolean shouldScroll) {
        if(shouldScroll) {
            int current = viewPager.getCurrentItem();
            viewPager.setCurrentItem(++current, isSmoothScroll());
        }
        scheduleAutoScroll();
    }

    /**
     * 发送自动滚动消息
     */
    public void scheduleAutoScroll() {
        // Code 0 is the only message used, so cancelAutoScroll can drop it by that code; the delay
        // is three seconds.
        Message msg = scrollHandler.obtainMessage(0);
        scrollHandler.sendMessageDelayed(msg, 3000L);
    }

    /**
     * 取消自动滚动
     */
    public void cancelAutoScroll() {
        scrollHandler.removeMessages(0);
    }

    @Override
    public View getView() {
        return this;
    }

    public LoopViewPager getViewPager() {
        return viewPager;
    }

    /**
     * 自动滚动Handler
     *
     */
    private static class AutoScrollHandler extends Handler {
        /**
         * The weak reference lets the view be collected while a tick is queued; once the view is
         * gone, no further tick is posted.
         */
        private WeakReference<AdCommercialListContainer> containerRef;

        public AutoScrollHandler(AdCommercialListContainer view) {
            containerRef = new WeakReference<AdCommercialListContainer>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            AdCommercialListContainer container = containerRef.get();
            if(container != null) {
                boolean shouldScroll = true;
                // A context that is not an Activity skips both checks and always scrolls.
                if(container.getContext() instanceof Activity) {
                    Activity activity = (Activity)container.getContext();
                    shouldScroll =
                            activity != null &&
                                    activity.getComponentName() != null &&
                                    isTopActivity(activity.getComponentName().getClassName(), activity) && // 在当前页面
                                    isAppInForeground(activity); // 且在前台
                }
                container.autoScroll(shouldScroll);
            }
        }

        /**
         * True only if a running process with this app's process name has foreground importance; a
         * null process list gives false.
         */
        public boolean isAppInForeground(Context mContext) {
            if (mContext == null) {
                return false;
            }
            boolean isInForeground = false;
            ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            if(appProcesses == null) {
                return isInForeground;
            }
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(mContext.getApplicationInfo().processName)) {
                    isInForeground = true;
                    break;
                }
            }
            return isInForeground;
        }

        /**
         * Compares the class name of the most recent task's top activity with the given name; an
         * empty name, a null context or no task info gives false.
         */
        private boolean isTopActivity(String activityClassName, Context context) {
            if (TextUtils.isEmpty(activityClassName) || context == null) {
                return false;
            }
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
            if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
                ActivityManager.RunningTaskInfo runningTaskInfo = runningTaskInfos.get(0);
                if (runningTaskInfo != null && runningTaskInfo.topActivity != null) {
                    ComponentName topActivity = runningTaskInfo.topActivity;
                    if (topActivity != null && activityClassName.equals(topActivity.getClassName())) {
                        return true;
                    }
                }
            }
            return false;
        }

    }

    /**
     * Receives the impression whose ad the adapter reported as clicked.
     */
    public interface ImageClickListener {
        public void onImageClick(AdCommercialImpressionModel model);
    }

    public interface ImageShowListener {
        /**
         * 使用viewpager 的item的位置
         */
        public void onImageShow(int position, AdCommercialImpressionModel model);
    }

    public void setOnImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public void setOnImageShowListener(ImageShowListener imageShowListener) {
        this.imageShowListener = imageShowListener;
    }
}
