/*
 * Sends analytics events for the AR pet-collecting feature and keeps a running AR play-time total.
 * Each report method first calls applyEventLogIds to stamp the shared EventLogIds singleton with
 * the current city, plaza, user and time. It then fills a string map with the city name, the phone
 * number when logged in and any event-specific fields, and passes the map to StatHelper under a
 * fixed event name. Play time lives in AppPrefs under two keys: the enter time in milliseconds and
 * the accumulated seconds. The onLoad, onHide, onUnload and onReset hooks update these in a set
 * order, and reportPlayTime sends and clears the total.
 */
package com.galvalio.o2o.business.arseekmonsters.utils;

import com.galvalio.basecore.AppPrefs;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.DateFormatUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.galvalio.arseekmonsters.R;
import com.wbtech.ums.model.EventLogIds;

import java.util.HashMap;

/**
 * All members are static and the class declares no fields, so any state shared between calls sits
 * in EventLogIds and AppPrefs.
 */
public class ArStatsReporter {
    /**
     * Carries only the base fields: the city name and, for a logged-in user, the mobile number.
     */
    public static void reportLotteryClick() {
        // Runs before the map is built, so EventLogIds has been refreshed by the time StatHelper
        // is called.
        applyEventLogIds();
        HashMap<String, String> params = new HashMap();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        // For a guest the map has no mobile key at all, rather than a key with an empty value;
        // every report method below follows this rule.
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        StatHelper.trackDefaultWithParams("PUB_ARCOLLECTPET_LOTTERY", params);
    }

    /**
     * ifWin only picks which resource string goes into wrong_value; the event name is the same for
     * both outcomes.
     */
    public static void reportLotteryResult(boolean ifWin) {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        if (ifWin) {
            // Here wrong_value carries display text from resources, not a caller-supplied error
            // value as in the wrong-remind events.
            params.put("wrong_value", ResourceUtils.getString(R.string.arsm_ch_collect_end_winning));
        } else {
            params.put("wrong_value", ResourceUtils.getString(R.string.arsm_ch_collect_end_not_winning));
        }
        StatHelper.trackDefaultWithParams("PUB_ARCOLLECTPET_LOTTERYRLT_SW", params);
    }

    /**
     * Sets city id, plaza id and event time on every call, but sets the user id only when logged
     * in; for a guest setUser_id is skipped, so this method does not change whatever user id the
     * singleton already holds.
     */
    private static void applyEventLogIds() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        if(WandaAccountManager.getInstance().isLogin()){
            EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        }

