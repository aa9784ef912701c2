/*
 * Shows a list of advertisement plans in a looping pager with a circle page indicator and moves
 * forward one page every three seconds. After inflation, onFinishInflate finds the pager and
 * indicator and creates the handler. setData then builds the adapter, connects the page-change and
 * click callbacks and queues the first tick. Each tick moves to the next page and queues another;
 * a drag cancels the queue and an idle pager starts it again. Item clicks go to whatever
 * OnImageClickListener is set when the click happens.
 */
package com.galvalio.basecore.commonUI.banner.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galvalio.basecore.R;
import com.galvalio.basecore.commonUI.banner.adapter.AdvertiseListAdapter;
import com.galvalio.basecore.commonUI.banner.model.AdvertisePlanModel;
import com.galvalio.basecore.commonUI.widget.loopviewpager.LoopViewPager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.ViewInflater;
import com.mirero.uicomp.pageindicator.CirclePageIndicator;
import com.mirero.mvc.ViewProvider;

import java.lang.ref.WeakReference;
import java.util.List;

public class AdvertiseListContainer extends RelativeLayout implements ViewProvider{
    
    private LoopViewPager viewPager;
    private CirclePageIndicator pageIndicator;
    private AdvertiseListAdapter adapter;
    /**
     * Created in initViews, so scheduleNextScroll and cancelScheduledScroll need inflation to have
     * finished first.
     */
    private AutoScrollHandler handler;
    private OnImageClickListener imageClickListener;
    
    public AdvertiseListContainer(Context context) {
        super(context);
    }
    
    public AdvertiseListContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static AdvertiseListContainer inflate(ViewGroup parent, int resId){
        return (AdvertiseListContainer) ViewInflater.inflate(parent, resId);
    }
    
    public static AdvertiseListContainer inflate(Context context, int resId){
        return (AdvertiseListContainer) ViewInflater.inflate(context, resId);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        this.viewPager = (LoopViewPager)findViewById(R.id.view_pager);
        this.pageIndicator = (CirclePageIndicator)findViewById(R.id.pager_indicator);
        // Created on the inflating thread, so its messages run on that thread's looper alongside
        // the view.
        handler = new AutoScrollHandler(this);
    }
    
    public void setData(List<AdvertisePlanModel> advertisements){
        if(advertisements != null){
            // With one advertisement the indicator is hidden because there is nothing to page
            // between; a larger list leaves its visibility as it was.
            if(advertisements.size() == 1){
                pageIndicator.setVisibility(View.GONE);
            }
            adapter = new AdvertiseListAdapter();
            adapter.setItems(advertisements);
            adapter.setOnItemClickListener(new AdvertiseListAdapter.AdvertiseListClickCallback() {
                @Override
                public void onItemClick(AdvertisePlanModel model) {
                    if(imageClickListener != null){
                        imageClickListener.onImageClick(model);
                    }
                }
            });
            viewPager.setAdapter(adapter);
            viewPager.setOnPageChangeListener(pageChangeListener);
            pageIndicator.setSnap(true);
            pageIndicator.setViewPager(viewPager, 0);
            // Removing any queued tick first keeps only one message pending; without it, a second
            // setData call within three seconds would leave two ticks and advance twice.
            if(handler != null){
                cancelScheduledScroll();
            }
            scheduleNextScroll();
        }
    }
    
    private void advanceToNext(){
        int currentPage = viewPager.getCurrentItem();
        // Jumps to index current+1 with no smooth-scroll animation, then queues the following
        // tick, so the chain keeps running until it is cancelled.
        viewPager.setCurrentItem(currentPage+1 , false);
        scheduleNextScroll();
    }
    
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            NBSEventTraceEngine.onPageSelectedEnter(position, this);
            if(pageIndicator != null){
                pageIndicator.setCurrentItem(position);
            }
            NBSEventTraceEngine.onPageSelectedExit();
        }
        
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            //不做任何事情
        }
        
        @Override
        public void onPageScrollStateChanged(int state) {
            // Every state change drops the queued tick and only the idle state queues a new one. A
            // user drag therefore pauses auto-scroll, and the three-second wait restarts once the
            // pager settles.
            cancelScheduledScroll();
            
            //1、state为SCROLL_STATE_IDLE时，表示viewpager滚动完成
            //2、state为SCROLL_STATE_DRAGGING时，表示viewpager开始拖动，此时需要取消自动滚动
            if(state == ViewPager.SCROLL_STATE_IDLE){
                scheduleNextScroll();
            }
        }
    };
    
    private static class AutoScrollHandler extends Handler{

        /**
         * The weak reference lets the container be collected while a delayed message is still
         * queued; a tick that finds it gone does nothing.
         */
        private WeakReference<AdvertiseListContainer> containerRef;
        
        public AutoScrollHandler(AdvertiseListContainer container){
            this.containerRef = new WeakReference<AdvertiseListContainer>(container);
        }
        
        @Override
        public void handleMessage(Message msg) {
            AdvertiseListContainer container = containerRef.get();
            if(container != null){
                // The message's what code is not checked, so any message sent to this handler
                // advances the pager.
                container.advanceToNext();
            }
        }
    }
    
    public void scheduleNextScroll(){
        Message msg = handler.obtainMessage(0);
        // Queues message code 0 to run after 3000 ms, the interval between automatic page
        // advances.
        handler.sendMessageDelayed(msg, 3000L);
    }
    
    public void cancelScheduledScroll(){
        handler.removeMessages(0);
    }

    @Override
    public View getView() {
        return this;
    }

    public LoopViewPager getViewPager() {
        return viewPager;
    }

    public void setOnImageClickListener(OnImageClickListener listener){
        this.imageClickListener = listener;
    }
    
    public interface OnImageClickListener{
        void onImageClick(AdvertisePlanModel model);
    }
}
