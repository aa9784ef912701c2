/*
 * Shared base for coupon-backed discount methods: binds a coupon or voucher to the user, or
 * unbinds the held one, through remote calls and reports the result to a listener. Each call
 * builds the API object, attaches a WandaHttpResponseHandler with a callback, then runs it with
 * WandaRestClient.execute, so results arrive asynchronously. A successful bind hands the returned
 * coupon to getChildMethod, and mCoupon is the state that unBind, getInfo and the subclass apply
 * and cancel read.
 */
package com.mirero.app.cinema.trade.discount;

import com.mirero.app.cinema.dao.Coupon;
import com.mirero.app.cinema.net.UserAPIBindCoupon;
import com.mirero.app.cinema.net.UserAPIUnBindCoupon;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;

public abstract class CouponBaseMethod extends DiscountMethod {

    /**
     * Null for instances made with a subclass's no-argument constructor until getChildMethod
     * stores a coupon.
     */
    protected Coupon mCoupon;

    /**
     * 解绑定优惠券<br/>
     * @param listener
     */
     public void unBind(final UnBindListener listener) {
         // Precondition: mCoupon must be set, otherwise this throws NullPointerException before
         // any request is sent.
         UserAPIUnBindCoupon api = new UserAPIUnBindCoupon(mCoupon.getCouponId(),mCoupon.getCouponType());
         new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {
             @Override
             public void OnRemoteApiFinish(BasicResponse resp) {
                 // Status 0 means success; any other status forwards the server's code and
                 // message.
                 if (resp.status == 0) {
                     if (listener != null) {
                         // The key comes from the coupon held at callback time.
                         listener.onUnBindSuccess(getUniqueKey());
                     }
                 } else {
                     if (listener != null) {
                         listener.onUnBindFail(resp.status,resp.msg);
                     }
                 }
             }
         });
         WandaRestClient.execute(api);
     }
    /**
     * 使用优惠方式
     * @param orderId
     * @param listener
     * @return
     */
    abstract public boolean apply(String orderId, BasicResponse.APIFinishCallback listener);
    /**
     * 取消使用优惠
     * @param orderId
     * @param listener
     * @return
     */
    abstract public boolean cancel(String orderId, BasicResponse.APIFinishCallback listener);

    /**
     * Adopts the coupon from a successful bind and returns the method passed to onBindSuccess.
     */
    abstract public CouponBaseMethod getChildMethod(Coupon info);
    /**
     * 绑定优惠券<br/>
     * @param cinemaid
     * @param couponname
     * @param tvoucher
     * @param pwdyn
     * @param password
     * @param listener
     */
    public void bind(String cinemaid,String couponname,String tvoucher,int pwdyn,String password,  final BindListener listener)
    {
        // Unlike unBind, this needs no held coupon; the coupon to adopt comes from the server's
        // reply.
        UserAPIBindCoupon api = new UserAPIBindCoupon(cinemaid,couponname,tvoucher,pwdyn,password);
        new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {

            @Override
            public void OnRemoteApiFinish(BasicResponse resp) {
                if (resp.status == 0) {
                    // The cast relies on the bind API producing a UserAPIBindCouponResponse.
                    UserAPIBindCoupon.UserAPIBindCouponResponse response = (UserAPIBindCoupon.UserAPIBindCouponResponse)resp;
                    if (listener != null) {
                        // In the shown subclasses getChildMethod stores the coupon in this object
                        // and returns it.
                        listener.onBindSuccess(getChildMethod(response.mCoupon));
                    }
                } else {
                    if (listener != null) {
                        listener.onBindFail(resp.status, resp.msg);
                    }
                }
            }
        });
        WandaRestClient.execute(api);
    }


    public Object getInfo() {
        return (Object)mCoupon;
    }
}
