/*
 * Shows a list of ad impression models as an auto-advancing image carousel with a page counter, a
 * dot indicator, and click and show callbacks. setData builds the adapter, wires the indicator and
 * starts the cycle: a delayed message on ContainerHandler calls scrollToNext, which advances one
 * page only while the hosting activity is on top and the app is in the foreground, and then
 * schedules the next message, so the loop keeps running whether or not it scrolled. User drags
 * pause the cycle through onPageScrollStateChanged, which cancels pending messages and reschedules
 * only once the pager is idle again. FixedSpeedScroller replaces the pager's internal scroller so
 * that animated page changes run over a fixed duration. initViews, run from onFinishInflate, must
 * come before setData because it creates the handler and finds the views.
 */
package com.galvalio.o2o.business.home.view;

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
import android.widget.Scroller;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.loopviewpager.LoopViewPager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.home.adapter.FoodAdCommercialListAdapter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.mvc.ViewProvider;
import com.mirero.uicomp.pageindicator.CirclePageIndicator;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;

public class HomeAdCommercialListContainer extends RelativeLayout implements ViewProvider {

    private LoopViewPager viewPager;
    private CirclePageIndicator pageIndicator;
    private FoodAdCommercialListAdapter adapter;
    private ContainerHandler handler;
    private ImageClickListener imageClickListener;
    private ImageShowListener imageShowListener;
    private TextView pageText;
    /**
     * Passed to setCurrentItem on each automatic advance; when false the pager jumps without
     * animating, so the fixed scroller duration matters only when this is true.
     */
    private boolean smoothScroll = false;

    public boolean isSmoothScroll() {
        return smoothScroll;
    }

    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    public HomeAdCommercialListContainer(Context context) {
        super(context);
    }


