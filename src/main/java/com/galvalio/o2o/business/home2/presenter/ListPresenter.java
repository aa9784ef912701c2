/*
 * Drives paged list loading. A DataSource and a PageLoader are built lazily on the first refresh
 * or loadMore. Each page fetch adds page and pageSize to the request, runs it synchronously and
 * posts the results to the list view on the main looper. refresh restarts at the first page and
 * replaces the list, while loadMore appends the next page. Each of them installs its own
 * PageLoader callback, so the most recent call decides how results are delivered.
 */
package com.galvalio.o2o.business.home2.presenter;

import android.os.Handler;
import android.os.Looper;

import com.galvalio.basecore.data.DataSource;
import com.galvalio.basecore.data.PageLoader;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.controller.ListController;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.rpc.http.callback.HttpResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 分页请求数据列表
 * 简化list的操作
 * append/create
 */
public abstract class ListPresenter<M, R> {
    protected ListController<M, R> view;
    private DataSource<M> pageSource;
    private PageLoader<M> pager;
    protected ApiRequest<R> request;
    protected Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set from firstPage() once, when the data source is built; each fetched page is compared with
     * it to tell the view whether it is the first.
     */
    private int startPage = 1;

    public ListPresenter() {
    }

    /**
     * 首页页码
     *
     * @return
     */
    protected int firstPage() {
        // 默认1
        return 1;
    }

    /**
     * 默认每页20条
     * @return
     */
    protected int pageSize() {
        // Read once when the PageLoader is created; a different value later does not reach an
        // existing pager.
        return 20;
    }

    public void loadMore() {
        hasNoView();
        // The callback is replaced on every call, so after a loadMore the pager's results are
        // appended instead of replacing the list.
        pager.setCallback(new DataSource.DataSourceCallback<M>() {
            @Override
            public void onSuccess(int page, int pageSize, List<M> resource) {
                // Results reach the view only while it is attached; otherwise they are dropped.
                if (!isViewDetached()) {
                    view.getCurrentView().onDataAppended(resource);
                }
            }

            @Override
            public void onFailure(final int page, int pageSize) {
                if (isViewDetached()) {
                    return;
                }
                // A failed next page is reported only through showLoadError.
                view.getCurrentView().showLoadError();
            }
        });


        //加载下一页数据
        pager.loadNext();
    }

    public void refresh() {

        hasNoView();
        //拉取最新数据
        pager.setPage(startPage);
        // The page was reset to startPage just before, so reload fetches from the first page, e.g.
        // page 1 with the default firstPage.
        pager.setCallback(new DataSource.DataSourceCallback<M>() {
            @Override
            public void onSuccess(int page, int pageSize, List<M> resource) {
                if (!isViewDetached()) {
                    view.getCurrentView().onDataLoaded(resource);
                }
            }

            @Override
            public void onFailure(final int page, int pageSize) {
                if (isViewDetached()) {
                    return;
                }
                // The view learns through onFragmentVisible whether the network is up: false when
                // it is unavailable, true when the failure happened with a connection.
                if (!NetworkUtils.isNetworkAvailable()) {
                    view.getCurrentView().onFragmentVisible(false);
                } else {
                    view.getCurrentView().onFragmentVisible(true);
                }
            }
        });
        pager.reload();
    }

    public void attachView(ListController<M, R> view) {
        this.view = view;
    }

    private void hasNoView() {
        // Builds the source and the pager only once; later calls reuse them along with the
        // startPage fixed here.
        if (pager == null) {
            if (pageSource == null) {
                startPage = firstPage();
                pageSource = new DataSource<M>() {
                    @Override
                    protected List<M> fetchPage(int pageSize, final int page) {
                        // The request is created on the first fetch and reused for later pages;
                        // each fetch adds its page numbers to this same object.
                        if (request == null) {
                            request = createRequest();
                        }
                        Map<String, Object> params = new HashMap<>();
                        // Both values go in as strings; for page 2 with page size 20 this adds
                        // page "2" and pageSize "20".
                        params.put("page", String.valueOf(page));
                        params.put("pageSize", String.valueOf(pageSize));
                        request.addExtraParams(params);
                        // The call runs synchronously on the thread that calls fetchPage; view
                        // updates below are posted to the main looper instead of being made here.
                        HttpResponse<R> res = request.build().execute();

                        final R data = null != res ? res.getData() : null;
                        List<M> list = null;
                        // Missing data still posts showPage with null, so the view can react to a
                        // failed or empty page; the returned list is null.
                        if (null == data) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isViewDetached()) {
                                        view.getCurrentView().showPage(data, page == startPage, page);
                                    }
                                }
                            });
                        } else {
                            // Each non-null response model must extend BaseErrorModel because
                            // handleAuthError casts to it; any other type makes the fetch throw
                            // IllegalArgumentException.
                            if (!(data instanceof BaseErrorModel)) {
                                throw new IllegalArgumentException("Response model must inherit from BaseErrorModel.");
                            }
                            // The steps run in order: auth check, has-more flag, subclass hook,
                            // then the page itself is posted; the items are parsed last as the
                            // return value.
                            handleAuthError(data);
                            notifyHasMore(data);
                            onDataLoaded(data);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isViewDetached()) {
                                        view.getCurrentView().showPage(data, page == startPage, page);
                                    }
                                }
                            });

                            // parseList runs here and again inside notifyHasMore, so an override
                            // must give the same result when called twice on one response.
                            list = parseList(data);

                        }
                        return list;
                    }
                };
            }
            pager = new PageLoader<>(pageSource, null);
            pager.setPageSize(pageSize());
        }
    }

    /**
     * Detached means the controller is gone or has no list view; posted tasks check this again
     * because the view may detach before they run.
     */
    private boolean isViewDetached() {
        return null == view || null == view.getCurrentView();
    }

    /**
     * Only the controller reference is cleared; the pager, source and request remain, so a later
     * attachView followed by refresh reuses them.
     */
    public void detachView() {
        view = null;
    }

    protected void handleAuthError(R data) {
        final BaseErrorModel errorModel = (BaseErrorModel) data;
        // Status 401 posts showUnauthorized; any other status continues without a view call here.
        if (errorModel.getStatus() == 401
                && !isViewDetached()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!isViewDetached()) {
                        view.getCurrentView().showUnauthorized();
                    }
                }
            });
        }
    }

    /**
     * Tells the view on the main thread whether more pages follow: the response models carry no
     * common more flag, so a page with items means there may be another one.
     */
    protected void notifyHasMore(R data) {
        // An empty parsed list gives false, e.g. a page with zero items ends paging while a page
        // with one item keeps it open.
        final boolean hasMore = !CollectionUtils.isEmpty(parseList(data));
        if (!isViewDetached()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!isViewDetached()) {
                        view.getCurrentView().setHasMore(hasMore);
                    }
                }
            });
        }
    }

    /**
     * Hook for subclasses: called on the loading thread with each non-null page response.
     */
    public void onDataLoaded(R data) {
    }

    /**
     * Called lazily from the first page fetch, on the fetching thread.
     */
    protected abstract ApiRequest<R> createRequest();

    /**
     * Maps one response to list items; the returned list reaches the view's onDataLoaded or
     * onDataAppended through the pager callback.
     */
    protected abstract List<M> parseList(R data);

}
