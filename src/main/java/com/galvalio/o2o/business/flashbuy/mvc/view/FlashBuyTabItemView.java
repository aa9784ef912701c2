/*
 * Tab header whose timeLayout holds one FlashBuySenceTimeItemView per flash-buy scene; each item
 * is tagged with its index and reports clicks to this view. setSceneInfoList builds the items. A
 * click first reports to the statistics tracker and to the optional OnSubTabClickListener, then
 * runs setSubItemTabViewSelected, which uses lastSelectedIndex to restore the previous item before
 * highlighting the new one. updateSceneState rewrites one scene's state text in both the model and
 * the matching item. Colors and the in-progress state string are read in onFinishInflate, so the
 * selection methods depend on inflation having finished.
 */
package com.galvalio.o2o.business.flashbuy.mvc.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.flashbuy.model.FlashBuyDaySceneModel;
import com.galvalio.o2o.business.flashbuy.model.FlashBuySceneInfo;
import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.mvc.HasView;
import com.mirero.base.utils.ViewInflater;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/*
 * @DESC限时抢购通用Tab顶部View
 *
 */
public class FlashBuyTabItemView extends LinearLayout implements View.OnClickListener, HasView {

    // AspectJ join point used for click statistics
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        // Builds the click join point once per class load, so every onClick reuses the same static
        // part.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FlashBuyTabItemView.java", FlashBuyTabItemView.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.flashbuy.mvc.view.FlashBuyTabItemView", "android.view.View", "v", "", "void"), 86);
    }

    public FlashBuyTabItemView(Context context) {
        super(context);
    }

    public FlashBuyTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        title = (TextView) findViewById(R.id.tab_title);
        timeLayout = (LinearLayout) findViewById(R.id.time_layout);
        line = findViewById(R.id.tab_line1);
        dateTabLayout = (LinearLayout) findViewById(R.id.tab_1);

        // Cached here because clearLastSelection and setSubItemTabViewSelected use these colors
        // and this text on every selection change.
        Resources res = getResources();
        selectedColor = res.getColor(R.color.flashbuy_starttime_selected_color);
        unselectedColor = res.getColor(R.color.flashbuy_starttime_unselected_color);
        doingStateText = res.getString(R.string.flash_buy_time_doing);
    }

    /**
     * @DESC 添加布局Item
     * @param context
     * @return FlashBuyTabItemView
     */
    public static FlashBuyTabItemView inflate(Context context) {
        return (FlashBuyTabItemView) ViewInflater.inflate(context, R.layout.flashbuy_tab_item1);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * @DESC getter方法
     */
    public TextView getName() {
        return title;
    }

    public View getLine() {
        return line;
    }

    public LinearLayout getTimeLayout() {
        return timeLayout;
    }

    public LinearLayout getDateTabLayout() {
        return dateTabLayout;
    }

    /**
     * @DESC 线
     * @param visibility
     */
    public void setTabLineVisibility(int visibility) {
        line.setVisibility(visibility);
    }

    /**
     * @DESC Tab标签字体颜色
     * @param color
     */
    public void setTextColor(int color) {
        title.setTextColor(color);
    }

    /**
     * @DESC Tab标签内的Tab子Item
     */
    public void setOnSubTabClickListener(OnSubTabClickListener subTabClickListener) {
        this.subTabClickListener = subTabClickListener;
    }

    private TextView title;
    private View line;
    private LinearLayout timeLayout;
    private LinearLayout dateTabLayout;
    public OnSubTabClickListener subTabClickListener;
    private List<FlashBuySceneInfo> sceneInfoList;
    private int unselectedColor;// 定义未选中颜色
    private int selectedColor;// 定义选中颜色
    /**
     * The value -1 means nothing has been selected yet; setSubItemTabViewSelected uses it to skip
     * restoring a previous item.
     */
    private int lastSelectedIndex = -1;
    private String doingStateText;// 正在抢购

    /**
     * @DESC 添加场次时间Item
     * @param sceneInfoList
     */
    public void setSceneInfoList(List<FlashBuySceneInfo> sceneInfoList) {
        // Items are appended to whatever timeLayout already holds. The list reference is kept
        // rather than copied, and a null list throws at size().
        this.sceneInfoList = sceneInfoList;
        int count = this.sceneInfoList.size();
        for (int i = 0; i < count; i++) {
            FlashBuySenceTimeItemView view = FlashBuySenceTimeItemView.inflate(getContext());
            view.bindData(i, sceneInfoList.get(i));
            // Every item starts with its bottom line hidden; only a selection makes the line
            // visible.
            view.getBottomLine().setVisibility(View.GONE);
            // The tag is the item's index in the list, which onClick reads back to report and
            // select that position; for three scenes the tags are 0, 1 and 2.
            view.setTag(i);
            view.setOnClickListener(this);
            timeLayout.addView(view);
        }
    }

    /*
     * @desc:清空上一次的selected
     */
    private void clearLastSelection() {
        FlashBuySenceTimeItemView defItemView = getTimeItemView(lastSelectedIndex);
        defItemView.getStartTimeView().setTextColor(unselectedColor);
        defItemView.getFlashBuyStateView().setTextColor(unselectedColor);
        // An in-progress item is recognized by its displayed state text matching doingStateText,
        // so it keeps the hourglass icon whether selected or not. Other items switch between a
        // gray dot when unselected and a pink dot when selected.
        boolean ifDoing = TextUtils.equals(defItemView.getFlashBuyStateView().getText().toString(), doingStateText);
        if (ifDoing) {
            defItemView.getSenceDotView().setImageResource(R.drawable.flashbuy_icon_hourglass);
        } else {
            defItemView.getSenceDotView().setImageResource(R.drawable.flashbuy_icon_graypoint);
        }

        defItemView.getBottomLine().setVisibility(View.GONE);
    }

    /**
     * @DESC时间顶部的选中效果设置
     */
    public void setSubItemTabViewSelected(int position) {

        // A previous item is restored only after some item has been selected.
        if (lastSelectedIndex != -1) {
            clearLastSelection();
        }

        // Because of the fallback in getTimeItemView, an out-of-range position highlights item 0
        // while lastSelectedIndex still stores the requested position. Null comes back only when
        // timeLayout has no children.
        FlashBuySenceTimeItemView itemView = getTimeItemView(position);

        if (itemView != null) {
            itemView.getStartTimeView().setTextColor(selectedColor);
            itemView.getFlashBuyStateView().setTextColor(selectedColor);
            boolean ifDoing = TextUtils.equals(itemView.getFlashBuyStateView().getText().toString(), doingStateText);
            if (ifDoing) {
                itemView.getSenceDotView().setImageResource(R.drawable.flashbuy_icon_hourglass);
            } else {
                itemView.getSenceDotView().setImageResource(R.drawable.flashbuy_icon_pinkponit);
            }

            itemView.getBottomLine().setVisibility(View.VISIBLE);
            lastSelectedIndex = position;// 更新最后选中的标识
        }
    }

    public int getLastSelectedIndex() {
        return lastSelectedIndex;
    }

    public void setLastSelectedIndex(int lastSelectedIndex) {
        this.lastSelectedIndex = lastSelectedIndex;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        StatTracker.getInstance().trackClick(joinPoint);
        // Unboxing assumes the clicked view carries the Integer tag set in setSceneInfoList.
        Integer index = (Integer) v.getTag();
        // The listener runs before the selection update, so during the callback
        // getLastSelectedIndex still returns the previously selected index.
        if (subTabClickListener != null) {
            subTabClickListener.onSubTabClick(v, index);
        }
        setSubItemTabViewSelected(index);
    }


    /**
     * 根据索引更新服务器时间改变所带来的状态改变
     * @param currentModel
     * @param updateIndex
     * @param updateString
     */
    public void updateSceneState(FlashBuyDaySceneModel currentModel, int updateIndex, String updateString) {
        // Replaces the cached list with the model's scene list, then writes updateString into that
        // scene's own state, so the change is visible to anyone holding the model.
        sceneInfoList = currentModel.getScene();
        FlashBuySceneInfo sceneInfo = sceneInfoList.get(updateIndex);
        sceneInfo.setState(updateString);

        // Only the displayed text changes here. The icon and colors follow the new text at the
        // next selection change, since they are chosen by comparing this text with doingStateText.
        FlashBuySenceTimeItemView itemView = getTimeItemView(updateIndex);
        itemView.getFlashBuyStateView().setText(sceneInfo.getState());
    }

    // Out-of-range positions fall back to the first item
    private FlashBuySenceTimeItemView getTimeItemView(int position) {
        int index = 0;
        // Example: with 4 items, position 2 returns child 2, while -1 or 4 return child 0.
        if (position >= 0 && position < getTimeItemCount()) {
            index = position;
        }
        return (FlashBuySenceTimeItemView) timeLayout.getChildAt(index);
    }

    /**
     * @DESC 计算总场次
     * @return
     */
    public int getTimeItemCount() {
        // Returns 0 before inflation, when timeLayout is still null.
        return timeLayout == null ? 0 : timeLayout.getChildCount();
    }

    /**
     * @DESC 定义参数用于场次时间和标题点击后的具体逻辑
     */
    public interface OnSubTabClickListener {
        void onSubTabClick(View view, int position);
    }

}
