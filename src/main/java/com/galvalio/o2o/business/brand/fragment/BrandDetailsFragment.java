/*
 * Loads a brand's base info for the brand ID passed in the arguments and shows it as a tab child
 * fragment. On the first load a loading overlay is shown. On success the data is saved into the
 * arguments bundle and the tab fragment is created or updated. On failure or missing data an empty
 * view appears whose retry calls requestLoad. refresh() clears newTabNeeded so that the next
 * successful load updates the existing tabs through setBaseInfo instead of replacing them.
 */
package com.galvalio.o2o.business.brand.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.brand.model.BrandDetailsBaseInfoDataModel;
import com.galvalio.o2o.business.brand.model.BrandDetailsBaseInfoModel;
import com.galvalio.o2o.business.brand.request.BrandDetailsBaseInfoRequest;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.rpc.http.callback.ResponseCallback;

/**
 * Description: 品牌Tab
 */
public class BrandDetailsFragment extends AsyncLoadFragment {
    
    private String brandId;             // 品牌ID
    /**
     * Set only when arguments exist and cleared by refresh(). It decides whether the loading
     * overlay shows and whether the tab fragment is rebuilt.
     */
    private boolean newTabNeeded;       // 是否需要初始化Tab
    private BrandDetailsTabFragment tabFragment;
    
    /**
     * 获取品牌ID
     */
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        Bundle arguments = this.getArguments();
        if (null != arguments) {
            brandId = arguments.getString("intent_extra_brand_id", null);
            // Without arguments this stays false, so no loading overlay shows. showTabs still
            // creates the tab fragment because tabFragment is null.
            newTabNeeded = true;
        }
    }
    
    @Override
    protected int getLayoutResId() {
        return R.layout.brand_details_fragment;
    }
    
    @Override
    protected void onStartLoading() {
        loadBaseInfo();
    }
    
    /**
     * 加载品牌基本信息
     */
    private void loadBaseInfo() {
        EmptyTipsHelper.hideEmptyView(mContentView);
        // The overlay shows only on the initial load; after refresh() the existing tabs stay
        // visible while data reloads.
        if (newTabNeeded) {
            TipsHelper.showTips(mContentView, TipsType.LOADING);
        }
        
        BrandDetailsBaseInfoRequest request = new BrandDetailsBaseInfoRequest();
        request.setBrandId(brandId);
        request.setDataCallback(new ResponseCallback<BrandDetailsBaseInfoModel>() {
            @Override
            public void onDataArrived(BrandDetailsBaseInfoModel data) {
                // The response is async and may arrive after the fragment is detached, when its
                // views and child fragment manager must not be touched.
                if (!isAdded()) return;

                // Hidden before branching so both the empty path and the tabs path clear the
                // overlay.
                TipsHelper.hideTips(mContentView);
                if (null == data || !ResponseUtils.isSuccess(data.getStatus())) {
                    showEmptyState();
                    return;
                }
                
                BrandDetailsBaseInfoDataModel dataModel = data.getData();
                if (null == dataModel) {
                    showEmptyState();
                    return;
                }
                // Must run before showTabs, because a new tab fragment is instantiated with this
                // same arguments bundle and reads the base info from it.
                saveBaseInfoToArguments(dataModel);
                showTabs(dataModel);
            }
        });
        request.build().start();
    }
    
    /**
     * 把返回数据存到Arguments中，以便被子Fragment共享
     */
    private void saveBaseInfoToArguments(BrandDetailsBaseInfoDataModel data) {
        Bundle arguments = getArguments();
        if (null != arguments) {
            arguments.putSerializable("intent_extra_base_info", data);
        }
    }
    
    /**
     * 显示TAB
     */
    private void showTabs(BrandDetailsBaseInfoDataModel data) {
        // The null check rebuilds the tabs when refresh() runs before any tabs were ever created,
        // for example after a failed first load.
        if (newTabNeeded || tabFragment == null) {
            tabFragment = (BrandDetailsTabFragment) Fragment.instantiate(
                    getActivity(), BrandDetailsTabFragment.class.getName(), getArguments());

            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.replace(R.id.fragment_container, tabFragment);
            // The commit happens in an async callback that may land after state is saved; a plain
            // commit would throw IllegalStateException there.
            ft.commitAllowingStateLoss();
        } else {
            // Updating in place keeps the existing child fragment and its state.
            tabFragment.setBaseInfo(data);
        }
    }

    private void showEmptyState() {
        EmptyTipsHelper.showEmptyView(mContentView,
            ResourceUtils.getString(R.string.base_default_empty_data_message), new GalvalioEmptyView.OnRetryListener() {
            
            @Override
            public void onRetry() {
                requestLoad();
            }
        });
    }

    public void refresh() {
        // Must be cleared before requestLoad so the coming load takes the update path.
        newTabNeeded = false;
        requestLoad();
    }
}
