/*
 * Handles a tap on an address row's edit button by copying that row's bean into a new
 * ReceiveAddress and opening AddReceiveAddressActivity with it. onClick does not run this body
 * itself. It calls NBSEventTraceEngine's enter and exit around the work, builds an AspectJ join
 * point from a static part, and hands an AddressListEditClickInvoker to DataAspect's
 * onClickForView. The advice reaches handleClick through that closure. The static part is created
 * once in the class initializer and is shared by every instance.
 */
package com.galvalio.o2o.business.trade.mvc.binder;

import android.view.View;

import com.galvalio.event.aspect.DataAspect;
import com.galvalio.o2o.business.receiveaddress.activity.AddReceiveAddressActivity;
import com.galvalio.o2o.business.receiveaddress.entity.ReceiveAddress;
import com.galvalio.o2o.business.trade.activity.AddressListActivity;
import com.galvalio.o2o.business.trade.model.AddressListModel;
import com.galvalio.o2o.business.trade.mvc.view.AddressListItemView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class AddressListEditClickListener implements View.OnClickListener {
    /**
     * Filled by preClinit from the static initializer, so it is set before any click can build a
     * join point from it.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    final AddressListItemController controller;
    final AddressListModel.DataBean bean;
    final AddressListItemView itemView;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("AddressListItemController.java", AddressListEditClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trade.mvc.controller.AddressListItemController$1",
                "android.view.View", "v", "", "void"), 46);
    }

    AddressListEditClickListener(AddressListItemController controller, AddressListModel.DataBean data,
            AddressListItemView rootView) {
        this.controller = controller;
        this.bean = data;
        this.itemView = rootView;
    }

    // Click body, run through the aspect's around advice
    static final void handleClick(AddressListEditClickListener clickListener, View v, JoinPoint joinPoint) {
        // Copies each field of the row bean. The id is parsed from a string, so a non-numeric id
        // throws NumberFormatException and the screen is not opened.
        ReceiveAddress receiveAddress = new ReceiveAddress();
        receiveAddress.setAreaName(clickListener.bean.getAreaName());
        receiveAddress.setFlag(clickListener.bean.getFlag());
        receiveAddress.setDetailAddress(clickListener.bean.getDetailAddress());
        receiveAddress.setAreaId(clickListener.bean.getAreaId());
        receiveAddress.setCityId(clickListener.bean.getCityId());
        receiveAddress.setCityName(clickListener.bean.getCityName());
        receiveAddress.setId(Integer.parseInt(clickListener.bean.getId()));
        receiveAddress.setName(clickListener.bean.getName());
        receiveAddress.setPhone(clickListener.bean.getPhone());
        receiveAddress.setProvinceId(clickListener.bean.getProvinceId());
        receiveAddress.setProvinceName(clickListener.bean.getProvinceName());
        receiveAddress.setUserId(clickListener.bean.getUserId());
        // The item view's context is cast to AddressListActivity, so the row must be shown inside
        // that activity or the cast throws.
        AddReceiveAddressActivity.launch((AddressListActivity) clickListener.itemView.getContext(), 3321, receiveAddress);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // This listener is both the join point's this and its target, and the clicked view is
            // its only argument.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            DataAspect aspect = DataAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.onClickForView(new AddressListEditClickInvoker(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any Throwable from the advice leaves onClick as it is, without being wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception escape undeclared. The RuntimeException
     * return type lets callers write throw rethrow(...), although the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
