/*
 * Shows the impressions from a NewAdvertiseResultModel in a looping pager with a circle page
 * indicator and moves forward one page every three seconds. onFinishInflate finds the pager and
 * indicator and creates the handler. setData then builds the adapter from the impression list and
 * the result's default picture URL, connects the page-change and click callbacks and queues the
 * first tick. Each tick moves forward a page and queues the next; a drag cancels the queue and an
 * idle pager starts it again. Item clicks go to the current OnImageClickListener, if one is set.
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
import com.galvalio.basecore.commonUI.banner.adapter.NewAdvertiseListAdapter;
import com.galvalio.basecore.commonUI.banner.model.NewAdvertiseModel;
import com.galvalio.basecore.commonUI.banner.model.NewAdvertiseResultModel;
import com.galvalio.basecore.commonUI.widget.loopviewpager.LoopViewPager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.ViewInflater;
import com.mirero.uicomp.pageindicator.CirclePageIndicator;
import com.mirero.mvc.ViewProvider;

import java.lang.ref.WeakReference;
import java.util.List;

public class NewAdvertiseListContainer extends RelativeLayout implements ViewProvider{
    
    private LoopViewPager viewPager;
    private CirclePageIndicator pageIndicator;
    private NewAdvertiseListAdapter adapter;
    /**
     * Exists only after initViews runs, so scheduling or cancelling ticks before inflation
     * finishes has no handler to use.
     */
    private AutoScrollHandler handler;
    private OnImageClickListener imageClickListener;
    
    public NewAdvertiseListContainer(Context context) {
        super(context);
    }
    
    public NewAdvertiseListContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static NewAdvertiseListContainer inflate(ViewGroup parent){
        return (NewAdvertiseListContainer) ViewInflater.inflate(parent, R.layout.new_advertise_list_container);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        this.viewPager = (LoopViewPager)findViewById(R.id.view_pager);
        this.pageIndicator = (CirclePageIndicator)findViewById(R.id.pager_indicator);
        // Created on the inflating thread, so queued ticks run on that thread's looper together
        // with the view.
        handler = new AutoScrollHandler(this);
    }
    
    public void setData(NewAdvertiseResultModel result){
        // A null result or a null impression list leaves the current pager and any queued tick
        // untouched.
        if(result != null && result.getImpressionList() != null){
            List<NewAdvertiseModel> advertisements = result.getImpressionList();
            if(advertisements.size() == 1){
                // INVISIBLE hides the indicator for a single advertisement but, unlike GONE, keeps
                // its space in the layout.
                pageIndicator.setVisibility(View.INVISIBLE);
            }
            adapter = new NewAdvertiseListAdapter();
            adapter.setItems(advertisements);
            adapter.setClickListener(new NewAdvertiseListAdapter.NewAdvertiseListClickCallback() {

                @Override
                public void onItemClick(NewAdvertiseModel model) {
                    // The listener field is read when the click happens, so it can be set before
                    // or after setData.
                    if(imageClickListener != null){
                        imageClickListener.onImageClick(model);
                    }
                }
            });
            //默认广告图片
            adapter.setDefaultPicUrl(result.getDefaultPicUrl());
            viewPager.setAdapter(adapter);
            viewPager.setOnPageChangeListener(pageChangeListener);
            pageIndicator.setSnap(true);
            pageIndicator.setViewPager(viewPager, 0);
            // Clearing queued ticks before queueing a new one keeps a single message pending, so
            // repeated setData calls don't add extra advances.
            if(handler != null){
                cancelScheduledScroll();
            }
            scheduleNextScroll();
        }
    }
    
    private void advanceToNext(){
        int currentPage = viewPager.getCurrentItem();
        // Moves to current+1 without animation, then queues the next tick so the three-second
        // chain keeps going.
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
            // Any change in scroll state cancels the pending tick and only SCROLL_STATE_IDLE
            // queues a new one. Dragging therefore stops auto-advance, and settling restarts a
            // full three-second wait.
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
         * Held weakly so a queued delayed message does not keep a detached container alive; if the
         * container has been collected, the tick is dropped.
         */
        private WeakReference<NewAdvertiseListContainer> containerRef;
        
        public AutoScrollHandler(NewAdvertiseListContainer container){
            this.containerRef = new WeakReference<NewAdvertiseListContainer>(container);
        }
        
        @Override
        public void handleMessage(Message msg) {
            NewAdvertiseListContainer container = containerRef.get();
            if(container != null){
                container.advanceToNext();
            }
        }
    }
    
    public void scheduleNextScroll(){
        // Uses message code 0, the same code that cancelScheduledScroll removes, and delays it by
        // 3000 ms.
        Message msg = handler.obtainMessage(0);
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
        void onImageClick(NewAdvertiseModel model);
    }
}
