/*
 * Loads the merchants that match a keyword for one coupon as a paged list, with a header showing
 * the total count. The coupon id and the first keyword come from the arguments. The list base
 * class calls fetchPage, which runs updateHasMore off the main thread to send a
 * HappyBuyStoreListRequest for the current city and returns that page's items. The parent search
 * page sends later keywords through applyKeyword, which hides this fragment for an empty keyword
 * or stores the keyword and reloads. Show and hide go through the parent's child fragment manager,
 * the same one that added this fragment.
 */
package com.galvalio.o2o.business.coupon.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.coupon.adapter.HappyBuyStoreListAdapter;
import com.galvalio.o2o.business.coupon.helper.CouponStatHelper;
import com.galvalio.o2o.business.coupon.model.HappyBuyStoreListModel;
import com.galvalio.o2o.business.coupon.model.StoreListItemModel;
import com.galvalio.o2o.business.coupon.mvc.view.HappyBuyStoreHeadView;
import com.galvalio.o2o.business.coupon.request.HappyBuyStoreListRequest;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.HttpResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢乐购商家搜索结果列表页
 */
public class HappyBuyStoreListFragment extends AsyncLoadListFragment<StoreListItemModel> {
    /**
     * Created in setupListView; fetchPage writes the merchant total into it.
     */
    private HappyBuyStoreHeadView headView;
    private String couponId;
    private String keyword;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (null != arguments) {
            this.couponId = arguments.getString("couponId");
            keyword = arguments.getString("keyword");
        }
        //无论是否为第一次打开页面，都统计
        CouponStatHelper.trackStoreListSwitch(couponId);
    }

    @Override
    protected DataSource<StoreListItemModel> createDataSource() {
        return new DataSource<StoreListItemModel>() {
            @Override
            protected List<StoreListItemModel> fetchPage(int pageNumber, int pageSize) {
                final HappyBuyStoreListModel response = updateHasMore(pageNumber, pageSize);
                List<StoreListItemModel> adapterData;
                // A null response, a failed status or missing data each yield an empty list rather
                // than null.
                if (response == null) {
                    adapterData = new ArrayList<StoreListItemModel>();
                } else if (!ResponseUtils.isSuccess(response.getStatus())) {
                    adapterData = new ArrayList<StoreListItemModel>();
                } else if (response.getData() == null) {
                    adapterData = new ArrayList<StoreListItemModel>();
                } else {
                    // fetchPage runs off the main thread (asserted in updateHasMore), so the
                    // header text is posted to the UI thread.
                    ToastUtils2.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            headView.getTvStoreTotal().setText(ResourceUtils.getString(R.string.happy_buy_store_num, response.getData().getTotal()));
                        }
                    });
                    adapterData = response.getData().getList();
                    if (CollectionUtils.isEmpty(adapterData)) {
                        adapterData = new ArrayList<StoreListItemModel>();
                    } else {
                        // Stamps each returned item with the coupon id this list was opened for.
                        for (StoreListItemModel item : adapterData) {
                            item.setCouponId(couponId);
                        }
                    }
                }
                return adapterData;
            }
        };
    }

    @Override
    protected BaseListAdapter2<StoreListItemModel> createAdapter() {
        return new HappyBuyStoreListAdapter();
    }

    @Override
    protected void setupListView() {
        // The header must be inflated here before any successful page arrives, because fetchPage
        // dereferences headView without a null check.
        headView = HappyBuyStoreHeadView.inflate(getContext());
        getListView().addHeaderView(headView);
        super.setupListView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_happy_buy_store_list;
    }

    @Override
    protected int getPageSize() {
        // Ten rows per page; this value arrives in fetchPage as pageSize.
        return 10;
    }

    /**
     * 显示空数据提示，点击重新加载
     */
    @Override
    protected void showEmptyView() {
        // Retry calls requestLoad again with the currently stored keyword.
        EmptyTipsHelper.showEmpty(mRefreshView,  ResourceUtils.getString(R.string.no_happy_buy_store),
                R.drawable.empty_icon_search, new GalvalioEmptyView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        requestLoad();
                    }
                });
    }
    /**
     * Ignored while the fragment is not added. An empty keyword only hides the list and keeps the
     * old keyword stored. Any other keyword shows the list, replaces the keyword and reloads.
     */
    public void applyKeyword(String keyword) {
        if (isAdded()) {
            if (TextUtils.isEmpty(keyword)) {
                hideFragment(this);
            } else {
                showFragment(this);
                this.keyword = keyword;
                requestLoad();
            }
        }
    }

    protected Fragment showFragment(Fragment fragment) {
        try {
            // Any exception, including a null parent or a commit after the state is saved, is
            // swallowed, so visibility stays as it was.
            FragmentManager manager = getParentFragment().getChildFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // A detached fragment must be re-attached, because show only undoes an earlier hide.
            if (fragment.isDetached()) {
                transaction.attach(fragment);
            } else {
                transaction.show(fragment);
            }
            transaction.commit();
        } catch (Exception e) {
        }
        return fragment;
    }

    protected void hideFragment(Fragment fragment) {
        try {
            FragmentManager manager = getParentFragment().getChildFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            if (null != fragment) {
                transaction.hide(fragment);
            }
            transaction.commit();
        } catch (Exception e) {
        }
    }

    /**
     * Returns null when execute gives no response; fetchPage treats that as an empty page.
     */
    private HappyBuyStoreListModel updateHasMore(int defaltOffset, int defaultSize) {
        // execute below is synchronous, so calling this method on the main thread is rejected.
        ApiRequestHelper.assertNotOnMainThread();
        HappyBuyStoreListRequest request = new HappyBuyStoreListRequest();
        request.setCouponId(couponId);
        // The offset is pageSize times the page number, so page 2 with ten rows gives an offset of
        // 20.
        request.setFrom(defaultSize * defaltOffset);
        request.setSize(defaltOffset);
        request.setKeyword(keyword);
        request.setCityId(PlazaManager.getInstance().getCurrentCityId());
        HttpResponse<HappyBuyStoreListModel> response = request.build().execute();
        return (response == null) ? null : response.getResult();
    }

}
