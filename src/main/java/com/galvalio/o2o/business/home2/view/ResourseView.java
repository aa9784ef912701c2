/*
 * A relative layout that shows a looping pager with a circle page indicator and advances one page
 * every three seconds. The layout is inflated in init. The child views and the auto-scroll handler
 * are bound in onFinishInflate when the view comes from XML, or by setAdapter when viewPager is
 * still null. setAdapter installs the adapter, wires the indicator and its page listener, and
 * starts auto-scroll only when there is more than one page. Auto-scroll is a chain of delayed
 * messages: startAutoScroll posts message 0, the handler calls scrollToNext, and scrollToNext
 * advances one page and posts again. stopAutoScroll removes the pending message, which breaks the
 * chain.
 */
package com.galvalio.o2o.business.home2.view;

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

public class ResourseView extends RelativeLayout implements ViewProvider {
    private LoopViewPager viewPager;
    private CirclePageIndicator pageIndicator;
    private LinearLayout indicatorContainer;
    private AutoScrollHandler handler;

    private BasePagerAdapter adapter;
    private View resLayoutContainer;

    public ResourseView(Context context) {
        super(context);
        init(context, null);
    }

    public ResourseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflates the children straight into this view. The lookups happen later in bindViews, so
        // the view fields stay null until bindViews runs.
        LayoutInflater.from(context).inflate(R.layout.resource_view, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews(){
        viewPager = (LoopViewPager)findViewById(R.id.view_pager);
        pageIndicator = (CirclePageIndicator)findViewById(R.id.pager_indicator);
        indicatorContainer = (LinearLayout)findViewById(R.id.ll_indicator_container);
        resLayoutContainer = findViewById(R.id.rl_coupon_res_container);
        // The handler keeps only a weak reference back to this view, so a queued auto-scroll
        // message does not hold the view strongly.
        handler = new AutoScrollHandler(this);
    }

    /**
     * Needs an adapter already accepted by setAdapter. It only swaps the adapter's data and
     * refreshes; indicator visibility and auto-scroll are left as they were.
     */
    public void setData(List data) {
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    public void setFillColor(String colorStr) {
        // A string that Color.parseColor rejects, for example "blue-ish", gives black here and
        // gray in setPageColor.
        int color = parseColorOrDefault(colorStr, Color.BLACK);
        pageIndicator.setFillColor(color);
    }

    public void setPageColor(String colorStr) {
        int color = parseColorOrDefault(colorStr, Color.GRAY);
        pageIndicator.setPageColor(color);
    }

    /**
     * Returns the parsed color when Color.parseColor accepts colorStr, for example "#FF0000". When
     * it throws IllegalArgumentException, the default comes back.
     */
    private int parseColorOrDefault(String colorStr, int defaultColor) {
        int resColor = defaultColor;
        try {
            resColor = Color.parseColor(colorStr);
        }catch (IllegalArgumentException ignore){}
        return resColor;
    }

    public void setAdapter(BasePagerAdapter adapter) {
        // A null adapter, or one whose data is empty, is ignored. The previous adapter, pager
        // state and any running auto-scroll stay as they were.
        if(adapter == null || CollectionUtils.isEmpty(adapter.getData())){
            return;
        }
        this.adapter = adapter;

        // Covers a view built from code, where onFinishInflate has not bound the children.
        if(viewPager == null){
            bindViews();
        }

        viewPager.removeAllViews();
        // The offscreen limit equals the adapter's count, so with 5 items up to 5 pages on each
        // side are kept created.
        viewPager.setOffscreenPageLimit(this.adapter.getCount());
        viewPager.setAdapter(this.adapter);
        this.adapter.notifyDataSetChanged();
        pageIndicator.setSnap(true);
        pageIndicator.setViewPager(viewPager, 0);

        // Every scroll state change cancels the pending advance, and settling to idle schedules a
        // fresh 3-second delay. A user drag therefore pauses auto-scroll and restarts the timer
        // once the drag ends.
        pageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                if (pageIndicator != null) {
                    pageIndicator.setCurrentItem(position);
                }
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                stopAutoScroll();
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    startAutoScroll();
                }
            }
        });

        // Clears any message left from an earlier adapter before deciding whether to start
        // auto-scroll again.
        if (handler != null) {
            stopAutoScroll();
        }
        // With one page or fewer there is nothing to cycle, so both indicator views are hidden and
        // auto-scroll stays off. Otherwise they are shown and the loop starts.
        if (this.adapter.getCount() <= 1) {
            pageIndicator.setVisibility(GONE);
            indicatorContainer.setVisibility(GONE);
        } else {
            pageIndicator.setVisibility(VISIBLE);
            indicatorContainer.setVisibility(VISIBLE);
            startAutoScroll();
        }
    }

    /**
     * Posts message 0 after 3000 ms. Each delivered message advances one page and reposts.
     */
    public void startAutoScroll(){
        Message message = handler.obtainMessage(0);
        handler.sendMessageDelayed(message, 3000);
    }

    private static class AutoScrollHandler extends Handler{
        private WeakReference<ResourseView> viewRef;

        public AutoScrollHandler(ResourseView resourseView) {
            viewRef = new WeakReference<>(resourseView);
        }

        @Override
        public void handleMessage(Message msg) {
            ResourseView view = viewRef.get();
            // Once the view has been collected the advance is skipped, and because nothing
            // reposts, the chain ends.
            if (view != null) {
                view.scrollToNext();
            }
        }
    }

    /**
     * Moves from the current item to the next, for example from 4 to 5, with no animation. It then
     * schedules the next step, which keeps the loop running.
     */
    private void scrollToNext() {
        int curPos = viewPager.getCurrentItem();
        viewPager.setCurrentItem(curPos + 1, false);
        startAutoScroll();
    }

    public View getResLayoutContainer() {
        return resLayoutContainer;
    }

    /**
     * Removes only queued messages whose what is 0, which is the only kind this view posts.
     */
    public void stopAutoScroll(){
        handler.removeMessages(0);
    }

    @Override
    public View getView() {
        return this;
    }

    public LoopViewPager getViewPager() {
        return this.viewPager;
    }
}
