/*
 * Confirm button of the SKU dialog. After a network check, it reads the chosen SKU from the
 * fragment's skuLayout. It rewrites the captured CartProduct in place, keeping its previous sku
 * and store ids. It then sends a one-item "modify" action through the fragment's doAction and
 * closes the dialog. The kept old ids are what the fragment's syncSkuSelection and
 * getUniqueOldString use to find the line as it was before the edit.
 */
package com.galvalio.o2o.business.trade.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.model.CartProduct;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ToastUtils2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;

//ViewOnClickListener
@NBSInstrumented
class ShoppingCartFragment$4 implements View.OnClickListener {
    /**
     * Static onClick description, set once by ajc$preClinit.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ShoppingCartFragment fragment;
    /**
     * The cart line the dialog was opened for. It is changed in place when the user confirms.
     */
    final CartProduct product;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ShoppingCartFragment.java", ShoppingCartFragment$4.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trade.fragment.ShoppingCartFragment$12", "android.view.View", "v", "", "void"), 1001);
    }

    ShoppingCartFragment$4(final ShoppingCartFragment fragment, final CartProduct cartProduct) {
        this.fragment = fragment;
        this.product = cartProduct;
    }

    static final void onClick_aroundBody1(ShoppingCartFragment$4 listener, View view, JoinPoint joinPoint) {
        // Offline: a toast is shown, the product is left as it was, and the dialog stays open.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils2.showToast(R.string.network_error);
            return;
        }
        // skuLayout is replaced each time showSkuDialog runs. It is null only if no SKU dialog has
        // been built yet.
        if (listener.fragment.skuLayout != null) {
            String[] selectedSkuInfo = listener.fragment.skuLayout.getSelectedSku();
            String[] selectedSkuAttrs = listener.fragment.skuLayout.getSelectedAttrs();
            // If getSelectedSku returns null, nothing is changed or sent, and the dialog stays
            // open.
            if (selectedSkuInfo != null) {
                CartProduct product = listener.product;
                // 提交修改保存对应的动态属性
                product.setOldSkuId(product.getSkuId());
                product.setOldStoreId(product.getStoreId());

                // selectedSkuInfo is read by position: [0] sku id, [1] store id, [2] picture, [3]
                // price. The array needs at least four entries.
                product.setSkuId(selectedSkuInfo[0]);
                product.setNum(product.getNum());
                product.setStoreId(selectedSkuInfo[1]);
                product.setCheckType(product.getCheckType());
                product.setSkuAttr(selectedSkuAttrs);
                product.setSkuPic(selectedSkuInfo[2]);
                product.setSkuPrice(selectedSkuInfo[3]);

                // A one-element list, because the modify path in the fragment reads the edited
                // line with products.get(0).
                ArrayList<CartProduct> editItemOfSku = new ArrayList<CartProduct>();
                editItemOfSku.add(product);
                listener.fragment.doAction("modify", null, editItemOfSku);
                // The dialog closes before the server replies. A successful reply runs
                // syncSkuSelection and reloads the cart.
                listener.fragment.dismissSkuDialog();
            }
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // 事件进入
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The listener, the view and a join point are passed as a closure to
            // EventDispatcher.aroundClick, between the tracing calls.
            EventDispatcher.getInstance().aroundClick(new ShoppingCartFragment4ClickClosure(new Object[]{this, view, Factory.makeJP(clickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
            // 事件结束
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows the caught Throwable as it is. The erased cast lets checked exceptions through.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
