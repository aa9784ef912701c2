/*
 * Implements the drop-down panel under the goods list header, which shows either a category list
 * or a sort list. It writes the user's pick into the shared GoodsFilter singleton, logs a
 * statistics event and then hides itself. Views are found once inflation finishes. The click
 * handlers read their models back out of whatever adapters the caller attached through the
 * getters, because this class sets no adapters of its own. Showing and hiding slide the inner
 * container; the outer view and the backdrop change visibility only when the animation ends, and
 * the change listener is told at that point.
 */
package com.galvalio.o2o.business.shopping.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.type.SearchOptionType;
import com.galvalio.o2o.business.shopping.entity.GoodsCategoryModel;
import com.galvalio.o2o.business.shopping.entity.GoodsSecondCategoryModel;
import com.galvalio.o2o.business.shopping.entity.GoodsSortModel;
import com.galvalio.o2o.business.shopping.entity.GoodsThirdCategoryModel;
import com.galvalio.o2o.business.shopping.filter.GoodsFilter;
import com.galvalio.o2o.business.shopping.helper.ShoppingStatHelper;
import com.galvalio.o2o.business.shopping.mvc.adapter.GoodsCategoryAdapter;
import com.galvalio.o2o.business.shopping.mvc.adapter.GoodsSortAdapter;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * @desc 商品列表更多分类、排序Popup View
 */
public class GoodsHeaderOptionView extends RelativeLayout implements ViewProvider {

    /**
     * Inner panel that slides in and out; its visibility is set before each animation is started
     * on it.
     */
    private ViewGroup container;
    private LinearLayout categoryLayout;
    private ListView categoryListView;
    private ListView sortListView;
    private ExpandableListView categoryExpandableListView;
    /**
     * Backdrop made VISIBLE only after a slide-in ends and GONE only after a slide-out ends.
     */
    private View bgView;
    private boolean animating;
    /**
     * Optional; told the new shown state from onAnimationEnd, so it fires after the animation
     * rather than when show or hide is requested.
     */
    private OptionViewChangeListener optionViewChangeListener;
    private CategoryItemClickListener categoryItemListener;
    private SortItemClickListener sortItemListener;

    public GoodsHeaderOptionView(Context context) {
        super(context);
    }

    public GoodsHeaderOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsHeaderOptionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnClickCategoryItemListener(CategoryItemClickListener listener) {
        categoryItemListener = listener;
    }

    public void setOnClickSortItemListener(SortItemClickListener listener) {
        sortItemListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children can only be found once inflation is complete, so the lookups and listener
        // wiring happen here rather than in the constructors.
        initViews();
    }

