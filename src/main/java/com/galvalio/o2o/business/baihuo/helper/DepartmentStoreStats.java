/*
 * Records analytics events for the department store home and detail pages and for the plaza detail
 * goods list, using static methods that each call setIds first. setIds refreshes the shared
 * EventLogIds singleton with the current city, plaza and user ids and the time. Most methods then
 * build a fresh map holding the location city, platform user id and phone, add their own keys, and
 * send it with EventStat.onEventWithParams. The home shoppe, member, search and event methods send
 * only an event id through EventStat.onEvent. The icon click methods all go through
 * trackIconClick.
 */
package com.galvalio.o2o.business.baihuo.helper;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.stat.EventStat;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppConfig;
import com.mirero.base.utils.DateFormatUtils;
import com.wbtech.ums.model.EventLogIds;

import java.util.HashMap;

/**
 * 
 * Description:
 * 百货统计
 *  
 */
public class DepartmentStoreStats{

	//百货详情展示
	public static void trackDetailShow(String prePage) {
		setIds();
		// Each call builds a new map, so no parameters carry over from one event to the next.
		HashMap<String, String> params = new HashMap<String, String>();
		// getFormatLocationCity can return null when no city is known. HashMap accepts a null
		// value, so the location_city key is still present in that case.
		params.put("location_city", getFormatLocationCity());
		// The user id and phone are read from the account manager on every call, so they match the
		// account signed in when the event fires.
		params.put("puid",
				WandaAccountManager.getInstance().getPlatformUserId());
		params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
		// Here pre_page comes from the caller, while trackDetailSign sends a fixed value under the
		// same key.
		params.put("pre_page", prePage);
		EventStat.onEventWithParams("DEPARTMENTSTORE_DEPARTMENTDETAIL_SW", params);
	}

	//首页购物中心
	public static void trackHomeShoppe() {
		// This event sends only its id with the application context and no parameter map, yet
		// setIds still runs first so the shared ids are refreshed.
		setIds();
		EventStat.onEvent(AppConfig.getContext(),
				"DEPARTMENTSTORE_HOMEPAGE_SHOPPE");
	}
	
	//首页促销
	public static void trackHomeSales() {
		// Uses the same keys as the detail-show event except pre_page, because no previous page is
		// passed in.
		setIds();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("location_city", getFormatLocationCity());
		params.put("puid",
				WandaAccountManager.getInstance().getPlatformUserId());
		params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
		EventStat.onEventWithParams("DEPARTMENTSTORE_HOMEPAGE_SALES", params);
	}
	
	
	//百货详情Banner
		public static void trackDetailBanner(String productId, String impressionID,String frame_index) {
			// Besides the common city, user and phone keys, this event carries the product id
			// under resource_id and the two caller values under further keys.
			setIds();
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("location_city", getFormatLocationCity());
			params.put("puid",
					WandaAccountManager.getInstance().getPlatformUserId());
			params.put("lbcx", impressionID);
			params.put("resource_id", productId);
			params.put("frameIndex", impressionID);
			params.put("impressionId", impressionID);
			params.put("aliasName",frame_index);
			params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
			EventStat.onEventWithParams("DEPARTMENTSTORE_DEPARTMENTDETAIL_BANNER", params);
		}
	/**
	 * 活动
	 */
	public static void trackDetailActivity(){
		// This method and the detail events that follow it, through trackDetailWifi, send only the
		// three common keys and differ just in their event id.
		setIds();
		
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("location_city", getFormatLocationCity());
		params.put("puid",
				WandaAccountManager.getInstance().getPlatformUserId());
		params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
		EventStat.onEventWithParams("DEPARTMENTSTORE_DEPARTMENTDETAIL_ACTIVITY", params);
		
	}
	
	/**
	 * 活动更多
	 */
	public static void trackDetailActivityMore(){
		setIds();
		
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("location_city", getFormatLocationCity());
		params.put("puid",
				WandaAccountManager.getInstance().getPlatformUserId());
		params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
		EventStat.onEventWithParams("DEPARTMENTSTORE_DEPARTMENTDETAIL_ACTIVITYMORE", params);
		
	}
	
	/**
	 * AR导航
	 */
	public static void trackDetailAr(){
		setIds();
		
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("location_city", getFormatLocationCity());
		params.put("puid",
				WandaAccountManager.getInstance().getPlatformUserId());
		params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
		EventStat.onEventWithParams("DEPARTMENTSTORE_DEPARTMENTDETAIL_AR", params);
		
	}
	
	/**
	 * Lefu
	 */
	public static void trackDetailLefu(){
		setIds();
		
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("location_city", getFormatLocationCity());
		params.put("puid",
				WandaAccountManager.getInstance().getPlatformUserId());
		params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
		EventStat.onEventWithParams("DEPARTMENTSTORE_DEPARTMENTDETAIL_LEFU", params);
		
	}
	/**
	 * Wifi
	 */
	public static void trackDetailWifi(){
		setIds();
		
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("location_city", getFormatLocationCity());
		params.put("puid",
				WandaAccountManager.getInstance().getPlatformUserId());
		params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
		EventStat.onEventWithParams("DEPARTMENTSTORE_DEPARTMENTDETAIL_WIFI", params);
		
	}
	
	
	
	
	//首页会员
	public static void trackHomeMember() {
		// Like the other home-page events, member clicks send no parameter map, only the event id.
		setIds();
		EventStat.onEvent(AppConfig.getContext(),
				"DEPARTMENTSTORE_HOMEPAGE_MEMBER");
	}
	
