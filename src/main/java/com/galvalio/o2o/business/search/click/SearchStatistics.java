/*
 * Records search analytics events by filling fields on the shared `EventLogIds` singleton and then
 * firing a named event through `StatHelper`. Two firing styles are used: `trackLegacy` with the
 * application context sends only the singleton fields, and `trackDefaultWithParams` also sends a
 * map of extra key/value pairs. Every method sets its singleton fields first and fires the event
 * last. The singleton is shared across calls, and this class never resets fields it does not set.
 * A value written by one method stays in place for a later event unless that event's method
 * overwrites it, so `setCommonParams` writes null on purpose to clear the city, plaza, keyword or
 * source type.
 */
package com.galvalio.o2o.business.search.click;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.DateFormatUtils;
import com.wbtech.ums.model.EventLogIds;

import java.util.HashMap;
import java.util.Map;

/**
 * Stateless holder of static tracking methods; all state it touches lives in `EventLogIds`,
 * `PlazaManager` and `WandaAccountManager`.
 */
public class SearchStatistics {
	//朋友圈模块
	public static void trackSearchCircle(){
		// Sends no fields of its own, so the event goes out with whatever the singleton still
		// holds from earlier calls.
		StatHelper.trackLegacy(AppContextHolder.getContext(), "SEARCH_CIRCLE");
	}

	//店铺列表楼层选定
	public static void trackStoreFloor(String floorName){
		// The floor name is stored on the singleton rather than passed as a parameter, because
		// `trackLegacy` takes only a context and an event id.
		EventLogIds.getInstance().setFloorName(floorName);
		StatHelper.trackLegacy(AppContextHolder.getContext(), "SERACH_STORE_FLOOR");
	}

	//店铺列表分类选定
	public static void trackCategory(String classifyName){
		EventLogIds.getInstance().setClassifyName(classifyName);
		StatHelper.trackLegacy(AppContextHolder.getContext(), "SEARCH_CATEGORY");
	}
	
	//店铺列表排序选定
	public static void trackSort(String orderbyName){
		EventLogIds.getInstance().setOrderbyName(orderbyName);
		StatHelper.trackLegacy(AppContextHolder.getContext(), "SEARCH_SORT");
	}
	
	//服务主线优惠券模块
	public static void trackServiceCoupon(String couponId){
		EventLogIds.getInstance().setCouponId(couponId);
		StatHelper.trackLegacy(AppContextHolder.getContext(), "SEARCH_SERVICE_COUPON");
	}
	
	//优惠券列表点击事件
	public static void trackListGeneralCoupon(SearchArea areaType){
		// The city always comes from `PlazaManager`, not from the caller, so it reflects the city
		// selected when the click happens.
		EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
		// For any area other than `PLAZA` the plaza id is not written and keeps the value an
		// earlier call left on the singleton.
		if(areaType == SearchArea.PLAZA){
			EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
		}
		StatHelper.trackLegacy(AppContextHolder.getContext(), "SEARCH_LIST_GENERALCOUPON");

	}
		
	//进入商家页面统计
	public static void trackStoreItem(String merchantId) {
		EventLogIds.getInstance().setMerchant_id(merchantId);
		StatHelper.trackLegacy(AppContextHolder.getContext(), "SEARCH_STORE_ITEM");
		
	}
	
	//进入地图页面统计
	public static void trackStoreGoWhere(String merchantId) {
		EventLogIds.getInstance().setMerchant_id(merchantId);
		StatHelper.trackLegacy(AppContextHolder.getContext(), "SEARCH_STORE_GOWHERE");
	}
	
	//进入优惠券页面统计
	public static void trackCouponListGet(String couponId) {
		EventLogIds.getInstance().setCouponId(couponId);
		StatHelper.trackLegacy(AppContextHolder.getContext(), "COUPON_LIST_GET");
	}
	
	/**
	 * Unlike most methods here, this takes the `SourceType` enum and stores its `getValue()`, so
	 * `sourceType` must not be null.
	 */
	public static void trackHomePv(SourceType sourceType,String cityId,String plazaId){
		EventLogIds.getInstance().setSourceType(sourceType.getValue());
		EventLogIds.getInstance().setCity_id(cityId);
		EventLogIds.getInstance().setPlaza_id(plazaId);
		StatHelper.trackLegacy(AppContextHolder.getContext(), "SEARCH_HP_PV");
	}
	
