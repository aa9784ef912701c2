/*
 * Records analytics events for the home page, plaza list, brand navigation and festival screens.
 * Each stat method fills ids on the shared EventLogIds instance and then calls
 * StatHelper.trackLegacy with an event name. statHomePageSwitchTheme saves the chosen
 * CategoryItemModel through AppPrefs, and statCommonInfo reads it back, so the category saved
 * there is attached to later events. Until one is saved, statCommonInfo sets nothing.
 */
package com.galvalio.o2o.business.safari.util;

import com.galvalio.basecore.AppPrefs;
import com.galvalio.basecore.util.ClassUtils;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.location.plaza.model.CategoryItemModel;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.base.config.AppContextHolder;
import com.wbtech.ums.model.EventLogIds;

public class SafariEventUtil {
    
    /**
     * Spells this class's own fully qualified name for the check below.
     */
    private static final String CLASS_NAME = "com.galvalio.o2o.business.safari.util.SafariEventUtil";
    
    static {
        // Runs once at class initialization. When isClassEqual returns false, the
        // IllegalStateException aborts initialization, so the first call to any method of this
        // class fails with ExceptionInInitializerError instead.
        boolean isBeenChange = ClassUtils.isClassEqual(CLASS_NAME, SafariEventUtil.class);
        if (!isBeenChange) {
            String message = "Someone is reflect this class, you should not change the class path:" + CLASS_NAME;
            throw new IllegalStateException(message);
        }
    }
    
    /**
     * Each event-name constant in this class is passed to trackLegacy by exactly one method, and
     * each string equals its constant's name.
     */
    public static final String HOMEPAGE_ENTER = "HOMEPAGE_ENTER";
    
    public static final String HOMEPAGE_SWITCH_THEME = "HOMEPAGE_SWITCH_THEME";

    public static final String HOMEPAGE_OUTDOORMAP = "HOMEPAGE_OUTDOORMAP";

    public static final String HOMEPAGE_PLAZA_LIST = "HOMEPAGE_PLAZA_LIST";

    public static final String HOMEPAGE_PLAZA_SELECT = "HOMEPAGE_PLAZA_SELECT";

    public static final String HOMEPAGE_COUPON_DETAIL = "HOMEPAGE_COUPON_DETAIL";

    public static final String HOMEPAGE_MOVIE_DETAIL = "HOMEPAGE_MOVIE_DETAIL";

    public static final String HOMEPAGE_FLASHBUY_DETAIL = "HOMEPAGE_FLASHBUY_DETAIL";

    public static final String HOMEPAGE_GOODS_DETAIL = "HOMEPAGE_GOODS_DETAIL";

    public static final String HOMEPAGE_STORE_DETAIL = "HOMEPAGE_STORE_DETAIL";

    public static final String HOMEPAGE_SWITCH_PLAZA = "HOMEPAGE_SWITCH_PLAZA";
    
    
    
    public static final String PLAZA_LIST_SELECT = "PLAZA_LIST_SELECT";
    
    
    /**
     * Used by the festival methods at the end: startFestival, startWriteLetter, startBuyGifts and
     * startRaiders.
     */
    public static final String VALENTINE_HOME = "VALENTINE_HOME";
    
    public static final String VALENTINE_HOME_LETTER = "VALENTINE_HOME_LETTER";
    
    public static final String VALENTINE_HOME_SHOP = "VALENTINE_HOME_SHOP";

