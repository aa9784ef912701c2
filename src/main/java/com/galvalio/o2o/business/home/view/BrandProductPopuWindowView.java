/*
 * Content of a popup listing a brand's or store's products in a three-column grid, with a title, a
 * close button and a "more" button. The owner inflates it, passes it the PopupWindow with
 * setPopupWindow, and fills it with bindData. bindData also stores the brand, store and isBrand
 * flag that the click handler reads later. Clicks on the two buttons go through onClick, an
 * AspectJ join point and the event dispatcher into onClickAdvice. onClickAdvice dismisses the
 * popup or opens the brand or store page, and records a tracking event either way.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvalio.brand.brand.activity.BrandDetailsActivity;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.adapter.BrandProductAdapter;
import com.galvalio.o2o.business.home.model.GouwuBrandProductResponseModel;
import com.galvalio.o2o.business.home.model.GouwuCollectResponseModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;

@NBSInstrumented
public class BrandProductPopuWindowView extends LinearLayout implements View.OnClickListener,ViewProvider {
    /**
     * Only set through setPopupWindow. It must be set before the close button is tapped, because
     * onClickAdvice dismisses it without a check.
     */
    private PopupWindow popupWindow;
    private ImageView closeButton;
    private TextView titleText;
    private ImageView moreButton;
    private RecyclerView productList;
    private BrandProductAdapter adapter;
    /**
     * These three fields are written only by a bind that has products. onClickAdvice reads them to
     * choose the destination and the tracking key.
     */
    private GouwuCollectResponseModel.DataBean.BrandBean brand;
    private GouwuCollectResponseModel.DataBean.StoreBean store;
    private boolean isBrand;


    public BrandProductPopuWindowView(Context context) {
        super(context);
    }

    public BrandProductPopuWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static BrandProductPopuWindowView inflate(Context context) {
        return (BrandProductPopuWindowView) ViewInflater.inflate(context, R.layout.brand_product_popupwindow_view);
    }

    private void initViews() {
        closeButton = (ImageView) findViewById(R.id.ivClose);
        // Only the close and more buttons get this view as their listener. The switch in
        // onClickAdvice handles exactly their two ids.
        closeButton.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.tvName);
        moreButton = (ImageView) findViewById(R.id.ivMore);
        moreButton.setOnClickListener(this);
        productList = (RecyclerView) findViewById(R.id.productList);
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

    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public void bindData(GouwuBrandProductResponseModel productInfo,GouwuCollectResponseModel.DataBean.BrandBean brand,GouwuCollectResponseModel.DataBean.StoreBean store,boolean isBrand) {
        // A null response, null data or empty list returns early without touching the title, grid
        // or saved brand and store. A popup bound this way keeps whatever the previous bind left.
        if(productInfo == null || productInfo.getData() == null || CollectionUtils.isEmpty(productInfo.getData().getList())) {
            return;
        }
        this.brand = brand;
        this.store = store;
        this.isBrand = isBrand;
        // The title comes from the brand when isBrand is true and from the store otherwise, so
        // only the selected one must be non-null.
        titleText.setText(isBrand?brand.getTitle():store.getTitle());
        // Every bind installs a new three-column layout manager and a new adapter rather than
        // reusing the old ones.
        productList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new BrandProductAdapter();
        productList.setAdapter(adapter);
        // The adapter receives the same brand, store and flag as this view, along with the product
        // list.
        adapter.setData(productInfo.getData().getList() , brand ,store, isBrand);
    }

    private static JoinPoint.StaticPart onClickJoinPoint;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("BrandProductPopuWindowView.java", BrandProductPopuWindowView.class);
        onClickJoinPoint = factory
                .makeSJP("method-execution", factory
                        .makeMethodSig("1",
                                "onClick",
                                "com.galvalio.o2o.business.home.view.BrandProductPopuWindowView",
                                "android.view.View",
                                "v",
                                "",
                                "void"), 110);
    }
    /**
     * Takes the popup view, the clicked view and the join point, which are the same three values
     * the closure in onClick is built from.
     */
    static final void onClickAdvice(BrandProductPopuWindowView ri, final View v,
                                    JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.ivClose:
                // Dismissal happens before tracking and outside the try block, so the popup closes
                // even if tracking throws.
                ri.popupWindow.dismiss();
                try {
                    HomeTrackUtils.recordCommonEventIds();
                    HashMap<String, String> trackMap = new HashMap<>();
                    if (ri.isBrand) {
                        // The close event carries brand_id when isBrand is true and store_id
                        // otherwise.
                        trackMap.put("brand_id", ri.brand.getId());
                    } else {
                        trackMap.put("store_id", ri.store.getId());
                    }
                    StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGEPROMOTION_WORTHATTENTION_PRODUCTLIST_CLOSE", trackMap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ivMore:
                // A brand opens BrandDetailsActivity with its title and id. A store is routed to
                // its detail URL instead.
                if(ri.isBrand) {
                    BrandDetailsActivity.start(ri.getContext(), ri.brand.getTitle(), ri.brand.getId());
                }else{
                    FFanRouter.route(ri.getContext(), ri.store.getDetailUrl());
                }
                // As with close, tracking failures after navigation are printed and swallowed. The
                // event name here marks entering the full list.
                try {
                    HomeTrackUtils.recordCommonEventIds();
                    HashMap<String, String> trackMap = new HashMap<>();
                    if (ri.isBrand) {
                        trackMap.put("brand_id", ri.brand.getId());
                    } else {
                        trackMap.put("store_id", ri.store.getId());
                    }
                    StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGEPROMOTION_WORTHATTENTION_PRODUCTSLIST_ENTER", trackMap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Any other id does nothing, since only the two buttons are wired to this listener.
            default:
                break;
        }
    }
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint Advice = Factory.makeJP(onClickJoinPoint, this, this, v);
            // The NBSEventTraceEngine enter and exit calls wrap the dispatch. Exit is skipped if
            // dispatch throws, and the throwable passes through rethrow unchanged.
            EventDispatcher.getInstance().aroundClick(new BrandProductPopuWindowViewClickAdvice(new Object[]{this, v, Advice}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
