/*
 * Shows stores in a single-column list and, above it, a gallery of up to five stores. List pages
 * come from HomeDataApi.fetchStoreSquare through loadModel, which uses the inherited findParams.
 * processModel runs a model through chained distance, plaza, sort and filter mappers before
 * rebuilding the tabs. Separately, requestData fetches page 1 with its own store-plaza parameters
 * on an IO thread and hands at most five items to showGallery on the main thread.
 */
package com.galvalio.o2o.business.home.fragment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.adapter.ShoppingGalleryAdapter;
import com.galvalio.o2o.business.home.adapter.StoreSquareAdapter;
import com.galvalio.o2o.business.home.fragment.base.TempBaseFragment;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel;
import com.galvalio.o2o.business.home.model.FindParamsModel;
import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.o2o.business.home.type.FindType;
import com.galvalio.o2o.business.home.type.StoreType;
import com.galvalio.o2o.business.home.type.TabType;
import com.galvalio.o2o.business.home.utils.HomeDataApi;
import com.galvalio.o2o.business.home.view.HomeShoppingGallery;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.mvc.BaseModel;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HomeShoppingFragment extends TempBaseFragment<StoreSquareModel.Item>
{
    @Override
    protected void processModel(AbstractHomeListModel model)
    {
        // With no scheduler, Observable.just runs the four mappers synchronously on the calling
        // thread in this order, and each mapper receives the previous mapper's result.
        Observable.just(model).map(distanceMapper).map(plazaMapper).map(sortMapper).map(filterMapper)
                .subscribe(new Action1<AbstractHomeListModel>()
                {
                    @Override
                    public void call(AbstractHomeListModel model)
                    {
                        handleSuccess(model);
                    }

                    private void handleSuccess(AbstractHomeListModel model)
                    {
                        // The tabs are set up only when filter data is present, and always in
                        // plaza, sort, filter order.
                        if (HomeShoppingFragment.this.hasFilterData())
                        {
                            HomeShoppingFragment.this.setupPlazaTab();
                            HomeShoppingFragment.this.setupSortTab();
                            HomeShoppingFragment.this.setupFilterTab();
                        }
                    }
                }, new Action1<Throwable>()
                {
                    @Override
                    public void call(Throwable throwable)
                    {
                        handleError(throwable);
                    }

                    private void handleError(Throwable throwable)
                    {
                        // A null throwable or null message is skipped, and anything thrown while
                        // logging is caught and dropped so the error path cannot throw.
                        try
                        {
                            if (throwable != null && throwable.getMessage() != null)
                            {
                                Log.e(this.getClass().getSimpleName(), throwable.getMessage());
                            }
                        }
                        catch (Throwable t)
                        {

                        }
                    }
                })
        ;
    }


    /**
     * 创建适配器
     */
    @Override
    protected BaseListAdapter<StoreSquareModel.Item> createAdapter()
    {
        return new StoreSquareAdapter();
    }

    /**
     * Pages are requested with the inherited findParams, so page 2 of size 10 calls
     * fetchStoreSquare(findParams, 2, 10).
     */
    @Override
    protected AbstractHomeListModel<StoreSquareModel.Item> loadModel(int pageSize, int page, Map<String, Object> store)
    {
        // 实现网络请求
        return HomeDataApi.fetchStoreSquare(findParams, page, pageSize);
    }

    @Override
    protected void initParams(FindParamsModel queryParams)
    {
        // These values match the ones requestData builds, so the list and the gallery query the
        // same store-plaza category.
        queryParams.storeType = StoreType.SQUARE;
        queryParams.tabType = TabType.STORE;
        queryParams.mType = FindType.STORE_PLAZA.getValue();
    }

    protected int getColumns()
    {
        return 1;
    }

    /**
     * 返回顶部布局
     */
    @Override
    protected int getHeaderLayoutRes()
    {
        return R.layout.view_shopping_top;
    }

    @Override
    protected void bindHeaderItem(View itemView, BaseModel topModel)
    {
    }

    @Override
    protected void requestData()
    {
        // A fresh params object keeps the gallery request independent of the filter state held in
        // findParams.
        final FindParamsModel toSendParams = new FindParamsModel();
        toSendParams.storeType = StoreType.SQUARE;
        toSendParams.tabType = TabType.STORE;
        toSendParams.mType = FindType.STORE_PLAZA.getValue();
        dragFinished = false;

        final int DEFAULT_PAGE = 1;
        final int DEFAULT_PAGE_SIZE = 10;

        // Because of subscribeOn, this body runs on an IO thread, keeping the blocking network
        // call off the UI thread. Because of observeOn, the mapped list is delivered on the main
        // thread, where views may be touched.
        Observable.create(new Observable.OnSubscribe<StoreSquareModel>()
        {
            @Override
            public void call(Subscriber<? super StoreSquareModel> subscriber)
            {
                if (subscriber != null)
                {
                    StoreSquareModel storeSquareModel = HomeDataApi.fetchStoreSquare(toSendParams, DEFAULT_PAGE, DEFAULT_PAGE_SIZE);
                    // A null result becomes an error with the message Network Exception, and the
                    // empty onError below means the gallery is then simply not shown.
                    if (storeSquareModel != null)
                    {
                        subscriber.onNext(storeSquareModel);
                        subscriber.onCompleted();
                    }
                    else
                    {
                        subscriber.onError(new Throwable("Network Exception"));
                        subscriber.onCompleted();
                    }
                }

            }
        }).map(new Func1<StoreSquareModel, List<StoreSquareModel.Item>>()
        {
            @Override
            public List<StoreSquareModel.Item> call(StoreSquareModel storeSquareModel)
            {
                // An unsuccessful model maps to an empty list, which showGallery ignores, so a
                // failed response leaves the gallery untouched.
                return (storeSquareModel != null && storeSquareModel.isSuccess()) ? storeSquareModel.getList() : new ArrayList<StoreSquareModel.Item>();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<StoreSquareModel.Item>>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {

                    }

                    @Override
                    public void onNext(List<StoreSquareModel.Item> items)
                    {
                        handleList(items);
                    }

                    // The gallery shows at most five items, so 8 items are cut with subList(0, 5)
                    // to the first five, while 3 items are shown as they are.
                    private void handleList(List<StoreSquareModel.Item> items)
                    {
                        // 轮播图最多显示5项
                        if (items.size() > 5)
                        {
                            showGallery(items.subList(0, 5));
                        }
                        else
                        {
                            showGallery(items);
                        }
                    }


                });
    }

    private void showGallery(List<StoreSquareModel.Item> items)
    {
        // An empty list leaves the gallery as it was. Otherwise the view is looked up again in
        // mContentView and gets a new adapter on every call.
        if (!CollectionUtils.isEmpty(items))
        {
            HomeShoppingGallery gallery = (HomeShoppingGallery) mContentView.findViewById(R.id.shopping_gallery);
            final ShoppingGalleryAdapter adapter = new ShoppingGalleryAdapter();
            adapter.setItems(items);
            gallery.setAdapter(adapter);
            gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {
                    // The trace engine's enter and exit calls bracket the selection handling, so
                    // the adapter lookup and onStoreSelected run between them.
                    NBSEventTraceEngine.onItemSelectedEnter(view, position, this);
                    StoreSquareModel.Item item = adapter.getItem(position);
                    onStoreSelected(item);
                    NBSEventTraceEngine.onItemSelectedExit();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent)
                {

                }
            });
        }
    }

    private void onStoreSelected(StoreSquareModel.Item item)
    {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        // Only delegates to the superclass and adds no behaviour of its own.
        super.setUserVisibleHint(isVisibleToUser);
    }

}
