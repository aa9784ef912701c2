package com.galvalio.o2ocommon.scan.router;

import android.content.Context;

import com.galvalio.ps.sub.buscard.util.BusCardRechargeHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Routes a scanned QR code to the modules that open it directly. Modules register a Processor;
 * the router's processor offers the code to each of them in turn.
 */
public class QrCodeRouter {

    public interface Processor {
        /** @return true when the code was taken and opened */
        boolean process(Context context, String code);
    }

    private static final QrCodeRouter INSTANCE = new QrCodeRouter();

    private final List<Processor> processors = new CopyOnWriteArrayList<Processor>();

    private final Processor chain = new Processor() {
        @Override
        public boolean process(Context context, String code) {
            for (Processor processor : processors) {
                if (processor.process(context, code)) {
                    return true;
                }
            }
            return false;
        }
    };

    public static QrCodeRouter getInstance() {
        return INSTANCE;
    }

    public void register(Processor processor) {
        if (processor != null && !processors.contains(processor)) {
            processors.add(processor);
        }
    }

    public void unregister(Processor processor) {
        processors.remove(processor);
    }

    public Processor getProcessor() {
        return chain;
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
