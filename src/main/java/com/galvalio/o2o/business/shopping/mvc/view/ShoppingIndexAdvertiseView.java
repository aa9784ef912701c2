/*
 * Shows a banner carousel of advertise plans in a LoopViewPager with a circle page indicator, and
 * advances it one page at a time on a three-second timer. setData builds the adapter, forwards
 * item clicks to the optional OnImageClickListener and restarts the timer. The timer is a Handler
 * message whose handling calls showNextPage, which moves the pager and queues the next message, so
 * the loop renews itself. A page-change listener keeps the indicator in step and pauses the loop
 * while the pager is dragged or settling, resuming once scrolling goes idle.
 */
package com.galvalio.o2o.business.shopping.mvc.view;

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
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.mvc.ViewProvider;
import com.mirero.uicomp.pageindicator.CirclePageIndicator;

import java.lang.ref.WeakReference;
import java.util.List;

public class ShoppingIndexAdvertiseView extends RelativeLayout implements ViewProvider {
    private LoopViewPager viewPager;
    private AdvertiseListAdapter adapter;
    private CirclePageIndicator indicator;
    private ShoppingIndexAdvertiseView.AdvertiseHandler handler;

    public ShoppingIndexAdvertiseView(Context context) {
        super(context);
    }

    public ShoppingIndexAdvertiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        viewPager = (LoopViewPager) findViewById(R.id.view_pager);
        indicator = (CirclePageIndicator) findViewById(R.id.pager_indicator);
        // Handler's no-argument constructor binds to the looper of the calling thread, here the
        // thread inflating the view, so scroll messages are handled on that thread.
        handler = new ShoppingIndexAdvertiseView.AdvertiseHandler(this);
    }

    public void setData(List<AdvertisePlanModel> data) {
        // A null list changes nothing, including any timer that is already running.
        if (data != null) {
            if (data.size() == 1) {
                indicator.setVisibility(View.GONE);
            }
            adapter = new AdvertiseListAdapter();
            adapter.setData(data);
            adapter.setOnItemClickListener(new AdvertiseListAdapter.AdvertiseListClickCallback() {
                @Override
                public void onItemClick(AdvertisePlanModel model) {
                    if (imageClickListener != null) {
                        imageClickListener.onImageClick(model);
                    }
                }
            });
            viewPager.setAdapter(adapter);
            viewPager.setOnPageChangeListener(pageChangeListener);
            indicator.setSnap(true);
            indicator.setViewPager(viewPager, 0);

            // Removing any pending message first keeps a repeated setData from queuing a second
            // timer that would advance pages twice as often.
            if (handler != null) {
                stopAutoScroll();
            }
            startAutoScroll();
        }
    }


    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            NBSEventTraceEngine.onPageSelectedEnter(position, this);
            if (indicator != null) {
                indicator.setCurrentItem(position);
            }
            NBSEventTraceEngine.onPageSelectedExit();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Every state change cancels the pending advance, so a drag or settle never races the
            // timer; only reaching idle queues a fresh 3000 ms delay.
            stopAutoScroll();
            if (ViewPager.SCROLL_STATE_IDLE == state) {
                startAutoScroll();
            }
        }
    };

    private void showNextPage() {
        int currentItem = viewPager.getCurrentItem();
        viewPager.setCurrentItem(currentItem + 1);
        // Re-arming here is what makes the advance repeat: each handled message moves one page and
        // posts the next, so without user input the pager keeps moving roughly every three
        // seconds.
        startAutoScroll();
    }

    public void startAutoScroll() {
        final Message message = handler.obtainMessage(AdvertiseHandler.SHOW_NEXT_PAGE);
        handler.sendMessageDelayed(message, 3000);
    }

    public void stopAutoScroll() {
        handler.removeMessages(AdvertiseHandler.SHOW_NEXT_PAGE);
    }

    @Override
    public View getView() {
        return this;
    }

    private static class AdvertiseHandler extends Handler {
        /**
         * A weak reference lets the view be collected while a message is still queued;
         * handleMessage then gets null, skips showNextPage, and the loop stops.
         */
        private WeakReference<ShoppingIndexAdvertiseView> viewRef;
        public static final int SHOW_NEXT_PAGE = 0;

        public AdvertiseHandler(ShoppingIndexAdvertiseView view) {
            viewRef = new WeakReference<ShoppingIndexAdvertiseView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            final ShoppingIndexAdvertiseView view = viewRef.get();
            if (view != null) {
                view.showNextPage();
            }
        }
    }

    public LoopViewPager getViewPager() {
        return viewPager;
    }

    private OnImageClickListener imageClickListener;

    public void setOnImageClickListener(OnImageClickListener listener) {
        imageClickListener = listener;
    }

    public interface OnImageClickListener {
        void onImageClick(AdvertisePlanModel model);
    }
}
