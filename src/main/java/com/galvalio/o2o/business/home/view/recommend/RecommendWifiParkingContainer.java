/*
 * Shows a plaza card and sends its clicks on. setData fills in the name, image, distance and more
 * button, and then either the address or a vertical text view whose lines getMList builds from the
 * model's more list. mloopArrayList keeps the bean behind each line in the same order, so
 * onItemClick can map a position back to its type and URL. The plaza layout and image get the $3
 * and $4 listeners, whose dispatchPlazaClick calls onPlazaClicked, and the more button gets $5.
 * The card only becomes visible if currentOfflineStatus is 0 when setData runs.
 */
package com.galvalio.o2o.business.home.view.recommend;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.recommend.RecommendWifiParkingResponseModel;
import com.galvalio.o2o.business.home.model.recommend.RecommendWifiParkingResponseModel.RecommendWifiParkingModel;
import com.galvalio.o2o.business.home.model.recommend.RecommendWifiParkingResponseModel.RecommendWifiParkingModel.PlazaInfoBean;
import com.galvalio.o2o.business.home.utils.HomeSelectionTrackUtils;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.VerticalTextview;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.galvalio.o2ocommon.ffservice.plaza.PlazaServiceHolder;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

/**
 * WIFI和停车场推荐容器
 *
 */
public class RecommendWifiParkingContainer extends LinearLayout implements ViewProvider {
    
    /** 广场名称 */
    private TextView plazaNameView;
    /** 广场地址 */
    private TextView plazaAddressView;
    /** 更多广场 */
    private LinearLayout morePlazaView;
    /** 广场图片 */
    private CircleAsyncImageView plazaImageView;
    /** 距离布局 */
    private LinearLayout distanceLayout;
    private TextView distanceView;
    private VerticalTextview flashLightView;
    private RelativeLayout plazaLayout;
    /**
     * Defaults to 1, which setData treats as hidden; only 0 makes the card visible.
     */
    private int currentOfflineStatus = 1;
    /**
     * Scratch copy of moreLoops that getMList rebuilds on each call, minus the discount, shop and
     * movie items already taken.
     */
    public  ArrayList<RecommendWifiParkingModel.LoopBean> remainingLoops = new ArrayList<RecommendWifiParkingModel.LoopBean>();
    /**
     * Source for the text lines. setData replaces it only when the model has a more list, so an
     * earlier list survives a model without one.
     */
    public  ArrayList<RecommendWifiParkingModel.LoopBean> moreLoops = new ArrayList<RecommendWifiParkingModel.LoopBean>();
    /**
     * Parallel to the list getMList returns: entry i is the bean behind text line i, and
     * onItemClick reads it by position.
     */
    public  ArrayList<RecommendWifiParkingModel.LoopBean> mloopArrayList = new ArrayList<RecommendWifiParkingModel.LoopBean>();
    private Random random;

    public RecommendWifiParkingContainer(Context context) {
        super(context);
    }

