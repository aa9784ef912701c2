/*
 * A self-sizing ad carousel: a LoopViewPager with a circle indicator overlaid at the bottom, fed a
 * filtered list of impressions and advanced on a timer. setData drops impressions that have no id
 * or no creation with link content, then rebuilds the adapter. It reports each impression's
 * exposure once through the model's exposed flag and works out the shown creation from the
 * presenter's rotating cursor. Auto-play is a delayed runnable that reschedules itself after each
 * step. It stops during user scrolls, while the window is hidden and on detach. Clicks flow from
 * the adapter into a stats event and then to the AdBannerListener.
 */
package com.galvalio.o2o.business.adwidget.adbanner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvalio.basecore.commonUI.widget.loopviewpager.LoopViewPager;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel.Creation;
import com.galvalio.o2o.business.advertise.model.AdCommercialResultModel;
import com.galvalio.o2o.business.advertise.stats.AdTrackingManager;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.DateFormatUtils;
import com.mirero.uicomp.pageindicator.CirclePageIndicator;
import com.wbtech.ums.model.EventLogIds;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdBannerView extends RelativeLayout implements ViewProvider {
    /**
     * Height as a fraction of width, used when autoSize is on; a 1080-pixel width gives (int)
     * (1080 * 0.3125) = 337 pixels.
     */
    private float aspectRatio = 0.3125f; // 轮播图高度与宽度的比例
    /**
     * Delay in milliseconds handed to postDelayed before each automatic page advance.
     */
    private int autoPlayInterval = 3000; // 自动轮播的间隔
    private boolean autoSize = true; // 是否根据比例自动调整大小
    private boolean autoHide = true;
    private boolean smoothScroll = true; // 自动轮播时是否使用平滑滚动
    private LoopViewPager viewPager;
    private CirclePageIndicator indicator;
    private AdBannerAdapter adapter;

    /**
     * Holds this view only through a weak reference; created in initViews and created again in
     * onFinishInflate for XML inflation.
     */
    private AutoPlayRunnable autoPlayRunnable;
    private AdBannerListener listener;

    /**
     * resName becomes the stats event name and resAlias its aliasName parameter in reportEvent;
     * either may stay null if neither attributes nor the constructor set it.
     */
    private String resAlias;
    private String resName;

    public AdBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
        initViews();
    }


    /**
     * Code-built banner: no attributes are parsed, so size, interval and flags keep their field
     * defaults.
     */
    public AdBannerView(Context context, String resName, String resAlias) {
        super(context);
        this.resAlias = resAlias;
        this.resName = resName;
        initViews();
    }

    public float getSpectRatio() {
        return aspectRatio;
    }

    /**
     * Only read in the next measure pass; nothing here requests a new layout.
     */
    public void setSpectRatio(float spectRatio) {
        this.aspectRatio = spectRatio;
    }

    public int getAutoPlayInterval() {
        return autoPlayInterval;
    }

    /**
     * Applies from the next scheduling onward; a callback already posted keeps its old delay.
     */
    public void setAutoPlayInterval(int autoPlayInterval) {
        this.autoPlayInterval = autoPlayInterval;
    }

    public void setIsAutoSize(boolean isAutoSize) {
        this.autoSize = isAutoSize;
    }

    public void setIsAutoHide(boolean autoHide) {
        this.autoHide = autoHide;
    }

    public boolean isSmoothScroll() {
        return smoothScroll;
    }

    public void setIsSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    public String getResAlias() {
        return resAlias;
    }

    public void setResAlias(String resAlias) {
        this.resAlias = resAlias;
    }

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs,
                    R.styleable.AdBannerView);
            int num = array.getIndexCount();
            // Visits only attributes actually given in XML, so any attribute left out keeps its
            // field initializer.
            for (int i = 0; i < num; i++) {
                if (array.getIndex(i) == R.styleable.AdBannerView_banner_aspectRatio) {
                    aspectRatio = array.getFloat(array.getIndex(i), 0.3125f);
                } else if (array.getIndex(i) == R.styleable.AdBannerView_banner_autoPlayInterval) {
                    autoPlayInterval = array.getInteger(array.getIndex(i), 3000);
                } else if (array.getIndex(i) == R.styleable.AdBannerView_banner_autoSize) {
                    autoSize = array.getBoolean(array.getIndex(i), true);
                } else if (array.getIndex(i) == R.styleable.AdBannerView_banner_autoHide) {
                    autoHide = array.getBoolean(array.getIndex(i), true);
                } else if (array.getIndex(i) == R.styleable.AdBannerView_banner_resAlias) {
                    this.resAlias = array.getString(array.getIndex(i));
                } else if (array.getIndex(i) == R.styleable.AdBannerView_banner_resName) {
                    this.resName = array.getString(array.getIndex(i));
                }
            }
            // The TypedArray must be recycled, and only after every value has been read from it.
            array.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A hidden banner measures itself as exactly 0 by 0 so it takes no space.
        if (getVisibility() == View.GONE) {
            heightMeasureSpec = widthMeasureSpec = MeasureSpec
                    .makeMeasureSpec(0, MeasureSpec.EXACTLY);
        } else if (autoSize) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) (width * aspectRatio);
            setMeasuredDimension(width, height);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height,
                    MeasureSpec.EXACTLY);
        }
        // Passes the adjusted specs on, so this measurement replaces the setMeasuredDimension call
        // above.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        autoPlayRunnable = new AutoPlayRunnable(this);
    }

    private void initViews() {
        // 添加轮播图的LoopViewPager
        viewPager = new LoopViewPager(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        viewPager.setBackgroundResource(R.drawable.home_image_default);
        viewPager.setFocusable(false);
        viewPager.setFocusableInTouchMode(false);
        viewPager.setPersistentDrawingCache(ViewPager.PERSISTENT_ANIMATION_CACHE);
        addView(viewPager, 0, params);
        // 添加轮播图指示器
        indicator = new CirclePageIndicator(getContext());
        RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(
                        R.dimen.ad_banner_indicator_height));
        // Pinned to the bottom edge, so the indicator overlays the lower strip of the pager.
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        indicator.setPadding(0, getResources().getDimensionPixelSize(
                R.dimen.ad_banner_indicator_padding), 0, getResources()
                .getDimensionPixelSize(R.dimen.ad_banner_indicator_padding));
        indicator.setBackgroundColor(Color.TRANSPARENT); // 指示器的背景色
        indicator.setFillColor(Color.parseColor("#ff2f2f2f"));
        indicator.setPageColor(Color.parseColor("#ffe0e0e0"));
        indicator.setRadius(getResources().getDimension(R.dimen.ad_banner_indicator_radius));
        indicator.setStrokeWidth(0);
        addView(indicator, 1, indicatorParams);
        autoPlayRunnable = new AutoPlayRunnable(this);
    }

    public void setData(AdCommercialResultModel commercialResultModel) {
        List<AdCommercialImpressionModel> result = new ArrayList<>();
        if (commercialResultModel != null && !CollectionUtils.isEmpty(commercialResultModel.getImpressionList())) {
            for (AdCommercialImpressionModel impression : commercialResultModel.getImpressionList()) {
                //过滤
                if (impression == null || TextUtils.isEmpty(impression.getImpressionId()) || impression.getCreations().isEmpty()) {
                    continue;
                }
                //过滤
                for (int i = impression.getCreations().size()-1;i >=0; i--) {
                    Creation creation = impression.getCreations().get(i);
                    if (TextUtils.isEmpty(creation.getCreationLinkContent())) {
                        impression.getCreations().remove(i);
                    }
                }
                // An impression left with no creations after filtering is dropped as well.
                if (!impression.getCreations().isEmpty()) {
                    result.add(impression);
                }
            }
        }
        // The list is never null; an empty one hides the banner.
        setData(result);
    }

    private void setData(List<AdCommercialImpressionModel> imageList) {
        // An empty list always hides the view. With no adapter built yet nothing else happens;
        // otherwise the code goes on to install a new adapter holding no pages, replacing the old
        // ones.
        if(CollectionUtils.isEmpty(imageList)) {
            setVisibility(View.GONE);
            if (adapter == null) {
                return;
            }
        } else {
            setVisibility(View.VISIBLE);
        }

        // The indicator shows only when there are two or more pages to page through.
        if (imageList.size() <= 1) {
            indicator.setVisibility(GONE);
        } else {
            indicator.setVisibility(VISIBLE);
        }
        // A fresh adapter on every call. Its click callback reads the listener field at click
        // time.
        adapter = new AdBannerAdapter();
        adapter.setClickListener(new AdBannerAdapter.AdBannerClickListener() {
            @Override
            public void onItemClick(AdBannerItemView itemView, AdCommercialImpressionModel model, Creation creation) {
                // Every tap sends a stats event carrying the impression's frame index, whether or
                // not a listener is set.
                reportEvent(model.getFrameIndex());
                if (listener != null) {
                    //impressionId不为空，且没有点击过
                    if (!TextUtils.isEmpty(model.getImpressionId()) && !model.isClicked()) {
                        // Marked clicked before the callback, so repeat taps on the same
                        // impression skip onAdClicked. The presenter's ad-click tracking also ran
                        // before this in the same click.
                        model.setClicked(true);
                        listener.onAdClicked(model);
                    }
                    // Unlike onAdClicked, this call fires on every tap.
                    listener.onCreationClick(itemView, model, creation);
                }
            }
        });

        adapter.setData(imageList);
        viewPager.setAdapter(adapter);
        indicator.setSnap(true);
        indicator.setViewPager(viewPager, 0);
        indicator
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position,
                                               float positionOffset, int positionOffsetPixels) {

                    }
                    @Override
                    public void onPageSelected(int position) {
                        if (indicator != null) {
                            indicator.setCurrentItem(position);
                        }
                        /* creations中可能包含多个创意 creation */
                        if (!TextUtils.isEmpty(adapter.getItem(position).getImpressionId()) && !adapter.getItem(position).isExposed()) {
                            AdTrackingManager.trackImpressions(adapter.getItem(position));
                            adapter.getItem(position).setExposed(true);
                            if(listener != null) {
                                listener.onAdExposed(adapter.getItem(position));
                            }
                        }
                        // The presenter advances the cursor right after using it, so position - 1
                        // is the creation just bound. With 3 creations and position 5 that is (5 -
                        // 1) % 3 = 1. A cursor of 0 means no advance has happened, so index 0 is
                        // used.
                        int creationPosition = 0;
                        if (adapter.getItem(position).getPosition() > 0) {
                            creationPosition = (adapter.getItem(position).getPosition() - 1) % adapter.getItem(position).getCreations().size();
                        }
                        if(listener != null) {
                            listener.onCreationExposed(adapter.getItem(position), adapter.getItem(position).getCreations().get(creationPosition));
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        // Any scroll state change cancels the pending advance, and it restarts
                        // only once paging is idle, so user drags pause auto-play.
                        stopAutoPlay();
                        if (state == ViewPager.SCROLL_STATE_IDLE) {
                            startAutoPlay();
                        }
                    }
                });

        /* 第一个图片默认是显示的，需要计算 */
        if (imageList.size() >= 1) {
            if (!TextUtils.isEmpty(adapter.getItem(0).getImpressionId()) && !adapter.getItem(0).isExposed()) {
                AdTrackingManager.trackImpressions(adapter.getItem(0));
                adapter.getItem(0).setExposed(true);
                if (listener != null){
                    listener.onAdExposed(adapter.getItem(0));
                }
            }
            int creationPosition = 0;
            if (adapter.getItem(0).getPosition() > 0) {
                creationPosition = (adapter.getItem(0).getPosition() - 1) % adapter.getItem(0).getCreations().size();
            }
            if(listener != null) {
                listener.onCreationExposed(adapter.getItem(0), adapter.getItem(0).getCreations().get(creationPosition));
            }
        }

        // Auto-play runs only when there is more than one page.
        if (imageList.size() > 1) {
            startAutoPlay();
        }
    }

    /**
     * Runs from AutoPlayRunnable, which is posted only once an adapter exists. It steps one page
     * forward and then schedules the next step.
     */
    private void autoScrollToNext() {
        if (adapter.getData().size() > 1) {
            int position = viewPager.getCurrentItem();
            viewPager.setCurrentItem(position + 1, isSmoothScroll());
            startAutoPlay();
        }
    }

    public void startAutoPlay() {
        // Clearing first keeps at most one advance pending, however often this is called.
        stopAutoPlay();
        if (adapter != null && adapter.getData() != null
                && adapter.getData().size() > 1) {
            // The same size check as autoScrollToNext, so a banner with zero or one page never
            // schedules itself.
            postDelayed(autoPlayRunnable, autoPlayInterval);
        }
    }

    public void stopAutoPlay() {
        if (autoPlayRunnable != null) {
            // Removes every pending post of this runnable instance from the view's queue.
            removeCallbacks(autoPlayRunnable);
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Resumes when the window becomes visible again and pauses otherwise, so no advances run
        // while the page is in the background.
        if (visibility == View.VISIBLE) {
            startAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // No advance stays queued once the view has left the window.
        stopAutoPlay();
    }

    @Override
    public View getView() {
        return this;
    }

    public LoopViewPager getViewPager() {
        return viewPager;
    }

    public void setAdBannerListener(AdBannerListener listener) {
        this.listener = listener;
    }

    /**
     * Once the view has been collected, get returns null, so run does nothing and does not
     * reschedule.
     */
    private static class AutoPlayRunnable implements Runnable {
        private WeakReference<AdBannerView> view;

        public AutoPlayRunnable(AdBannerView view) {
            this.view = new WeakReference<>(view);
        }

        @Override
        public void run() {
            AdBannerView vw = view.get();
            if (vw != null) {
                vw.autoScrollToNext();
            }
        }
    }

    private void reportEvent(String index) {
        // Stamps city, plaza, user and current time onto the shared EventLogIds instance before
        // the event is sent.
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatTime(System.currentTimeMillis()));

        // Per-event parameters: device id, the clicked impression's frame index and resAlias.
        HashMap<String, String> map = new HashMap<>();
        map.put("device_id", DeviceIdProvider.getDeviceId(AppContextHolder.getContext()));
        map.put("frameIndex", index);
        map.put("aliasName", resAlias);

        // resName is used as the event name, so every banner with the same resName reports under
        // one event.
        StatHelper.trackDefaultWithParams(resName, map);
    }
}
