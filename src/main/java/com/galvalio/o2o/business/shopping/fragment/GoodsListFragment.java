/*
 * Loads goods of one shopping type into a two-column grid, one page at a time, through a
 * DataSource whose fetchPage calls the shopping API with the page size, start index and the type
 * read from the arguments in onCreate. When a response carries categories, fetchPage posts header
 * work that builds a controller over the option view, may seed the shared filter's sort name and
 * binds the category header. Picking a non-empty option there reloads the list and scrolls to the
 * top. Each returned page is stamped with the type and may lose its first item. The hasMore flag
 * written by fetchPage decides in hideBottomView whether to load again or show the no-more tip.
 */
package com.galvalio.o2o.business.shopping.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.mvc.view.AppSearchHeaderOptionView;
import com.galvalio.o2o.business.shopping.ShoppingType;
import com.galvalio.o2o.business.shopping.entity.GoodList;
import com.galvalio.o2o.business.shopping.entity.GoodsCategoryResponseModel;
import com.galvalio.o2o.business.shopping.entity.HotBrands;
import com.galvalio.o2o.business.shopping.filter.DefaultFilter;
import com.galvalio.o2o.business.shopping.helper.ShoppingApi;
import com.galvalio.o2o.business.shopping.mvc.adapter.GoodsListAdapter;
import com.galvalio.o2o.business.shopping.mvc.contorller.GoodsHeaderController;
import com.galvalio.o2o.business.shopping.mvc.view.AppGoodsHeaderView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;

import java.util.List;

/**
 * 商品列表
 *
 */
public class GoodsListFragment extends AsyncLoadListFragment<GoodList> {

    /**
     * Built once in the constructor and returned by createAdapter, so every call hands back the
     * same instance.
     */
    private GoodsListAdapter goodsAdapter;
    /**
     * Set by initShoppingType during onCreate, and must be set before any page is fetched, because
     * fetchPage and processGoodList both read it.
     */
    private ShoppingType shoppingType;
   

    public GoodsListFragment() {
        goodsAdapter = new GoodsListAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initShoppingType();
    }

    @Override
    protected DataSource createDataSource() {
        return new DataSource<GoodList>() {
            
            @Override
            protected List<GoodList> fetchPage(int startIndex,int pageSize) {
                GoodsCategoryResponseModel response;
                // The API takes pageSize before startIndex, the reverse of this method's parameter
                // order.
                response = ShoppingApi.fetchGoodsCategory(pageSize, startIndex, shoppingType);
                // This stays true only when the response or its data is null, so hideBottomView
                // calls loadMore again. A parsed page sets it back to false before returning.
                hasMore = true;
                if (null != response && null != response.getData()) {
                    if (!CollectionUtils.isEmpty(response.getData().getCategory())) {
                        // The controller and header views are UI objects, so their setup is posted
                        // through ToastUtils2.post rather than run inline in fetchPage.
                        ToastUtils2.post(new Runnable() {
                            @Override
                            public void run() {
                                GoodsHeaderController controller = new GoodsHeaderController(optionView);
                                controller.setOptionSelectListener(new GoodsHeaderController.OptionSelectListener(){
                                    @Override
                                    public void onOptionValueSelected(String optionValue) {
                                        // Empty option values are ignored. Any other value reloads
                                        // from the first page and moves the grid back to position
                                        // 0.
                                        if(!TextUtils.isEmpty(optionValue)){ 
                                            refreshData();
                                            GridView gridView = (GridView) mRefreshView.getRefreshableView();
                                            gridView.setSelection(0);
                                        }
                                    }
                                });
                                // The first sort entry becomes the filter's sort name only while
                                // the shared filter's region id equals -10000L. A non-empty list
                                // already implies the size check.
                                if(!CollectionUtils.isEmpty(response.getData().getSort()) && response.getData().getSort().size()>0 && DefaultFilter.getInstance().getRegionId() == -10000L){
                                    DefaultFilter.getInstance().setSortName(response.getData().getSort().get(0).getSortName());
                                }
                                // Binds the whole data object, categories and sort included, not
                                // just the category list.
                                controller.bindData(categoryHeaderView, response.getData());
                            }
                        });
                    }
                    // May be null. processGoodList skips null or empty lists, and the list is
                    // returned as it stands.
                    List<GoodList> goodList = response.getData().getGoodList();
                    processGoodList(goodList);
                    hasMore = false;
                    return goodList;
                }
                return null;
            }
        };
    }
    