	//百货详情签到
	public static void trackDetailSign() {
		setIds();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("location_city", getFormatLocationCity());
		params.put("puid",
				WandaAccountManager.getInstance().getPlatformUserId());
		params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
		// Sign events always report this fixed pre_page value, whatever page the user actually
		// came from.
		params.put("pre_page", "ST_LIST_BH_CLICK");
		EventStat.onEventWithParams("DEPARTMENTSTORE_DEPARTMENTDETAIL_SIGN", params);
	}
	
	//百货详情发现
	public static void trackDetailFind() {
		// Find, shake and park use the common keys only; copy this pattern when adding a detail
		// event without extra data.
		setIds();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("location_city", getFormatLocationCity());
		params.put("puid",
				WandaAccountManager.getInstance().getPlatformUserId());
		params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
		EventStat.onEventWithParams("DEPARTMENTSTORE_DEPARTMENTDETAIL_FIND", params);
	}
	
	//百货详情摇一摇
	public static void trackDetailShake() {
		setIds();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("location_city", getFormatLocationCity());
		params.put("puid",
				WandaAccountManager.getInstance().getPlatformUserId());
		params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
		EventStat.onEventWithParams("DEPARTMENTSTORE_DEPARTMENTDETAIL_SHAKE", params);
	}
	//百货详情停车
	public static void trackDetailPark() {
		setIds();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("location_city", getFormatLocationCity());
		params.put("puid",
				WandaAccountManager.getInstance().getPlatformUserId());
		params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
		EventStat.onEventWithParams("DEPARTMENTSTORE_DEPARTMENTDETAIL_PARK", params);
	}
	
	//首页搜索
	public static void trackHomeSearch() {
		setIds();
		EventStat.onEvent(AppConfig.getContext(), "DEPARTMENTSTORE_HOMEPAGE_SEARCH");
	}
	
	//首页活动
	public static void trackHomeEvent() {
		setIds();
		EventStat.onEvent(AppConfig.getContext(),
				"DEPARTMENTSTORE_HOMEPAGE_EVENT");
	}
	
	// 百货详情商品区域
	public static void trackPromoArea(String productId) {
		// Adds the tapped product under product_id next to the common keys.
		setIds();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("location_city", getFormatLocationCity());
		params.put("puid",
				WandaAccountManager.getInstance().getPlatformUserId());
		params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
		params.put("product_id", productId);
		EventStat.onEventWithParams("DEPARTMENTSTORE_DEPARTMENTDETAIL_PROMOAREA", params);
	}

	// 百货详情商品区域-更多
	public static void trackPromoAreaMore() {
		setIds();

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("location_city", getFormatLocationCity());
		params.put("puid",
				WandaAccountManager.getInstance().getPlatformUserId());
		params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
		EventStat.onEventWithParams("DEPARTMENTSTORE_DEPARTMENTDETAIL_PROMOAREAMORE",
				params);
	}

	// 百货详情优惠券-领取优惠券
	public static void trackGenCoupon() {
		setIds();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("location_city", getFormatLocationCity());
		params.put("puid",
				WandaAccountManager.getInstance().getPlatformUserId());
		params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
		EventStat.onEventWithParams("DEPARTMENTSTORE_DEPARTMENTDETAIL_GENCOUPON", params);
	}

	// 百货详情优惠券-立即使用
	public static void trackCoupon(String couponId) {
		setIds();

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("location_city", getFormatLocationCity());
		params.put("puid",
				WandaAccountManager.getInstance().getPlatformUserId());
		params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
		EventStat.onEventWithParams("DEPARTMENTSTORE_DEPARTMENTDETAIL_COUPON", params);
	}

	// 百货详情优惠券-更多
	public static void trackCouponMore() {
		setIds();

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("location_city", getFormatLocationCity());
		params.put("puid",
				WandaAccountManager.getInstance().getPlatformUserId());
		params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
		EventStat.onEventWithParams("DEPARTMENTSTORE_DEPARTMENTDETAIL_COUPONMORE", params);
	}

	// 百货详情新人专享-立即购买
	public static void trackNewUserArea(String plazaId, String productId) {
		// The plaza id given by the caller is sent as store_id, and the product goes under
		// product_id.
		setIds();

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("location_city", getFormatLocationCity());
		params.put("puid",
				WandaAccountManager.getInstance().getPlatformUserId());
		params.put("store_id", plazaId);
		params.put("product_id", productId);
		params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
		EventStat.onEventWithParams("DEPARTMENTSTORE_DEPARTMENTDETAIL_NEWUSERAREA", params);
	}

