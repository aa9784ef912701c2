/*
 * A horizontally scrolling row of day tabs for flash-sale scenes, each tab a FlashBuyTabItemView
 * that holds that day's scene sub-tabs. setData builds the tabs and records each day's expanded
 * width. updateSpacer then pads the row with a blank view so the chosen day can sit at the left
 * edge, and selects it. A tab tap is passed to OnTabClickListener only when that tab is not
 * already expanded, and a sub-tab tap is passed to OnTimeTabItemSelectedListener together with the
 * current day index.
 */
package com.galvalio.o2o.business.flashbuy.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.CommonHorizontalScrollView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.flashbuy.model.FlashBuyDaySceneModel;
import com.galvalio.o2o.business.flashbuy.mvc.view.FlashBuyTabItemView;
import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.CollectionUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

public class SenceTimeSlidingTabContainer extends CommonHorizontalScrollView implements View.OnClickListener {

    // 点击事件的统计埋点切点
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private static JoinPoint.StaticPart subTabClickJoinPoint = null;

    private LinearLayout tabContainer;
    private int screenWidth;
    private List<FlashBuyDaySceneModel> sceneModels;
    private Activity activity;

    private int selectedColor;
    private int unselectedColor;
    private OnTabClickListener tabClickListener;

    static {
        initTracking();
    }

