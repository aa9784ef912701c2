/*
 * Shows the recommended brands of one category as a paged list that only supports pull-down
 * refresh. Pages start at 1 and are turned into an offset for the request. jumpType is static, so
 * every instance shares it. readArguments sets it before the base class builds the adapter, and
 * its value picks which adapter constructor is used. An empty result and a network error both show
 * the same home empty view with a retry that reloads.
 */
package com.galvalio.brand.brand.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.brand.R;
import com.galvalio.brand.api.BrandApi;
import com.galvalio.brand.brand.adapter.BrandRcmdListAdapter;
import com.galvalio.brand.brand.model.BrandRcmdListDataModel;
import com.galvalio.brand.brand.model.BrandRcmdListItemModel;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mirero.widget.draglayout.DragLayoutHelper;

import java.util.List;

/**
 * 品牌优选界面内列表
 */
public class BrandRcmdListFragment extends AsyncLoadListFragment<BrandRcmdListItemModel> {

    /**
     * 进入时的类型
     */
    private static int jumpType = -1;
    /**
     * When jumpType equals this value, the adapter is built with the jump type. Any other value
     * uses the plain adapter.
     */
    private static int defaultJumpType = 1;//默认的跳转类型
    
    /**
     * 品牌类别id
     */
    private String categoryId;
    
    /**
     * 品牌类别名字
     */
    private String categoryName;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        readArguments(); // before super, which creates the adapter from the jump type
        super.onInflated(contentView, savedInstanceState);
        mRefreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        if(jumpType == defaultJumpType) {
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.brand_rcmd_list_fragment;
    }

    @Override
    protected DataSource<BrandRcmdListItemModel> createDataSource() {

        return new DataSource<BrandRcmdListItemModel>() {
            @Override
            protected List<BrandRcmdListItemModel> fetchPage(int pageSize, int page) {
                // The offset is (page - 1) * pageSize, which matches a start page of 1. For
                // example, with size 20, page 1 gives 0 and page 3 gives 40.
                BrandRcmdListDataModel result = BrandApi.fetchBrandRecommendList(categoryId, (page - 1) * pageSize, pageSize);
                // A null response or data body returns null. Otherwise the hot-brand list is
                // returned.
                if (result == null || result.getData() == null) {
                    return null;
                }
                return result.getData().getHots();
            }
        };
    }

    @Override
    protected BaseListAdapter2<BrandRcmdListItemModel> createAdapter() {
        // The jump type is read from the shared static field. readArguments only overwrites it
        // when the key is present, so an instance without the key inherits the value set by an
        // earlier instance.
        if(jumpType == defaultJumpType) {
            return new BrandRcmdListAdapter(jumpType);
        }
        return new BrandRcmdListAdapter();
    }
    
    @Override
    protected void onStartLoading() {
        super.onStartLoading();

        // Clears a home empty tip left by an earlier empty or failed load once a new load starts.
        TipsViewHelper.removeTips(mContentView, TipsType.HOME_EMPTY);
    }
    
    @Override
    protected void hideBottomView() {
        super.hideBottomView();
        
        // Besides the base hiding, the bottom view is detached from the list's footers.
        getListView().removeFooterView(mBottomView);
    }

    @Override
    protected void showEmptyTips() {
        // The tip is attached to the list view, not to mRefreshView as in the other list
        // fragments.
        EmptyTipsHelper.showHomeEmpty(getListView(), new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                requestLoad();
            }
        });
    }
    
    @Override
    protected void showNetworkErrorTips() {
        EmptyTipsHelper.showHomeEmpty(getListView(), new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                requestLoad();
            }
        });
    }
    
    @Override
    protected void showLoadMoreTips(View listFooterView) {
        // The load-more footer uses the home-style loading tip.
        TipsViewHelper.createTipsView(listFooterView, TipsType.HOME_LOADING_MORE);
    }

    @Override
    public boolean isChildScrollable() {
        // Reports the list as not scrollable while the list view does not exist. Otherwise
        // DragLayoutHelper decides.
        return getListView() != null ? DragLayoutHelper.canScroll(getListView()) : false;
    }

    @Override
    protected int getStartPage() {
        // Pages count from 1, which the offset formula in fetchPage depends on.
        return 1;
    }
    
    private void readArguments() {
        if (getArguments() != null) {
            categoryId = getArguments().getString("category_id");
            categoryName = getArguments().getString("category_name");
            // Without the key, the static jumpType keeps whatever value it already held.
            if(getArguments().containsKey("jumpType")) {
                jumpType = getArguments().getInt("jumpType");
            }
        }
    }
    
    /**
     * Builds arguments under the keys readArguments reads. jumpType is always included, so a
     * fragment created this way always sets the shared value.
     */
    public static Bundle createArguments(String categoryId, String categoryName, int jumpType) {
        Bundle data = new Bundle();
        data.putString("category_id", categoryId);
        data.putString("category_name", categoryName);
        data.putInt("jumpType", jumpType);
        return data;
    }

}