	// 百货详情新人专享-更多
	public static void trackNewUserAreaMore(String storeId, String productId) {
		// Same keys as the new-user purchase event, but here store_id takes the caller's storeId.
		setIds();

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("location_city", getFormatLocationCity());
		params.put("puid",
				WandaAccountManager.getInstance().getPlatformUserId());
		params.put("store_id", storeId);
		params.put("product_id", productId);
		params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
		EventStat.onEventWithParams("DEPARTMENTSTORE_DEPARTMENTDETAIL_NEWUSERAREA_MORE",
				params);
	}

	// 百货详情-室内地图
	public static void trackIndoorMap() {
		setIds();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("location_city", getFormatLocationCity());
		params.put("puid",
				WandaAccountManager.getInstance().getPlatformUserId());
		params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
		EventStat.onEventWithParams("DEPARTMENTSTORE_DEPARTMENTDETAIL_INDOORMAP", params);
	}

	// 广场详情商品
	public static void trackPlazaGoodsSwitch(String idx, String productId) {
		// Plaza goods events send no puid. list_num holds the position the caller passes as a
		// string, for example "2" for the third item if the caller counts from zero.
		setIds();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("location_city", getFormatLocationCity());
		params.put("list_num", idx);
		params.put("product_id", productId);
		params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
		EventStat.onEventWithParams("MALL_PLAZADETAIL_GOODS_SW", params);
	}

	// 广场详情商品
	public static void trackPlazaGoods(String idx, String productId) {
		// Uses the same keys as the switch event but a different event id, so both events can be
		// fired for the same item.
		setIds();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("location_city", getFormatLocationCity());
		params.put("list_num", idx);
		params.put("product_id", productId);

		params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
		EventStat.onEventWithParams("MALL_PLAZADETAIL_GOODS", params);
	}

	// 广场详情更多商品
	public static void trackPlazaGoodsMore() {
		// The "more" event sends only the city and phone, without a product or position.
		setIds();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("location_city", getFormatLocationCity());
		params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
		EventStat.onEventWithParams("MALL_PLAZADETAIL_GOODS_MORE", params);
	}


	// 百货详情icon区域按钮点击 (PlazaIconAdapter); each event is keyed by its method's name.
	public static void trackTrafficGuideClick() {
		// The string must match the method name exactly, because it becomes the event id. Renaming
		// the method without updating the string would record the click under the old name.
		trackIconClick("trackTrafficGuideClick");
	}

	public static void trackMemberCardListClick() {
		trackIconClick("trackMemberCardListClick");
	}

	public static void trackActivityCenterClick() {
		trackIconClick("trackActivityCenterClick");
	}

	public static void trackIndoorNavigationClick() {
		trackIconClick("trackIndoorNavigationClick");
	}

	public static void trackNearbyShopsClick() {
		trackIconClick("trackNearbyShopsClick");
	}

	public static void trackBrandListClick() {
		trackIconClick("trackBrandListClick");
	}

	public static void trackDepartmentDetailClick() {
		trackIconClick("trackDepartmentDetailClick");
	}

	public static void trackBusinessHoursClick() {
		trackIconClick("trackBusinessHoursClick");
	}

	public static void trackScanForWaterClick() {
		trackIconClick("trackScanForWaterClick");
	}

	public static void trackMemberCardClick() {
		trackIconClick("trackMemberCardClick");
	}

	public static void trackCardPackageClick() {
		trackIconClick("trackCardPackageClick");
	}

	public static void trackFavoritesClick() {
		trackIconClick("trackFavoritesClick");
	}

	private static void trackIconClick(String eventId) {
		// Sends the three common keys under whichever event id was passed in, so all icon clicks
		// share one parameter layout.
		setIds();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("location_city", getFormatLocationCity());
		params.put("puid",
				WandaAccountManager.getInstance().getPlatformUserId());
		params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
		EventStat.onEventWithParams(eventId, params);
	}

	
	private static void setIds() {
		// Each value is read fresh on every event, so a change of plaza or login shows up on the
		// very next event.
		EventLogIds.getInstance().setCity_id(
				PlazaManager.getInstance().getCurrentCityId());
		EventLogIds.getInstance().setPlaza_id(
				PlazaManager.getInstance().getCurrentPlazaId());
		EventLogIds.getInstance().setUser_id(
				WandaAccountManager.getInstance().getUserId());
		// The timestamp is the current clock at the moment the event is tracked, formatted by
		// DateFormatUtils.
		EventLogIds.getInstance().setEventTime(
				DateFormatUtils.formatTime(System.currentTimeMillis()));
	}

	private static String getFormatLocationCity() {
		// Prefers the city on the last known GalvalioLocation. An empty city falls back to the city
		// of the attached Baidu location, which is returned even when null or empty.
		GalvalioLocation mGalvalioLocation = LocationManager2.getInstance()
				.getLastLocation();
		if (mGalvalioLocation != null) {
			String city = mGalvalioLocation.getCity();
			if (!TextUtils.isEmpty(city)) {
				return city;
			}
			BDLocation mBdLocation = mGalvalioLocation.getBdLocation();
			if (mBdLocation != null) {
				return mBdLocation.getCity();
			}
		}
		// Reached when there is no last location at all, or when its city is empty and no
		// BDLocation is attached.
		return null;
	}
}
