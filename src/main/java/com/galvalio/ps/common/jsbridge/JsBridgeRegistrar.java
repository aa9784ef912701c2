/*
 * Registers a fixed set of JavaScript bridge handlers on a host's BridgeWebView. A static list
 * holds the handler classes, and register builds a one-shot registrar that creates each class
 * through its no-argument constructor. Each handler is attached to the host when the host is a
 * BaseH5Fragment, then registered under its own action name. Every register call creates new
 * handler instances, so state held in a handler such as GetRechargePhones' contact cache belongs
 * to that one registration.
 */
package com.galvalio.ps.common.jsbridge;

import com.galvalio.o2o.base.jsbridge.JSMessageHandler;
import com.galvalio.o2o.h5.BaseH5Fragment;
import com.galvalio.ps.common.jsbridge.api.GetRechargePhones;
import com.galvalio.ps.common.jsbridge.api.GoToBusCardRecharge;
import com.galvalio.ps.common.jsbridge.api.GotoBusCardRechargeV2;
import com.galvalio.ps.common.jsbridge.api.HandleBusCardOrder;
import com.galvalio.ps.common.jsbridge.api.IsNfcSupported;
import com.galvalio.ps.common.jsbridge.api.ScanBtBox;
import com.galvalio.ps.common.jsbridge.api.ScanBtBoxV2;
import com.mirero.jsbridge.api.BridgeHost;
import com.mirero.jsbridge.view.BridgeWebView;

import java.util.ArrayList;
import java.util.List;

public class JsBridgeRegistrar {

    /**
     * Filled once by the static block, and its order is the order in which registerHandlers
     * registers the handlers.
     */
    private static final List<Class<? extends JSMessageHandler>> handlerClasses = new ArrayList<>();

    private final BridgeHost bridge;

    static {
        handlerClasses.add(GoToBusCardRecharge.class);
        handlerClasses.add(IsNfcSupported.class);
        handlerClasses.add(HandleBusCardOrder.class);
        handlerClasses.add(GotoBusCardRechargeV2.class);
        handlerClasses.add(ScanBtBox.class);
        handlerClasses.add(ScanBtBoxV2.class);
        handlerClasses.add(GetRechargePhones.class);
    }

    private JsBridgeRegistrar(BridgeHost bridge) {
        this.bridge = bridge;
    }

    public static void register(BridgeHost bridge) {
        JsBridgeRegistrar registrar = new JsBridgeRegistrar(bridge);
        registrar.registerHandlers();
    }

    private void registerHandlers() {
        BridgeWebView view = bridge.getBridgeWebView();
        for(Class<? extends JSMessageHandler> clazz : handlerClasses) {
            try {
                // newInstance needs an accessible no-argument constructor; if a class fails, its
                // stack trace is printed and the loop moves on, so one faulty handler does not
                // block the rest.
                JSMessageHandler handler = clazz.newInstance();
                if (bridge instanceof BaseH5Fragment) {
                    handler.attachToFragment((BaseH5Fragment) bridge);
                }
                view.registerHandler(handler.getActionName(), handler);
            } catch(Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
