/*
 * Shows a looping, auto-advancing image carousel with a circle page indicator. setData builds an
 * adapter from the ad models, wires it to the pager and indicator, and restarts a timer chain. A
 * Handler message fires after 3000 ms, scrollToNext moves one page forward, and it then posts the
 * next message. A page-change listener pauses this chain while the pager is being dragged or is
 * settling, and resumes it once the pager is idle. Image clicks go to an optional listener that is
 * set separately.
 */
package com.galvalio.o2o.business.baihuo.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvalio.basecore.commonUI.banner.adapter.AdvertiseListAdapter;
import com.galvalio.basecore.commonUI.banner.model.AdvertisePlanModel;
import com.galvalio.basecore.commonUI.widget.loopviewpager.LoopViewPager;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.uicomp.pageindicator.CirclePageIndicator;

import java.lang.ref.WeakReference;
import java.util.List;

public class BaihuoDetailAdvertiseView extends RelativeLayout implements ViewProvider {

    private AdvertiseListAdapter adapter;
    private LoopViewPager viewPager;
    private CirclePageIndicator indicator;
    /**
     * Created in initViews, so setData and the start and stop methods rely on inflation having
     * finished first.
     */
    private AutoScrollHandler handler;

    public BaihuoDetailAdvertiseView(Context context) {
        super(context);
    }

    public BaihuoDetailAdvertiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        viewPager = (LoopViewPager)findViewById( R.id.view_pager );
        indicator = (CirclePageIndicator) findViewById(R.id.pager_indicator);
        handler = new AutoScrollHandler( this );
    }

    /**
     * A null list leaves the view unchanged. With exactly one item the indicator is hidden.
     */
    public void setData(List<AdvertisePlanModel> list) {
        if (list != null) {
            if (list.size() == 1) {
                indicator.setVisibility(GONE);
            }
            adapter = new AdvertiseListAdapter();
            adapter.setData(list);
            adapter.setOnImageClickListener(new AdvertiseListAdapter.ImageClickListener() {
                @Override
                public void onImageClick(AdvertisePlanModel model) {
                    // The listener field is read at click time, so it may be set before or after
                    // setData.
                    if (listener != null) {
                        listener.onImageClick(model);
                    }
                }
            });
            viewPager.setAdapter(adapter);
            viewPager.setOnPageChangeListener(pageListener);
            indicator.setSnap(true);
            indicator.setViewPager( viewPager, 0 );
            // Removing any pending message first stops repeated setData calls from running two
            // timer chains at once, which would make pages advance twice as often.
            if (handler != null) {
                stopAutoScroll();
            }
            startAutoScroll();
        }
    }

    private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        
        @Override
        public void onPageSelected(int position) {
            if( indicator != null ){
                indicator.setCurrentItem( position );
            }
            
        }
        
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            
        }
        
        // Every state change cancels the pending advance and only the idle state schedules it
        // again. A drag therefore pauses auto-scroll, and the 3000 ms wait starts over from the
        // moment the pager settles.
        @Override
        public void onPageScrollStateChanged(int state) {
            stopAutoScroll();
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                startAutoScroll();
            }
        }
    };

    /**
     * The class is static and reaches the view only through a WeakReference, so a delayed message
     * still in the queue does not keep the view reachable. If the view has been collected, the
     * message is dropped.
     */
    private static class AutoScrollHandler extends Handler {

        private WeakReference<BaihuoDetailAdvertiseView> view;

        public AutoScrollHandler(BaihuoDetailAdvertiseView view) {
            this.view = new WeakReference<BaihuoDetailAdvertiseView>( view );
        }

        @Override
        public void handleMessage(Message msg) {
            BaihuoDetailAdvertiseView view = this.view.get();
            if (view != null) {
                view.scrollToNext();
            }
        }
    }

    /**
     * Advances one page and schedules the next advance, forming the repeating chain that
     * stopAutoScroll breaks by removing message 0.
     */
    private void scrollToNext() {
        int currentItem = viewPager.getCurrentItem();
        viewPager.setCurrentItem( currentItem + 1 );
        startAutoScroll();
    }

    public void startAutoScroll() {
        Message message = handler.obtainMessage(0);
        handler.sendMessageDelayed(message, 3000);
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

    private OnImageClickListener listener;

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    public interface OnImageClickListener {
        void onImageClick(AdvertisePlanModel model);
    }

   
}
