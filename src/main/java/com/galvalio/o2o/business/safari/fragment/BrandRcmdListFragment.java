/*
 * Shows a brand recommendation list that only refreshes by pulling down. Its arguments carry a
 * category ID, a name and an optional jump type, and the jump type picks which
 * BrandRcmdListItemAdapter constructor is used. Empty and error states both show the home-style
 * empty view, whose retry calls requestLoad. Load-more uses the home loading tip, paging starts at
 * 1, and scroll checks go through DragLayoutHelper and DragLayoutUtils. The DataSource returns
 * null for every page.
 */
package com.galvalio.o2o.business.safari.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseMvcAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.safari.model.BrandRcmdListItemModel;
import com.galvalio.o2o.business.safari.mvc.adapter.BrandRcmdListItemAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mirero.widget.draglayout.DragLayoutHelper;
import com.mirero.widget.draglayout.DragLayoutUtils;

import java.util.List;

/**
 * 品牌推荐列表
 */

public class BrandRcmdListFragment extends AsyncLoadListFragment<BrandRcmdListItemModel> {

    private String categoryId;// 品牌折扣分类ID
    private String categoryName;// 品牌折扣分类名称
    
    /**
     * Static, so a value read from one instance's arguments is shared by all instances. It stays
     * until another instance's arguments contain "jumpType", and -1 means none was given.
     */
    private static int jumpType = -1;  //跳转类型
    
    private static int JUMP_TYPE_SPECIAL = 1;
    
    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        super.onInflated(view, savedInstanceState);

        readArguments();
        // Only the pull-down gesture triggers a refresh.
        mRefreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
    }

    @Override
    public void onResume() {
        super.onResume();
        
        if(jumpType == JUMP_TYPE_SPECIAL){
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
            protected List<BrandRcmdListItemModel> fetchPage(int size, int page) {
                return null;
            }
        };
    }

    @Override
    protected BaseMvcAdapter<BrandRcmdListItemModel> createAdapter() {
        // Reads the static jumpType as it stands when the adapter is created. Only the value 1 is
        // passed to the adapter.
        if(jumpType == JUMP_TYPE_SPECIAL){
            return new BrandRcmdListItemAdapter(jumpType);
        }else{
            return new BrandRcmdListItemAdapter();
        }
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();

        // Clears any HOME_EMPTY tip from the content view before a new load.
        TipsViewHelper.removeTips(mContentView,TipsType.HOME_EMPTY);
    }

    @Override
    protected void hideBottomView() {
        super.hideBottomView();

        // The base hide runs first, and then the footer is taken off the list view itself.
        getListView().removeFooterView(mBottomView);
    }

    @Override
    protected void showEmptyView() {
        // The empty tip is attached to the list view, not to mContentView.
        EmptyTipsHelper.showHomeEmpty(getListView(), new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                requestLoad();
            }
        });
    }

    @Override
    protected void showErrorView() {
        // An error shows the same empty view and retry as an empty result.
        EmptyTipsHelper.showHomeEmpty(getListView(), new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                requestLoad();
            }
        });
    }

    @Override
    protected void showLoadMoreTips(View parentView) {
        TipsViewHelper.createTipsView(parentView, TipsType.HOME_LOADING_MORE);
    }

    @Override
    public boolean isChildScrollable() {
        // Returns false while the list view does not exist yet.
        return getListView() != null &&DragLayoutHelper.canScroll(getListView());
    }

    @Override
    protected int getStartPage() {
        // Page numbering for this list starts at 1.
        return 1;
    }

    public boolean isListAtTop() {
        // Reports false, rather than failing, when the list view does not exist.
        return getListView() != null ? DragLayoutUtils.isListViewAtTop(getListView()) : false;
    }

    public boolean needPullDownOrUp() {
        return isChildScrollable();
    }

    /**
     * These keys have to match the ones that readArguments reads.
     */
    public static Bundle createArguments(String categoryId, String categoryName) {
        Bundle data = new Bundle();
        data.putString("category_id", categoryId);
        data.putString("category_name", categoryName);
        return data;
    }

    public static Bundle createArguments(String categoryId, String categoryName, int jumpType) {
        Bundle data = createArguments(categoryId, categoryName);
        data.putInt("jumpType", jumpType);
        return data;
    }

    private void readArguments() {
        if (getArguments() != null) {
            categoryId = getArguments().getString("category_id");
            categoryName = getArguments().getString("category_name");
            // The containsKey check matters because getInt would return 0 for a missing key. With
            // the check, the earlier static value is kept instead.
            if(getArguments().containsKey("jumpType")){
                jumpType = getArguments().getInt("jumpType");
            }
        }
    }
}