	public static void trackHotwordClick(String sourceType, String keyword, String cityId, String plazaId,
			String keywordSort, String isSwipe) {
		// Passing null as the keyword clears any keyword left by a previous event; the hot word
		// goes into its own field on the next line instead.
		setCommonParams(cityId, plazaId, null, sourceType);
		EventLogIds.getInstance().setKeywordHot(keyword);
		// The sort position and swipe flag ride in the extra-params map, because the singleton has
		// no fields for them.
		ArrayMap<String, String> map = new ArrayMap<>();
		map.put("keyword_sort", keywordSort);
		map.put("is_swipe", isSwipe);
		StatHelper.trackDefaultWithParams("SEARCH_HOMEPAGE_HOTWORD", map);

	}

	public static void trackKeywordClick(SourceType sourceType,String keyword,
										 String suggestType,String businessId,
										 String suggestTitle,String cityId,String plazaId,
										 String suggestSort,String suggestNum) {
		// The fields are set one by one instead of through `setCommonParams`, because this method
		// takes the enum source type and also fills the suggestion fields.
		EventLogIds.getInstance().setSourceType(sourceType.getValue());
		EventLogIds.getInstance().setKeyword(keyword);
		EventLogIds.getInstance().setSuggestType(suggestType);
		EventLogIds.getInstance().setBusinessId(businessId);
		EventLogIds.getInstance().setSuggestTitle(suggestTitle);
		EventLogIds.getInstance().setCity_id(cityId);
		EventLogIds.getInstance().setPlaza_id(plazaId);
		ArrayMap<String, String> map = new ArrayMap<>();
		map.put("suggword_sort", suggestSort);
		map.put("suggword_num", suggestNum);
		StatHelper.trackDefaultWithParams("SEARCH_KEYWORD_CLICK", map);
	}

	public static void trackResultPv(SourceType sourceType, String keyword, String cityId, String plazaId,
			String resultSumRec, String resultSumSearch, String resultShownumRec, String resultShownumSearch,
			String category, String listQc, String listPx, String listSx, String resultShowId) {
		// Sends both raw counts, recommended and searched, and also their derived totals computed
		// below.
		EventLogIds.getInstance().setSourceType(sourceType.getValue());
		EventLogIds.getInstance().setKeyword(keyword);
		EventLogIds.getInstance().setCity_id(cityId);
		EventLogIds.getInstance().setPlaza_id(plazaId);
		ArrayMap<String, String> map = new ArrayMap<>();
		map.put("result_sum_rec", resultSumRec);
		map.put("result_sum_search", resultSumSearch);
		map.put("result_shownum_rec", resultShownumRec);
		map.put("result_shownum_search", resultShownumSearch);
		map.put("result_showid", resultShowId);
		// The total stays 0 unless both counts parse. For example, "12" and "30" give "42", while
		// "12" and "" or null give "0". The empty catch keeps a bad count from stopping the event.
		int resultNum = 0;
		try {
			// `parseInt` throws on null, empty, non-numeric or out-of-int-range text. The first
			// failure skips the addition, so a partial sum is never stored.
			int resultNumRec = Integer.parseInt(resultSumRec);
			int resultNumSearch = Integer.parseInt(resultSumSearch);
			resultNum = resultNumRec + resultNumSearch;
		} catch (Exception e) {
		}
		map.put("result_num", resultNum + "");
		// Same rule as `result_num`, applied to the shown counts. For example, "5" and "10" give
		// "15", and any unparsable side gives "0".
		int resultShownum = 0;
		try {
			int resultShownumnRecNum = Integer.parseInt(resultShownumRec);
			int resultShownumSearchNum = Integer.parseInt(resultShownumSearch);
			resultShownum = resultShownumnRecNum + resultShownumSearchNum;
		} catch (Exception e) {
		}
		map.put("result_shownum", resultShownum + "");
		// The filter values `category`, `listqc`, `listpx` and `listsx` are added after the
		// computed totals; keys in an `ArrayMap` are unique, so order only matters if a key were
		// repeated.
		map.put("category", category);
		map.put("listqc", listQc);
		map.put("listpx", listPx);
		map.put("listsx", listSx);
		StatHelper.trackDefaultWithParams("SEARCH_RES_PV", map);
	}

