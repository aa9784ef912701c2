/*
 * Drives the car pager in the violation list header. loadCars turns car records into page models,
 * appends an add page while there are fewer than 12 cars, rebuilds one dot per page and selects
 * the last car. bindIllegalResult then writes a lookup's totals into the card on screen. Page
 * changes update the dots and are passed to an optional PageSelectListener. Until loadCars runs,
 * carCount is 0 and bindIllegalResult does nothing.
 */
package com.galvalio.ps.sub.illegalquery.mvc.controller;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.adapter.BasePagerAdapter;
import com.galvalio.basecore.commonUI.widget.CommonViewPager;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.illegalquery.model.IllegalCarInfoModel;
import com.galvalio.ps.sub.illegalquery.model.IllegalCarRecordModel;
import com.galvalio.ps.sub.illegalquery.model.UntreatedIllegalResultModel;
import com.galvalio.ps.sub.illegalquery.mvc.adapter.IllegalCarInfoAdapter;
import com.galvalio.ps.sub.illegalquery.mvc.view.IllegalCarInfoItemView;
import com.galvalio.ps.sub.illegalquery.view.IllegalListHeaderContainer;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager Controller
 */
public class IllegalCarPagerController {
    private IllegalListHeaderContainer headerContainer;
    private CommonViewPager viewPager;
    private LinearLayout dotLayout;
    private IllegalCarInfoAdapter adapter;
    private FFBaseAsyncFragment fragment;
    /**
     * Reused across loads: loadCars clears it and gives the adapter this same list each time.
     */
    private List<IllegalCarInfoModel> models = new ArrayList<IllegalCarInfoModel>();
    private int carCount;
    private int itemCount;
    private PageSelectListener listener;

    /**
     * Attaches a new adapter and the page listener before any data exists; cars arrive only
     * through loadCars.
     */
    public IllegalCarPagerController(FFBaseAsyncFragment fragment, IllegalListHeaderContainer headerContainer) {
        this.fragment = fragment;
        this.headerContainer = headerContainer;
        viewPager = this.headerContainer.getCommonViewPager();
        dotLayout = this.headerContainer.getLlDot();
        adapter = new IllegalCarInfoAdapter();
        viewPager.setAdapter(adapter);
        setupPageListener();
    }

    /**
     * 加载车辆详细信息
     */
    public void loadCars(List<IllegalCarRecordModel.Data> data) {
        // An empty list gives carCount 0 and only the add page.
        carCount = data.size();
        models.clear();
        for (int i = 0; i < carCount; i++) {
            IllegalCarInfoModel model = new IllegalCarInfoModel();
            model.setCarName(data.get(i).getCarNumber());
            // 车架号，城市简称 要传递进去
            model.setCarCode(data.get(i).getCarCode());
            model.setCarDriveNumber(data.get(i).getCarDriveNumber());
            models.add(model);
        }

        // With 11 cars there are 12 pages, the add page being page 12; with 12 or more cars no add
        // page is appended.
        if (carCount < 12) { // 车辆少于12辆时，末尾加一页新增车辆
            IllegalCarInfoModel model = new IllegalCarInfoModel();
            model.setAddCarView(true);
            model.setPageSize(carCount + 1);// 新增车辆页是第几页
            models.add(model);
        }

        // updateDots does nothing while the dots are hidden, so with no cars the dots are never
        // touched.
        if (carCount > 0) {
            dotLayout.setVisibility(View.VISIBLE);
        } else {
            dotLayout.setVisibility(View.GONE);
        }
        itemCount = models.size();
        // The dots are built before selecting, since updateDots looks up dot children by page
        // index.
        buildDots(itemCount);
        adapter.setData(models);
        // Selects the last car, for example index 2 of 4 pages when there are 3 cars.
        selectPage(carCount - 1);
    }

