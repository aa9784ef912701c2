/*
 * Shows the goods of one flash-sale scene in a list whose pull-to-refresh is turned off.
 * onInflated reads the arguments built by newArguments, sets up the list view and a fresh adapter,
 * and fetches the scene's list URL once; the response callback fills the adapter. A tap first
 * checks the scene's status in the alarm manager and shows an ended dialog for status 2; otherwise
 * it logs statistics and opens the item's detail page in an H5 web view. A parent pager can call
 * canScrollUp to route drags, and notifyAdapterChanged to redraw rows.
 */
package com.galvalio.o2o.business.flashbuy.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.flashbuy.FlashBuyAlarmManager;
import com.galvalio.o2o.business.flashbuy.model.FlashBuyListModel;
import com.galvalio.o2o.business.flashbuy.model.FlashBuySceneInfo;
import com.galvalio.o2o.business.flashbuy.model.GoodsModel;
import com.galvalio.o2o.business.flashbuy.mvc.adapter.FlashBuyGoodsAdapter;
import com.galvalio.o2o.business.flashbuy.request.FlashBuyListUrlRequest;
import com.galvalio.o2o.business.flashbuy.utils.FlashBuyStatistics;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.widget.draglayout.DragLayoutHelper;

import java.util.List;

/**
 * 秒杀商品列表Fragment
 */
public class FlashBuyListNewFragment extends AsyncLoadFragment {
    
    //视图
    private ListView listView;
    /**
     * Wraps the plain listView; the inner list is what receives the adapter and the click
     * listener.
     */
    private RefreshableListView refreshableListView;
    private FlashBuyGoodsAdapter adapter;
    
    //fragment 接收参数常量
    private static String AD_ID_KEY = "adId";
    private static String CITY_ID_KEY = "cityId";
    private static String PLAZA_ID_KEY = "plazaId";
    private static String SCENE_INFO_KEY = "sceneInfo";
    
    //接收参数
    private String adId;
    private String cityId;
    private String plazaId;
    /**
     * Scene supplying the list URL, the id checked on click and the data handed to the adapter;
     * onInflated needs it to be present in the arguments.
     */
    private FlashBuySceneInfo sceneInfo;
    
    public static Bundle newArguments(String adId, String cityId, String plazaId, FlashBuySceneInfo sceneInfo) {
        Bundle extras = new Bundle();
        extras.putString(AD_ID_KEY, adId);
        extras.putString(CITY_ID_KEY, cityId);
        extras.putString(PLAZA_ID_KEY, plazaId);
        // The scene travels as a Serializable, so readArguments has to cast it back to
        // FlashBuySceneInfo.
        extras.putSerializable(SCENE_INFO_KEY,sceneInfo);
        return extras;
    }
    
    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        // Order matters: the arguments must be read first so sceneInfo exists, and initListView
        // must run before setupAdapter, which attaches the adapter to listView. Without a scene
        // argument, the getListUrl call below throws a NullPointerException.
        readArguments();
        initListView(); //初始化listview
        setupAdapter();
        loadGoodsList(sceneInfo.getListUrl());
        
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 2: 场次已结束
                if(FlashBuyAlarmManager.getInstance().get(sceneInfo.getSceneId()) == 2){
                    showGameOverDialog();
                    return;
                }
                // Header rows are counted in the click position, so they are subtracted before
                // indexing the adapter. For example, with one header, a tap at position 3 reads
                // item 2, and the statistic logs rank 3 (position + 1).
                position = position - listView.getHeaderViewsCount();
                GoodsModel item  = adapter.getGoodsItem(position);
                //统计
                FlashBuyStatistics.logSeckillList(item.getId(), String.valueOf(position + 1));
                //统计---秒杀广场商铺商品点击
                FlashBuyStatistics.logGoodsClick(plazaId,item.getId());
                
                //跳转到商品详情页
                String detailUrl =  item.getDetailUrl();
                // The marker is joined with "&", so the detail URL is expected to already carry a
                // query string.
                detailUrl += "&fspmid=MALL_PLAZADETAIL_ENTER";
                detailUrl = H5Pages.DEFAULT_URL.getUrl(detailUrl);
                String url = Uri.parse(detailUrl).buildUpon().toString();
                H5Service.getH5Service()
                        .createWebClient(getActivity())
                        .setTargetActivity(ShadowH5Activity.class)
                        .setUrl(url)
                        .setSource("PROMOTION_LIST")
                        .open();
            }

        });
    }
    
    @Override
    protected int getLayoutResId() {
        return R.layout.flashbuy_goods_fragment;
    }
    
    @Override
    protected void onStartLoading() {
        
    }
    
    /**
     * read arguments
     */
    private void readArguments() {
        final Bundle args = getArguments();
        if (args != null) {
            adId = args.getString(AD_ID_KEY);
            cityId = args.getString(CITY_ID_KEY);
            plazaId = args.getString(PLAZA_ID_KEY);
            sceneInfo = (FlashBuySceneInfo)args.getSerializable(SCENE_INFO_KEY);
            if(sceneInfo == null){
                return;
            }
        }
    }
    
    private void initListView() {
        refreshableListView = (RefreshableListView)mContentView.findViewById(R.id.common_fragment_listview);
        refreshableListView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView = refreshableListView.getRefreshableView();
    }
    
    /**
     * 判断是否在顶部
     *
     * return 在顶部true，否则false
     */
    public boolean canScrollUp() {
        // Returns false until initListView has set listView; otherwise it asks DragLayoutHelper
        // whether the list can still scroll up.
        return listView != null ? DragLayoutHelper.canScrollUp(listView) : false;
        
    }
    
    /**
     * show gameover dialog
     */
    private void showGameOverDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setMessage(getString(R.string.flash_buy_game_over));
        // The listener is empty because an AlertDialog button dismisses the dialog by itself.
        dialog.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog.show();
    }
    
    public void loadGoodsList(String url){
        // The loading view is dismissed first thing in the callback, before the isAdded check, so
        // it is cleared even if the fragment has meanwhile been detached.
        showLoadingView();
        FlashBuyListUrlRequest request = new FlashBuyListUrlRequest();
        request.setIsNeedToastError(false);
        request.setUrl(url);
        request.setDataCallback(new DataCallback(){
            @Override
            public void onDataCallback(Object data) {
                handleListModel((FlashBuyListModel) data);
            }
            
            /**
             * 处理秒杀列表返回数据
             */
            public void handleListModel(FlashBuyListModel model){
                dismissLoadingView();
                // Once detached, the views and adapter must not be touched, so the callback stops
                // here.
                if(!isAdded()){
                    return;
                }
                refreshableListView.onRefreshComplete();
                if(null != model && ResponseUtils.isSuccess(model.getStatus()) ){
                     List<GoodsModel> data = model.getList();
                     // A failed or empty response leaves the current rows unchanged; only a
                     // non-empty list replaces the data and is logged as shown.
                     if (!CollectionUtils.isEmpty(data)) {
                         adapter.setData(data);
                         FlashBuyStatistics.logGoodsListFlick(plazaId,data);
                     }
                }
            }
        });
        request.build().execute();
    }

    public void setupAdapter() {
        // Drops any earlier adapter after clearing it, so a repeated call starts from an empty
        // list.
        if (adapter != null) {
            adapter.clear();
            adapter = null;
        }
        
        adapter = new FlashBuyGoodsAdapter();
        listView.setAdapter(adapter);
        adapter.setSceneInfo(sceneInfo);
    }
    
    
    public void notifyAdapterChanged(){
        // Does nothing before setupAdapter has created an adapter.
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }
}
