/*
 * Shows a looping pager of ad images with a circle page indicator, and moves to the next page
 * every 3000 ms. The timer runs through a Handler that holds the container weakly. onFinishInflate
 * looks up the children and creates that handler, so setData, startAutoScroll and stopAutoScroll
 * work only after the view is inflated from its layout. Each setData builds a new adapter, sends
 * taps to OnImageClickListener, and sends the first page and each later selected page to
 * OnImageShowListener. It also restarts the timer. A user drag cancels the pending tick, and the
 * timer resumes once scrolling goes idle.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvalio.basecore.commonUI.widget.loopviewpager.LoopViewPager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.advertise.adapter.AdCommercialListAdapter;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.mvc.ViewProvider;
import com.mirero.uicomp.pageindicator.CirclePageIndicator;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 广告点位容器
 * 
 *
 */
public class AdCommercialListContainer extends RelativeLayout implements ViewProvider {
    /**
     * Receives the tapped ad's model, passed on from the adapter's click presenter.
     */
    public interface OnImageClickListener {
        public void onImageClick(AdCommercialImpressionModel item);
    }

    /**
     * Gets page 0 once per setData call, then the pager position and model of each page that is
     * selected afterwards.
     */
    public interface OnImageShowListener {
        void onImageShow(int position, AdCommercialImpressionModel item);
    }

    /**
     * 定时发送通知
     * 
     *
     */
    private static class AutoScrollHandler extends Handler {
        /**
         * A weak reference lets a pending delayed message leave the container free to be
         * collected; once the reference is cleared, the tick does nothing.
         */
        private WeakReference<AdCommercialListContainer> containerRef;

        public AutoScrollHandler(AdCommercialListContainer container) {
            containerRef = new WeakReference<AdCommercialListContainer>(container);
        }

        @Override
        public void handleMessage(Message msg) {
            AdCommercialListContainer container = containerRef.get();
            if (container != null) {
                // scrollToNext posts the next tick itself, so each message schedules the one after
                // it.
                container.scrollToNext();
            }
        }
    }

    private LoopViewPager viewPager;
    
    private LinearLayout indicatorContainer;
    
    private AdCommercialListAdapter adapter;
    
    private CirclePageIndicator pageIndicator;
    
    private AutoScrollHandler scrollHandler;
    
    private OnImageClickListener itemClickListener;
    
    private OnImageShowListener imageShowListener;
    
    /**
     * Built this way, the view is not inflated from XML, so bindViews never runs and the child
     * fields and handler stay null.
     */
    public AdCommercialListContainer(Context context) {
        super(context);
    }

    public AdCommercialListContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * 初始化视图
     */
    private void bindViews() {
        viewPager = (LoopViewPager) this.findViewById(R.id.view_pager);
        pageIndicator = (CirclePageIndicator) this.findViewById(R.id.pager_indicator);
        indicatorContainer = (LinearLayout)this.findViewById(R.id.ll_indicator_container);

        // startAutoScroll and stopAutoScroll use this handler directly, so they depend on
        // bindViews having run.
        scrollHandler = new AutoScrollHandler(this);
        
    }

    /**
     * 设置数据
     * 
     *
     */
    public void setData(List<AdCommercialImpressionModel> list) {
        // A null list leaves the current adapter, indicator and timer as they were.
        if (list != null) {
            // The indicator is hidden only for exactly one ad; an empty list takes the else branch
            // and shows it.
            if (list.size() == 1) {
                pageIndicator.setVisibility(View.GONE);
                indicatorContainer.setVisibility(View.GONE);
            } else {
                pageIndicator.setVisibility(View.VISIBLE);
                indicatorContainer.setVisibility(View.VISIBLE);
            }
            // A fresh adapter on every call replaces the previous one along with its data.
            adapter = new AdCommercialListAdapter();
            adapter.setData(list);
            adapter.setPresenter(new AdCommercialListAdapter.AdClickListener(){
                @Override
                public void onAdClicked(AdCommercialImpressionModel item) {
                    if (itemClickListener != null) {
                        itemClickListener.onImageClick(item);
                    }
                }
            });
            viewPager.setAdapter(adapter);
            pageIndicator.setSnap(true);
            pageIndicator.setViewPager(viewPager, 0);
            pageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrollStateChanged(int pos) {
                    // Every scroll state change cancels the pending tick, and only IDLE schedules
                    // a new one. After a drag settles, the next automatic move comes a full 3000
                    // ms later.
                    stopAutoScroll();
                    if (pos == ViewPager.SCROLL_STATE_IDLE) {
                        startAutoScroll();
                    }
                }
                
                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {}

                @Override
                public void onPageSelected(int index) {
                    // The enter and exit calls bracket the handler body for the tracing library.
                    NBSEventTraceEngine.onPageSelectedEnter(index, this);
                    if (pageIndicator != null) {
                        pageIndicator.setCurrentItem(index);
                    }
                    if (imageShowListener != null) {
                        imageShowListener.onImageShow(index, adapter.getItem(index));
                    }
                    NBSEventTraceEngine.onPageSelectedExit();
                }

            });

            // Clears any tick left from an earlier setData, so only one message is pending before
            // the restart below.
            if (scrollHandler != null) {
                stopAutoScroll();
            }
            startAutoScroll();

            // Reports the first ad directly, because setting the adapter here does not go through
            // the page-change listener above.
            if (imageShowListener != null && list.size() > 0) {
                imageShowListener.onImageShow(0, adapter.getItem(0));
            }
        }
    }

    /**
     * 滚动下一帧
     */
    private void scrollToNext() {
        int position = viewPager.getCurrentItem();
        // Passing false makes the move to the next page instant, with no smooth animation.
        viewPager.setCurrentItem(position + 1, false);
        // Re-arms the timer, which keeps the carousel advancing with no outside call.
        startAutoScroll();
    }

    /**
     * 开启自动滚屏
     */
    public void startAutoScroll() {
        // Message code 0 is the only one used, which lets stopAutoScroll cancel every pending tick
        // with removeMessages(0).
        Message msg = scrollHandler.obtainMessage(0);
        scrollHandler.sendMessageDelayed(msg, 3000);
    }

    /**
     * 停止自动滚屏
     */
    public void stopAutoScroll() {
        scrollHandler.removeMessages(0);
    }
    
    @Override
    public View getView() {
        return this;
    }

    /**
     * 获取viewPager
     * @return viewPager
     */
    public LoopViewPager getViewPager() {
        return viewPager;
    }
    
    /**
     * 设置图片点击事件
     * 
     *
     */
    public void setOnImageClickListener(OnImageClickListener listener) {
        itemClickListener = listener;
    }
    
    /**
     * 设置图片展示事件
     * 
     *
     */
    public void setOnImageShowListener(OnImageShowListener listener) {
        imageShowListener = listener;
    }
    
}