	public static void trackResultClick(SourceType sourceType, String keyword, String resultType, String businessId,
			String resultTitle, String cityId, String plazaId, String resultSort, String isRecom, String spotPlazaId,
			String storeId, String brandId, String couponId, String filmId, String blogId, String topicId,
			String authorId, String categoryName, String flashbuyId, String goodsId, String activityId, String listQc,
			String listPx, String listSx, String user, String plazaType) {
		// With a null or empty keyword nothing happens at all. No field is written and no event
		// fires, so the singleton keeps its previous values.
		if(!TextUtils.isEmpty(keyword)) {
			// `sourceType` is dereferenced here, so it must be non-null whenever `keyword` is
			// non-empty.
			EventLogIds.getInstance().setSourceType(sourceType.getValue());
			EventLogIds.getInstance().setKeyword(keyword);
			EventLogIds.getInstance().setResultType(resultType);
			EventLogIds.getInstance().setBusinessId(businessId);
			EventLogIds.getInstance().setResultTitle(resultTitle);
			EventLogIds.getInstance().setCity_id(cityId);
			EventLogIds.getInstance().setPlaza_id(plazaId);
			EventLogIds.getInstance().setStoreId(storeId);
			EventLogIds.getInstance().setBrandId(brandId);
			EventLogIds.getInstance().setCouponId(couponId);
			EventLogIds.getInstance().setFilm_id(filmId);
			EventLogIds.getInstance().setCategoryName(categoryName);
			ArrayMap<String, String> map = new ArrayMap<>();
			map.put("result_sort", resultSort);
			map.put("is_recom", isRecom);
			map.put("spot_plazaID", spotPlazaId);
			map.put("flashbuyID", flashbuyId);
			map.put("goodsID", goodsId);
			map.put("blog_id", blogId);
			map.put("topic_id", topicId);
			map.put("author_id", authorId);
			map.put("activityId", activityId);
			map.put("listqc", listQc);
			map.put("listpx", listPx);
			map.put("listsx", listSx);
			map.put("user", user);
			map.put("plazaType", plazaType);
			// `listnum` repeats `resultSort`, so the same position is sent under both keys.
			map.put("listnum", resultSort);
			StatHelper.trackDefaultWithParams("SEARCH_RES_CLICK", map);
		}

	}

	/**
	 * Result click without a plaza type.
	 */
	public static void trackResultClick(SourceType sourceType, String keyword, String resultType, String businessId,
			String resultTitle, String cityId, String plazaId, String resultSort, String isRecom, String spotPlazaId,
			String storeId, String brandId, String couponId, String filmId, String blogId, String topicId,
			String authorId, String categoryName, String flashbuyId, String goodsId, String activityId, String listQc,
			String listPx, String listSx, String user) {
		// Delegates through `trackResultClickDefault`, which calls the 26-argument overload with a
		// null `plazaType`. The keyword-empty guard and all field handling therefore live only in
		// that overload.
		trackResultClickDefault(sourceType, keyword, resultType, businessId, resultTitle, cityId, plazaId, resultSort,
				isRecom, spotPlazaId, storeId, brandId, couponId, filmId, blogId, topicId, authorId, categoryName,
				flashbuyId, goodsId, activityId, listQc, listPx, listSx, user);
	}

	public static void trackResultClickDefault(SourceType sourceType, String keyword, String resultType, String businessId,
			String resultTitle, String cityId, String plazaId, String resultSort, String isRecom, String spotPlazaId,
			String storeId, String brandId, String couponId, String filmId, String blogId, String topicId,
			String authorId, String categoryName, String flashbuyId, String goodsId, String activityId, String listQc,
			String listPx, String listSx, String user) {
		// The trailing null fills the `plazaType` slot, so the map carries `plazaType` with a null
		// value rather than leaving the key out.
		trackResultClick(sourceType, keyword, resultType, businessId, resultTitle, cityId, plazaId, resultSort, isRecom,
				spotPlazaId, storeId, brandId, couponId, filmId, blogId, topicId, authorId, categoryName, flashbuyId,
				goodsId, activityId, listQc, listPx, listSx, user, null);
	}


