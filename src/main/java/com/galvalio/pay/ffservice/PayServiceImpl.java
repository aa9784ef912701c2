/*
 * Serves the pay module's four service objects through the shared MapServiceLocator. Three come
 * from nested holder classes whose singleton is created on the first getter call by class
 * initialization, which the JVM runs once even under concurrent calls. The navigator instead comes
 * from PayNavigatorProvider.
 */
package com.galvalio.pay.ffservice;

import com.galvalio.o2ocommon.ffservice.pay.BankListSource;
import com.galvalio.o2ocommon.ffservice.pay.JsBridgeRegistry;
import com.galvalio.o2ocommon.ffservice.pay.MapServiceLocator;
import com.galvalio.o2ocommon.ffservice.pay.PayNavigator;
import com.galvalio.o2ocommon.ffservice.pay.QrcodeHelper;

public class PayServiceImpl extends MapServiceLocator {

    @Override
    public JsBridgeRegistry getJsBridgeRegistry() {
        return JsBridgeRegistrarHolder.instance;
    }

    @Override
    public PayNavigator getPayNavigator() {
        // Nothing is cached here; each call asks PayNavigatorProvider for its instance.
        return com.galvalio.pay.common.service.PayNavigatorProvider.getInstance();
    }

    @Override
    public QrcodeHelper getQrcodeHelper() {
        return ScanCodeHandlerHolder.instance;
    }

    @Override
    public BankListSource getBankListSource() {
        return BankCardListProviderHolder.instance;
    }

    // 以下持有类在首次访问时才创建各自的单例
    private static final class BankCardListProviderHolder {
        static final BankListSource instance = new BankCardListProvider();
    }

    private static final class ScanCodeHandlerHolder {
        private static final QrcodeHelper instance = new ScanCodeResultHandler();
    }

    private static final class JsBridgeRegistrarHolder {
        private static final JsBridgeRegistry instance = new PayJsBridgeRegistrar();
    }
}
