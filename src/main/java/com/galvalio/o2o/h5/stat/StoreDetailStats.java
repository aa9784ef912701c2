/*
 * Records a store-detail pay-code stat event. It fills the shared `EventLogIds` singleton with
 * plaza, merchant, store, city, user and time fields, then triggers the tracker. The fields must
 * be set before the track call, since they live in shared state.
 */
package com.galvalio.o2o.h5.stat;

import android.text.TextUtils;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.DateFormatUtils;
import com.wbtech.ums.model.EventLogIds;

public class StoreDetailStats {

   public static void logStoreDetail(String merchantId , int storeId){
       EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
       // An empty merchant id leaves any value set earlier in the singleton in place.
       if (!TextUtils.isEmpty(merchantId)){
           EventLogIds.getInstance().setMerchant_id(merchantId);
       }
       // The int store id is stored as its decimal string, for example 42 becomes "42".
       EventLogIds.getInstance().setStoreId(storeId+"");
       fillCommonEventIds();
       StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_SMARKETDETAIL_PAYCODE");
   }

    private static void fillCommonEventIds() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        // User ids are set only when logged in. Otherwise any ids set earlier stay in the
        // singleton.
        if (WandaAccountManager.getInstance().isLogin()) {
            EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
            EventLogIds.getInstance().setPuid(WandaAccountManager.getInstance().getPlatformUserId());
        }
        // The event time is the current time in milliseconds, formatted by `DateFormatUtils`.
        EventLogIds.getInstance().setEventTime(DateFormatUtils.format(System.currentTimeMillis()));

    }
}