	/**
	 * Writes the same four fields as `setCommonParams` but takes the enum source type, so it sets
	 * them directly.
	 */
	public static void trackKeywordCancel(SourceType sourceType,String keyword,String cityId,String plazaId) {
		EventLogIds.getInstance().setSourceType(sourceType.getValue());
		EventLogIds.getInstance().setKeyword(keyword);
		EventLogIds.getInstance().setCity_id(cityId);
		EventLogIds.getInstance().setPlaza_id(plazaId);
		StatHelper.trackLegacy(AppContextHolder.getContext(), "SEARCH_KEYWORD_CANCEL");
	}

	public static void trackSearchQuit(SourceType sourceType,String keyword,String cityId,String plazaId) {
		EventLogIds.getInstance().setSourceType(sourceType.getValue());
		EventLogIds.getInstance().setKeyword(keyword);
		EventLogIds.getInstance().setCity_id(cityId);
		EventLogIds.getInstance().setPlaza_id(plazaId);
		StatHelper.trackLegacy(AppContextHolder.getContext(), "SEARCH_QUIT");
	}

	/**
	 * Only business id, title, city and plaza are set. Keyword and source type keep whatever an
	 * earlier event left.
	 */
	public static void trackStoreClick(String businessId,String resultTitle,String cityId,String plazaId) {
		EventLogIds.getInstance().setBusinessId(businessId);
		EventLogIds.getInstance().setResultTitle(resultTitle);
		EventLogIds.getInstance().setCity_id(cityId);
		EventLogIds.getInstance().setPlaza_id(plazaId);
		StatHelper.trackLegacy(AppContextHolder.getContext(), "SEARCH_STORE_CLICK");
	}

	public static void trackResultSwitch(String cityId,String plazaId,String keyword,String requestSource,
										 String resultType,String listQc,String listPx,String listSx) {
		// `requestSource` is stored as the source type field.
		setCommonParams(cityId, plazaId, keyword, requestSource);
		EventLogIds.getInstance().setResultType(resultType);
		ArrayMap<String, String> map = new ArrayMap<>();
		map.put("listqc", listQc);
		map.put("listpx", listPx);
		map.put("listsx", listSx);
		// The result type is sent twice: as the singleton's result type and as the map's
		// `category` key.
		map.put("category", resultType);
		StatHelper.trackDefaultWithParams("SEARCH_RES_SW", map);
	}

	public static void trackNoGuideList(String cityId,String plazaId,String keyword,String sourceType,
										String storeId,String recListNum) {
		// Only the store id is added on top of the common fields. Brand, coupon and film ids keep
		// earlier values.
		setCommonParams(cityId, plazaId, keyword, sourceType);
		EventLogIds.getInstance().setStoreId(storeId);
		ArrayMap<String, String> map = new ArrayMap<>();
		map.put("reclistnum", recListNum);
		StatHelper.trackDefaultWithParams("SEARCH_NOGUIDE_LIST", map);
	}

	public static void trackResultQc(String cityId,String plazaId,String keyword,String sourceType,
									 String listQc) {
		setCommonParams(cityId, plazaId, keyword, sourceType);
		ArrayMap<String, String> map = new ArrayMap<>();
		map.put("listqc", listQc);
		StatHelper.trackDefaultWithParams("SEARCH_RES_QC", map);
	}

	public static void trackResultPx(String cityId,String plazaId,String keyword,String sourceType,
									 String listPx) {
		setCommonParams(cityId, plazaId, keyword, sourceType);
		ArrayMap<String, String> map = new ArrayMap<>();
		map.put("listpx", listPx);
		StatHelper.trackDefaultWithParams("SEARCH_RES_PX", map);
	}

	public static void trackResultSx(String cityId,String plazaId,String keyword,String sourceType,
									 String listSx) {
		setCommonParams(cityId, plazaId, keyword, sourceType);
		ArrayMap<String, String> map = new ArrayMap<>();
		map.put("listsx", listSx);
		StatHelper.trackDefaultWithParams("SEARCH_RES_SX", map);
	}

	public static void trackHomeHistoryWord(String cityId,String plazaId,String historyKeyword,
											String sourceType) {
		// Keyword is cleared to null, and the tapped history word travels only in the map under
		// `history_keyword`.
		setCommonParams(cityId, plazaId, null, sourceType);
		ArrayMap<String, String> map = new ArrayMap<>();
		map.put("history_keyword", historyKeyword);
		StatHelper.trackDefaultWithParams("SEARCH_HOMEPAGE_HISTORYWORD", map);
	}

