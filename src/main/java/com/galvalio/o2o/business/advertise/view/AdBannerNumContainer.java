/*
 * Ad banner that pages through impressions in a LoopViewPager and shows a current/total page
 * counter. setData builds the adapter, sends ad clicks to OnImageClickListener and starts
 * auto-scroll, and each page selection is reported to OnImageShowListener. Auto-scroll is a chain
 * of delayed messages with code 0 on AutoScrollHandler. Each tick advances one page only while the
 * host Activity is the top activity and the app is in the foreground, then always posts the next
 * tick. A user scroll cancels the pending tick, and a new one is posted once the pager is idle
 * again.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.loopviewpager.LoopViewPager;
import com.galvalio.o2o.business.advertise.adapter.AdCommercialListAdapter;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2ocommon.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class AdBannerNumContainer extends RelativeLayout implements ViewProvider{

    private AdCommercialListAdapter adapter;

    private LoopViewPager viewPager;

    private TextView currentPageNumView;
    private TextView totalPageNumView;

    /**
     * When false, auto-scroll jumps to the next page without animation.
     */
    private boolean smoothScroll = false;

    private AutoScrollHandler scrollHandler;

    /**
     * Number of impressions from the last non-empty setData call, used for the total label and to
     * wrap the current-page counter.
     */
    private int pageCount;

    /**
     * 图片点击监听
     */
    private OnImageClickListener imageClickListener;

    /**
     * 图片显示状态监听
     */
    private OnImageShowListener imageShowListener;

    public AdBannerNumContainer(Context context) {
        super(context);
    }

    public AdBannerNumContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isSmoothScroll() {
        return smoothScroll;
    }

    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views and scrollHandler can only be looked up once the layout has been inflated.
        initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews(){
        viewPager = (LoopViewPager)findViewById(R.id.view_pager);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                NBSEventTraceEngine.onPageSelectedEnter(arg0, this);
                if(imageShowListener != null) {
                    // The selected pager position goes unchanged to adapter.getItem and to the
                    // listener.
                    imageShowListener.onImageShow(arg0, adapter.getItem(arg0));
                }
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // Wraps any position past the last page back to the first. For example, with
                // pageCount 3 a position of 3 shows 1, since the label is 1-based.
                if(position > pageCount - 1) {
                    position = 0;
                }
                currentPageNumView.setText(String.valueOf(position+1));

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Any drag or settle cancels the pending tick, and only the idle state posts a new
                // one, so auto-scroll resumes three seconds after the user stops.
                cancelAutoScroll();
                if(state == ViewPager.SCROLL_STATE_IDLE) {
                    scheduleAutoScroll();
                }
            }
        });
        currentPageNumView = (TextView)findViewById(R.id.current_page_num);
        totalPageNumView = (TextView)findViewById(R.id.total_page_num);

        scrollHandler = new AutoScrollHandler(this);
    }

    /**
     * 设置广告数据
     *
     * @param impList 广告数据
     */
    public void setData(List<AdCommercialImpressionModel> impList) {
        // Null or empty input is ignored, which leaves any earlier adapter, counter and
        // auto-scroll in place.
        if(!CollectionUtils.isEmpty(impList)) {
            adapter = new AdCommercialListAdapter();
            pageCount = impList.size();

            adapter.setData(impList);

            adapter.setPresenter(new AdCommercialListAdapter.AdClickListener() {

                @Override
                public void onAdClicked(AdCommercialImpressionModel creation) {
                    if(imageClickListener != null) {
                        imageClickListener.onImageClick(creation);
                    }
                }
            });

            viewPager.setAdapter(adapter);
            currentPageNumView.setText("1");
            totalPageNumView.setText(String.valueOf(pageCount));

            // Removing the pending tick first keeps repeated setData calls from stacking several
            // scroll chains.
            if(scrollHandler != null) {
                cancelAutoScroll();
            }
            scheduleAutoScroll();
        }
    }



    /**
     * Called on each tick. When shouldScroll is false the page stays where it is, but the next
     * tick is still posted, so paging resumes once the app is back in front.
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
        // Code 0 is the only message this handler uses, which lets cancelAutoScroll remove it by
        // that code; the delay is three seconds.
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
         * gone, handleMessage posts nothing and the chain stops.
         */
        private WeakReference<AdBannerNumContainer> containerRef;

        public AutoScrollHandler(AdBannerNumContainer videoView) {
            containerRef = new WeakReference<AdBannerNumContainer>(videoView);
        }

        @Override
        public void handleMessage(Message msg) {
            AdBannerNumContainer container = containerRef.get();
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
         * Scans the running processes for one with this app's process name at foreground
         * importance; a null process list counts as background.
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
         * Compares the class name of the top activity in the most recent task with the given name;
         * an empty name, a null context or missing task info gives false.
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
    public interface OnImageClickListener {
        public void onImageClick(AdCommercialImpressionModel model);
    }

    public interface OnImageShowListener {
        /**
         * 使用viewpager 的item的位置
         */
        public void onImageShow(int position, AdCommercialImpressionModel model);
    }

    public void setOnImageClickListener(OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public void setOnImageShowListener(OnImageShowListener imageShowListener) {
        this.imageShowListener = imageShowListener;
    }
}
