/*
 * Shows brands in an expandable list with an alphabet index scroller, loaded through
 * BrandListRequest. onInflated binds the views, reads the store, category, search, city and plaza
 * values from the arguments, then requests brands; onStartLoading does nothing. The callback hides
 * the loading view and, while the fragment is added, either toasts a network error or passes the
 * data to showBrands. showBrands fills the scroller, adds the list header once and sets a fresh
 * adapter with all groups expanded. Picking a letter sets search to that letter and requests
 * again.
 */
package com.galvalio.o2o.business.shopping.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.shopping.model.BrandListModel;
import com.galvalio.o2o.business.shopping.model.ShoppingBrandDataModel;
import com.galvalio.o2o.business.shopping.mvc.adapter.BrandExpandableAdapter;
import com.galvalio.o2o.business.shopping.request.BrandListRequest;
import com.galvalio.o2o.business.shopping.view.BrandIndexScrollerView;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 品牌列表
 * 
 */
public class ShoppingBrandListFragment extends AsyncLoadFragment
{

    // 品牌信息与分类数据
    private ExpandableListView brandListView;
    /**
     * Shown only once a response carries a non-empty alphabet.
     */
    private BrandIndexScrollerView brandIndexScroller;
    /**
     * Created in addBrandHeader. Later loads only change its text.
     */
    private TextView headerTitleView;
    private String cityId;
    private String plazaId;
    private String categoryId;
    private String storeId;
    /**
     * Keeps "all" only when there are no arguments. Otherwise readSearch replaces it with whatever
     * the bundle holds for "search", and a picked index letter replaces it later.
     */
    private String search = "all";

    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_shopping_brand_list;
    }

    /**
     * Loading is started from onInflated instead.
     */
    @Override
    protected void onStartLoading()
    {
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState)
    {
        // Every field is read before requestBrands, which copies them into the request.
        bindViews();
        readStoreId();
        readCategoryId();
        readSearch();
        readCityId();
        readPlazaId();
        requestBrands();
    }

    private void bindViews()
    {
        brandListView = (ExpandableListView) mContentView.findViewById(R.id.brand_list);
        brandIndexScroller = (BrandIndexScrollerView) mContentView.findViewById(R.id.brand_index_scroller_list);
    }

    private void readStoreId()
    {
        Bundle arguments = getArguments();
        if (null != arguments)
        {
            storeId = arguments.getString("storeId");
        }
    }

    private void readCategoryId()
    {
        Bundle arguments = getArguments();
        if (null != arguments)
        {
            categoryId = arguments.getString("categoryId");
        }
    }

    private void readSearch()
    {
        Bundle arguments = getArguments();
        if (null != arguments)
        {
            search = arguments.getString("search");
        }
    }

    private void readCityId()
    {
        Bundle arguments = getArguments();
        if (null != arguments)
        {
            cityId = arguments.getString("cityId");
        }
        // A missing or empty city falls back to PlazaManager's current city.
        if (TextUtils.isEmpty(cityId))
        {
            cityId = PlazaManager.getInstance().getCurrentCityId();
        }
    }

    private void readPlazaId()
    {
        Bundle arguments = getArguments();
        if (null != arguments)
        {
            plazaId = arguments.getString("plazaId");
        }
    }

    private void requestBrands()
    {
        // Paired with dismissLoadingView at the start of the callback, which runs before the
        // isAdded check.
        showLoadingView();
        BrandListRequest request = new BrandListRequest();
        request.setCityId(cityId);
        request.setPlazaId(plazaId);
        request.setSearch(search);
        request.setCategoryId(categoryId);
        request.setStoreId(storeId);
        request.withDataCallback(new DataCallback()
        {
            @Override
            public void onDataCallback(Object data)
            {
                handleBrandData((ShoppingBrandDataModel) data);
            }

            public void handleBrandData(ShoppingBrandDataModel data)
            {
                dismissLoadingView();
                // No UI work once the fragment is detached. Null data and null inner data get the
                // same error toast.
                if (isAdded())
                {
                    if (data == null)
                    {
                        ToastUtils2.showToast(getString(R.string.net_error));
                    }
                    else if (data.getData() == null)
                    {
                        ToastUtils2.showToast(getString(R.string.net_error));
                    }
                    else
                    {
                        showBrands(data.getData());
                    }
                }
            }

        });
        request.build().start();
    }

    private void showBrands(final BrandListModel brandListModel)
    {

        if (brandListModel != null)
        {
            // 构造section
            if (brandListModel.getAlphabet() != null && brandListModel.getAlphabet().size() > 0)
            {
                // Copies the alphabet into the array the scroller takes. With no alphabet, the
                // scroller's visibility is left as it was.
                String[] sections = new String[brandListModel.getAlphabet().size()];
                for (int i = 0; i < brandListModel.getAlphabet().size(); i++)
                {
                    sections[i] = brandListModel.getAlphabet().get(i);
                }
                brandIndexScroller.setVisibility(View.VISIBLE);
                brandIndexScroller.setSections(sections);
                brandIndexScroller.invalidate();
            }

            // 构造标题栏并设置Adapter
            if (brandListView.getHeaderViewsCount() == 0)
            {
                // The header is added only on the first load and section 0 is selected. Later
                // loads, such as a letter pick, just retitle it when firstChar is non-empty.
                addBrandHeader(brandListModel.getFirstChar());
                brandIndexScroller.setCurrentSection(0);
            }
            else
            {
                if (!TextUtils.isEmpty(brandListModel.getFirstChar()))
                {
                    headerTitleView.setText(brandListModel.getFirstChar());
                }
            }

            // 可扩展的列表
            if (brandListModel.getBrandInfo() != null && brandListModel.getBrandInfo().size() > 0)
            {
                // A new adapter replaces the previous one on each load that has brands.
                BrandExpandableAdapter adapter = new BrandExpandableAdapter(brandListModel);
                brandListView.setAdapter(adapter);

                // 禁用组点击事件，默认展开所有组
                for (int i = 0; i < adapter.getGroupCount(); i++)
                {
                    // Every group is expanded, and the listener below returns true to consume
                    // group clicks, so groups cannot be collapsed.
                    brandListView.expandGroup(i);
                }
                brandListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener()
                {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
                    {
                        return true;
                    }
                });
                // Clears an empty view left by an earlier load.
                EmptyTipsHelper.removeEmpty(brandListView);
            }
            else
            {
                // Retry repeats the request with the current fields, including any picked letter.
                EmptyTipsHelper.showEmpty(brandListView, getString(R.string.brand_no_data), new GalvalioEmptyView.OnRetryListener()
                {

                    @Override
                    public void onRetry()
                    {
                        requestBrands();
                    }
                });
            }

            // Set again on each load. Picking a letter stores it as search and reloads through
            // requestBrands.
            brandIndexScroller.setOnIndexScrollerTouchChangeListenner(new BrandIndexScrollerView.OnIndexTouchListener()
            {

                @Override
                public void onSectionSelected(boolean isInClickLetter, String characterSelected)
                {
                    search = characterSelected;
                    requestBrands();
                }
            });
        }
    }

    /**
     * 添加品牌列表头
     */
    private void addBrandHeader(String character)
    {
        // Inflated without a parent. headerTitleView is kept so later loads can change the title.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View headerView = inflater.inflate(R.layout.brand_list_header_view, null);
        headerTitleView = (TextView) headerView.findViewById(R.id.tv_brand_list_header);
        headerTitleView.setText(character);
        brandListView.addHeaderView(headerView);
    }
}