    private void initViews() {

        bgView = findViewById(R.id.bg_view);

        container = (ViewGroup) findViewById(R.id.rL_container);
        categoryLayout = (LinearLayout) findViewById(R.id.lL_category);
        // 一级、二级分类
        categoryListView = (ListView) findViewById(R.id.category_listview);
        // 全部商品分类
        categoryExpandableListView = (ExpandableListView) findViewById(R.id.category_expandable_listview);
        // 排序
        sortListView = (ListView) findViewById(R.id.sort_listview);

        // A group click either applies a second-level entry as the whole category or only logs a
        // statistic; returning false keeps ExpandableListView's default expand and collapse for
        // the group.
        categoryExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                GoodsSecondCategoryModel groupItem = getSecondCategoryModel(groupPosition);
                // Groups whose model has a parent category are handled here, but only the id
                // -10000 changes the filter; any other id with a parent does nothing at all.
                if (null != groupItem && null != groupItem.getParentCategory()) {
                    GoodsCategoryModel parent_item = groupItem.getParentCategory();
                    long secondId = groupItem.getId();
                    long parentId = parent_item.getId();
                    // For -10000 the parent becomes the category, the group name becomes the brand
                    // name, brand and sort ids become -10000 and the sort key becomes empty.
                    // GoodsHeaderView.getCategoryName then falls through to the brand and labels
                    // the tab with the group name.
                    if (-10000 == secondId) {
                        GoodsFilter.getInstance().setCategoryId(parentId);
                        GoodsFilter.getInstance().setCategoryName(parent_item.getName());
                        GoodsFilter.getInstance().setBrandName(groupItem.getName());
                        GoodsFilter.getInstance().setBrandId(-10000);
                        GoodsFilter.getInstance().setSortKey("");
                        GoodsFilter.getInstance().setSortId(-10000);
                        if (null != categoryItemListener) {
                            categoryItemListener.onCategoryItemClick(parent_item.getName());
                        }
                        toggleOptionView(false);
                    }
                } else {
                    // Groups without a parent only log a level-2 click; the filter is left alone
                    // and the panel stays open.
                    GoodsSecondCategoryModel model = getSecondCategoryModel(groupPosition);
                    if (null != model) {
                        requestGoodsBySecondCategory("" + model.getId(), model.getName());
                    }
                }
                return false;
            }
        });

        // Collapsing every other group keeps at most one group open. For example, with 5 groups
        // and group 2 expanded, groups 0, 1, 3 and 4 are collapsed.
        categoryExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                GoodsCategoryAdapter adapter = (GoodsCategoryAdapter) categoryExpandableListView
                        .getExpandableListAdapter();
                if (null != adapter) {
                    int groupCount = adapter.getGroupCount();
                    for (int i = 0; i < groupCount; i++) {
                        if (groupPosition != i) {
                            categoryExpandableListView.collapseGroup(i);
                        }
                    }
                }
            }
        });

        // A child click stores the group as the brand and the child as the sort key, notifies the
        // listener, logs a level-3 click and closes the panel; returning true marks the click as
        // consumed.
        categoryExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
                    long id) {

                GoodsSecondCategoryModel groupItem = getSecondCategoryModel(groupPosition);
                GoodsThirdCategoryModel childItem = getThirdCategoryModel(groupPosition, childPosition);

                // The group is written even when the child lookup gives null, so the brand can
                // change while the sort key stays as it was.
                if (null != groupItem) {
                    // 品牌Name值
                    GoodsFilter.getInstance().setBrandName(groupItem.getName());
                    GoodsFilter.getInstance().setBrandId(groupItem.getId());
                }
                if (null != childItem) {
                    GoodsFilter.getInstance().setSortKey(childItem.getName());
                    GoodsFilter.getInstance().setSortId(childItem.getId());
                    if (null != categoryItemListener) {
                        categoryItemListener.onCategoryItemClick(childItem.getName());
                    }
                    requestGoodsByThirdCategory("" + childItem.getId(), childItem.getName());
                }
                toggleOptionView(false);
                return true;
            }
        });

        // The filter is written before requestGoodsBySort runs because that method reads back the
        // type code stored here.
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The NBS enter and exit calls bracket the whole handler body for the tracing
                // agent.
                NBSEventTraceEngine.onItemClickEnter(v, position, this);
                GoodsSortModel model = getSortModel(position);
                if (null != model) {
                    GoodsFilter.getInstance().setSortName(model.getSortName());
                    GoodsFilter.getInstance().setTypeCode(model.getSortType());
                }
                if (null != sortItemListener) {
                    sortItemListener.onSortItemClick(model.getSortName());
                }
                toggleOptionView(false);
                requestGoodsBySort();
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    /**
     * 上报排序点击统计
     */
    private void requestGoodsBySort() {
        // Maps the stored type code to one of five stat calls. Any other code, null included, logs
        // nothing, because each literal is the receiver of equals.
        String sortId = GoodsFilter.getInstance().getTypeCode();
        int pageIndex = GoodsFilter.getInstance().getPageIndex();
        if ("newhot".equals(sortId)) {
            ShoppingStatHelper.logCategoryOrderDefault(PlazaManager.getInstance().getCurrentCityId(), pageIndex);
        } else if ("new".equals(sortId)) {
            ShoppingStatHelper.logCategoryOrderNew(PlazaManager.getInstance().getCurrentCityId(), pageIndex);
        } else if ("hot".equals(sortId)) {
            ShoppingStatHelper.logCategoryOrderHot(PlazaManager.getInstance().getCurrentCityId(), pageIndex);
        } else if ("priceasc".equals(sortId)) {
            ShoppingStatHelper.logCategoryOrderPriceAsc(PlazaManager.getInstance().getCurrentCityId(), pageIndex);
        } else if ("pricedesc".equals(sortId)) {
            ShoppingStatHelper.logCategoryOrderPriceDesc(PlazaManager.getInstance().getCurrentCityId(), pageIndex);
        }
    }

    /**
     * 获取某个排序项
     */
    private GoodsSortModel getSortModel(int position) {
        // Gives null when no adapter is attached or its list is empty; position must lie inside
        // the list, since List.get is called without a range check.
        GoodsSortModel model = null;
        GoodsSortAdapter adapter = (GoodsSortAdapter) sortListView.getAdapter();
        if (null != adapter) {
            List<GoodsSortModel> items = adapter.getItems();
            if (!CollectionUtils.isEmpty(items)) {
                if (items.size() > 0) {
                    model = items.get(position);
                }
            }
        }
        return model;
    }

    /**
     * Casts the adapter's group object to the second-level model; gives null when no adapter is
     * attached.
     */
    private GoodsSecondCategoryModel getSecondCategoryModel(int groupPosition) {
        GoodsSecondCategoryModel model = null;
        GoodsCategoryAdapter adapter = (GoodsCategoryAdapter) categoryExpandableListView.getExpandableListAdapter();
        if (null != adapter) {
            model = (GoodsSecondCategoryModel) adapter.getGroup(groupPosition);
        }
        return model;
    }

    /**
     * Same lookup as above for a child, cast to the third-level model.
     */
    private GoodsThirdCategoryModel getThirdCategoryModel(int groupPosition, int childPosition) {
        GoodsThirdCategoryModel model = null;
        GoodsCategoryAdapter adapter = (GoodsCategoryAdapter) categoryExpandableListView.getExpandableListAdapter();
        if (null != adapter) {
            model = (GoodsThirdCategoryModel) adapter.getChild(groupPosition, childPosition);
        }
        return model;
    }

    /**
     * Checks only this view's own flag, unlike isShown, which also checks ancestors. It stays true
     * during a slide-out until onAnimationEnd sets the view GONE.
     */
    public boolean isOptionShowing() {
        return this.getVisibility() == View.VISIBLE;
    }

    /**
     * 显示和隐藏SearchOptionView，根据点击位置切换不同布局
     * 
     * @param show
     * @param type 切换到目标布局
     * @param compare 当前点击布局
     */
    public void showWithType(boolean show, SearchOptionType type, SearchOptionType compare) {
        // Showing swaps in the requested list and slides the panel in. Types other than CATEGORY
        // or SORT leave both lists as they are.
        if (show) {
            if (SearchOptionType.CATEGORY == type) {
                sortListView.setVisibility(View.GONE);
                categoryLayout.setVisibility(View.VISIBLE);
            } else if (SearchOptionType.SORT == type) {
                categoryLayout.setVisibility(View.GONE);
                sortListView.setVisibility(View.VISIBLE);
            }
            setVisibility(VISIBLE);
            container.setVisibility(VISIBLE);
            container.startAnimation(createAnimation(true));

        } else {
            // A hide request closes the panel only when type equals compare. Otherwise it switches
            // lists in place with no animation: showWithType(false, SORT, CATEGORY) shows the sort
            // list and keeps the panel open.
            if (type == compare) {
                container.setVisibility(View.GONE);
                container.startAnimation(createAnimation(false));
            } else {
                if (SearchOptionType.CATEGORY == type) {
                    sortListView.setVisibility(View.GONE);
                    categoryLayout.setVisibility(View.VISIBLE);
                } else if (SearchOptionType.SORT == type) {
                    categoryLayout.setVisibility(View.GONE);
                    sortListView.setVisibility(View.VISIBLE);
                }
                setVisibility(VISIBLE);
                container.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Show is skipped while the view is already VISIBLE, so the slide-in is not replayed. Hide
     * tests isShown, so nothing is animated while an ancestor is hidden.
     */
    public void toggleOptionView(boolean show) {
        if (show) {
            if (!isOptionShowing()) {
                setVisibility(VISIBLE);
                container.setVisibility(VISIBLE);
                container.startAnimation(createAnimation(true));
            }
        } else if (isShown()) {
            // The container goes GONE first, but the outer view stays VISIBLE until the hide
            // animation's end callback runs.
            container.setVisibility(GONE);
            container.startAnimation(createAnimation(false));
        }
    }

    public void setOptionViewChangeListener(OptionViewChangeListener l) {
        optionViewChangeListener = l;
    }

    /**
     * Each call loads a fresh animation whose listener captures show; the end callback is what
     * actually finishes a hide.
     */
    private Animation createAnimation(final boolean show) {
        animating = true;
        Animation animation = AnimationUtils.loadAnimation(getContext(), (show ? R.anim.menu_show_top
                : R.anim.menu_hide_top));
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After a slide-in only the backdrop appears; after a slide-out the backdrop and
                // this whole view go GONE, which is what makes isOptionShowing return false.
                if (show) {

                    bgView.setVisibility(View.VISIBLE);
                }
                else {
                    bgView.setVisibility(View.GONE);
                    GoodsHeaderOptionView.this.setVisibility(View.GONE);
                }

                if (null != optionViewChangeListener) {
                    optionViewChangeListener.onOptionViewChanged(show);
                }
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        return animation;
    }

    public interface OptionViewChangeListener {
        /**
         * OptionView显示状态变化时回调
         * 
         * @param isShownToUser
         */
        void onOptionViewChanged(boolean isShownToUser);
    }

    /**
     * 移动全部列表点击二级分类
     * 
     * @param categoryId
     */
    private void requestGoodsBySecondCategory(String categoryId, String brandName) {
        // Only logs a click stat with level "2", the name, the id as text and the current page
        // index; no goods are loaded and the filter is not changed.
        ShoppingStatHelper.logCategoryClick(PlazaManager.getInstance().getCurrentCityId(), "2", brandName, categoryId,
                GoodsFilter.getInstance().getPageIndex());
    }

    /**
     * 移动全部列表点击三级分类
     * 
     * @param categoryId
     */
    private void requestGoodsByThirdCategory(String categoryId, String categoryName) {
        // Same stat call as the level-2 one, with level "3" and the third-level name and id.
        ShoppingStatHelper.logCategoryClick(PlazaManager.getInstance().getCurrentCityId(), "3", categoryName,
                categoryId, GoodsFilter.getInstance().getPageIndex());

    }

    /**
     * This list gets no click handling in this class; any listener on it comes from the caller.
     */
    public ListView getCategoryListView() {
        return categoryListView;
    }

    /**
     * The click handler casts this list's adapter to GoodsSortAdapter, so any other adapter type
     * fails with ClassCastException on the first click.
     */
    public ListView getSortListView() {
        return sortListView;
    }

    /**
     * Group and child handlers cast this list's adapter to GoodsCategoryAdapter, so it must be of
     * that type.
     */
    public ExpandableListView getExpandableListView() {
        return categoryExpandableListView;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Gets the child name on a child click, or the parent category name for the -10000 group.
     */
    public interface CategoryItemClickListener {
        /**
         * 分类项点击时回调
         * 
         * @param text
         */
        void onCategoryItemClick(String text);
    }

    /**
     * Gets the sort display name of the clicked item.
     */
    public interface SortItemClickListener {
        /**
         * 排序项点击时回调
         * 
         * @param text
         */
        void onSortItemClick(String text);
    }
}