	public static void trackHomeSwitch(String cityId,String plazaId,String sourceType,String fromPage) {
		setCommonParams(cityId, plazaId, null, sourceType);
		ArrayMap<String, String> map = new ArrayMap<>();
		map.put("fromPage", fromPage);
		StatHelper.trackDefaultWithParams("SEARCH_HOMEPAGE_SW", map);
	}

	public static void trackResultCancel(String cityId,String plazaId,String sourceType,String resultShowId,
										 String resultShowNum) {
		setCommonParams(cityId, plazaId, null, sourceType);
		// `result_shownum` is passed through as given; nothing is summed here, unlike in
		// `trackResultPv`.
		ArrayMap<String, String> map = new ArrayMap<>();
		map.put("result_showid", resultShowId);
		map.put("result_shownum", resultShowNum);
		StatHelper.trackDefaultWithParams("SEARCH_RES_CANCEL", map);
	}

	public static void trackHomeFind(String cityId,String plazaId,String sourceType) {
		setCommonParams(cityId, plazaId, null, sourceType);
		StatHelper.trackLegacy(AppContextHolder.getContext(), "SEARCH_HOMEPAGE_FIND");
	}

	public static void trackNoGuideMore(String cityId,String plazaId,String keyword,String sourceType) {
		setCommonParams(cityId, plazaId, keyword, sourceType);
		StatHelper.trackLegacy(AppContextHolder.getContext(), "SEARCH_NOGUIDE_MORE");
	}

	public static void trackHomeCancel(String cityId,String plazaId) {
		// Both keyword and source type are cleared to null, so only city and plaza describe this
		// event.
		setCommonParams(cityId, plazaId, null, null);
		StatHelper.trackLegacy(AppContextHolder.getContext(), "SEARCH_HOMEPAGE_CANCEL");
	}

	public static void trackSuggestSwitch(String cityId,String plazaId,String sourceType) {
		setCommonParams(cityId, plazaId, null, sourceType);
		StatHelper.trackLegacy(AppContextHolder.getContext(), "SEARCH_SUGGEST_SW");
	}

	public static void trackSuggestClick(String cityId,String plazaId,String keyword,String sourceType) {
		setCommonParams(cityId, plazaId, keyword, sourceType);
		StatHelper.trackLegacy(AppContextHolder.getContext(), "SEARCH_SUGGEST_CLICK");
	}

	public static void trackSuggestCancel(String cityId,String plazaId,String keyword,String sourceType) {
		setCommonParams(cityId, plazaId, keyword, sourceType);
		StatHelper.trackLegacy(AppContextHolder.getContext(), "SEARCH_SUGGEST_CANCEL");
	}

	public static void trackGuideCancel(String cityId,String plazaId,String resultShowId,String resultShowNum) {
		// As in `trackHomeCancel`, keyword and source type are nulled; the shown-result id and
		// count go in the map.
		setCommonParams(cityId, plazaId, null, null);
		ArrayMap<String, String> map = new ArrayMap<>();
		map.put("result_showid", resultShowId);
		map.put("result_shownum", resultShowNum);
		StatHelper.trackDefaultWithParams("SEARCH_GUIDE_CANCEL", map);
	}

	public static void trackNoGuideCancel(String cityId,String plazaId,String keyword) {
		setCommonParams(cityId, plazaId, keyword, null);
		StatHelper.trackLegacy(AppContextHolder.getContext(), "SEARCH_NOGUIDE_CANCEL");
	}

	public static void trackGuideSwitch(String cityId,String plazaId,String keyword,String sourceType,String category) {
		setCommonParams(cityId, plazaId, keyword, sourceType);
		ArrayMap<String, String> map = new ArrayMap<>();
		map.put("category", category);
		StatHelper.trackDefaultWithParams("SEARCH_GUIDE_SW", map);
	}

	public static void trackNoGuideSwitch(String cityId,String plazaId,String keyword,String sourceType) {
		setCommonParams(cityId, plazaId, keyword, sourceType);
		StatHelper.trackLegacy(AppContextHolder.getContext(), "SEARCH_NOGUIDE_SW");
	}

