/*
 * Confirm button of the discount dialog. It finds which radio button in the dialog's group is
 * checked. It applies that promotion to the captured cart product only when the choice differs
 * from the one marked selected when the dialog was built. It then closes the dialog. The promotion
 * list, radio group and product are captured at construction, so the tap sees the same data the
 * dialog was built from.
 */
package com.galvalio.o2o.business.trade.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.model.CartProduct;
import com.galvalio.o2o.business.trade.model.CartProductPromotion;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ToastUtils2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

//ViewOnClickListener
@NBSInstrumented
class ShoppingCartFragment$13 implements View.OnClickListener {
    /**
     * Static onClick description, filled once by ajc$preClinit during class initialization.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ShoppingCartFragment fragment;
    /**
     * The product's option promotions, in the order showDiscountDialog added one radio button per
     * entry. Child i of the group stands for promotions.get(i).
     */
    final List promotions;
    final RadioGroup group;
    final CartProduct product;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ShoppingCartFragment.java", ShoppingCartFragment$13.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trade.fragment.ShoppingCartFragment$5", "android.view.View", "v", "", "void"), 832);
    }

    ShoppingCartFragment$13(final ShoppingCartFragment fragment, final List list, final RadioGroup radioGroup, final CartProduct cartProduct) {
        this.fragment = fragment;
        this.promotions = list;
        this.group = radioGroup;
        this.product = cartProduct;
    }

    static final void onClick_aroundBody1(ShoppingCartFragment$13 listener, View view, JoinPoint joinPoint) {
        // -1 means no radio button is checked. It stays -1 if the loop finds none.
        int index = -1;
        // The bound is the promotion count, not the group's child count. This depends on the group
        // holding exactly one RadioButton per promotion, which showDiscountDialog sets up by
        // clearing the group first.
        for (int i = 0; i < listener.promotions.size(); i++) {
            RadioButton rd = (RadioButton) listener.group.getChildAt(i);
            if (rd.isChecked()) {
                index = i;
                break;
            }
        }
        // With nothing checked, a toast asks the user to pick a promotion, and the dialog stays
        // open.
        if (index == -1) {
            ToastUtils2.showToast(R.string.toast_please_check_promotion);
            return;
        }
        // selectedPromotionIndex is the index that was marked selected by the server when the
        // dialog was built. Example: it is 0 and the user checks index 1, so a promotion request
        // is sent. Checking index 0 again only closes the dialog.
        if (listener.fragment.selectedPromotionIndex != index) {
            // 重新选择一个活动，消除原来的
            ShoppingCartFragment.applyPromotionOn(listener.fragment, listener.product, (CartProductPromotion) listener.promotions.get(index));
        }
        // The dialog closes right away. applyPromotion shows loading and reloads the cart on
        // success.
        listener.fragment.dismissSkuDialog();
    }

    @Override
    public void onClick(View view) {
        try {
            // 事件进入
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The closure carries this listener, the view and a join point to
            // EventDispatcher.aroundClick, inside the tracing enter/exit calls.
            EventDispatcher.getInstance().aroundClick(new ShoppingCartFragment13Advice(new Object[]{this, view, Factory.makeJP(clickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
            // 事件结束
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows the original Throwable unchanged. The erased generic cast lets checked exceptions
     * through.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
