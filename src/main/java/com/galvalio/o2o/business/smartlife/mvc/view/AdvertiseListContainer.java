/*
 * Banner view that pages through advertisement plans in a LoopViewPager with a circle page
 * indicator and scrolls automatically. setData builds an AdvertiseListAdapter, routes its image
 * clicks to this view's listener, binds pager and indicator, and restarts the timer. Auto scroll
 * is a chain of delayed messages: each message advances one page and schedules the next after 3000
 * ms, while any user scroll-state change cancels the pending message and only a return to idle
 * schedules a new one.
 */
package com.galvalio.o2o.business.smartlife.mvc.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galvalio.basecore.commonUI.banner.model.AdvertisePlanModel;
import com.galvalio.basecore.commonUI.widget.loopviewpager.LoopViewPager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.smartlife.mvc.adapter.AdvertiseListAdapter;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.BaseView;
import com.mirero.uicomp.pageindicator.CirclePageIndicator;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 广告view
 *
 */
public class AdvertiseListContainer extends RelativeLayout implements BaseView{

    /**广告点击监听*/
    public interface OnImageClickListener {
        void onImageClick(AdvertisePlanModel advertise);
    }
    
    /**
     * 广告自动滚动handler
     *
     */
    private static class AutoScrollHandler extends Handler {
            
        /**
         * Held weakly so a queued message does not keep the view, and the screen around it, from
         * being collected; if the view is gone the message does nothing.
         */
        private WeakReference<AdvertiseListContainer> containerRef;
        
        public AutoScrollHandler(AdvertiseListContainer id) {
            this.containerRef = new WeakReference<AdvertiseListContainer>(id);
        }
        
        @Override
        public void handleMessage(Message msg) {
            AdvertiseListContainer container = containerRef.get();
            if(container != null) {
                container.advancePage();
            }
        }
    }
    
    private LoopViewPager viewPager;
    
    private CirclePageIndicator pageIndicator;
    
    private AdvertiseListAdapter adapter;
    
    private OnImageClickListener onImageClickListener;
    
    private AutoScrollHandler handler;
    
    public AdvertiseListContainer(Context context) {
        super(context);
    }

    public AdvertiseListContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public static AdvertiseListContainer inflateFrom(ViewGroup parent, int layoutId) {
        return (AdvertiseListContainer) ViewInflater.inflate(parent, layoutId);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }
    
    private void initViews() {
        viewPager = (LoopViewPager) findViewById(R.id.view_pager);
        pageIndicator = (CirclePageIndicator) findViewById(R.id.pager_indicator);
        // The handler is created here, so startAutoScroll and stopAutoScroll must not be called
        // before inflation finishes.
        handler = new AutoScrollHandler(this);
    }
    
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        
        @Override
        public void onPageSelected(int arg0) {
            if(pageIndicator != null) {
                pageIndicator.setCurrentItem(arg0);
            }
        }
        
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
        
        @Override
        public void onPageScrollStateChanged(int arg0) {
            // Any drag or settle cancels the pending advance so the page does not jump under the
            // user's finger; the timer restarts only on idle, giving a full 3000 ms after the user
            // stops.
            stopAutoScroll();
            
            if(arg0 == ViewPager.SCROLL_STATE_IDLE) {
                startAutoScroll();
            }
        }
    };
    
    
    public void setData(List<AdvertisePlanModel> data) {
        if (data != null) {
            // With exactly one ad the indicator is hidden; nothing here makes it visible again if
            // later data has more items.
            if (data.size() == 1) {
                pageIndicator.setVisibility(View.GONE);
            }
            
            adapter = new AdvertiseListAdapter();
            adapter.setData(data);
            adapter.setListener(new AdvertiseListAdapter.OnAdvertiseClickListener() {
                @Override
                public void onImageClick(AdvertisePlanModel model) {
                    if(onImageClickListener != null) {
                        onImageClickListener.onImageClick(model);
                    }
                }
            });
            viewPager.setAdapter(adapter);
            viewPager.setOnPageChangeListener(pageChangeListener);
            pageIndicator.setSnap(true);
            pageIndicator.setViewPager(viewPager, 0);
            
            if(handler != null) {
                // Clears a message left from an earlier setData so only one delayed advance is
                // pending afterwards.
                stopAutoScroll();
            }
            startAutoScroll();
        }
    }
    
    private void advancePage() {
        // Current plus one with no bound check here, e.g. item 4 moves to item 5.
        int nextPage = viewPager.getCurrentItem() + 1;
        viewPager.setCurrentItem(nextPage);
        // Rescheduling keeps the chain going; without it the banner would move one page and stop.
        startAutoScroll();
    }
    
    public void startAutoScroll() {
        // Every auto-scroll message uses what value 0, which is exactly what stopAutoScroll
        // removes.
        Message m = handler.obtainMessage(0);
        handler.sendMessageDelayed(m, 3000);
    }
    
    public void stopAutoScroll() {
        handler.removeMessages(0);
    }
    
    @Override
    public View getView() {
        return this;
    }
    
    public LoopViewPager getViewPager() {
        return viewPager;
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }
    
}
