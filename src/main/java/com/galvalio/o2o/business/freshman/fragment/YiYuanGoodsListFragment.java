/*
 * Shows a pageable list of goods fetched from the server for one ad id, city and plaza, and opens
 * a tapped item's detail page in an H5 web view. The base list fragment asks the data source for
 * each page, and fetchPage hands off to updateHasMore, which runs the request off the main thread
 * and returns the goods list or null. When a response carries an explain URL, it is posted to the
 * UI thread and passed to the host activity, which onAttach requires to implement
 * OnExplainListener. Arguments are read in onCreate, so they must be set with newArguments or
 * newPreArguments before the fragment is created.
 */
package com.galvalio.o2o.business.freshman.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.flashbuy.model.GoodsModel;
import com.galvalio.o2o.business.flashbuy.utils.FlashBuyUrlUtils;
import com.galvalio.o2o.business.freshman.adapter.YiYuanListAdapter;
import com.galvalio.o2o.business.freshman.model.YiYuanListDataModel;
import com.galvalio.o2o.business.freshman.model.YiYuanListModel;
import com.galvalio.o2o.business.freshman.request.YiYuanListRequest;
import com.galvalio.o2o.business.freshman.stat.YiYuanStats;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.HttpResponse;

import java.util.List;

public class YiYuanGoodsListFragment extends AsyncLoadListFragment<GoodsModel> {

    /**
     * Request filters read in readArguments; any key missing from the arguments leaves its field
     * null.
     */
    private String adId;
    private String cityId;
    private String plazaId;
    /**
     * Referring page id, set only through newPreArguments and passed to the area-switch stat in
     * onCreate.
     */
    private String prePage;

    /**
     * Host activity, set by the cast in onAttach; it receives explain URLs through showExplain.
     */
    private YiYuanGoodsListFragment.OnExplainListener listener;

