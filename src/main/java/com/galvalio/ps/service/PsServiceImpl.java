/*
 * Implements the public-service navigation calls by delegating each one to the bus card navigator,
 * the recharge navigator or the life payment service of the facade from ServiceProvider. The
 * facade is fetched again on every call rather than stored, so each call uses whatever
 * ServiceProvider returns at that moment.
 */
package com.galvalio.ps.service;

import android.content.Context;

import com.galvalio.o2ocommon.ffservice.aj.PublicServiceHandler;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.service.ServiceFacade;
import com.galvalio.ps.sub.bluetoothbox.helper.BtBoxHelper;

public class PsServiceImpl implements PublicServiceHandler {

    private ServiceFacade getCommonManager() {
        return ServiceProvider.getCommonService();
    }

    @Override
    public void openBusCard(Context context) {
        getCommonManager().getBusCardNavigator().open(context);
    }

    @Override
    public void openRechargePage(Context context) {
        getCommonManager().getRechargeNavigator().open(context);
    }

    @Override
    public void openBusCardByQrCode(Context context, String qrCode) {
        // BtBoxHelper reduces the scanned QR text to a card number, and the detail page is then
        // opened with that number.
        String cardNo = BtBoxHelper.extractQrCode(qrCode);
        getCommonManager().getBusCardNavigator().openCardDetail(context, cardNo);
    }

    @Override
    public void openBusCardQuery(Context context) {
        getCommonManager().getBusCardNavigator().openQuery(context);
    }

    @Override
    public void openLifePayment(Context context) {
        getCommonManager().getLifePaymentService().open(context);
    }
    
    @Override
    public void openBusCardWithDomain(Context context, String cardNo, String Domain) {
        getCommonManager().getBusCardNavigator().openCard(context, cardNo, Domain);
    }

    @Override
    public void openBusCardRecharge(Context context, String addRechargeCount, String chargeBalance, int price) {
        getCommonManager().getBusCardNavigator().openRecharge(context, addRechargeCount, chargeBalance, price);
    }

}
