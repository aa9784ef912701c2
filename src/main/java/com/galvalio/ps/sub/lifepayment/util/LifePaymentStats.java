/*
 * Sends analytics events through StatHelper, one public method per event key. Every method runs
 * the same steps in order: setCommonIds refreshes the shared EventLogIds singleton, then a fresh
 * map gets the current city name under locationCity and the platform user id under puid, then the
 * map goes to trackDefaultWithParams with a fixed key. The methods differ only in that key string,
 * so adding an event means copying one method and changing its key. Nothing is kept between calls
 * except what the singletons hold.
 */
package com.galvalio.ps.sub.lifepayment.util;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.DateFormatUtils;
import com.wbtech.ums.model.EventLogIds;

import java.util.HashMap;

public class LifePaymentStats {

    /**
     * Writes city id, user id and event time into the EventLogIds singleton that every report
     * method shares. It runs before each tracking call so those fields hold values taken at the
     * moment of that event.
     */
    private static void setCommonIds() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        // The user id is written only for a logged-in account; when logged out this step is
        // skipped and the field keeps whatever the singleton already held.
        if (WandaAccountManager.getInstance().isLogin()) {
            EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        }
        // The clock is read on every call, so each event gets its own time in the text form that
        // DateFormatUtils.formatDateTime returns.
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatDateTime(System.currentTimeMillis()));
    }
    
    public static void reportBillLocation() {
        setCommonIds();
        
        // A new map per call keeps one event's params out of the next. puid is read whether or not
        // the account is logged in, unlike the user id in setCommonIds.
        HashMap<String, String> params = new HashMap<String, String>();
        // 当前城市
        params.put("locationCity", PlazaManager.getInstance().getCurrentCityName());
        // 平台用户id
        params.put("puid", WandaAccountManager.getInstance().getPlatformUserId());
        
        // The city name sent here and the city id set in setCommonIds come from two separate
        // PlazaManager reads.
        StatHelper.trackDefaultWithParams("LIVE_BILL_LOCATION", params);
    }

    /**
     * Same flow as reportBillLocation, under key LIVE_BILL_WATER.
     */
    public static void reportBillWater() {
        setCommonIds();
        
        HashMap<String, String> params = new HashMap<String, String>();
        // 当前城市
        params.put("locationCity", PlazaManager.getInstance().getCurrentCityName());
        // 平台用户id
        params.put("puid", WandaAccountManager.getInstance().getPlatformUserId());
        
        StatHelper.trackDefaultWithParams("LIVE_BILL_WATER", params);
    }

    /**
     * Same flow under LIVE_BILL_ELECTRIC; only the key suffix tells these bill events apart.
     */
    public static void reportBillElectric() {
        setCommonIds();
        
        HashMap<String, String> params = new HashMap<String, String>();
        // 当前城市
        params.put("locationCity", PlazaManager.getInstance().getCurrentCityName());
        // 平台用户id
        params.put("puid", WandaAccountManager.getInstance().getPlatformUserId());
        
        StatHelper.trackDefaultWithParams("LIVE_BILL_ELECTRIC", params);
    }

    /**
     * Same flow under LIVE_BILL_GAS.
     */
    public static void reportBillGas() {
        setCommonIds();
        
        HashMap<String, String> params = new HashMap<String, String>();
        // 当前城市
        params.put("locationCity", PlazaManager.getInstance().getCurrentCityName());
        // 平台用户id
        params.put("puid", WandaAccountManager.getInstance().getPlatformUserId());
        
        StatHelper.trackDefaultWithParams("LIVE_BILL_GAS", params);
    }

    /**
     * Same flow under LIVE_BILL_RECORD, still in the LIVE_BILL_ key family.
     */
    public static void reportBillRecord() {
        setCommonIds();
        
        HashMap<String, String> params = new HashMap<String, String>();
        // 当前城市
        params.put("locationCity", PlazaManager.getInstance().getCurrentCityName());
        // 平台用户id
        params.put("puid", WandaAccountManager.getInstance().getPlatformUserId());
        
        StatHelper.trackDefaultWithParams("LIVE_BILL_RECORD", params);
    }

    /**
     * Same flow under LIVE_BILL_ACCOUNT.
     */
    public static void reportBillAccount() {
        setCommonIds();
        
        HashMap<String, String> params = new HashMap<String, String>();
        // 当前城市
        params.put("locationCity", PlazaManager.getInstance().getCurrentCityName());
        // 平台用户id
        params.put("puid", WandaAccountManager.getInstance().getPlatformUserId());
        
        StatHelper.trackDefaultWithParams("LIVE_BILL_ACCOUNT", params);
    }

    /**
     * Same flow under LIVE_BILL_QUERY, the last key in the LIVE_BILL_ family.
     */
    public static void reportBillQuery() {
        setCommonIds();
        
        HashMap<String, String> params = new HashMap<String, String>();
        // 当前城市
        params.put("locationCity", PlazaManager.getInstance().getCurrentCityName());
        // 平台用户id
        params.put("puid", WandaAccountManager.getInstance().getPlatformUserId());
        
        StatHelper.trackDefaultWithParams("LIVE_BILL_QUERY", params);
    }

    /**
     * From here on, keys use the APPH5_LIVEBILL_ prefix, except reportGjSmCardNotice; the params
     * stay the same city and puid pair.
     */
    public static void reportNoticeClick() {
        setCommonIds();
        
        HashMap<String, String> params = new HashMap<String, String>();
        // 当前城市
        params.put("locationCity", PlazaManager.getInstance().getCurrentCityName());
        // 平台用户id
        params.put("puid", WandaAccountManager.getInstance().getPlatformUserId());
        
        StatHelper.trackDefaultWithParams("APPH5_LIVEBILL_NOTICE", params);
    }
    
    /**
     * Key APPH5_LIVEBILL_FIRSTPAGE_ADDFAMILYBUTTON; its params match every other method.
     */
    public static void reportFirstPageAddFamilyClick() {
        setCommonIds();
        
        HashMap<String, String> params = new HashMap<String, String>();
        // 当前城市
        params.put("locationCity", PlazaManager.getInstance().getCurrentCityName());
        // 平台用户id
        params.put("puid", WandaAccountManager.getInstance().getPlatformUserId());
        
        StatHelper.trackDefaultWithParams("APPH5_LIVEBILL_FIRSTPAGE_ADDFAMILYBUTTON", params);
    }
    
    /**
     * Key APPH5_LIVEBILL_ADDFAMILY_ADDRESS.
     */
    public static void reportAddFamilyAddressClick() {
        setCommonIds();
        
        HashMap<String, String> params = new HashMap<String, String>();
        // 当前城市
        params.put("locationCity", PlazaManager.getInstance().getCurrentCityName());
        // 平台用户id
        params.put("puid", WandaAccountManager.getInstance().getPlatformUserId());
        
        StatHelper.trackDefaultWithParams("APPH5_LIVEBILL_ADDFAMILY_ADDRESS", params);
    }
    
    /**
     * Key APPH5_LIVEBILL_DELFAMILYCONFIRM_SURE. This key is separate from reportDelFamilyButton's,
     * so the two are counted independently.
     */
    public static void reportDelFamilyConfirm() {
        setCommonIds();
        
        HashMap<String, String> params = new HashMap<String, String>();
        // 当前城市
        params.put("locationCity", PlazaManager.getInstance().getCurrentCityName());
        // 平台用户id
        params.put("puid", WandaAccountManager.getInstance().getPlatformUserId());
        
        StatHelper.trackDefaultWithParams("APPH5_LIVEBILL_DELFAMILYCONFIRM_SURE", params);
    }
    
    /**
     * Key APPH5_LIVEBILL_DELFAMILY_BUTTON.
     */
    public static void reportDelFamilyButton() {
        setCommonIds();
        
        HashMap<String, String> params = new HashMap<String, String>();
        // 当前城市
        params.put("locationCity", PlazaManager.getInstance().getCurrentCityName());
        // 平台用户id
        params.put("puid", WandaAccountManager.getInstance().getPlatformUserId());
        
        StatHelper.trackDefaultWithParams("APPH5_LIVEBILL_DELFAMILY_BUTTON", params);
    }
    
    /**
     * Key APPH5_LIVEBILL_ADDFAMILY_NOTICE.
     */
    public static void reportAddFamilyNotice() {
        setCommonIds();
        
        HashMap<String, String> params = new HashMap<String, String>();
        // 当前城市
        params.put("locationCity", PlazaManager.getInstance().getCurrentCityName());
        // 平台用户id
        params.put("puid", WandaAccountManager.getInstance().getPlatformUserId());
        
        StatHelper.trackDefaultWithParams("APPH5_LIVEBILL_ADDFAMILY_NOTICE", params);
    }
    
    /**
     * The only key here with the PUB_ prefix, PUB_GJSMCARD_GJCZGG; the steps and params are
     * unchanged.
     */
    public static void reportGjSmCardNotice() {
        setCommonIds();
        
        HashMap<String, String> params = new HashMap<String, String>();
        // 当前城市
        params.put("locationCity", PlazaManager.getInstance().getCurrentCityName());
        // 平台用户id
        params.put("puid", WandaAccountManager.getInstance().getPlatformUserId());
        
        StatHelper.trackDefaultWithParams("PUB_GJSMCARD_GJCZGG", params);
    }
    
    /**
     * Key APPH5_LIVEBILL_FIRSTPAGE_AUTODAIKOUMENU. reportAccountModifyAutoDaikou uses a different
     * key, so the two entry points are counted apart.
     */
    public static void reportFirstPageAutoDaikou() {
        setCommonIds();
        
        HashMap<String, String> params = new HashMap<String, String>();
        // 当前城市
        params.put("locationCity", PlazaManager.getInstance().getCurrentCityName());
        // 平台用户id
        params.put("puid", WandaAccountManager.getInstance().getPlatformUserId());
        
        StatHelper.trackDefaultWithParams("APPH5_LIVEBILL_FIRSTPAGE_AUTODAIKOUMENU", params);
    }
    
    /**
     * Key APPH5_LIVEBILL_SELECTACCOUNT_NEXTSTEPBUTTON.
     */
    public static void reportSelectAccountNextStep() {
        setCommonIds();
        
        HashMap<String, String> params = new HashMap<String, String>();
        // 当前城市
        params.put("locationCity", PlazaManager.getInstance().getCurrentCityName());
        // 平台用户id
        params.put("puid", WandaAccountManager.getInstance().getPlatformUserId());
        
        StatHelper.trackDefaultWithParams("APPH5_LIVEBILL_SELECTACCOUNT_NEXTSTEPBUTTON", params);
    }
    
    /**
     * Key APPH5_LIVEBILL_READAGREEMENTPAGE_AGREEBUTTON.
     */
    public static void reportReadAgreementAgree() {
        setCommonIds();
        
        HashMap<String, String> params = new HashMap<String, String>();
        // 当前城市
        params.put("locationCity", PlazaManager.getInstance().getCurrentCityName());
        // 平台用户id
        params.put("puid", WandaAccountManager.getInstance().getPlatformUserId());
        
        StatHelper.trackDefaultWithParams("APPH5_LIVEBILL_READAGREEMENTPAGE_AGREEBUTTON", params);
    }
    
    /**
     * Key APPH5_LIVEBILL_SELECTBANKCARDPAGE_RADIOBUTTON.
     */
    public static void reportSelectBankCardRadio() {
        setCommonIds();
        
        HashMap<String, String> params = new HashMap<String, String>();
        // 当前城市
        params.put("locationCity", PlazaManager.getInstance().getCurrentCityName());
        // 平台用户id
        params.put("puid", WandaAccountManager.getInstance().getPlatformUserId());
        
        StatHelper.trackDefaultWithParams("APPH5_LIVEBILL_SELECTBANKCARDPAGE_RADIOBUTTON", params);
    }
    
    /**
     * Key APPH5_LIVEBILL_ENDAGREEMENTPAGE_DENYBUTTON. It pairs with reportEndAgreementKeep, whose
     * key differs only in the final word.
     */
    public static void reportEndAgreementDeny() {
        setCommonIds();
        
        HashMap<String, String> params = new HashMap<String, String>();
        // 当前城市
        params.put("locationCity", PlazaManager.getInstance().getCurrentCityName());
        // 平台用户id
        params.put("puid", WandaAccountManager.getInstance().getPlatformUserId());
        
        StatHelper.trackDefaultWithParams("APPH5_LIVEBILL_ENDAGREEMENTPAGE_DENYBUTTON", params);
    }
    
    /**
     * Key APPH5_LIVEBILL_ENDAGREEMENTPAGE_KEEPBUTTON.
     */
    public static void reportEndAgreementKeep() {
        setCommonIds();
        
        HashMap<String, String> params = new HashMap<String, String>();
        // 当前城市
        params.put("locationCity", PlazaManager.getInstance().getCurrentCityName());
        // 平台用户id
        params.put("puid", WandaAccountManager.getInstance().getPlatformUserId());
        
        StatHelper.trackDefaultWithParams("APPH5_LIVEBILL_ENDAGREEMENTPAGE_KEEPBUTTON", params);
    }
    
    /**
     * Key APPH5_LIVEBILL_ACCOUNTMODIFYPAGE_AUTODAIKOUMENU.
     */
    public static void reportAccountModifyAutoDaikou() {
        setCommonIds();
        
        HashMap<String, String> params = new HashMap<String, String>();
        // 当前城市
        params.put("locationCity", PlazaManager.getInstance().getCurrentCityName());
        // 平台用户id
        params.put("puid", WandaAccountManager.getInstance().getPlatformUserId());
        
        StatHelper.trackDefaultWithParams("APPH5_LIVEBILL_ACCOUNTMODIFYPAGE_AUTODAIKOUMENU", params);
    }
}
