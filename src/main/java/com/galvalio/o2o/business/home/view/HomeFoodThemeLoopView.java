/*
 * A carousel that advances a LoopViewPager every four seconds and keeps a circle indicator and an
 * optional page-shown listener in step with it. The constructor inflates the layout,
 * onFinishInflate binds the child views and creates the handler, and setAdapter installs the
 * adapter, wires the page-change listener and starts looping when there is more than one page.
 * Looping is a chain of delayed messages with what 0 on AutoLoopHandler: each message moves to the
 * next page and posts the next one. A scroll-state change stops the chain, and a return to idle
 * restarts it. The handler holds this view only through a weak reference.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvalio.basecore.base.adapter.BasePagerAdapter;
import com.galvalio.basecore.commonUI.widget.loopviewpager.LoopViewPager;
import com.galvalio.o2o.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.uicomp.pageindicator.CirclePageIndicator;
import com.mirero.mvc.ViewProvider;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Carousel view for food theme page
 */
public class HomeFoodThemeLoopView extends RelativeLayout implements ViewProvider {

    /**
     * Receives the selected page index each time the pager selects a page.
     */
    public interface OnPageShowListener {
        void onPageShown(int position);
    }

    private LoopViewPager viewPager;
    private CirclePageIndicator pageIndicator;
    private LinearLayout indicatorContainer;
    private BasePagerAdapter adapter;
    private AutoLoopHandler autoLoopHandler;
    private OnPageShowListener showListener = null;
    private View resContainer;

    public HomeFoodThemeLoopView(Context context) {
        super(context);
        initView(context, null);
    }

    public HomeFoodThemeLoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.auto_looper_view, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        viewPager = (LoopViewPager) findViewById(R.id.view_pager);
        pageIndicator = (CirclePageIndicator) findViewById(R.id.pager_indicator);
        indicatorContainer = (LinearLayout) findViewById(R.id.ll_indicator_container);
        resContainer = findViewById(R.id.rl_coupon_res_container);
        autoLoopHandler = new AutoLoopHandler(this);
    }

    /**
     * 设置页面展示的回调
     */
    public void setOnShowListener(OnPageShowListener listener) {
        showListener = listener;
    }

    /**
     * 更新页面数据
     */
    public void setData(List dataList) {
        // adapter is assigned only by setAdapter when it gets non-empty data, so this call needs
        // an earlier successful setAdapter.
        adapter.setData(dataList);
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置当前页面底部显示的小球的颜色
     */
    public void setFillColor(String color) {
        // A string that Color.parseColor rejects with IllegalArgumentException falls back to black
        // here; setPageColor falls back to gray instead.
        int c = parseColorOrDefault(color, Color.BLACK);
        pageIndicator.setFillColor(c);
    }

    /**
     * 设置滑动页面上显示的小球的颜色
     */
    public void setPageColor(String color) {
        int c = parseColorOrDefault(color, Color.GRAY);
        pageIndicator.setPageColor(c);
    }

    private int parseColorOrDefault(String colorString, int defaultColor) {
        try {
            return Color.parseColor(colorString);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    public void setAdapter(BasePagerAdapter adapter) {
        // A null adapter or empty data returns early and leaves the current adapter and pager as
        // they were.
        if(adapter == null || CollectionUtils.isEmpty(adapter.getData())) {
            return;
        }

        this.adapter = adapter;

        //Workaround: viewpager可能为null,这里做一次检查
        if (viewPager == null) {
            // Calling bindViews again also replaces autoLoopHandler with a new instance.
            bindViews();
        }

        viewPager.removeAllViews();
        // Setting the offscreen limit to the page count keeps every page attached to the pager.
        viewPager.setOffscreenPageLimit(this.adapter.getCount());
        viewPager.setAdapter(this.adapter);
        this.adapter.notifyDataSetChanged();

        pageIndicator.setSnap(true);
        pageIndicator.setViewPager(viewPager, 0);
        // The listener is set on the indicator, not directly on the pager.
        pageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int p) {
                // Any scroll-state change removes the pending advance; a new one is scheduled only
                // when the state returns to idle.
                stopAutoLoop();

                if(p == ViewPager.SCROLL_STATE_IDLE) {
                    startAutoLoop();
                }
            }

            @Override
            public void onPageScrolled(int p, float p1, int p2) {

            }

            @Override
            public void onPageSelected(int p) {
                NBSEventTraceEngine.onPageSelectedEnter(p, this);
                if(pageIndicator != null) {
                    pageIndicator.setCurrentItem(p);
                }

                if(showListener != null) {
                    showListener.onPageShown(p);
                }
                NBSEventTraceEngine.onPageSelectedExit();
            }
        });

        if(autoLoopHandler != null) {
            // Removes any message left from an earlier setAdapter call, so two chains do not run
            // at once.
            stopAutoLoop();
        }

        // With one page or fewer, the loop is not started.
        if(this.adapter.getCount() <= 1) {
            pageIndicator.setVisibility(GONE);
            indicatorContainer.setVisibility(GONE);
        }else {
            pageIndicator.setVisibility(GONE);
            indicatorContainer.setVisibility(GONE);

            // Example: with three pages, the first automatic advance comes 4000 ms after
            // setAdapter.
            startAutoLoop();
        }
    }

    public void startAutoLoop() {
        // 4 * 1000 gives 4000 ms between advances.
        final int AUTO_LOOP_DELAY_MILLS = 4 * 1000;

        // Each call queues one more message, so callers remove the pending one first, as
        // setAdapter and the page-change listener do.
        final Message message = autoLoopHandler.obtainMessage(0);
        autoLoopHandler.sendMessageDelayed(message, AUTO_LOOP_DELAY_MILLS);
    }

    private void showNextPage() {
        final int index = viewPager.getCurrentItem();
        // Jumps without smooth scrolling, then schedules the next step, so the chain keeps going
        // until stopAutoLoop removes the pending message.
        viewPager.setCurrentItem(index + 1, false);

        startAutoLoop();
    }

    /** 返回res图片的容器*/
    public View getResLayoutContainer() {
        return resContainer;
    }

    public void stopAutoLoop() {
        autoLoopHandler.removeMessages(0);
    }

    @Override
    public View getView() {
        return this;
    }

    public LoopViewPager getViewPager() {
        return viewPager;
    }

    private static class AutoLoopHandler extends Handler {

        /**
         * The weak reference lets the view be collected while messages are still queued; a message
         * that arrives afterwards does nothing.
         */
        private WeakReference<HomeFoodThemeLoopView> viewRef;

        public AutoLoopHandler(HomeFoodThemeLoopView view) {
            viewRef = new WeakReference<HomeFoodThemeLoopView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            HomeFoodThemeLoopView view = viewRef.get();
            if(view != null) {
                view.showNextPage();
            }
        }
    }
}