    private static void initTracking() {
        Factory factory = new Factory("SenceTimeSlidingTabContainer.java", SenceTimeSlidingTabContainer.class);
        // One static part describes this class's onClick(View) and the other describes the sub-tab
        // listener's onSubTabClick(View, int), so each tracked event carries its own signature.
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.flashbuy.views.SenceTimeSlidingTabContainer",
                        "android.view.View", "v", "", "void"), 144);
        subTabClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onSubTabClick", "com.galvalio.o2o.business.flashbuy.views.SenceTimeSlidingTabContainer$1",
                        "android.view.View:int", "view:subIndex", "", "void"), 229);
    }

    public SenceTimeSlidingTabContainer(Context context) {
        super(context);
    }

    public SenceTimeSlidingTabContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SenceTimeSlidingTabContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This must run before setData or updateSpacer, because they read the container, widths
        // and colours loaded here.
        initViews();
    }

    private void initViews() {
        // The inflated XML must provide a LinearLayout child with id layout; all tabs and the
        // spacer are added to it.
        tabContainer = (LinearLayout) findViewById(R.id.layout);
        Resources resources = getResources();
        selectedColor = resources.getColor(R.color.flashbuy_date_text_selected_color);
        unselectedColor = resources.getColor(R.color.flashbuy_date_text_unselected_color);
        screenWidth = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        lineWidth = getContext().getResources().getDimensionPixelSize(R.dimen.flashbuy_date_tab_item_line_width);
        itemViewWidth = getContext().getResources().getDimensionPixelSize(R.dimen.flashbuy_sencetime_itemview_width);
    }

    public void setData(List<FlashBuyDaySceneModel> sceneModels){
        // A null list is ignored and the current tabs stay. An empty list changes nothing either,
        // because buildTabs returns before clearing.
        if(sceneModels != null){
            buildTabs(sceneModels);
        }
    }
    /**
     * 根据场次数据构建TAB
     */
    private void buildTabs(List<FlashBuyDaySceneModel> sceneModels) {
        if (CollectionUtils.isEmpty(sceneModels)) {
            return;
        }
        this.sceneModels = sceneModels;
        tabContainer.removeAllViews();
        tabWidths.clear();
        tabCount = this.sceneModels.size();
        for (int i = 0; i < tabCount; i++) {
            FlashBuyDaySceneModel daySceneModel = sceneModels.get(i);
            FlashBuyTabItemView itemView = FlashBuyTabItemView.inflate(getContext());
            itemView.getName().setText(daySceneModel.getTitle());
            //每个TAB的总宽度
            itemView.setSceneInfoList(daySceneModel.getScene());
            if(!CollectionUtils.isEmpty(daySceneModel.getScene())){
                // This is the day's width when expanded: one line width plus one item width per
                // scene, e.g. 100 + 3 × 200 = 700 px. Days with no scenes add no entry, so
                // tabWidths indices match tab indices only while every day has scenes.
                tabWidths.add(lineWidth + daySceneModel.getScene().size() * itemViewWidth);
            }

            itemView.getTimeLayout().setVisibility(GONE);

            if (i == tabCount - 1) {
                // The last tab has no divider line after it.
                itemView.setTabLineVisibility(GONE);
            }
            // The tag carries the tab index that onClick reads back.
            itemView.setTag(i);
            itemView.setOnClickListener(this);
            itemView.setOnSubTabClickListener(subTabClickListener);
            tabContainer.addView(itemView);
        }

        // The new spacer is not added here; layoutSpacer inserts it after the tabs.
        spacerView = new View(getContext());
    }

    private void layoutSpacer(LinearLayout container, int selectedIndex, int selectScene) {
        // An empty width list means no tabs were built, so there is no spacer to place and no tab
        // is selected.
        if(tabWidths.size() == 0){
            return;
        }
        // selectedIndex must be a valid tabWidths index. spacerWidth changes only for a day
        // narrower than the screen, e.g. 1080 − 700 = 380 px; a wider day keeps the previous
        // spacer width.
        sceneWidth = tabWidths.get(selectedIndex);
        //可见列表项宽度
        if(sceneWidth < screenWidth){
            //计算空白宽度，保证第一列表项滑动到首点
            spacerWidth = screenWidth - sceneWidth;
        }

        // The old spacer is removed before re-adding, so the row holds at most one spacer, always
        // after the last tab.
        if (spacerView != null) {
            container.removeView(spacerView);
        }
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(spacerWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        spacerView.setLayoutParams(lp);
        container.addView(spacerView);
        // Selection runs after the spacer is in place, so the scroll target already has room to
        // reach.
        selectTab(selectedIndex, selectScene);
    }

    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        StatTracker.aspectOf().trackClick(joinPoint);

        Integer index = (Integer) view.getTag();
        FlashBuyTabItemView tabView = getTabView(index);
        //时间选择界面可见，说明　点击的是当前选择的ITEM
        if (tabView.getTimeLayout().getVisibility() != View.VISIBLE){
            if (tabClickListener != null) {
                tabClickListener.onTabClick(view, index, 0);
            }
        }
    }

    /**
     * 设置TAB点击回调
     *
     * @param listener
     */
    public void setOnTabClickListener(OnTabClickListener listener) {
        tabClickListener = listener;
    }

    public interface OnTabClickListener {
        void onTabClick(View view, int index, int sceneIndex);
    }

    private FlashBuyTabItemView getTabView(int index) {
        // Out-of-range indices are clamped, e.g. 5 with 3 tabs gives tab 2. With no tabs the index
        // ends at -1, getChildAt returns null, and so does this method.
        if (index < 0) {
            index = 0;
        }

        if (index >= tabCount) {
            index = tabCount - 1;
        }

        View itemView = tabContainer.getChildAt(index);
        FlashBuyTabItemView retView = null;
        if (itemView instanceof FlashBuyTabItemView) {
            retView = (FlashBuyTabItemView) itemView;
        }

        return retView;
    }

    private void deselectTab() {
        // This resets only the old tab's time layout, background and text colour; its divider line
        // is left as it is.
        FlashBuyTabItemView itemView = getTabView(selectedIndex);
        if (itemView != null) {
            itemView.getTimeLayout().setVisibility(GONE);
            itemView.getName().setBackgroundResource(R.drawable.flashbuy_icon_notchoose);
            itemView.getName().setTextColor(unselectedColor);
        }
    }

    private int lineWidth;
    private int spacerWidth;
    private int sceneWidth;
    private int tabCount;
    private int itemViewWidth;

    private List<Integer> tabWidths = new ArrayList<>();

    private View spacerView;
    /**
     * -1 means that no tab has been selected yet.
     */
    private int selectedIndex = -1;

    public void updateSpacer(int selectedIndex, int selectSene) {
        layoutSpacer(tabContainer, selectedIndex, selectSene);
    }

    public void selectTab(final int index, int sceneIndex) {

        if (selectedIndex != -1) {
            deselectTab();
        }

        final FlashBuyTabItemView itemView = getTabView(index);
        if (itemView != null) {
            //隐藏最后一个TAB的分割线
            if (index != tabCount - 1) {
                // deselectTab leaves divider lines alone, so a previously selected last tab would
                // still show its line. It is hidden again here before the new tab shows its own
                // line.
                FlashBuyTabItemView view = getTabView(tabCount - 1);
                if (view != null) {
                    view.setTabLineVisibility(GONE);
                }
            }
            itemView.setTabLineVisibility(VISIBLE);
            itemView.getTimeLayout().setVisibility(View.VISIBLE);
            itemView.getName().setBackgroundResource(R.drawable.flashbuy_icon_selected);
            itemView.getName().setTextColor(selectedColor);
            // After the sub-tab is marked, the index is stored and the row scrolls to lineWidth ×
            // index, e.g. tab 2 with a 100 px line scrolls to x = 200.
            itemView.setSubItemTabViewSelected(sceneIndex);
            //设置当前选中的TAB
            selectedIndex = index;
            //移动到选中位置
            smoothScrollTo(lineWidth * index, 0);
        }

    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public OnTimeTabItemSelectedListener timeTabListener;
    public void setOnTimeTabItemSelectedListener(OnTimeTabItemSelectedListener l){
        this.timeTabListener = l;
    }

    public void setDaySceneList(List<FlashBuyDaySceneModel> sceneModels) {
        setData(sceneModels);
    }

    /** Shows stateTip on the given scene of the given day. */
    public void setSceneStatus(int scenePosition, int selectTimePosition, String stateTip) {
        bindSubTab(scenePosition, selectTimePosition, stateTip);
    }

    public void bindSubTab(int scenePosition, int selectTimePosition, String stateTip){
        // scenePosition must index the list given to setData, since this list lookup is not
        // clamped the way getTabView is.
        FlashBuyDaySceneModel daySceneModel = sceneModels.get(scenePosition);
        FlashBuyTabItemView tabView = getTabView(scenePosition);
        if(tabView != null){
            tabView.updateSceneState(daySceneModel, selectTimePosition, stateTip);
        }
    }


    public interface OnTimeTabItemSelectedListener{

        void onTimeTabItemSelected(int scenePositon, int selectTimePosition);
    }

    private FlashBuyTabItemView.OnSubTabClickListener subTabClickListener = new FlashBuyTabItemView.OnSubTabClickListener() {
        @Override
        public void onSubTabClick(View view, int subIndex) {
            // The sub-tab tap is reported first, then the current day index is passed with the
            // sub-tab index. Before any selectTab call, that day index is -1.
            JoinPoint joinPoint = Factory.makeJP(subTabClickJoinPoint, this, this, view, Conversions.intObject(subIndex));
            StatTracker.aspectOf().trackClick(joinPoint);
            if(timeTabListener != null){
                timeTabListener.onTimeTabItemSelected(selectedIndex, subIndex);
            }
        }
    };

}