    @Override
    protected int getLayoutResId() {
        return R.layout.yiyuangoods_list_fragment;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement OnExplainListener fails here at attach time with a
            // ClassCastException, not later when the first explain URL arrives.
            listener = (YiYuanGoodsListFragment.OnExplainListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + "must implement OnShowMenuListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read first so that prePage holds the argument value, not null, when the
        // stat is logged.
        readArguments();
        YiYuanStats.logAreaSwitch(prePage);
    }

    @Override
    protected void onInflated(View root, Bundle savedInstanceState) {
        super.onInflated(root, savedInstanceState);
        // The item click listener needs the inflated list view, so it is attached only after
        // super.onInflated.
        initListView();
    }

    @Override
    protected DataSource<GoodsModel> createDataSource() {
        return new DataSource<GoodsModel>() {
            @Override
            protected List<GoodsModel> fetchPage(int startPage, int pageSize) {
                // Turns the page index into an item offset: page 2 with a page size of 20 gives
                // offset 40. This runs off the main thread, which updateHasMore checks.
                return updateHasMore(startPage * pageSize, startPage);
            }
        };
    }

    @Override
    protected BaseListAdapter2<GoodsModel> createAdapter() {
        return new YiYuanListAdapter();
    }

    private void initListView() {
        // The listener is attached only when the refreshable view is a ListView; with any other
        // view, taps do nothing.
        if (getRefreshableView2() instanceof ListView) {
            ((ListView) getRefreshableView2()).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                    NBSEventTraceEngine.onItemClickEnter(view, position, this);
                    int headerCount = ((ListView) getRefreshableView2()).getHeaderViewsCount();
                    // List positions count header views, so the headers are subtracted: with one
                    // header, a tap at position 3 reads data item 2.
                    int dataPosition = position - headerCount;

                    final GoodsModel goods = getItemAt(dataPosition);
                    // Device info is appended to the goods detail URL, and the result is wrapped
                    // in the default H5 page URL before the web view opens.
                    H5Service.builder().with(getActivity())
                            .url(H5Pages.DEFAULT_URL.getUrl(FlashBuyUrlUtils.appendDevInfo(goods.getDetailUrl()))).open();
                    NBSEventTraceEngine.onItemClickExit();
                }
            });
        }
    }

    private List<GoodsModel> updateHasMore(int offset, int page) {

        // Guards against running on the main thread, because execute below returns the response
        // directly and so blocks until it arrives.
        ApiRequestHelper.assertNotOnMainThread();
        YiYuanListRequest request = new YiYuanListRequest();
        request.withAdId(adId);
        request.withCityId(cityId);
        request.withPlazaId(plazaId);
        request.setOffset("" + offset);
        request.setPageSize("" + page);

        // A null response, a null result, a non-success status or null data all fall through to
        // the null return at the end.
        HttpResponse<YiYuanListDataModel> response = request.build().execute();
        if (response != null) {
            YiYuanListDataModel dataModelModelW = response.getResult();
            if (dataModelModelW != null) {
                if (ResponseUtils.isSuccess(dataModelModelW.getStatus())) {
                    final YiYuanListModel dataModel = dataModelModelW.getData();
                    final String explainUrl = dataModel != null ? dataModel.getExplainUrl() : null;
                    // The explain URL is handed over on the UI thread, because this method runs in
                    // the background. It happens on every page whose response carries one, so the
                    // host may be called more than once.
                    if (!TextUtils.isEmpty(explainUrl)) {
                        ToastUtils2.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showExplain(explainUrl);
                            }
                        });

                    }
                    if (dataModel != null) {
                        return dataModel.getGoodsList();
                    }
                }
            }
        }
        // Each failure path ends here with null rather than an exception.
        return null;
    }

    /**
     * Arguments for a list filtered by ad, city and plaza; the keys match those that readArguments
     * reads.
     */
    public static Bundle newArguments(String adId, String cityId, String plazaId) {
        Bundle bundle = new Bundle();
        bundle.putString("adId", adId);
        bundle.putString("cityId", cityId);
        bundle.putString("plazaId", plazaId);
        return bundle;
    }

    /**
     * Arguments holding only the ad id and the referring page; cityId and plazaId then stay null.
     */
    public static Bundle newPreArguments(String adId, String prePage) {
        Bundle bundle = new Bundle();
        bundle.putString("adId", adId);
        bundle.putString("pre_page", prePage);
        return bundle;
    }

    private void readArguments() {
        if (getArguments() != null) {
            adId = getArguments().getString("adId");
            cityId = getArguments().getString("cityId");
            plazaId = getArguments().getString("plazaId");
            prePage = getArguments().getString("pre_page");
        }
    }


    private void showExplain(String url) {
        // Does nothing when no host listener has been set.
        if (listener != null) listener.onExplainUrl(url);
    }


    /**
     * Host activities implement this to receive the explain URL from a list response.
     */
    public interface OnExplainListener {
        void onExplainUrl(String url);
    }

    @Override
    protected void onLoadNoMore() {

        // Shows a no-more-data toast, then replaces the bottom loading tip through hideBottomView.
        ToastUtils2.showToast(R.string.plaza_detail_no_more_data);
        hideBottomView();
    }

    @Override
    protected void showEmptyView() {
        // The empty tip takes its text from getEmptyTextResId, so overriding that method alone
        // changes the message.
        EmptyTipsHelper.showEmpty(mRefreshView, ResourceUtils.getString(getEmptyTextResId()),
                null);
    }

    @Override
    protected int getEmptyTextResId() {
        return R.string.base_default_no_content;
    }

    @Override
    protected void hideBottomView() {
        // The loading-more tip is removed first so it does not stay beside the new tip. When there
        // is no network, the network error view is shown instead of the end-of-list tip.
        TipsViewHelper.removeTips(mBottomView, new TipsType[]{TipsType.LOADING_MORE});
        if (NetworkUtils.isNetworkAvailable()) {

            TipsViewHelper.createTipsView(mBottomView, TipsType.COMMODITY_NO_MORE);
        } else {
            showNetworkErrorView();
        }
    }
}