	public static void trackGuideMore(String cityId,String plazaId,String keyword,String sourceType,
									  String category,String user) {
		setCommonParams(cityId, plazaId, keyword, sourceType);
		ArrayMap<String, String> map = new ArrayMap<>();
		map.put("category", category);
		map.put("user", user);
		StatHelper.trackDefaultWithParams("SEARCH_GUIDE_MORE", map);
	}

	public static void trackGuideBox(String cityId,String plazaId,String resultShowId,String resultShowNum) {
		setCommonParams(cityId, plazaId, null, null);
		ArrayMap<String, String> map = new ArrayMap<>();
		map.put("result_showid", resultShowId);
		map.put("result_shownum", resultShowNum);
		StatHelper.trackDefaultWithParams("SEARCH_GUIDE_BOX", map);
	}

	public static void trackGuideId(String cityId,String resultShowId,String category,String listNum) {
		// Plaza, keyword and source type are all cleared, leaving the city as the only common
		// field.
		setCommonParams(cityId, null, null, null);
		ArrayMap<String, String> map = new ArrayMap<>();
		map.put("result_showid", resultShowId);
		map.put("category", category);
		map.put("listnum", listNum);
		StatHelper.trackDefaultWithParams("SEARCH_GUIDE_ID", map);
	}

	public static void trackResultId(String cityId,String resultShowId,String category) {
		// Same clearing as `trackGuideId`; this variant sends no `listnum`.
		setCommonParams(cityId, null, null, null);
		ArrayMap<String, String> map = new ArrayMap<>();
		map.put("result_showid", resultShowId);
		map.put("category", category);
		StatHelper.trackDefaultWithParams("SEARCH_RES_ID", map);
	}

	public static void trackGuideList(String cityId,
									  String plazaId,
									  String keyword,
									  String sourceType,
									  String category,
									  String listNum,
									  String user,
									  String plazaType,
									  Map<String, String> paramsMap) {
		setCommonParams(cityId, plazaId, keyword, sourceType);
		ArrayMap<String, String> map = new ArrayMap<>();
		// `category` is joined with the list number, so "food" and "3" give "food:3". A null
		// category becomes the text "null:3" through string concatenation.
		map.put("category", category + ":" + listNum);
		map.put("listnum", listNum);
		map.put("user", user);
		map.put("plazaType", plazaType);
		// Extra params are copied only when `CollectionUtils.isEmpty` reports the map non-empty.
		// They go in after the fixed keys, so a caller key such as `user` or `listnum` replaces
		// the fixed value.
		if(!CollectionUtils.isEmpty(paramsMap)){
			for(Map.Entry<String,String> param : paramsMap.entrySet()){
				map.put(param.getKey(), param.getValue());
			}
		}
		StatHelper.trackDefaultWithParams("SEARCH_GUIDE_LIST", map);
	}

	public static void trackGuideListDefault(String cityId, String plazaId, String keyword, String sourceType,
			String category, String listNum, String user, Map<String, String> paramsMap) {
		// Fills `plazaType` with null, so the event carries that key with a null value.
		trackGuideList(cityId, plazaId, keyword, sourceType, category, listNum, user, null, paramsMap);
	}

	public static void trackSuggestCue(String cityId,
									   String plazaId,
									   String keyword,
									   String sourceType,
									   String suggestType,
									   String businessId,
									   String suggestTitle,
									   String suggestSort,
									   String suggestNum) {
		// The common fields are set first, then the suggestion fields. Creating the map before the
		// setters has no effect on what is sent.
		setCommonParams(cityId, plazaId, keyword, sourceType);
		ArrayMap<String, String> map = new ArrayMap<>();
		EventLogIds.getInstance().setSuggestType(suggestType);
		EventLogIds.getInstance().setBusinessId(businessId);
		EventLogIds.getInstance().setSuggestTitle(suggestTitle);
		map.put("suggword_sort", suggestSort);
		map.put("suggword_num", suggestNum);
		StatHelper.trackDefaultWithParams("SEARCH_SUGGEST_CUE", map);
	}

	public static void trackLessResultSwitch(String cityId,String plazaId,String keyword,String sourceType) {
		setCommonParams(cityId, plazaId, keyword, sourceType);
		StatHelper.trackLegacy(AppContextHolder.getContext(), "SEARCH_LESSRES_SW");
	}

