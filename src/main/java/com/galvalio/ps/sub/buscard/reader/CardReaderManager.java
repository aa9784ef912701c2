/*
 * Holds one process-wide CardAppService and runs record lookups against it. getReader builds the
 * service on its first call and binds it to the BLE service through a BleReaderAdapter. The record
 * and status queries read that static field, so getReader must run before them. Both queries pass
 * the MD5 hex of the card type as the second argument.
 */
package com.galvalio.ps.sub.buscard.reader;

import com.plk.bluetoothlesdk.BleServiceProvider;

import cn.com.melrevik.cardapp.api.CardAppService;
import cn.com.melrevik.cardapp.api.CardAppServiceFactory;
import cn.com.melrevik.tsm.business.bean.LoginResult;

import com.mirero.base.config.AppContextHolder;

public class CardReaderManager {

    private static volatile CardReaderManager instance = null;

    private static CardAppService reader;
    private static Object lock = new Object();

    public static CardReaderManager getInstance() {
        if (null == instance) {
            synchronized (lock) {
                if (null == instance) {
                    instance = new CardReaderManager();
                }
            }
        }

        return instance;
    }

    public static CardAppService getReader() {
        if (null == reader) {
            reader = CardAppServiceFactory.create();
            reader.setListener(new BleReaderAdapter(BleServiceProvider.getInstance(AppContextHolder.getContext())));
        }

        return reader;
    }

    private static int queryCardStatus(String cardType) {
        // Stays -1 when updateRecord throws.
        int ret = -1;
        try {
            ret = reader.updateRecord(cardType, Md5Hasher.getInstance().hashString(cardType));
        } catch (Exception e) {
        }

        return ret;
    }

    public LoginResult queryCardRecord(String cardType) {
        LoginResult ret = null;
        try {
            ret = reader.getRecord(cardType, Md5Hasher.getInstance().hashString(cardType));
            // On result code 1000 the record is updated. If that update returns 0 the lookup
            // repeats recursively; otherwise the first result is kept. An exception leaves ret as
            // it stood, which is null if getRecord threw.
            if (ret.getResultCode() == 1000) {
                if (queryCardStatus(cardType) == 0) {
                    ret = queryCardRecord(cardType);
                }
            }

        } catch (Exception e) {
        }

        return ret;
    }
}
