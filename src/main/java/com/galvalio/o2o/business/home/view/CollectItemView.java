/*
 * Home-page block that shows a row of three brand tiles, a row of two store tiles and a refresh
 * row. The view comes from a layout; onFinishInflate looks up the child rows, so bindItems only
 * works on an inflated instance. bindItems rebuilds both rows on each call, gives every tile the
 * current fragment and a click listener holding its brand or store, and sends an exposure event
 * per tile. A click on the refresh row goes through EventDispatcher.onClickAround to handleClick,
 * which asks the fragment to reload the collect data.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.fragment.HomeGouwuFragment;
import com.galvalio.o2o.business.home.fragment.HomeShoppingV2Fragment;
import com.galvalio.o2o.business.home.model.GouwuCollectResponseModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;
import java.util.List;

/**
 * @description collect 模块
 */
@NBSInstrumented
public class CollectItemView extends LinearLayout implements View.OnClickListener, ViewProvider {
    /**
     * Filled once by the static initializer and reused for every refresh click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**
     * Package-private so the brand and store listeners can read it when clicked. Tiles get a copy
     * during bindItems, so calling setFragment afterwards reaches the listeners but not tiles
     * already built.
     */
    Fragment fragment;

    private LinearLayout brandsLayout;
    private LinearLayout storesLayout;
    private LinearLayout refreshLayout;

    private ImageView refreshImage;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CollectItemView.java", CollectItemView.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.CollectItemView", "android.view.View", "v", "",
                "void"), 95);
    }

    public CollectItemView(Context context) {
        super(context);
    }

    public CollectItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CollectItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CollectItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static CollectItemView inflate(final Context context) {
        // The cast succeeds only if the root of layout_collect_item is a CollectItemView.
        return (CollectItemView) ViewInflater.inflate(context, R.layout.layout_collect_item);
    }

    public void setFragment(Fragment fragment) {
        this.fragment=fragment;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The rows exist only once inflation finishes, so lookups happen here and not in the
        // constructors. bindItems depends on these fields, so an instance built without the layout
        // leaves them null.
        initViews();
    }

    private void initViews() {
        refreshImage = (ImageView) findViewById(R.id.collect_refresh);
        brandsLayout = (LinearLayout) findViewById(R.id.llBrands);
        storesLayout = (LinearLayout) findViewById(R.id.llStores);
        refreshLayout = (LinearLayout) findViewById(R.id.ll_collect_refresh);
        // Only the refresh row is registered on this view; the tiles get their own listeners in
        // bindItems.
        refreshLayout.setOnClickListener(this);
    }

    @Override
    public View getView() {
        return this;
    }

    // Click handling body, run by the event dispatcher through the closure built in onClick
    static final void handleClick(CollectItemView view, View v, JoinPoint joinPoint) {
        // Only the refresh row uses this listener, so any other id falls to the empty default.
        switch (v.getId()) {
            case R.id.ll_collect_refresh:
                // The two supported fragment types reload through differently named methods, both
                // with true; any other fragment, or none, makes the click do nothing.
                if(view.fragment!=null){
                    if(view.fragment instanceof HomeGouwuFragment){
                        ((HomeGouwuFragment)view.fragment).loadGouwuCollect(true);
                    }else if(view.fragment instanceof HomeShoppingV2Fragment){
                        ((HomeShoppingV2Fragment)view.fragment).loadCollectList(true);
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, v, joinPoint};
            // The array order (view, clicked child, join point) matches handleClick's parameters.
            dispatcher.onClickAround(new CollectItemViewClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Brands fill their row only if there are at least three and stores only if there are at least
     * two; beyond that, only the first three and the first two are used.
     */
    public void bindItems(List<GouwuCollectResponseModel.DataBean.BrandBean> brands, List<GouwuCollectResponseModel.DataBean.StoreBean> stores,boolean collectEnable,boolean hasNextPage) {

        // True only when both flags are true. In that case a list that is too short leaves its row
        // at its current visibility instead of hiding it. For example, with collectEnable true and
        // hasNextPage false, a two-brand list hides the brand row.
        boolean allEmpty=collectEnable && hasNextPage;

        // A list of two brands counts the same as an empty one, and a fourth or later brand is
        // never shown.
        if (!CollectionUtils.isEmpty(brands) && brands.size() >= 3) {
            brandsLayout.setVisibility(View.VISIBLE);
            // Clearing first means a rebind replaces the tiles instead of adding more after them.
            brandsLayout.removeAllViews();
            for (int i = 0; i < 3; i++) {
                CollectBrandItemView view = CollectBrandItemView.inflate(getContext());
                view.setFragment(fragment);
                LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Screen width minus 34dp, split three ways, with integer division. If 34dp is 102
                // px on a 1080 px screen, each tile is (1080 - 102) / 3 = 326 px, and the next
                // line makes it square.
                lp.width = (ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dip2px(getContext(), 34)) / (3);
                lp.height = lp.width;
                // Only the first two tiles get the 7dp right margin, so the last one ends flush
                // with the row.
                if (i < 2) {
                    lp.rightMargin = ScreenUtils.dip2px(getContext(), 7);
                }
                brandsLayout.addView(view, lp);
                // Declared final so the listener created below captures this exact brand.
                final GouwuCollectResponseModel.DataBean.BrandBean brandBean = brands.get(i);
                view.setData(brandBean);
                view.setOnClickListener(new CollectItemView$1(this, brandBean));
                try{
                    HomeTrackUtils.recordCommonEventIds();
                    HashMap<String, String> map=new HashMap<>();
                    map.put("brand_id",brandBean.getId());
                    // An exposure event is sent for every tile on every bind, so rebinding the
                    // same data logs it again.
                    StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGEPROMOTION_WORTHATTENTION_BRAND_SW",map);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        } else {
            if(!allEmpty){
                brandsLayout.setVisibility(View.GONE);
            }
        }
        // At least two stores are needed; a single store is treated as an empty list.
        if (!CollectionUtils.isEmpty(stores) && stores.size() >= 2) {
            storesLayout.setVisibility(View.VISIBLE);
            storesLayout.removeAllViews();
            for (int i = 0; i < 2; i++) {
                CollectStoreItemView view = CollectStoreItemView.inflate(getContext());
                view.setFragment(fragment);
                LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Screen width minus 27dp, split between two tiles. If 27dp is 81 px on a 1080 px
                // screen, the width is (1080 - 81) / 2 = 499 px.
                lp.width = (ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dip2px(getContext(), 27)) / (2);
                // Multiplying before dividing keeps the 436:490 ratio precise in integers: 499 *
                // 436 / 490 = 444 px.
                lp.height = lp.width * 436 / 490;
                // Only the first store tile gets the right margin, which leaves the second flush.
                if (i < 1) {
                    lp.rightMargin = ScreenUtils.dip2px(getContext(), 7);
                }
                storesLayout.addView(view, lp);
                final GouwuCollectResponseModel.DataBean.StoreBean storeBean = stores.get(i);
                view.setData(stores.get(i));
                view.setOnClickListener(new CollectItemView$2(this, storeBean));

                try{
                    HomeTrackUtils.recordCommonEventIds();
                    HashMap<String, String> map=new HashMap<>();
                    map.put("store_id",storeBean.getId());
                    StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGEPROMOTION_WORTHATTENTION_STORE_SW",map);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        } else {
            // Same rule as for brands: when allEmpty is true, a short store list does not hide the
            // row.
            if(!allEmpty){
                storesLayout.setVisibility(View.GONE);
            }
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast throws the original throwable unwrapped, so callers see the real
        // exception type.
        throw (T) thrown;
    }
}