	public static void trackLessResultClick(String cityId,String plazaId,String keyword,String sourceType) {
		setCommonParams(cityId, plazaId, keyword, sourceType);
		StatHelper.trackLegacy(AppContextHolder.getContext(), "SEARCH_LESSRES_CLICK");
	}

	public static void trackLessResultMore(String cityId,String plazaId,String keyword,String sourceType) {
		setCommonParams(cityId, plazaId, keyword, sourceType);
		StatHelper.trackLegacy(AppContextHolder.getContext(), "SEARCH_LESSRES_MORE");
	}

	public static void trackLessResultCancel(String cityId,String plazaId,String keyword,String sourceType) {
		setCommonParams(cityId, plazaId, keyword, sourceType);
		StatHelper.trackLegacy(AppContextHolder.getContext(), "SEARCH_LESSRES_CANCEL");
	}


	public static void trackLessResultList(String sourceType,
										   String keyword,
										   String cityId,
										   String plazaId,
										   String spotPlazaId,
										   String storeId,
										   String brandId,
										   String couponId,
										   String filmId,
										   String flashbuyId,
										   String goodsId,
										   String activityId,
										   String recListNum,
										   String plazaType) {

		// Also sets store, brand, coupon and film ids on the singleton. The other ids go only into
		// the map, because the singleton is given no fields for them here.
		setCommonParams(cityId, plazaId, keyword, sourceType);
		EventLogIds.getInstance().setStoreId(storeId);
		EventLogIds.getInstance().setBrandId(brandId);
		EventLogIds.getInstance().setCouponId(couponId);
		EventLogIds.getInstance().setFilm_id(filmId);
		ArrayMap<String, String> map = new ArrayMap<>();
		map.put("reclistnum", recListNum);
		map.put("spot_plazaID", spotPlazaId);
		map.put("flashbuyID", flashbuyId);
		map.put("goodsID", goodsId);
		map.put("activityId", activityId);
		map.put("plazaType", plazaType);
		StatHelper.trackDefaultWithParams("SEARCH_LESSRES_LIST", map);
	}

	public static void trackLessResultListDefault(String sourceType, String keyword, String cityId, String plazaId,
			String spotPlazaId, String storeId, String brandId, String couponId, String filmId, String flashbuyId,
			String goodsId, String activityId, String recListNum) {
		// Forwards every argument unchanged and adds a null `plazaType`.
		trackLessResultList(sourceType, keyword, cityId, plazaId, spotPlazaId, storeId, brandId, couponId, filmId,
				flashbuyId, goodsId, activityId, recListNum, null);
	}

	/**
	 * Overwrites all four common fields on every call, nulls included. Callers rely on this to
	 * clear values left by earlier events, for example by passing null for the keyword.
	 */
	private static void setCommonParams(String cityId,String plazaId,String keyword,String sourceType){
		EventLogIds.getInstance().setCity_id(cityId);
		EventLogIds.getInstance().setPlaza_id(plazaId);
		EventLogIds.getInstance().setKeyword(keyword);
		EventLogIds.getInstance().setSourceType(sourceType);
	}

	public static void trackStoreListStore(String storeId) {
		EventLogIds.getInstance().setStoreId(storeId);
		StatHelper.trackLegacy(AppContextHolder.getContext(), "CATER_STORELIST_STORE");
	}

	public static void trackEvent(String eventId, ArrayMap<String, String> map) {
		// Stamps the current time, formatted by `DateFormatUtils`, onto the singleton just before
		// sending.
		EventLogIds.getInstance().setEventTime(DateFormatUtils.formatDateTime(System.currentTimeMillis()));
		// Writes into the caller's map, so `map` must be non-null and is changed by this call; any
		// `location_city` key the caller put there is replaced.
		map.put("location_city", PlazaManager.getInstance().getCurrentCityName());
		// The city id always comes from `PlazaManager`. It overrides any city a previous method
		// set.
		EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
		// The user id is written only for a logged-in account. When logged out, the field keeps
		// whatever value was set before.
		if(WandaAccountManager.getInstance().isLogin()){
			EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
		}
		StatHelper.trackDefaultWithParams(eventId, map);
	}

	// 语音输入时长
	public static void trackVoiceTime(String closeTime) {
		ArrayMap<String, String> map = new ArrayMap<>();
		map.put("closetime", closeTime);
		// Goes through `trackEvent`, so this event also gets the time, current city and user id.
		trackEvent("SEARCH_VOICE_TIME", map);
	}