    public RecommendWifiParkingContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        plazaNameView = (TextView) findViewById(R.id.tv_plaza_name);
        plazaAddressView = (TextView) findViewById(R.id.tv_plaza_address);
        morePlazaView = (LinearLayout) findViewById(R.id.rl_more_plaza);
        plazaLayout = (RelativeLayout) findViewById(R.id.rl_plaza);
        plazaImageView = (CircleAsyncImageView) findViewById(R.id.iv_plaza);
        distanceLayout = (LinearLayout) findViewById(R.id.ll_distance);
        distanceView = (TextView) findViewById(R.id.tv_distance);
        flashLightView = (VerticalTextview) findViewById(R.id.tv_flash_light);
        // The views and random are only set here, after inflation, so setData and getMList need an
        // inflated layout.
        random = new Random();
        }


    public void setData(RecommendWifiParkingResponseModel model) {
        if (model != null && model.getData() != null) {
            RecommendWifiParkingModel data = model.getData();
            final PlazaInfoBean plazaInfo = data.getPlazaInfo();
            if(model != null && model.getData() != null && model.getData().getMore() != null) {
                // ArrayList.clone is shallow, so the beans are shared with the model; only the
                // list itself is separate.
                moreLoops = (ArrayList<RecommendWifiParkingModel.LoopBean>) model.getData().getMore().clone();
            }
            // moreLoops has already been replaced when this early return hides the card.
            if(plazaInfo == null){
                setVisibility(View.GONE);
                return;
            }
            HomeSelectionTrackUtils.trackPlazaAreaShow("1");
            HomeTrackUtils.trackDiscoverPlazaExposure(plazaInfo.getPlazaId());
            plazaImageView.loadImage(data.getPlazaInfo().getPic(), 0);

            plazaNameView.setText(plazaInfo.getPlazaName());
            // A non-empty more list swaps the address for the animated text view; otherwise the
            // address is shown.
            if(! CollectionUtils.isEmpty(moreLoops)){
                plazaAddressView.setVisibility(GONE);
                flashLightView.setVisibility(VISIBLE);

                flashLightView.setTextList(getMList());
                flashLightView.setStyle(12.0F, 0, Color.parseColor("#fd6154"));
                flashLightView.setAnimTime(800L);
                flashLightView.setTextStillTime(3000L);
                flashLightView.start();
            }else {
                plazaAddressView.setVisibility(View.VISIBLE);
                flashLightView.setVisibility(GONE);
                plazaAddressView.setText(plazaInfo.getPlazaAddress());
            }

            // Each time the animation ends getMList runs again, which redraws the random fill and
            // replaces mloopArrayList, so positions still match the new lines.
            flashLightView.setOnScrollEndListener(new VerticalTextview.OnScrollEndListener() {
                @Override
                public void onScrollEnd() { // 轮播动画停止之后调用
                    flashLightView.setTextList(getMList());
                    flashLightView.start();
                }
            });

            flashLightView.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
                @Override
                public void onItemClick(int position) { // 轮播被点击时调用
                    HomeTrackUtils.trackDiscoverMovieTabExposure();
                    // discount and shop reuse the plaza layout's own listener, movie opens the URL
                    // through the cinema service, flashsale and coupon route the URL, and any
                    // other type does nothing.
                    switch (mloopArrayList.get(position).getType()){
                        case "discount":
                            plazaLayout.callOnClick();
                            break;
                        case "shop":
                            plazaLayout.callOnClick();
                            break;
                        case "movie":
                            CinemaServiceHolder.getModule().getService().openMovie(getContext(),mloopArrayList.get(position).getUrl(), null);
                            break;
                        case "flashsale":
                            FFanRouter.route(getContext(),mloopArrayList.get(position).getUrl());
                            break;
                        case "coupon":
                            FFanRouter.route(getContext(),mloopArrayList.get(position).getUrl());
                            break;
                    }
                }
            });
            plazaLayout.setOnClickListener(new RecommendWifiParkingContainer$3(this, plazaInfo));
            plazaImageView.setOnClickListener(new RecommendWifiParkingContainer$4(this, plazaInfo));
            // Only the exact string "0" hides the button; any other value, null included, shows it
            // and attaches the $5 listener.
            if("0".equals(plazaInfo.getMorePlazaFlag())) {
                morePlazaView.setVisibility(GONE);
            } else {
                HomeTrackUtils.trackDiscoverPlazaMoreExposure(plazaInfo.getPlazaId());
                morePlazaView.setVisibility(VISIBLE);
                morePlazaView.setOnClickListener(new RecommendWifiParkingContainer$5(this, plazaInfo));
            }

            if(plazaInfo != null && !TextUtils.isEmpty(plazaInfo.getDistance())){
                distanceLayout.setVisibility(VISIBLE);
                distanceView.setText(plazaInfo.getDistance());
            } else {
                distanceLayout.setVisibility(GONE);
            }

            // Visibility is decided last from currentOfflineStatus, so setCurrentOfflineStatus(0)
            // must be called before setData; a later change has no effect until setData runs
            // again.
            if(currentOfflineStatus == 0){
                setVisibility(View.VISIBLE);
            } else {
                setVisibility(View.GONE);
            }
        } else {
            setVisibility(View.GONE);
        }
    }

    public VerticalTextview getVerticalTextView() {
        return flashLightView;
    }
    /**
     * Builds the text lines and refills mloopArrayList in the same order. If moreLoops is empty it
     * returns an empty list and leaves mloopArrayList as it was.
     */
    private ArrayList<String > getMList() {
        ArrayList<String > mlist = new ArrayList<String>();
        // Any exception, such as a bean whose type is null, is swallowed, and the names gathered
        // up to that point are returned.
        try{
            if(!CollectionUtils.isEmpty(moreLoops)){
                mloopArrayList = new ArrayList<RecommendWifiParkingModel.LoopBean>();
                remainingLoops = (ArrayList<RecommendWifiParkingModel.LoopBean>) moreLoops.clone();
                Iterator<RecommendWifiParkingModel.LoopBean> loopIterator = remainingLoops.iterator();
                while (loopIterator.hasNext()) {
                    RecommendWifiParkingModel.LoopBean item = loopIterator.next();
                    // Every discount, shop and movie item is always taken, in list order, before
                    // any random fill.
                    if(item.getType().equals("discount") || item.getType().equals("shop") || item.getType().equals("movie")) {
                        loopIterator.remove();
                        mlist.add(item.getName());
                        mloopArrayList.add(item);
                    }
                }

                if(remainingLoops.size() > 0) {
                    //还需要构造的条数
                    int constructLength = 5 - mloopArrayList.size();
                    for (int i = 0; i < constructLength; i++) {
                        // nextInt draws with replacement, so the same remaining item can appear on
                        // several lines.
                        int pos = random.nextInt(remainingLoops.size());
                        mlist.add(remainingLoops.get(pos).getName());
                        mloopArrayList.add(remainingLoops.get(pos));
                    }
                }
            }
        }catch (Exception e){

        }

        return mlist ;
    }
    /**
     * Only stored here; it takes effect on the next setData.
     */
    public void setCurrentOfflineStatus(int mCurrentOfflineStatus){
        currentOfflineStatus = mCurrentOfflineStatus;
    }
    final void onPlazaClicked(final PlazaInfoBean plazaInfo, View view) {
        HomeTrackUtils.trackDiscoverPlazaClick(plazaInfo.getPlazaId());
        HomeSelectionTrackUtils.trackNearestPlazaClick();
        // topPlazaFlag 1 takes priority over plazaType. Otherwise types 1, 2 and 4 call openPlaza
        // and type 3 calls openPlazaWithFlag with true; any other type only records the two
        // tracking calls.
        if(1 == plazaInfo.getTopPlazaFlag()){
            PlazaServiceHolder.getModule().getService().openTopPlaza(view.getContext(), plazaInfo.getCityId(), plazaInfo.getPlazaId(), plazaInfo.getPlazaName(),null, 1);
        } else {
            if(plazaInfo.getPlazaType() ==  1) {
                PlazaServiceHolder.getModule().getService().openPlaza(view.getContext(), plazaInfo.getCityId(), plazaInfo.getPlazaId(), plazaInfo.getPlazaName(),null);
            }else if(plazaInfo.getPlazaType() ==  2){
                PlazaServiceHolder.getModule().getService().openPlaza(view.getContext(), plazaInfo.getCityId(), plazaInfo.getPlazaId(), plazaInfo.getPlazaName(),null);
            }else if(plazaInfo.getPlazaType() ==  3){
                PlazaServiceHolder.getModule().getService().openPlazaWithFlag(view.getContext(), plazaInfo.getCityId(),plazaInfo.getPlazaId(), plazaInfo.getPlazaName(),null, true);
            }else if(plazaInfo.getPlazaType() ==  4){
                PlazaServiceHolder.getModule().getService().openPlaza(view.getContext(), plazaInfo.getCityId(), plazaInfo.getPlazaId(), plazaInfo.getPlazaName(),null);
            }
        }
    }


}
