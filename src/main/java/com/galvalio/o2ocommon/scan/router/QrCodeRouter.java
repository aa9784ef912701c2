package com.galvalio.o2ocommon.scan.router;

import android.app.Activity;
import android.content.Context;

import com.galvalio.o2o.business.scancode.CouponScanHandler;
import com.galvalio.o2ocommon.ffservice.ao.ScanCodeCapability;
import com.galvalio.o2ocommon.ffservice.flashbuy.FlashBuyService;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.galvalio.ps.sub.buscard.util.BusCardRechargeHelper;

/**
 * Routes a scanned QR code to the modules that open it directly: each module's scan capability for
 * the code (the promoter's coupon and mall content links, the flash sale link, the trade's flash pay
 * and promotion links) is asked in turn whether it supports the code, and the first that does opens it.
 */
public class QrCodeRouter {

    public interface Processor {
        /** @return true when the code was taken and opened */
        boolean process(Context context, String code);
    }

    private static final QrCodeRouter INSTANCE = new QrCodeRouter();

    private final Processor processor = new Processor() {
        @Override
        public boolean process(Context context, String code) {
            if (!(context instanceof Activity)) {
                return false;
            }
            Activity activity = (Activity) context;
            return isSupported(new CouponScanHandler(activity, code))
                    || isSupported(FlashBuyService.getInstance().createDialog(activity, code))
                    || isSupported(TradeService.getInstance().getCartView(activity, code))
                    || isSupported(TradeService.getInstance().getOrderView(activity, code));
        }
    };

    private static boolean isSupported(ScanCodeCapability capability) {
        return capability != null && capability.isSupported();
    }

    public static QrCodeRouter getInstance() {
        return INSTANCE;
    }

    public Processor getProcessor() {
        return processor;
    }

    /** Finishes a paid bus card recharge order; onFinish runs once the order has been handled. */
    public interface BusCardHandler {
        void handlePaySuccess(Context context, String orderId, Runnable onFinish);
    }

    /** Looks the recharge order up and writes it to the card, as the bus card module does. */
    static class BusCardRechargeHandler implements BusCardHandler {
        @Override
        public void handlePaySuccess(Context context, String orderId, Runnable onFinish) {
            BusCardRechargeHelper.submitRechargeOrder(context, orderId, onFinish);
        }
    }

    private final BusCardHandler busCardHandler = new BusCardRechargeHandler();

    public BusCardHandler getBusCardHandler() {
        return busCardHandler;
    }
}