    public static final String VALENTINE_HOME_GUIDE = "VALENTINE_HOME_GUIDE";
    
    
    /**
     * Sets city and plaza ids directly instead of through statCommonInfo, so both are set even
     * before any category has been saved.
     */
    public static void statHomePageEnter() {        
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), HOMEPAGE_ENTER);
    }
    
    public static void statHomePageSwitchTheme(CategoryItemModel item) {
        // A null item is ignored: nothing is saved and no event is sent.
        if(null != item) {
            // Saving before tracking makes this item the category that statCommonInfo attaches to
            // later home-page events.
            AppPrefs.saveObject(item);
            EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
            EventLogIds.getInstance().setCategoryId(item.getCategoryId());
            EventLogIds.getInstance().setCategoryName(item.getCategoryName());
            StatHelper.trackLegacy(AppContextHolder.getContext(), HOMEPAGE_SWITCH_THEME);
        }
    }

    public static void statOutdoorMap() {
        // statCommonInfo runs first so its ids are set before the event is sent, and the same
        // order holds in each method down to statSwitchPlaza.
        statCommonInfo();
        StatHelper.trackLegacy(AppContextHolder.getContext(), HOMEPAGE_OUTDOORMAP);
    }

    public static void statPlazaListSelect() {
        statCommonInfo();
        StatHelper.trackLegacy(AppContextHolder.getContext(), PLAZA_LIST_SELECT);
    }

    public static void statHomePagePlazaList() {
        statCommonInfo();
        StatHelper.trackLegacy(AppContextHolder.getContext(), HOMEPAGE_PLAZA_LIST);
    }

    public static void statHomePagePlazaSelect() {
        statCommonInfo();
        StatHelper.trackLegacy(AppContextHolder.getContext(), HOMEPAGE_PLAZA_SELECT);
    }

    public static void statCouponDetail() {
        statCommonInfo();
        StatHelper.trackLegacy(AppContextHolder.getContext(), HOMEPAGE_COUPON_DETAIL);
    }

    public static void statMovieDetail() {
        statCommonInfo();
        StatHelper.trackLegacy(AppContextHolder.getContext(), HOMEPAGE_MOVIE_DETAIL);
    }

    public static void statFlashbuyDetail() {
        statCommonInfo();
        StatHelper.trackLegacy(AppContextHolder.getContext(), HOMEPAGE_FLASHBUY_DETAIL);
    }

    public static void statGoodsDetail() {
        statCommonInfo();
        StatHelper.trackLegacy(AppContextHolder.getContext(), HOMEPAGE_GOODS_DETAIL);
    }

    public static void statStoreDetail() {
        statCommonInfo();
        StatHelper.trackLegacy(AppContextHolder.getContext(), HOMEPAGE_STORE_DETAIL);
    }

    public static void statSwitchPlaza() {
        statCommonInfo();
        StatHelper.trackLegacy(AppContextHolder.getContext(), HOMEPAGE_SWITCH_PLAZA);
    }

	/**
	 * Uses a literal event name rather than a constant, and sets the brand category and city but
	 * not the plaza.
	 */
	public static void statBrandNavi(String id) {
        EventLogIds.getInstance().setBrandCategoryId(id);
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
		StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_INDEX_navigation");
	}
	
    /**
     * Sets the type from id before the event. The three methods after it set no ids and send only
     * their event name.
     */
    public static void startFestival(int id) {
        EventLogIds.getInstance().setType(id);
        StatHelper.trackLegacy(AppContextHolder.getContext(), VALENTINE_HOME);
    }

    public static void startWriteLetter() {
        StatHelper.trackLegacy(AppContextHolder.getContext(), VALENTINE_HOME_LETTER);
    }

    public static void startBuyGifts() {
        StatHelper.trackLegacy(AppContextHolder.getContext(), VALENTINE_HOME_SHOP);
    }

    public static void startRaiders() {
        StatHelper.trackLegacy(AppContextHolder.getContext(), VALENTINE_HOME_GUIDE);
    }

    private static void statCommonInfo() {
        // Looks up a CategoryItemModel in AppPrefs, where statHomePageSwitchTheme saves one. When
        // none is found, no ids are set here, including city and plaza, yet the caller still sends
        // its event.
        CategoryItemModel item = AppPrefs.getObject(CategoryItemModel.class);
        if(null != item) {
            EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
            EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
            EventLogIds.getInstance().setCategoryId(item.getCategoryId());
            EventLogIds.getInstance().setCategoryName(item.getCategoryName());
        }
    }
}
