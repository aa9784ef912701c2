/*
 * Shows a two-pane goods category browser: a list of first-level categories, and for the selected
 * one a panel of second-level rows that each hold their third-level tags. onInflated creates the
 * adapter, binds views and sets the list's item click. onStartLoading sends a
 * GoodsCategoryLevelsRequest; its callback checks the network and the response, drops nameless
 * first-level entries, selects the first, links parents, fills the adapter and builds the right
 * panel. Title and tag clicks go through the numbered listener classes to openGoodsList, which
 * fills the shared GoodsFilter singleton before starting the goods list. The three track methods
 * log clicks by level.
 */
package com.galvalio.o2o.business.shopping.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.shopping.ShoppingType;
import com.galvalio.o2o.business.shopping.entity.GoodsCategoryModel;
import com.galvalio.o2o.business.shopping.entity.GoodsSecondCategoryModel;
import com.galvalio.o2o.business.shopping.entity.GoodsThirdCategoryModel;
import com.galvalio.o2o.business.shopping.filter.GoodsFilter;
import com.galvalio.o2o.business.shopping.helper.ShoppingStatHelper;
import com.galvalio.o2o.business.shopping.mvc.adapter.GoodsFirstCategoryAdapter;
import com.galvalio.o2o.business.shopping.model.GoodsCategoryAndSortData;
import com.galvalio.o2o.business.shopping.request.GoodsCategoryLevelsRequest;
import com.galvalio.o2o.business.shopping.view.FlowLayout;
import com.galvalio.o2ocommon.ffservice.as.ShoppingService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.List;

/**
 * Description:  商品分类
 *
 */
