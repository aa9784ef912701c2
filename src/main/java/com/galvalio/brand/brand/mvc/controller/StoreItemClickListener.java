/*
 * Serves taps on two kinds of row. One is a store row of the brand details list, built from the
 * binder, URL and model; the other is a liked-store row, built from MyLikeStoreController and an
 * item. Each constructor nulls the other kind's fields, and onClick picks the path by whether item
 * is null. Store rows go through StoreClickClosure and dispatchClick to onStoreItemClick, and
 * liked-store rows go through aroundOnClick to onStoreClick. Each path has its own static join
 * point part.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.brand.brand.activity.BrandShopDetailH5Activity;
import com.galvalio.brand.brand.model.BrandDetailsStoresDataItemModel;
import com.galvalio.brand.brand.model.MyLikeStoreModel;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.h5.config.H5Pages;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

@NBSInstrumented
class StoreItemClickListener implements View.OnClickListener {
    /**
     * 执行方法内代码
     */
    static final void onStoreItemClick(StoreItemClickListener clickListener, View view,
                                                  JoinPoint joinPoint) {

        // An empty storeUrl makes the tap do nothing. The URL only acts as a gate, since the page
        // that opens is built from the store id.
        if (!TextUtils.isEmpty(clickListener.storeUrl)) {

		    // Reads the binder's package-private brandId through owner.
		    BrandStatHelper.trackStoreClick(clickListener.owner.brandId, clickListener.model.getStoreId());

            BrandShopDetailH5Activity.launch(view, H5Pages.BRAND_STORES_DETAIL.getUrl(clickListener.model.getStoreId()),
                                        clickListener.model.getStoreId());
        }
    }

    private final BrandStoresListItemBinder owner;
    private final BrandDetailsStoresDataItemModel model;
    private final String storeUrl;

    StoreItemClickListener(BrandStoresListItemBinder owner, String detailsUrl, BrandDetailsStoresDataItemModel model) {
        this.owner = owner;
        this.model = model;
        this.storeUrl = detailsUrl;
        // Final fields must be set in every constructor, hence the explicit nulls. A null item
        // selects the store-row path in onClick.
        this.item = null;
        this.controller = null;
    }

    // A row of the liked-stores list (MyLikeStoreController); it runs through StoreClickClosure2.
    final MyLikeStoreModel.MyLikeStoreItemModel item;
    final MyLikeStoreController controller;
    private static JoinPoint.StaticPart pointcut;

    static {
        // Static blocks run in textual order when the class loads, so pointcut and clickStaticPart
        // are both set before any click.
        Factory factory = new Factory("MyLikeStoreController.java", StoreItemClickListener.class);
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.controller.MyLikeStoreController$1", "android.view.View", "view", "", "void"), 86);
    }

    StoreItemClickListener(final MyLikeStoreController myLikeStoreController, final MyLikeStoreModel.MyLikeStoreItemModel item) {
        this.controller = myLikeStoreController;
        this.item = item;
        this.owner = null;
        this.model = null;
        this.storeUrl = null;
    }

    // Click body of a liked-store row, run by the event aspect through StoreClickClosure2.
    static final void onStoreClick(StoreItemClickListener storeItemClickListener, View view, JoinPoint joinPoint) {
        // Opening runs before tracking, so tracking is skipped if opening throws.
        MyLikeStoreController.callOpenStoreMerchant(storeItemClickListener.controller, view, storeItemClickListener.item);
        BrandStatHelper.trackLikeStoreClick(storeItemClickListener.item.getStoreId());
    }

    /**
     * 埋点调用入口
     * @param v 被点击的View对象
     */
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // A non-null item takes the liked-store path and returns early, calling the exit hook
            // itself.
            if (item != null) {
                JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, v);
                Object[] args = {this, v, joinPoint};
                EventDispatcher.aspectOf().aroundOnClick(new StoreClickClosure2(args).linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
                return;
            }

            // The state order must match StoreClickClosure.run: listener, tapped view, join point.
            ProceedingJoinPoint closureBinder = new StoreClickClosure(new Object[]{this, v, Factory.makeJP(clickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648);

            EventDispatcher.getInstance().dispatchClick(closureBinder);

            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased unchecked cast lets the caught throwable leave unchanged, checked or not.
        throw (T) thrown;
    }


    private static JoinPoint.StaticPart clickStaticPart = null;
    private static void initStaticParts() {
        Factory factory = new Factory("BrandDetailsStoresListItemController.java", StoreItemClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.controller.BrandDetailsStoresListItemController$1", "android.view.View", "v", "", "void"), 64);
    }

    static {
        initStaticParts();
    }

}
