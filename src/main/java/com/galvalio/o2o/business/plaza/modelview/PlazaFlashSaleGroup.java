/*
 * Shows a plaza's flash sales as tabs over a ViewPager, with one tab and one page per time slot.
 * bindData rebuilds the shared items list from the model's today slots followed by the optional
 * next slot. It then builds the pages before the tabs, since setupTabs reads the tabs that
 * setupWithViewPager creates. Selecting a tab marks its labels selected and requests that slot's
 * promotion by plazaId and promotion code. A result with today slots goes back into bindData with
 * the selected position, which rebuilds the pager and tabs around that position.
 */
package com.galvalio.o2o.business.plaza.modelview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.util.Utils;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.adapter.FlashSalePagerAdapter;
import com.galvalio.o2o.business.plaza.model.PlazaDetailPromotionModel;
import com.galvalio.o2o.business.plaza.mvc.controller.OptItemClickClosure;
import com.galvalio.o2o.business.plaza.request.PlazaPromotionRequest;
import com.galvalio.o2o.business.plaza.view.PlazaTitleBar;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ViewInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * 广场详情 闪购列表
 */
public class PlazaFlashSaleGroup extends LinearLayout implements ViewProvider {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private PlazaTitleBar titleBar;
    private String plazaId;
    /**
     * Time slots in tab order: index i matches tab i and page i, and both setupPager and
     * updateTabState index into this list.
     */
    private List<PlazaDetailPromotionModel.TodayItem> items = new ArrayList<>();

    public PlazaFlashSaleGroup(Context context) {
        super(context);
    }

    public PlazaFlashSaleGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlazaFlashSaleGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PlazaFlashSaleGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static PlazaFlashSaleGroup inflate(ViewGroup parent) {
        return (PlazaFlashSaleGroup) ViewInflater.inflate(parent, R.layout.plaza_flash_sale_view);
    }

    /**
     * Binds with the first tab selected.
     */
    public void setData(PlazaDetailPromotionModel model) {
        bindData(model, 0);
    }

    /**
     * Does nothing when the model, its data or its goods list is missing or empty, which leaves
     * the current tabs in place. For example, three today slots plus a next slot give count 4, so
     * four pages and four tabs are built.
     */
    public void bindData(PlazaDetailPromotionModel model, int index) {
        if (model == null || model.getData() == null || CollectionUtils.isEmpty(model.getData().goods)) {
            return;
        }
        plazaId = model.plazaId;
        items.clear();
        if (!CollectionUtils.isEmpty(model.getData().today)) {
            items.addAll(model.getData().today);
        }
        PlazaDetailPromotionModel.TodayItem next = model.getData().next;
        if (next != null) {
            items.add(next);
        }

        final int count = items.size();

        setupPager(model, count);

        setupTabs(index, count);
    }

    /**
     * A page gets the full model only when its slot's promotionCode equals a non-empty pcode;
     * every other page gets an empty PlazaDetailPromotionModel. For example, pcode A with slots A
     * and B binds page 0 to the model and page 1 to an empty one. setupWithViewPager then creates
     * one tab per page.
     */
    private void setupPager(PlazaDetailPromotionModel model, final int count) {
        final String pcode = model.getData().pcode;
        List<PlazaFlashSaleView> flashSaleViews = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            PlazaFlashSaleView flashSaleView = PlazaFlashSaleView.inflate(getContext());
            OptItemClickClosure closure = new OptItemClickClosure();
            if (!TextUtils.isEmpty(pcode) && TextUtils.equals(pcode, items.get(i).promotionCode)) {
                closure.bind(flashSaleView, model);
            } else {
                closure.bind(flashSaleView, new PlazaDetailPromotionModel());
            }
            flashSaleViews.add(flashSaleView);
        }
        FlashSalePagerAdapter flashSalePagerAdapter = new FlashSalePagerAdapter();
        flashSalePagerAdapter.setFlashSaleViews(flashSaleViews);
        getViewPager().setAdapter(flashSalePagerAdapter);
        getTabLayout().setupWithViewPager(getViewPager());
    }

    /**
     * Each custom tab is a quarter of the screen width minus 60; a screen width of 1080 gives 270
     * - 60 = 210. The tab at index gets its time and status labels selected, every tab hides the
     * trailer label and shows date and time text, and the pager moves to index.
     */
    private void setupTabs(int index, int count) {
        int width = Utils.getScreenWidth(getContext()) / 4;
        int leftRightPadding = 60;
        int calibrationWidth = width - leftRightPadding;
        for (int i = 0; i < count; i++) {
            // getTabAt depends on setupPager having already created count tabs through
            // setupWithViewPager.
            TabLayout.Tab tab = getTabLayout().getTabAt(i);
            LinearLayout tabView = (LinearLayout) ViewUtils.newInstance(getContext(), R.layout.plaza_detail_custom_tab_view);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(calibrationWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            tabView.setLayoutParams(params);
            tab.setCustomView(tabView);
            TextView timeTextView = (TextView) tab.getCustomView().findViewById(R.id.tv_time);
            TextView statusTextView = (TextView) tab.getCustomView().findViewById(R.id.tv_status);
            TextView trailerTV = (TextView) tab.getCustomView().findViewById(R.id.tv_trailer);
            if (i == index) {
                timeTextView.setSelected(true);
                statusTextView.setSelected(true);
            } else {
                timeTextView.setSelected(false);
                statusTextView.setSelected(false);
            }
            trailerTV.setVisibility(GONE);
            timeTextView.setVisibility(VISIBLE);
            statusTextView.setVisibility(VISIBLE);
            timeTextView.setText(items.get(i).sDate);
            statusTextView.setText(items.get(i).sTime);
            getViewPager().setCurrentItem(index);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Scrollable mode lets a strip of tabs wider than the screen scroll; selections are routed
        // to updateTabState.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        titleBar = (PlazaTitleBar) findViewById(R.id.plaza_title_bar);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabState(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private String promotionCode;

    /**
     * Subscribes to the promotion request for the current plazaId and the given code. Results
     * without today slots are ignored; otherwise position and plazaId are written onto the model
     * before rebinding, so the tapped tab comes back selected.
     */
    private void loadPromotions(final int position, final String promotionCode) {
        PlazaPromotionRequest.fetchPromotion(plazaId, promotionCode).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object object) {
                onPromotionLoaded((PlazaDetailPromotionModel) object);
            }

            public void onPromotionLoaded(PlazaDetailPromotionModel model) {
                if (model != null && model.getData() != null && !CollectionUtils.isEmpty(model.getData().today)) {
                    model.position = position;
                    model.plazaId = plazaId;
                    bindData(model, position);
                }
            }
        });
    }


    /**
     * Returns early for a tab without a custom view, such as one that setupTabs has not yet
     * reached. After the two labels are marked, only a selection goes further: it stores the
     * slot's promotion code and starts loading it.
     */
    private void updateTabState(TabLayout.Tab tab, boolean isSelected) {
        if (tab == null || tab.getCustomView() == null) {
            return;
        }
        tab.getCustomView().findViewById(R.id.tv_time).setSelected(isSelected);
        tab.getCustomView().findViewById(R.id.tv_status).setSelected(isSelected);
        if (!isSelected) {
            return;
        }
        int position = tab.getPosition();
        promotionCode = items.get(position).promotionCode;
        loadPromotions(position, promotionCode);
    }

    @Override
    public View getView() {
        return this;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public PlazaTitleBar getPlazaTitleBar() {
        return titleBar;
    }
}