        // The event time is the wall clock at the moment of reporting, formatted by
        // DateFormatUtils.
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatTime(System.currentTimeMillis()));
    }

    /**
     * Takes the store id first and the merchant id second, the reverse of reportDiscoverPet; both
     * still land under the store_id and merchant_id keys.
     */
    public static void reportPetGet(String storeId, String merchantId) {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        params.put("store_id", storeId);
        params.put("merchant_id", merchantId);
        StatHelper.trackDefaultWithParams("PUB_PETVIEW_PETGET", params);
    }

    /**
     * The plaza-detail entry events use a MALL_ event prefix but send the same base fields as the
     * PUB_ events.
     */
    public static void reportPlazaDiscover()
    {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_DISCOVER", params);
    }

    /**
     * Base fields only; reports the AR entry from the plaza detail screen.
     */
    public static void reportPlazaArEntry()
    {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_AR", params);
    }

    /**
     * Base fields only; one of two pet-get success events, this one for pin money.
     */
    public static void reportPetPinMoneySuccess()
    {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        StatHelper.trackDefaultWithParams("PUB_PETGETSUCC_PINMONEY", params);
    }

    /**
     * Base fields only; the coupon counterpart of reportPetPinMoneySuccess.
     */
    public static void reportPetCouponSuccess()
    {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        StatHelper.trackDefaultWithParams("PUB_PETGETSUCC_COUPON", params);
    }

    /**
     * Base fields only; the share event for the user's own pets, separate from the collect-pet and
     * super-egg share events.
     */
    public static void reportMyPetShare()
    {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        StatHelper.trackDefaultWithParams("PUB_ARMYPET_SHARE", params);
    }

    /** The guide's enter button: the new-user intro ended and the game starts. */
    public static void onGuideEnter() {
        // Delegates, so the guide button and any direct caller send exactly the same event.
        reportNewUserIntroEndStart();
    }

    /**
     * Base fields only.
     */
    public static void reportNewUserIntroEndStart()
    {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        StatHelper.trackDefaultWithParams("PUB_ARNEWUSERINTROEND_START", params);
    }

    /**
     * The super-egg events that follow all carry only the base fields and differ just by event
     * name.
     */
    public static void reportSuperEggWinGetPet()
    {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        StatHelper.trackDefaultWithParams("PUB_ARWINSUPEREGG_GETPET", params);
    }

    /**
     * Base fields only; the check-pet outcome after a super-egg win.
     */
    public static void reportSuperEggWinCheckPet()
    {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        StatHelper.trackDefaultWithParams("PUB_ARWINSUPEREGG_CHECKPET", params);
    }

    /**
     * Base fields only.
     */
    public static void reportSuperEggOpen()
    {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        StatHelper.trackDefaultWithParams("PUB_ARSUPEREGG_OPEN", params);
    }

    /**
     * Base fields only.
     */
    public static void reportSuperEggShare()
    {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        StatHelper.trackDefaultWithParams("PUB_ARSUPEREGG_SHARE", params);
    }

    /**
     * Base fields only; the discover-screen events from here to reportDiscoverAdsSwitch share this
     * shape unless they take arguments.
     */
    public static void reportDiscoverSuperEgg()
    {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        StatHelper.trackDefaultWithParams("PUB_ARDISCOVER_SUPEREGG", params);
    }

    /**
     * Base fields only.
     */
    public static void reportDiscoverJobList()
    {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        StatHelper.trackDefaultWithParams("PUB_ARDISCOVER_JOBLIST", params);
    }

    /**
     * Takes the merchant id first and the store id second, unlike reportPetGet; positional callers
     * must keep this order.
     */
    public static void reportDiscoverPet(String merchant_id, String store_id)
    {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        params.put("store_id", store_id);
        params.put("merchant_id", merchant_id);
        StatHelper.trackDefaultWithParams("PUB_ARDISCOVER_PET", params);
    }

    /**
     * Base fields only.
     */
    public static void reportDiscoverBell()
    {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        StatHelper.trackDefaultWithParams("PUB_ARDISCOVER_BELL", params);
    }

    /**
     * Base fields only.
     */
    public static void reportDiscoverAds()
    {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        StatHelper.trackDefaultWithParams("PUB_ARDISCOVER_ADS", params);
    }

    /**
     * Base fields only.
     */
    public static void reportDiscoverAdsSwitch()
    {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        StatHelper.trackDefaultWithParams("PUB_ARDISCOVERADS_SW", params);
    }

    /**
     * The shopping-detail AR events take only a merchant id, with no store id.
     */
    public static void reportShoppingPlazaAr(String merchant_id)
    {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        params.put("merchant_id", merchant_id);
        StatHelper.trackDefaultWithParams("SHOPPING_PLAZADETAIL_AR", params);
    }

    /**
     * Same shape as reportShoppingPlazaAr, sent for the department-store detail screen.
     */
    public static void reportShoppingDepartmentAr(String merchant_id)
    {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if(WandaAccountManager.getInstance().isLogin()){
           params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        params.put("merchant_id", merchant_id);
        StatHelper.trackDefaultWithParams("SHOPPING_DEPARTMENTDETAIL_AR", params);
    }

    /**
     * Adds merchant_id to the base fields.
     */
    public static void reportDiscoverSwitch(String merchant_id)
    {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        params.put("merchant_id", merchant_id);
        StatHelper.trackDefaultWithParams("PUB_ARDISCOVER_SW", params);
    }

    /**
     * The wrong-remind methods all send the PUB_ARWRONGREMIND_SW event and differ only in the
     * literal code_id each one sets (1, 3, 4, 5 or 6), so a caller picks the code by picking the
     * method. Besides the ids on EventLogIds, city_id and plaza_id are also written into the map
     * itself.
     */
    public static void reportWrongRemindCode1(String integrator_id, String store_id, String merchant_id, String wrong_value)
    {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        params.put("integrator_id", integrator_id);
        params.put("store_id", store_id);
        params.put("merchant_id", merchant_id);
        params.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        params.put("plaza_id", PlazaManager.getInstance().getCurrentPlazaId());
        // code_id is a string literal because the map holds only strings.
        params.put("code_id", "1");
        // wrong_value is passed through as given; a null argument becomes a null value under this
        // key, which HashMap accepts.
        params.put("wrong_value", wrong_value);
        StatHelper.trackDefaultWithParams("PUB_ARWRONGREMIND_SW", params);
    }


    /**
     * Same fields as reportWrongRemindCode1, with code_id 3.
     */
    public static void reportWrongRemindCode3(String integrator_id, String store_id, String merchant_id, String wrong_value)
    {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        params.put("integrator_id", integrator_id);
        params.put("store_id", store_id);
        params.put("merchant_id", merchant_id);
        params.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        params.put("plaza_id", PlazaManager.getInstance().getCurrentPlazaId());
        params.put("code_id", "3");
        params.put("wrong_value", wrong_value);
        StatHelper.trackDefaultWithParams("PUB_ARWRONGREMIND_SW", params);
    }

    /**
     * Same fields as reportWrongRemindCode1, with code_id 4.
     */
    public static void reportWrongRemindCode4(String integrator_id, String store_id, String merchant_id, String wrong_value)
    {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        params.put("integrator_id", integrator_id);
        params.put("store_id", store_id);
        params.put("merchant_id", merchant_id);
        params.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        params.put("plaza_id", PlazaManager.getInstance().getCurrentPlazaId());
        params.put("code_id", "4");
        params.put("wrong_value", wrong_value);
        StatHelper.trackDefaultWithParams("PUB_ARWRONGREMIND_SW", params);
    }

    /**
     * Same fields as reportWrongRemindCode1, with code_id 5.
     */
    public static void reportWrongRemindCode5(String integrator_id, String store_id, String merchant_id, String wrong_value)
    {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        params.put("integrator_id", integrator_id);
        params.put("store_id", store_id);
        params.put("merchant_id", merchant_id);
        params.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        params.put("plaza_id", PlazaManager.getInstance().getCurrentPlazaId());
        params.put("code_id", "5");
        params.put("wrong_value", wrong_value);
        StatHelper.trackDefaultWithParams("PUB_ARWRONGREMIND_SW", params);
    }

    /**
     * Same fields as reportWrongRemindCode1, with code_id 6.
     */
    public static void reportWrongRemindCode6(String integrator_id, String store_id, String merchant_id, String wrong_value)
    {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        params.put("integrator_id", integrator_id);
        params.put("store_id", store_id);
        params.put("merchant_id", merchant_id);
        params.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        params.put("plaza_id", PlazaManager.getInstance().getCurrentPlazaId());
        params.put("code_id", "6");
        params.put("wrong_value", wrong_value);
        StatHelper.trackDefaultWithParams("PUB_ARWRONGREMIND_SW", params);
    }

    /**
     * The smile-red events add city_id to the map, which most other events leave to EventLogIds
     * alone.
     */
    public static void reportDiscoverSmiledRed()
    {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        params.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        StatHelper.trackDefaultWithParams("PUB_ARDISCOVER_SMILERED", params);
    }

    /**
     * Same fields as reportDiscoverSmiledRed, including city_id.
     */
    public static void reportSmiledRedSwitch()
    {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        params.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        StatHelper.trackDefaultWithParams("PUB_ARSMILERED_SW", params);
    }

    /**
     * Same fields as reportDiscoverSmiledRed, sent for the camera switch.
     */
    public static void reportSmiledRedSwitchCam()
    {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        params.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        StatHelper.trackDefaultWithParams("PUB_ARSMILERED_SWITCHCAM", params);
    }

    /**
     * plaza_id here comes from the caller, not from PlazaManager, so it is not tied to the plaza
     * id that applyEventLogIds puts on EventLogIds.
     */
    public static void reportSeekMonsterRequest(String plazaId, String merchantId, String storeId)
    {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        params.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        params.put("plaza_id", plazaId);
        params.put("merchant_id", merchantId);
        params.put("store_id", storeId);
        // Uses trackImmediately rather than trackDefaultWithParams; reportPlayTime is the only
        // other method that does.
        StatHelper.trackImmediately("PUB_ARSEEKMONSTER_RQ", params);
    }

    /**
     * Stores wall-clock milliseconds as the start of the current timing stretch, which
     * accumulatePlayTime later measures from.
     */
    public static void saveArEnterTime()
    {
        AppPrefs.putLong("KEY_AR_ENTER_TIME", System.currentTimeMillis());
    }

    // Adds the seconds since the last saved enter time to the stored play time
    public static void accumulatePlayTime()
    {
        // Read with a default of 0, so saveArEnterTime must have run first for the difference to
        // be a session length.
        long enterTime = AppPrefs.getLong("KEY_AR_ENTER_TIME", 0L);
        long leaveTime = System.currentTimeMillis();

        long accumulateTime = AppPrefs.getLong("KEY_AR_PLAY_TIME", 0L);
        // Only a positive difference is added; if the clock moved back and leaveTime is not after
        // enterTime, the total stays as it was.
        if (leaveTime > enterTime) {
            // Example: enter at 10,000 ms, leave at 75,500 ms, 30 seconds already stored; 65,500 /
            // 1000 gives 65 by integer division, so 95 is stored and the half second is dropped.
            AppPrefs.putLong("KEY_AR_PLAY_TIME", (leaveTime - enterTime) / 1000L + accumulateTime);
        }
    }

    /**
     * Sends the accumulated seconds as closetime and then clears them; callers run
     * accumulatePlayTime first so the last stretch is included, as onUnload does.
     */
    public static void reportPlayTime(String plazaId, String merchantId, String storeId)
    {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        params.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        params.put("plaza_id", plazaId);
        params.put("merchant_id", merchantId);
        params.put("store_id", storeId);

        long accumulateTime = AppPrefs.getLong("KEY_AR_PLAY_TIME", 0L);

        // The long becomes a decimal string because the map holds only strings; 95 is sent as
        // "95".
        params.put("closetime", "" + accumulateTime);

        // Cleared before tracking so the next session starts from zero instead of adding to a
        // total already sent.
        AppPrefs.putLong("KEY_AR_PLAY_TIME", 0L);

        StatHelper.trackImmediately("PUB_ARCUSTOMER_PLAYTIME", params);
    }

    // The service's load/hide/unload/reset hooks: they time the AR session and report it.

    /** The AR screen is entered: the session time counts from now. */
    public static void onLoad(String plazaId)
    {
        saveArEnterTime();
    }

    /** The AR screen goes to the background: the time so far is added and counting restarts. */
    public static void onHide()
    {
        accumulatePlayTime();
        // Restarting the enter time here keeps the stretch just added from being counted a second
        // time by the next accumulatePlayTime.
        saveArEnterTime();
    }

    /** The AR screen is left: the last stretch is added and the total is reported for plazaId. */
    public static void onUnload(String plazaId)
    {
        accumulatePlayTime();
        // Merchant and store are passed as null, so those two keys are present in the map with
        // null values.
        reportPlayTime(plazaId, null, null);
    }

    /** Drops the accumulated time and restarts counting from now. */
    public static void onReset()
    {
        // Zeroing the total before saving a new enter time means the next accumulate adds only
        // time after this call.
        AppPrefs.putLong("KEY_AR_PLAY_TIME", 0L);
        saveArEnterTime();
    }

    /**
     * Base fields only; the discover-screen entry to the user's own pets.
     */
    public static void reportDiscoverMyPet()
    {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        StatHelper.trackDefaultWithParams("PUB_ARDISCOVER_MYPET", params);
    }

    /**
     * The IR-logo events from here to reportIrLogoNeedPay carry only the base fields and differ
     * just by event name.
     */
    public static void reportIrLogoClickCoupon()
    {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        StatHelper.trackDefaultWithParams("PUB_ARIRLOGO_CLICKCOUPON", params);
    }

    /**
     * Base fields only.
     */
    public static void reportIrLogoClickValue()
    {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        StatHelper.trackDefaultWithParams("PUB_ARIRLOGO_CLICKVALUE", params);
    }

    /**
     * Base fields only.
     */
    public static void reportIrLogoNeedPay()
    {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        StatHelper.trackDefaultWithParams("PUB_ARIRLOGO_NEEDPAY", params);
    }

    /**
     * The IR-logo ticket events that follow also carry only the base fields.
     */
    public static void reportIrLogoTicketSwitch()
    {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        StatHelper.trackDefaultWithParams("PUB_ARIRLOGOTICKET_SW", params);
    }

    /**
     * Base fields only.
     */
    public static void reportIrLogoTicketGet()
    {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        StatHelper.trackDefaultWithParams("PUB_ARIRLOGOTICKET_GET", params);
    }

    /**
     * Base fields only.
     */
    public static void reportIrLogoTicketBuy()
    {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        StatHelper.trackDefaultWithParams("PUB_ARIRLOGOTICKET_BUY", params);
    }

    /**
     * Base fields only.
     */
    public static void reportIrLogoTicketNeedPay()
    {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        StatHelper.trackDefaultWithParams("PUB_ARIRLOGOTICKET_NEEDPAY", params);
    }

    /**
     * Base fields only; distinct from reportMyPetShare and reportSuperEggShare by event name
     * alone.
     */
    public static void reportCollectPetShare()
    {
        applyEventLogIds();
        HashMap<String, String> params = new HashMap();
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        StatHelper.trackDefaultWithParams("PUB_ARCOLLECTPET_SHARE", params);
    }
}
