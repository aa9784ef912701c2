package com.galvalio.o2o.business.hotel.service;

import android.content.Context;
import android.net.Uri;

import com.galvalio.o2o.business.hotel.HotelServiceError;
import com.galvalio.o2o.business.hotel.activity.HotelEntryActivity;
import com.galvalio.o2ocommon.ffservice.u.HotelRouter;
import com.galvalio.o2ocommon.ffservice.u.HotelService;

/**
 * The hotel service registered as "hotel": the hotel home is the entry page; the hotel, list and
 * order pages are not in this build, so they show the hotel module's upgrade notice.
 */
public class HotelNavigatorImpl extends HotelService {

    private final HotelRouter router = new Router();

    @Override
    public HotelRouter getRouter() {
        return router;
    }

    private static class Router extends HotelRouter {

        @Override
        public void openHotel(Context context) {
            HotelEntryActivity.start(context);
        }

        @Override
        public void openHotelWithId(Context context, String hotelId) {
            HotelServiceError.showUpgradeDialog(context);
        }

        @Override
        public void openHotelUri(Context context, Uri url) {
            HotelServiceError.showUpgradeDialog(context);
        }

        @Override
        public void openOrderDetail(Context context, String orderNo) {
            HotelServiceError.showUpgradeDialog(context);
        }
    }
}
