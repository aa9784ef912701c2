/*
 * Handles clicks on the submit button of the add-address form. submitAddress copies the name,
 * phone, detail text, default-flag tag and the account's user id into the fragment's address. It
 * then checks name, phone, detail address and province in that order and shows a toast for the
 * first one that is empty. Only when all four are filled does it show the loading view and run a
 * ReceiveAddressUpdateRequest, whose AddAddressFragment$3$1 callback closes the screen on success.
 */
package com.galvalio.o2o.business.receiveaddress.fragment;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.receiveaddress.entity.ReceiveAddress;
import com.galvalio.o2o.business.receiveaddress.request.ReceiveAddressUpdateRequest;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.ToastUtils2;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class AddAddressFragment$3 implements android.view.View.OnClickListener {

    /**
     * Join point description built once in the static initializer and shared by every click.
     */
    private static JoinPoint.StaticPart staticPart = null;

    final AddAddressFragment fragment;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint()
    {
        Factory factory = new Factory("AddAddressFragment.java", AddAddressFragment$3.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.receiveaddress.fragment.AddAddressFragment$3", "android.view.View", "v", "", "void"), 100);
    }

    AddAddressFragment$3(AddAddressFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 添加收货地址
     */
    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(new AddAddressClickThreeClosure(new Object[] {
                this, view, joinPoint
            }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Creates the address when neither the arguments nor a picked region produced one; its
     * province name is then still empty, so the region check below stops the submit.
     */
    static final void submitAddress(AddAddressFragment$3 listener, View view, JoinPoint joinPoint) {
        if(listener.fragment.address == null) {
            listener.fragment.address = new ReceiveAddress();
        }
        listener.fragment.address.setDetailAddress(listener.fragment.detailInput.getText().toString());
        // The flag is the checkbox tag as toggled by AddAddressFragment$2, so it is "1" for the
        // default address and "0" otherwise.
        listener.fragment.address.setFlag(listener.fragment.defaultCheck.getTag().toString());
        listener.fragment.address.setPhone(listener.fragment.phoneInput.getText().toString());
        // The user id is taken from the current account on every submit, not from loaded
        // arguments.
        listener.fragment.address.setUserId(WandaAccountManager.getInstance().getUserId());
        listener.fragment.address.setName(listener.fragment.nameInput.getText().toString());
        // Only the first missing field is reported. For example, with name and phone empty, only
        // the name prompt appears.
        if(TextUtils.isEmpty(listener.fragment.address.getName())){
            ToastUtils2.show("请填写收件人");
        } else if(TextUtils.isEmpty(listener.fragment.address.getPhone())) {
            ToastUtils2.show("请填联系电话");
        } else if(TextUtils.isEmpty(listener.fragment.address.getDetailAddress())) {
            ToastUtils2.show("请填写详细地址");
        } else if(TextUtils.isEmpty(listener.fragment.address.getProvinceName())) {
            ToastUtils2.show("请填选择所在地区");
        } else {
            ReceiveAddressUpdateRequest request = new ReceiveAddressUpdateRequest();
            request.setAddress(listener.fragment.address);
            // Shown before the request starts; AddAddressFragment$3$1 dismisses it when the
            // response arrives.
            listener.fragment.showLoadingView();
            request.setDataCallback(new AddAddressFragment$3$1(listener));
            // The request only starts here; AddAddressFragment$3$1.onResponse gets the result when
            // it comes back.
            request.build().execute();
        }
    }
}
