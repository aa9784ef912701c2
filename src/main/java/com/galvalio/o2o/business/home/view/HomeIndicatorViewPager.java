/*
 * Hosts a looping slide pager with a dot indicator and turns it pages every three seconds.
 * bindSlides installs a fresh adapter, hooks the indicator and decides from the slide count
 * whether to show the indicator and start rotating. Rotation is a chain of delayed handler
 * messages: each tick advances one page and queues the next, and stopAutoSlide breaks the chain by
 * removing the pending message. The page-change listener pauses the chain during any scroll and
 * restarts it once the pager is idle.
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
import com.galvalio.o2o.business.home.adapter.HomeResAdapter;
import com.galvalio.o2o.business.home.model.HomeIconsModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.mvc.ViewProvider;
import com.mirero.uicomp.pageindicator.CirclePageIndicator;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * description 带指示器的自动轮播viewpager
 */
public class HomeIndicatorViewPager extends RelativeLayout implements ViewProvider {

    /**
     * Holds the pager only through a weak reference, so a queued tick does not keep a detached
     * view alive; a message that arrives after the view is collected does nothing.
     */
    private static class AutoSlideHandler extends Handler {
        
        private WeakReference<HomeIndicatorViewPager> pagerRef;

        public AutoSlideHandler(HomeIndicatorViewPager pager) {
            pagerRef = new WeakReference<>(pager);
        }

        @Override
        public void handleMessage(Message msg) {
            // get() returns null once the pager has been garbage collected, which is why the call
            // below is guarded.
            HomeIndicatorViewPager viewPager = this.pagerRef.get();
            if (viewPager != null) {
                viewPager.advanceSlide();
            }
        }
    }
    
    private LoopViewPager viewPager;
    private CirclePageIndicator pageIndicator;
    // 定义HomeResAdapter对象
    private HomeResAdapter resAdapter;
    // 定义一个布局
    private RelativeLayout couponResContainer;
    // 指示器容器
    private LinearLayout indicatorContainer;
    // 自动轮播Handler
    private AutoSlideHandler autoSlideHandler;

    public HomeIndicatorViewPager(Context context) {
        super(context);
    }

    public HomeIndicatorViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        viewPager = (LoopViewPager) findViewById(R.id.view_pager);
        pageIndicator = (CirclePageIndicator) findViewById(R.id.pager_indicator);
        indicatorContainer = (LinearLayout) findViewById(R.id.ll_indicator_container);
        couponResContainer = (RelativeLayout) findViewById(R.id.rl_coupon_res_container);
        // The handler is created here, so startAutoSlide and stopAutoSlide can only be called
        // after inflation has finished.
        autoSlideHandler = new AutoSlideHandler(this);
    }

    /**
     * 绑定滑动资源列表
     *
     * @param slides 滑动资源列表
     */
    public void bindSlides(List<HomeIconsModel.DataBean.ListBean.SlidesBean> slides, String topic, String nameCN) {
        // A null list leaves the current adapter, indicator state and any pending tick untouched.
        if (slides != null) {
            // A new adapter is built on every call, so rebinding replaces the slides rather than
            // merging with them.
            resAdapter = new HomeResAdapter();
            resAdapter.setAliasName(topic);
            resAdapter.tabName = nameCN;
            resAdapter.setSlides(slides);
            resAdapter.setIndicatorListener(new HomeResListener() {
            });
            viewPager.setAdapter(resAdapter);
            pageIndicator.setSnap(true);
            // Ties the indicator to the pager with position 0 as its starting page.
            pageIndicator.setViewPager(viewPager, 0);
            pageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i2) {
                }

                @Override
                public void onPageSelected(int i) {
                    // The enter and exit trace calls bracket the body and must stay paired around
                    // it.
                    NBSEventTraceEngine.onPageSelectedEnter(i, this);
                    if (pageIndicator != null) {
                        pageIndicator.setCurrentItem(i);
                    }
                    NBSEventTraceEngine.onPageSelectedExit();
                }
                @Override
                public void onPageScrollStateChanged(int state) {
                    // Any state change cancels the pending tick and only the idle state queues a
                    // new one. While the user drags, rotation therefore pauses, and it resumes
                    // three seconds after the page settles.
                    stopAutoSlide();
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        startAutoSlide();
                    }
                }
            });
            // 判空
            if (autoSlideHandler != null) {
                // Clears any tick left from an earlier bind before deciding whether to start
                // again, so rebinding does not stack two chains.
                stopAutoSlide();
            }
            // 轮播图为1个时
            if (slides.size() == 1) {
                // With exactly one slide the indicator is hidden and no rotation starts. An empty
                // list fails this test and takes the other branch.
                pageIndicator.setVisibility(GONE);
                indicatorContainer.setVisibility(GONE);
            } else {
                pageIndicator.setVisibility(VISIBLE);
                indicatorContainer.setVisibility(VISIBLE);
                startAutoSlide();
            }
        }
    }


    /**
     * 开启自动轮播
     */
    public void startAutoSlide() {
        // Queues one message with what = 0 that fires after 3000 ms. Pending messages are not
        // cleared first, so two calls without a stop in between give two ticks in each period.
        Message msg = autoSlideHandler.obtainMessage(0);
        autoSlideHandler.sendMessageDelayed(msg, 3000L);
    }

    /**
     * 前进一个轮播
     */
    private void advanceSlide() {
        // Jumps to the next index without smooth scrolling and then queues the following tick,
        // which keeps the chain running until stopAutoSlide removes it.
        int currentItem = viewPager.getCurrentItem();
        viewPager.setCurrentItem(currentItem + 1, false);
        // 下次轮播
        startAutoSlide();
    }

    /**
     * 获取资源布局容器
     *
     * @return 资源布局容器
     */
    public RelativeLayout getResLayoutContainer() {
        return couponResContainer;
    }

    /**
     * 停止自动轮播
     */
    public void stopAutoSlide() {
        // Removes only messages with what = 0, the code every tick uses.
        autoSlideHandler.removeMessages(0);
    }

    @Override
    public View getView() {
        // The view provider contract is met by returning this layout itself.
        return this;
    }

    public LoopViewPager getViewPager() {
        return this.viewPager;
    }

    /**
     * 滑动资源监听
     */
    public interface HomeResListener {
    }
}
