/*
 * Supplies the recharge runner for the city that maps to this provider. It fills a RechargeParams
 * from the builder's order ID, amount and remark, the device model, device ID and serial, the
 * account manager's user ID and phone, the clock and fixed literals. It then wraps the card
 * processor in a CardChannel and RechargeComponents and hands both to a RechargeRunner.
 * BusCardFactory.City creates this class by reflection, so it needs its no-argument constructor.
 */
package com.galvalio.ps.sub.buscard.util;

import android.os.Build;
import android.text.TextUtils;

import com.galvalio.ps.framework.net.BusCardRecharger;
import com.galvalio.ps.sub.buscard.city.beijing.recharge.RechargeComponents;
import com.galvalio.ps.sub.buscard.city.beijing.recharge.RechargeParams;
import com.galvalio.ps.sub.buscard.city.beijing.recharge.RechargeRunner;
import com.galvalio.ps.sub.buscard.nfc.CardChannel;
import com.galvalio.ps.sub.buscard.nfc.CardProcessor;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.mirero.base.utils.ResourceUtils;

public class BeijingRechargeRunnerFactory implements BusCardProvider {

    @Override
    public BusCardRecharger createCard(BusCardFactory.Builder builder, CardProcessor processor) {

        // 设备型号最多取10个字符
        String deviceModel = "";
        if (!TextUtils.isEmpty(Build.MODEL)) {
            // Keeps at most the first 10 characters of the model, so a 12-character model
            // ABCDEFGHIJKL becomes ABCDEFGHIJ; an empty or null model leaves the empty string.
            deviceModel = Build.MODEL.length() > 10 ? Build.MODEL.substring(0, 10) : Build.MODEL;
        }

        RechargeParams params = new RechargeParams();
        // Some values feed more than one field: the order ID goes to both idNumber and mode, the
        // trimmed model to merchantNo and serialNo, and the current time to channel as raw millis
        // and to orderNo as a formatted date.
        params.setIdNumber(builder.getOrderId()).setApduPacketLen("FFFFFFFF").setMerchantNo(deviceModel)
                .setSerialNo(deviceModel).setMode(builder.getOrderId()).setCardNo(Build.VERSION.CODENAME)
                .setTicketNo(DeviceIdProvider.getDeviceId(AppContextHolder.getContext()))
                .setBatchNo(DeviceIdProvider.getDeviceSerial(AppContextHolder.getContext()))
                .setPhone(WandaAccountManager.getInstance().getUserId()).setCustomerName("0").setApduOrderNum("02")
                .setTerminalNo("02").setAmount("003360000002").setRechargeType("1200")
                .setApduPacketNum(ResourceUtils.formatDecimal(2, builder.getAmount()))
                .setFlag("0").setChannel(String.valueOf(System.currentTimeMillis()))
                .setOrderNo(DateHelper.formatTimestampAsDate(System.currentTimeMillis())).setHostSeq("1")
                .setHostFlowNo(WandaAccountManager.getInstance().getUserPhone()).setSessionKey(builder.getRemark());

        CardChannel channel = new CardChannel(processor);

        RechargeComponents components = new RechargeComponents(channel);
        return new RechargeRunner(params, components);
    }
}