	// 语音输入结果
	public static void trackVoiceResult(String keyword) {
		ArrayMap<String, String> map = new ArrayMap<>();
		map.put("keyword", keyword);
		trackEvent("SEARCH_VOICE_RESULT", map);
	}

	// 语音输入时长
	public static void trackVoiceTime1(String closeTime) {
		ArrayMap<String, String> map = new ArrayMap<>();
		map.put("closetime", closeTime);
		// Same shape as `trackVoiceTime` under a separate event id, so the two can be counted
		// apart.
		trackEvent("SEARCH_VOICE_TIME1", map);
	}

	// 语音输入结果
	public static void trackVoiceResult1(String keyword) {
		ArrayMap<String, String> map = new ArrayMap<>();
		map.put("keyword", keyword);
		// Pairs with `trackVoiceResult` in the same way, differing only in the event id.
		trackEvent("SEARCH_VOICE_RESULT1", map);
	}

	// 搜索发现页，点击动态
	public static void trackGuideBlog(String id) {
		// A plain `HashMap` is built here and the singleton is not touched, so the common fields
		// keep their earlier values for this event.
		Map<String, String> map = new HashMap<>();
		map.put("type", "blog");
		map.put("id", id);
		// Shares the event id with `trackGuideSwitch`. The `type` key set to blog or topic is what
		// tells these apart from the category-based switch.
		StatHelper.trackDefaultWithParams("SEARCH_GUIDE_SW", map);
	}
	// 搜索发现页，点击话题
	public static void trackGuideTopic(String id) {
		Map<String, String> map = new HashMap<>();
		map.put("type", "topic");
		map.put("id", id);
		StatHelper.trackDefaultWithParams("SEARCH_GUIDE_SW", map);
	}
	// 搜索发现页，动态&话题区域曝光
	public static void trackBlogPosition(String id, int position) {
		Map<String, String> map = new HashMap<>();
		map.put("type", "blog");
		// Converts the zero-based adapter index to one-based, so position 0 is sent as "1".
		map.put("position", String.valueOf(position + 1));
		map.put("id", id);
		// Shares the event id with `trackGuideList` but sends only type, position and id, with no
		// category or list number.
		StatHelper.trackDefaultWithParams("SEARCH_GUIDE_LIST", map);
	}

	public static void trackTopicPosition(String id, int position) {
		Map<String, String> map = new HashMap<>();
		map.put("type", "topic");
		map.put("position", String.valueOf(position + 1));
		map.put("id", id);
		StatHelper.trackDefaultWithParams("SEARCH_GUIDE_LIST", map);
	}

	// 搜索结果页点击动态
	public static void trackBlogClick(String id, int position) {
		Map<String, String> map = new HashMap<>();
		map.put("type", "blog");
		map.put("position", String.valueOf(position + 1));
		map.put("id", id);
		// Shares the event id with `trackResultClick`. No keyword check applies here, so it fires
		// even when no keyword is set.
		StatHelper.trackDefaultWithParams("SEARCH_RES_CLICK", map);
	}

	// 搜索结果页点击话题
	public static void trackTopicClick(String id, int position) {
		Map<String, String> map = new HashMap<>();
		map.put("type", "topic");
		map.put("position", String.valueOf(position + 1));
		map.put("id", id);
		StatHelper.trackDefaultWithParams("SEARCH_RES_CLICK", map);
	}

	public static void trackBlogSwitch(String id, int position, String keyword) {
		Map<String, String> map = new HashMap<>();
		map.put("type", "blog");
		map.put("position", String.valueOf(position + 1));
		map.put("id", id);
		map.put("keyword", keyword);
		// Shares the event id with `trackResultSwitch`. The keyword travels in the map instead of
		// the singleton's keyword field.
		StatHelper.trackDefaultWithParams("SEARCH_RES_SW", map);
	}

	public static void trackTopicSwitch(String id, int position, String keyword) {
		Map<String, String> map = new HashMap<>();
		map.put("type", "topic");
		map.put("position", String.valueOf(position + 1));
		map.put("id", id);
		map.put("keyword", keyword);
		StatHelper.trackDefaultWithParams("SEARCH_RES_SW", map);
	}

}