public class GoodsCategoryFragment extends AsyncLoadFragment {
    private  ListView firstCategoryList;
    private LinearLayout childCategoryContainer;
    private TextView firstCategoryTitle;
    /**
     * Its data list is the same list object that the load callback and selectCategoryAt change in
     * place.
     */
    private GoodsFirstCategoryAdapter categoryAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater,container,savedInstanceState);
    }
    @Override
    protected void onInflated(View mContentView, Bundle savedInstanceState) {
        // Order matters: the adapter must exist before bindViews attaches it, and
        // setItemClickListener uses firstCategoryList, which bindViews assigns.
        initAdapter();
        bindViews(mContentView);
        setItemClickListener();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.goods_category_fragment;
    }

    @Override
    protected void onPrepareLoading() {
        // The loading tips stay until dismissLoadingView runs in the request callback.
        TipsViewHelper.createTipsView(mContentView, TipsType.LOADING);
    }

    @Override
    protected void onStartLoading() {
        //加载大分类
        GoodsCategoryLevelsRequest categoryListRequest = new GoodsCategoryLevelsRequest();
        categoryListRequest.setDataCallback(new DataCallback<GoodsCategoryAndSortData>() {
            @Override
            public void onDataCallback(GoodsCategoryAndSortData result) {
                // Runs for every response, including null ones, which handleData turns into the
                // empty view.
                handleData(result);
            }
            public void handleData(GoodsCategoryAndSortData result) {
                // Loading and empty tips are removed first, so a retry after a failed attempt does
                // not leave the earlier empty view on screen.
                dismissLoadingView();
                hideTips();
                // Nothing is drawn once the fragment is detached; getString needs an attached
                // fragment.
                if (isAdded()) {
                    // The network check comes first, so when the network is down the no-network
                    // message wins even over a usable result.
                    if (!NetworkUtils.isNetworkAvailable()) {
                        EmptyTipsHelper.showEmpty(mContentView, getString(R.string.base_default_no_network_message), new GalvalioEmptyView.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                requestLoad();
                            }
                        });
                    } else if (result == null || result.getData() == null || result.getData().getCategory() == null || !ResponseUtils.isSuccess(result.getStatus())) {
                        // Reached when the result, its data or its category list is null, or the
                        // status is not a success; retry calls requestLoad again.
                        EmptyTipsHelper.showEmpty(mContentView, getString(R.string.base_default_empty_data_message), new GalvalioEmptyView.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                requestLoad();
                            }
                        });
                    } else {
                        // The response list is changed in place: nameless entries are removed and
                        // selection flags are written.
                        List<GoodsCategoryModel> listFirstCate = result.getData().getCategory();
                        removeEmptyCategories(listFirstCate);
                        // After pruning the list may be empty; then the adapter and right panel
                        // are left as they were.
                        if (!CollectionUtils.isEmpty(listFirstCate ) && listFirstCate.size() > 0) {
                            //设置默认第一项被选中
                            for (int i = 0; i < listFirstCate.size(); i++) {
                                // Exactly one entry, index 0, ends up selected; with three entries
                                // the flags become true, false, false.
                                if (i == 0) {
                                    listFirstCate.get(i).setSelected(true);
                                } else {
                                    listFirstCate.get(i).setSelected(false);
                                }
                            }
                            //给二级分类赋值一级父列表对象
                            linkCategoryParents(listFirstCate);
                            // Parents are linked before this call and before showSecondCategories,
                            // so every listener built for child views can read getParentCategory.
                            categoryAdapter.setData(listFirstCate);
                            //首先显示二级分类
                            showSecondCategories(listFirstCate.get(0));
                        }
                    }
                }
            }
        });
        // The request is sent here; the callback above does the rest.
        categoryListRequest.build().start();
    }
    private void initAdapter() {
        categoryAdapter = new GoodsFirstCategoryAdapter();

    }

    private void bindViews( View view) {
        // The adapter is attached only when initAdapter has already run.
        if (view != null) {
            firstCategoryList = (ListView) view.findViewById(R.id.lv_first_category);//一级分类
            childCategoryContainer = (LinearLayout) view.findViewById(R.id.lL_child_category);//子分类容器
            firstCategoryTitle = (TextView) view.findViewById(R.id.tv_first_category_name);//一级分类标题
            if (categoryAdapter != null) {
                firstCategoryList.setAdapter(categoryAdapter);
            }
        }
    }
    private void setItemClickListener() {
        firstCategoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's list, which is the pruned response list, so
                // row n maps to entry n.
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                //改变一级分类状态
                selectCategoryAt(position);
                //根据一级分类显示二级分类
                showSecondCategories(categoryAdapter.getData().get(position));
                //统计代码埋点
                List<GoodsCategoryModel> listCate = categoryAdapter.getData();
                if (!CollectionUtils.isEmpty(listCate) && listCate.size() > 0) {
                    GoodsCategoryModel categoryModel = listCate.get(position);
                    if(categoryModel != null){
                        trackFirstLevelClick(categoryModel.getName(), categoryModel.getId() + "");
                    }
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }


    /**
     * 让二级分类有parent属性
     *
     * @param catelogs
     */
    private void linkCategoryParents(List<GoodsCategoryModel> catelogs) {
        // Walks all three levels and gives each child a link to its parent: for first-level A with
        // second-level B holding third-level C, B's parent becomes A and C's parent becomes B.
        // Null entries at any level are skipped and get no link.
        if (!CollectionUtils.isEmpty(catelogs) && catelogs.size() > 0) {
            for (int i = 0; i < catelogs.size(); i++) {
                GoodsCategoryModel categoryModel = catelogs.get(i);
                if (categoryModel != null) {
                    List<GoodsSecondCategoryModel> secondCategories = categoryModel.getSecondCate();
                    if (!CollectionUtils.isEmpty(secondCategories) && secondCategories.size() > 0) {
                        for (int j = 0; j < secondCategories.size(); j++) {
                            GoodsSecondCategoryModel secondCate = secondCategories.get(j);
                            if (secondCate != null) {
                                secondCate.setParentCategory(categoryModel);
                                List<GoodsThirdCategoryModel> thirdCates = secondCate.getThirdCate();
                                if (!CollectionUtils.isEmpty(thirdCates) && thirdCates.size() > 0) {
                                    for (int k = 0; k < thirdCates.size(); k++) {
                                        GoodsThirdCategoryModel thirdCate = thirdCates.get(k);
                                        if (thirdCate != null) {
                                            thirdCate.setParentCategory(secondCate);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * 改变一级分类按钮的选中状态
     *
     * @param position
     */
    private void selectCategoryAt(int position) {
        // With four entries and position 2 the flags become false, false, true, false; setData
        // then passes the same list back to the adapter.
        List<GoodsCategoryModel>  datas = categoryAdapter.getData();
        if (!CollectionUtils.isEmpty(datas) && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                if (position == i) {
                    datas.get(i).setSelected(true);
                } else {
                    datas.get(i).setSelected(false);
                }
            }
        }
        categoryAdapter.setData(datas);
    }
    /**
     * 根据一个列别对象显示二级和三级列表
     *
     * @param categoryModel
     */
    private void showSecondCategories(GoodsCategoryModel categoryModel) {

        //首先清空列表
        childCategoryContainer.removeAllViews();
        // The container is emptied first so the rows of the previously shown category disappear; a
        // null model leaves it empty.
        if (categoryModel != null) {
            //设置一级标题
            if (!TextUtils.isEmpty(categoryModel.getName())) {
                // The title reads the "all category" string followed by the name; clicking it
                // opens the goods list for the whole first-level category.
                firstCategoryTitle.setText(getString(R.string.shopping_all_category) + categoryModel.getName());
                firstCategoryTitle.setOnClickListener(new GoodsCategoryFragment$3(this, categoryModel));//获取一级分类下的所有商品
            } else {
                firstCategoryTitle.setText("");
            }
            List<GoodsSecondCategoryModel> secondCategories = categoryModel.getSecondCate();
            // Only non-null second-level entries get a row, in list order.
            if (!CollectionUtils.isEmpty(secondCategories) && secondCategories.size() > 0) {
                for (int i = 0; i < secondCategories.size(); i++) {
                    GoodsSecondCategoryModel secondCategoryModel = secondCategories.get(i);
                    if (secondCategoryModel != null) {
                        View secondCategoryView = createSecondCategoryView(secondCategoryModel);
                        childCategoryContainer.addView(secondCategoryView);
                    }
                }
            }
        }
    }
    private View createSecondCategoryView(GoodsSecondCategoryModel secondCategoryModel) {
        // Each row is built fresh from the item layout; the views are found by id inside it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.goods_child_category_item, null);
        if (secondCategoryModel != null) {
            TextView tv_second_category = (TextView) view.findViewById(R.id.tv_second_category_name);
            TextView tv_all_second_category = (TextView) view.findViewById(R.id.tv_all_second_category);
            FlowLayout fL_third_category = (FlowLayout) view.findViewById(R.id.fL_third_category);
            // Spacing values are passed to FlowLayout as they stand.
            fL_third_category.setMinHDivideWidth(20);
            fL_third_category.setMinVDivideHeight(15);
            //设置二级分类名称
            if (!TextUtils.isEmpty(secondCategoryModel.getName())) {
                tv_second_category.setText(secondCategoryModel.getName());
            }
            //判断是否有三级分类
            List<GoodsThirdCategoryModel> thirdCates = secondCategoryModel.getThirdCate();
            // With third-level entries the row shows a tag flow; without them it shows a single
            // "all" text instead, and only one of the two views stays visible.
            if (!CollectionUtils.isEmpty(thirdCates) && thirdCates.size() > 0) {
                //添加全部模块
                final TextView tv_thrid_category = new TextView(getActivity());
                tv_thrid_category.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tv_thrid_category.setTextColor(getResources().getColor(R.color.shopping_c16));
                // The first tag opens the list for the whole second-level category, using the same
                // prefix as the first-level title.
                tv_thrid_category.setText(getString(R.string.shopping_all_category)+secondCategoryModel.getName());
                tv_thrid_category.setOnClickListener(new GoodsCategoryFragment$4(this, secondCategoryModel));
                fL_third_category.addView(tv_thrid_category);
                //添加三级分类
                for (int i = 0; i < thirdCates.size(); i++) {
                    // One 14dip tag per non-null third-level entry, in list order, each tied to
                    // its own model.
                    final GoodsThirdCategoryModel thirdCategoryModel = thirdCates.get(i);
                    if (thirdCategoryModel != null) {
                        TextView text_category = new TextView(getActivity());
                        text_category.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                        text_category.setTextColor(getResources().getColor(R.color.shopping_c16));
                        text_category.setText(thirdCategoryModel.getName());
                        text_category.setOnClickListener(new GoodsCategoryFragment$5(this, secondCategoryModel, thirdCategoryModel));
                        fL_third_category.addView(text_category);
                    }
                }
                tv_all_second_category.setVisibility(View.GONE);
                fL_third_category.setVisibility(View.VISIBLE);

            } else {//没有三级分类
                // The "all" text takes the place of the tag flow, and its listener opens the list
                // at second level.
                tv_all_second_category.setText(getString(R.string.shopping_all_category)+secondCategoryModel.getName());
                tv_all_second_category.setOnClickListener(new GoodsCategoryFragment$6(this, secondCategoryModel));
                fL_third_category.setVisibility(View.GONE);
                tv_all_second_category.setVisibility(View.VISIBLE);
            }

        }

        return view;
    }

    /**
     * 打开商品列表
     *
     * @param categoryModel
     * @param secondCategoryModel
     * @param thirdCategoryModel
     */
    final void openGoodsList( GoodsCategoryModel categoryModel,GoodsSecondCategoryModel secondCategoryModel, GoodsThirdCategoryModel thirdCategoryModel) {
        // The title ends as the name of the deepest non-null level: (A, B, null) gives "B", (A, B,
        // C) gives "C", and (null, null, null) gives "".
        String title = "";
        if (categoryModel != null) {
            //一级分类Id
            GoodsFilter.getInstance().setCategoryName(categoryModel.getName());
            GoodsFilter.getInstance().setCategoryId(categoryModel.getId());
            title = categoryModel.getName();
        } else {
            // With no first level the name falls back to the R.string.category text, and -10000L
            // is written as the id.
            GoodsFilter.getInstance().setCategoryName(ResourceUtils.getString(R.string.category));
            GoodsFilter.getInstance().setCategoryId(-10000L);
        }
        if (secondCategoryModel != null) {//二级品牌
            GoodsFilter.getInstance().setBrandName(secondCategoryModel.getName());
            GoodsFilter.getInstance().setBrandId(secondCategoryModel.getId());
            title = secondCategoryModel.getName();
        } else {
            // A missing second level clears the brand name and writes the same -10000L value used
            // for the other missing levels.
            GoodsFilter.getInstance().setBrandName("");
            GoodsFilter.getInstance().setBrandId(-10000L);
        }
        if (thirdCategoryModel != null) {//三级排序
            GoodsFilter.getInstance().setSortKey(thirdCategoryModel.getName());
            GoodsFilter.getInstance().setSortId(thirdCategoryModel.getId());
            title = thirdCategoryModel.getName();
        } else {
            // A missing third level clears the sort key in the same way.
            GoodsFilter.getInstance().setSortKey("");
            GoodsFilter.getInstance().setSortId(-10000L);

        }
        // Starts the list only after all filter fields are set; the other arguments are passed as
        // they stand.
        ShoppingService.getInstance().getShoppingOperations().startGoodsList(getActivity(), ShoppingType.TYPE_BRAND_GOODS, title, 0, "default", 111);
    }
    @Override
    public void dismissLoadingView() {
        // Overrides the base class so the loading tips added in onPrepareLoading are removed from
        // mContentView.
        TipsViewHelper.removeTips(mContentView, TipsType.LOADING);
    }
    private void hideTips() {
        EmptyTipsHelper.removeEmpty(mContentView);
    }

    /**
     * 一级分类邦点道
     * @param catetoryName
     * @param catetoryId
     */
    final void trackFirstLevelClick(String catetoryName,String catetoryId){
        // Level "1" is logged together with the current city id from PlazaManager.
        ShoppingStatHelper.logGoodsCategoryClassify(PlazaManager.getInstance().getCurrentCityId(),"1",catetoryName,catetoryId);

    }
    /**
     * 二级分类邦点道
     * @param catetoryName
     * @param catetoryId
     */
    final void trackSecondLevelClick(String catetoryName,String catetoryId){
        // Same as the first-level method, with level "2".
        ShoppingStatHelper.logGoodsCategoryClassify(PlazaManager.getInstance().getCurrentCityId(),"2",catetoryName,catetoryId);

    }
    /**
     * 三级分类邦点道
     * @param catetoryName
     * @param catetoryId
     */
    final void trackThirdLevelClick(String catetoryName,String catetoryId){
        // Same as the first-level method, with level "3".
        ShoppingStatHelper.logGoodsCategoryClassify(PlazaManager.getInstance().getCurrentCityId(),"3",catetoryName,catetoryId);

    }
    /**
     * 过滤掉无效分类
     *
     * @param list
     */
    private void removeEmptyCategories(List<GoodsCategoryModel> list) {
        if (!CollectionUtils.isEmpty(list) && list.size() > 0) {
            // Runs backwards so that a removal does not shift entries not yet visited: [A, "", B]
            // checks B, removes the nameless entry, keeps A, and leaves [A, B]. Null entries are
            // kept, and list.remove(item) removes the first equal element.
            for (int i = list.size() - 1; i >= 0; i--) {
                GoodsCategoryModel item = list.get(i);
                if (item != null && TextUtils.isEmpty(item.getName())) {
                    list.remove(item);
                }
            }
        }
    }
}