    public HomeAdCommercialListContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views are looked up here rather than in the constructors because the children exist only
        // once inflation has finished.
        initViews();
    }

    private void initViews() {
        final RelativeLayout advertiseLayout = (RelativeLayout) findViewById(R.id.advertise_layout);
        // Posted so it runs after layout, when the measured width is known. The height becomes 56%
        // of the width; for example, 1080 px wide gives (int)(1080*0.56) = 604 px.
        advertiseLayout.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams params = (LayoutParams) advertiseLayout.getLayoutParams();
                int w = advertiseLayout.getMeasuredWidth();
                params.height = (int)(w * 0.56);
                advertiseLayout.setLayoutParams(params);
            }
        });
        viewPager = (LoopViewPager) findViewById(R.id.view_pager);
        pageIndicator = (CirclePageIndicator) findViewById(R.id.pager_indicator);
        pageText = (TextView) findViewById(R.id.pagerText);
        handler = new ContainerHandler(this);

        // Injected into the pager by reflection, so page changes that go through its scroller take
        // 3000 ms whatever duration the pager requests.
        FixedSpeedScroller scroller = new FixedSpeedScroller(getContext());
        scroller.setDuration(3000);
        scroller.attachToViewPager(viewPager);

    }


    /**
     * Null models leave the current adapter and listeners untouched and schedule nothing. The
     * models list is captured by the page listener, so the counter's denominator follows the list
     * passed in the latest call.
     */
    public void setData(final List<AdCommercialImpressionModel> models) {
        if (models != null) {

            pageText.setText("1/" + models.size());
            adapter = new FoodAdCommercialListAdapter();
            adapter.setData(models);
            adapter.setAdCommercialListener(new FoodAdCommercialListAdapter.OnAdCommercialSelectedListener() {
                @Override
                public void onAdCommercialSelected(AdCommercialImpressionModel model) {
                    if (imageClickListener != null) {
                        imageClickListener.onImageClick(model);
                    }
                }
            });
            viewPager.setAdapter(adapter);
            pageIndicator.setSnap(true);
            pageIndicator.setViewPager(viewPager, 0);
            pageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    NBSEventTraceEngine.onPageSelectedEnter(position, this);
                    if (pageIndicator != null){
                        pageIndicator.setCurrentItem(position);
                        // The counter is one-based: position 2 of a 5-item list shows "3/5".
                        pageText.setText(position + 1 + "/" + models.size());
                    }
                    if (imageShowListener != null) {
                        imageShowListener.onImageShow(position, adapter.getItem(position));
                    }
                    NBSEventTraceEngine.onPageSelectedExit();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Any state change, including the start of a drag, drops the pending advance
                    // so the carousel does not jump while the user scrolls; only a return to idle
                    // starts a fresh 5-second wait.
                    cancelScheduledSlide();
                    if(state == ViewPager.SCROLL_STATE_IDLE){
                        scheduleNextSlide();
                    }
                }
            });
            
            // Clears a message left by an earlier setData call so that calling it again does not
            // queue a second chain of advances.
            if (handler != null) {
                cancelScheduledSlide();
            }
            scheduleNextSlide();
            // The first page gets no onPageSelected call when data is set, so its show event is
            // reported here; an empty list skips it.
            if (imageShowListener != null && models.size() > 0) {
                imageShowListener.onImageShow(0, adapter.getItem(0));
            }
        }
    }

    /**
     * When scrollEnable is false the page stays put but the next slide is still scheduled, so the
     * check repeats every 5 seconds until the activity is visible again.
     */
    private void scrollToNext(boolean scrollEnable) {

        // 如果页面处于不对外显示阶段，则不进行切换图片
        if (scrollEnable) {
            int currentSelect = viewPager.getCurrentItem();
            viewPager.setCurrentItem(currentSelect + 1,isSmoothScroll());
        }
        scheduleNextSlide();
    }

    public void scheduleNextSlide()
    {
        // What-code 0 is the only message type used, and cancelScheduledSlide removes messages by
        // that same code.
        Message msg = handler.obtainMessage(0);
        handler.sendMessageDelayed(msg, 5 * 1000);
    }


    public void cancelScheduledSlide()
    {
        handler.removeMessages(0);
    }


    @Override
    public View getView() {
        return this;
    }


    public LoopViewPager getViewPager() {
        return viewPager;
    }


    public void setOnImageClickListener(ImageClickListener l) {
        imageClickListener = l;
    }


    public void setOnImageShowListener(ImageShowListener l) {
        imageShowListener = l;
    }


    public interface ImageShowListener {
        void onImageShow(int position, AdCommercialImpressionModel advertiseModel);
    }

    public interface ImageClickListener {
        void onImageClick(AdCommercialImpressionModel advertiseModel);
    }

    /**
     * Static and holding only a weak reference, so delayed messages do not keep the view
     * reachable; once the view is collected, handleMessage does nothing and the chain stops
     * because nothing reschedules.
     */
    private static class ContainerHandler extends Handler {

        private WeakReference<HomeAdCommercialListContainer> containerRef;


        public ContainerHandler(HomeAdCommercialListContainer container) {
            this.containerRef = new WeakReference<HomeAdCommercialListContainer>(container);
        }

        @Override
        public void handleMessage(Message msg) {
            HomeAdCommercialListContainer container = containerRef.get();

            if (container != null) {
                boolean scrollEnable = true;
                // A context that is not an Activity skips the visibility checks, so the carousel
                // always advances.
                if (container.getContext() instanceof Activity) {
                    Activity activity = (Activity) container.getContext();
                    scrollEnable = activity != null && activity.getComponentName() != null
                            && isTopActivity(activity.getComponentName().getClassName(), activity) && isAppInForeground(activity);
                }
                container.scrollToNext(scrollEnable);

            }
        }

        /**
         * Returns true when some running process with foreground importance has the same name as
         * this app's process; a null process list counts as not in the foreground.
         */
        public boolean isAppInForeground(Context context) {
            if (context == null) {
                return false;
            }

            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            if (appProcesses == null) {
                return false;
            }

            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.importance ==
                        ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && appProcess.processName.equals(context.getApplicationInfo().processName)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Compares cmdName with the class name of the top activity of the most recent running
         * task; an empty name, a null context or missing task info gives false.
         */
        private boolean isTopActivity(String cmdName, Context context) {
            boolean isFound = false;
            if (!TextUtils.isEmpty(cmdName) && context != null) {
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
                if (taskList != null && taskList.size() > 0 && taskList.get(0) != null) {
                    ComponentName cc = taskList.get(0).topActivity;
                    if (cc != null && cmdName.equals(cc.getClassName())) {
                        isFound = true;
                    }
                }
            }
            return isFound;
        }
    }


    public class FixedSpeedScroller extends Scroller {

        /**
         * initViews overwrites this 2000 ms default with 3000.
         */
        private int duration = 2000;

        public FixedSpeedScroller(Context context) {
            super(context);
        }


        public void setDuration(int time) {
            duration = time;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            // Use the fixed duration
            super.startScroll(startX, startY, dx, dy, duration);
        }


        /**
         * Replaces ViewPager's private mScroller field. If the lookup or assignment throws, the
         * stack trace is printed and the pager keeps its own scroller.
         */
        public void attachToViewPager(ViewPager viewPager) {
            try {
                Field field = ViewPager.class.getDeclaredField("mScroller");
                field.setAccessible(true);
                field.set(viewPager, this);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }

    }
}
