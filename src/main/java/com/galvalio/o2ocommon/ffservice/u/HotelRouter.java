package com.galvalio.o2ocommon.ffservice.u;

import android.content.Context;
import android.net.Uri;

/**
 * 酒店服务Router
 */
public abstract class HotelRouter {
    /**
     * 打开酒店主页
     * @param context
     */
    public abstract void openHotel(Context context);

    /**
     * 打开某个酒店主页
     * @param context
     * @param hotelId
     */
    public abstract void openHotelWithId(Context context, String hotelId);

    /**
     * 打开某个酒店主页
     * @param context
     * @param url
     */
    public abstract void openHotelUri(Context context, Uri url);

    /**
     * 打开酒店订单详情
     * @param context
     * @param orderNo
     */
    public abstract void openOrderDetail(Context context, String orderNo);

    // The names callers use for the pages above.
    public void openOrder(Context context, String orderNo) {
        openOrderDetail(context, orderNo);
    }

    public void openHome(Context context) {
        openHotel(context);
    }

    public void openHotelList(Context context, Uri uri) {
        openHotelUri(context, uri);
    }
}