    /**
     * 绑定违章信息查询结果
     */
    public void bindIllegalResult(UntreatedIllegalResultModel model) {
        // The result goes to whichever page is current when this runs; the model does not name its
        // page.
        currentIndex = viewPager.getCurrentItem();
        // The add page has no result card to update.
        if (currentIndex >= carCount) {
            return;
        }
        // The pager holds only a few children in no set order, so the child is found by the
        // position tag the adapter puts on each page view.
        targetIndex = -1;// 当前页对应的子视图位置
        // If several children carry the same tag, the last one found is used.
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            if (Integer.valueOf(currentIndex).equals(viewPager.getChildAt(i).getTag(BasePagerAdapter.TAG_KEY_POSITION))) {
                targetIndex = i;
            }
        }
        // No child with that position means its page view is not attached, so nothing is updated.
        if (targetIndex < 0) {
            return;
        }
        IllegalCarInfoItemView childAt = (IllegalCarInfoItemView) viewPager.getChildAt(targetIndex);
        // Expects a non-null data block; times, points and amount go to the count, point and money
        // views.
        setCountText(childAt.getCount(), model.getData().getAllTimes());
        setCountText(childAt.getPoint(), model.getData().getAllDegree());
        setCountText(childAt.getMoney(), model.getData().getAllCount());
    }

    /**
     * Empty or null text falls back to the same default string the binder shows before any result.
     */
    private void setCountText(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setText(ResourceUtils.getString(R.string.illegal_record_default_count));
        } else {
            view.setText(text);
        }
    }

    /**
     * Written by bindIllegalResult on each call and read nowhere else.
     */
    private int targetIndex;
    private int currentIndex;

    /**
     * 添加页数监听事件
     */
    private void setupPageListener() {
        // Only selection is handled: the listener is told first, then the dots change.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                NBSEventTraceEngine.onPageSelectedEnter(index, this);
                if (listener != null) {
                    listener.onPageSelected4(index);
                }
                updateDots(index);
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Old dots are removed first, so a reload never stacks a second set.
     */
    private void buildDots(int count) {
        // 为每一页在底部添加一个页数标示
        LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
        dotLayout.removeAllViews();
        for (int i = 0; i < count; ++i) {
            dotLayout.addView(inflater.inflate(R.layout.illeagl_query_dot, null));
        }
    }

    private void selectPage(int index) {
        viewPager.setCurrentItem(index);
        updateDots(index);
    }

    /**
     * 更换页数图标背景
     */
    private void updateDots(int index) {
        // For every page index, the selected dot gets the select background; for each other index,
        // the dots just before and after the selected one, wrapping at both ends, get the normal
        // background.
        if (dotLayout.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < adapter.getCount(); ++i) {
                if (i == index) {
                    dotLayout.getChildAt(index).findViewById(R.id.ill_car_info_dot)
                            .setBackgroundResource(R.drawable.illegal_query_dot_select);
                } else {
                    dotLayout.getChildAt(previousIndex(index)).findViewById(R.id.ill_car_info_dot)
                            .setBackgroundResource(R.drawable.illegal_query_dot_normal);
                    dotLayout.getChildAt(nextIndex(index)).findViewById(R.id.ill_car_info_dot)
                            .setBackgroundResource(R.drawable.illegal_query_dot_normal);
                }
            }
        }
    }

    /**
     * Wraps to the last page: index 0 of 4 pages gives 3.
     */
    private int previousIndex(int index) {
        int target = index - 1;
        if (target < 0) {
            target = adapter.getCount() - 1;
        }
        return target;
    }

    /**
     * Wraps to the first page: index 3 of 4 pages gives 0.
     */
    private int nextIndex(int index) {
        int target = index + 1;
        if (target == adapter.getCount()) {
            target = 0;
        }
        return target;
    }

    /**
     * 添加页面选择监听器
     */
    public void setPageListener(PageSelectListener l) {
        // Replaces any earlier listener; passing null stops the forwarding, since onPageSelected
        // checks for it.
        this.listener = l;
    }

    public interface PageSelectListener {
        void onPageSelected4(int position);
    }
}