    /**
     * 处理商品列表
     * @param goodList
     */
    private void processGoodList(List<GoodList> goodList){
        // Every non-null item is given the current type first, so the type test on the first item
        // below sees that value. The first item is then dropped when its hot-store flag is 1 and
        // either it has no hot brands, or the type is 2 with fewer than 8 brands. For example,
        // type 2 with hotstore 1 and 5 brands removes it, while 8 brands keep it.
        if(!CollectionUtils.isEmpty(goodList)){
            GoodList firstItem = goodList.get(0);
            List<HotBrands> branList = firstItem.getHotBrands();
            for(GoodList goodListInstance : goodList){
                if(goodListInstance != null){
                    goodListInstance.setType(shoppingType.getType());
                }
            }
            if(firstItem.getHotstore() == 1 && (CollectionUtils.isEmpty(branList) || (firstItem.getType() == 2 && branList.size()<8))){
                goodList.remove(0);
            }
        }
    }

    @Override
    protected BaseListAdapter2 createAdapter() {
        return goodsAdapter;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        ((GridView)getRefreshableView2()).setNumColumns(2);
        ((GridView)getRefreshableView2()).setVerticalSpacing(ScreenUtils.dpToPx(contentView.getContext(), 6.5f));
        ((GridView)getRefreshableView2()).setHorizontalSpacing(ScreenUtils.dpToPx(contentView.getContext(), 7.5f));
        // Resets the shared filter singleton on every inflation, before posted header work reads
        // or writes its sort name.
        DefaultFilter.getInstance().initDefaults();
        // Both header views stay null until this point, and the posted header work in fetchPage
        // uses them.
        categoryHeaderView = (AppGoodsHeaderView) contentView.findViewById(R.id.goods_list_category_layout);
        optionView = (AppSearchHeaderOptionView) contentView.findViewById(R.id.goods_list_category_option);
    }
    private AppGoodsHeaderView categoryHeaderView; 
    /**
     * Written by fetchPage and read by hideBottomView to choose between another load and the
     * no-more tip.
     */
    private boolean hasMore = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_goods_list;
    }
    
    @Override
    protected void hideBottomView() {
        // Takes down the loading tip. It then either requests the next page or shows the no-more
        // tip, depending on hasMore.
        TipsViewHelper.removeTips(mBottomView, TipsType.LOADING_MORE);
        if(hasMore){
            loadMore();
            
        } else {
            TipsViewHelper.createTipsView(mBottomView,TipsType.COMMODITY_NO_MORE);
        }
    }
    
    private AppSearchHeaderOptionView optionView;
    @Override
    protected void refreshData() {
        super.refreshData();
        // Undoes what hideBottomView did: the loading tip comes back and the no-more tip is
        // removed for the fresh load.
        TipsViewHelper.createTipsView(mBottomView, TipsType.LOADING_MORE);
        TipsViewHelper.removeTips(mBottomView, TipsType.COMMODITY_NO_MORE);
    }
    
    public static Bundle buildArguments(ShoppingType shoppingType) {
        // Same result as newArguments.
        return newArguments(shoppingType);
    }

    public static Bundle newArguments(ShoppingType shoppingType) {
        Bundle bundle = new Bundle();
        // The key must match the one initShoppingType reads back.
        bundle.putInt("shopping_type", shoppingType.getType());
        return bundle;
    }
    
    private void initShoppingType() {
        if (null != getArguments()) {
            // A missing key falls back to type value 1. With no arguments at all, TYPE_STORE_GOODS
            // is used.
            shoppingType = ShoppingType.valueOf(getArguments().getInt("shopping_type", 1));
        } else {
            shoppingType = ShoppingType.TYPE_STORE_GOODS;
        }
    }
}
