/*
 * Registers the JavaScript bridge handlers for payment H5 pages on a host's web view. A static
 * list names the handler classes once, when the class is initialised. Each call to register wraps
 * the given BridgeHost in a short-lived registry instance. That instance creates a fresh handler
 * for every class, attaches it to the host when the host is a BaseH5Fragment, and registers it
 * under the action name the handler reports. Handler instances are never shared between hosts.
 */
package com.galvalio.pay.common.jsbridge;

import com.galvalio.o2o.base.jsbridge.JSMessageHandler;
import com.galvalio.o2o.h5.BaseH5Fragment;
import com.galvalio.pay.common.jsbridge.api.AutoMenuShow;
import com.galvalio.pay.common.jsbridge.api.Bill99FaceRgt;
import com.galvalio.pay.common.jsbridge.api.Bill99GetAllCellPhone;
import com.galvalio.pay.common.jsbridge.api.Bill99RiskInfo;
import com.galvalio.pay.common.jsbridge.api.CloseH5Activity;
import com.galvalio.pay.common.jsbridge.api.CreditDoctorBaseReqParames;
import com.galvalio.pay.common.jsbridge.api.GalvalioBaoBackDialogShow;
import com.galvalio.pay.common.jsbridge.api.FinanceGetCellPhone;
import com.galvalio.pay.common.jsbridge.api.FinanceGetIdCard;
import com.galvalio.pay.common.jsbridge.api.FinanceLiveness;
import com.galvalio.pay.common.jsbridge.api.FinancialModuleEntry;
import com.galvalio.pay.common.jsbridge.api.GetAuthsInfo;
import com.galvalio.pay.common.jsbridge.api.GetCellPhone;
import com.galvalio.pay.common.jsbridge.api.GetGuaGuaKaInfo;
import com.galvalio.pay.common.jsbridge.api.GetPwid;
import com.galvalio.pay.common.jsbridge.api.GetUserInfo;
import com.galvalio.pay.common.jsbridge.api.GetVersion;
import com.galvalio.pay.common.jsbridge.api.GoToBindCard;
import com.galvalio.pay.common.jsbridge.api.GoToFFPayCashier;
import com.galvalio.pay.common.jsbridge.api.GoToGeneralPay;
import com.galvalio.pay.common.jsbridge.api.GoToMedicalKyh;
import com.galvalio.pay.common.jsbridge.api.GoToPaymentList;
import com.galvalio.pay.common.jsbridge.api.GoToPaymentQrCode;
import com.galvalio.pay.common.jsbridge.api.GoToPocketRecharge;
import com.galvalio.pay.common.jsbridge.api.GoToTradePay;
import com.galvalio.pay.common.jsbridge.api.GotoLifePayScanCode;
import com.galvalio.pay.common.jsbridge.api.IsHceSupported;
import com.galvalio.pay.common.jsbridge.api.LoginAndAuth;
import com.galvalio.pay.common.jsbridge.api.OpenNewH5Page;
import com.galvalio.pay.common.jsbridge.api.SendLocalBroadcast;
import com.galvalio.pay.common.jsbridge.api.TakeChoosePhoto;
import com.galvalio.pay.common.jsbridge.api.UploadIdCard;
import com.mirero.jsbridge.api.BridgeHost;
import com.mirero.jsbridge.view.BridgeWebView;

import java.util.ArrayList;
import java.util.List;

public class JsBridgeRegistry {
    /**
     * Holds 32 classes in the order they are registered. The list is private and written only by
     * the static block below, so the set of handlers changes only by editing that block.
     */
    private static final List<Class<? extends JSMessageHandler>> handlerClasses = new ArrayList<Class<? extends JSMessageHandler>>();

    static {

        // Every class added here needs a no-argument constructor that newInstance can call;
        // otherwise registerAll prints the exception and skips that class.
        handlerClasses.add(SendLocalBroadcast.class);
        handlerClasses.add(GoToBindCard.class);
        handlerClasses.add(GoToFFPayCashier.class);
        handlerClasses.add(GoToGeneralPay.class);
        handlerClasses.add(AutoMenuShow.class);
        handlerClasses.add(GalvalioBaoBackDialogShow.class);
        handlerClasses.add(GetPwid.class);
        handlerClasses.add(GetUserInfo.class);
        handlerClasses.add(GetGuaGuaKaInfo.class);
        handlerClasses.add(OpenNewH5Page.class);
        handlerClasses.add(GoToMedicalKyh.class);
        handlerClasses.add(GetCellPhone.class);
        handlerClasses.add(GoToTradePay.class);
        handlerClasses.add(LoginAndAuth.class);
        handlerClasses.add(FinancialModuleEntry.class);
        handlerClasses.add(FinanceGetIdCard.class);
        handlerClasses.add(FinanceLiveness.class);
        handlerClasses.add(Bill99FaceRgt.class);
        handlerClasses.add(Bill99RiskInfo.class);
        handlerClasses.add(Bill99GetAllCellPhone.class);
        handlerClasses.add(FinanceGetCellPhone.class);
        handlerClasses.add(CreditDoctorBaseReqParames.class);
        handlerClasses.add(CloseH5Activity.class);
        handlerClasses.add(GotoLifePayScanCode.class);
        handlerClasses.add(GetVersion.class);
        handlerClasses.add(UploadIdCard.class);
        handlerClasses.add(IsHceSupported.class);
        handlerClasses.add(GetAuthsInfo.class);
        handlerClasses.add(TakeChoosePhoto.class);
        handlerClasses.add(GoToPaymentList.class);
        handlerClasses.add(GoToPaymentQrCode.class);
        handlerClasses.add(GoToPocketRecharge.class);
    }

    /**
     * Host whose web view receives the handlers; handlers are also attached to it when it is a
     * BaseH5Fragment.
     */
    private final BridgeHost bridge;

    /**
     * Private, so instances exist only inside register.
     */
    private JsBridgeRegistry(BridgeHost bridge) {
        this.bridge = bridge;

    }

    /**
     * The registry instance is dropped once registerAll returns. Calling register twice on the
     * same host therefore calls registerHandler again, with new handler instances for every action
     * name.
     */
    public static void register(BridgeHost bridge) {
        new JsBridgeRegistry(bridge).registerAll();
    }

    // Instantiates each handler class and registers it on the web view under its action name.
    private void registerAll() {
        // The web view is fetched once and reused for all registrations. If it is null, every
        // registerHandler call throws inside the try and is printed, so no handler is registered.
        BridgeWebView webView = bridge.getBridgeWebView();
        for (Class<? extends JSMessageHandler> clazz : handlerClasses) {
            try {
                // newInstance runs the no-argument constructor; a missing or inaccessible
                // constructor, or one that throws, lands in the catch below.
                JSMessageHandler jsh = clazz.newInstance();
                // Hosts that are not a BaseH5Fragment get handlers with no fragment attached.
                // Attaching comes before registration, so the handler is already linked when the
                // web view receives it.
                if (bridge instanceof BaseH5Fragment) {
                    jsh.attachToFragment((BaseH5Fragment) bridge);
                }
                // The key is whatever getActionName returns, so each handler class, not this
                // registry, defines the action name used from JavaScript.
                webView.registerHandler(jsh.getActionName(), jsh);
            } catch (Exception e) {
                // Catching per class keeps one failing handler from stopping the loop; the failure
                // is only printed, and the remaining classes still register.
                e.printStackTrace();
            }
        }
    }
}
