/*
 * Keeps the app's city and plaza data and the user's current city and plaza. init loads a city
 * list from stored JSON or a bundled raw resource, indexes it by id and name along with each
 * city's stored plaza list, then starts network requests that refresh city, plaza and
 * recommended-plaza data, store it back as JSON and index it again. The current city and plaza ids
 * live in AppPrefs, and their setters notify weakly held CurrentChangeListeners only when the id
 * actually changes. Distance lookups combine the current city's cached plaza list with
 * LocationManager2's last location. Only the listener set is synchronized; the caches are plain
 * singleton fields, and getCityList and a failed requestCityList with a callback dereference the
 * city-list model, so init must run first.
 */
package com.galvalio.location.plaza.manager;

import android.text.TextUtils;
import android.util.Log;

import com.galvalio.basecore.AppPrefs;
import com.galvalio.basecore.util.ClassUtils;
import com.galvalio.location.R;
import com.galvalio.location.city.convert.CityListConverter;
import com.galvalio.location.city.model.CityItemModel;
import com.galvalio.location.city.model.CityListNetModel;
import com.galvalio.location.city.model.CityListResponseModel;
import com.galvalio.location.city.network.CityListRequest;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.locate.CoordinateUtils;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.model.PlazaItemModel;
import com.galvalio.location.plaza.model.PlazaListResponseModel;
import com.galvalio.location.plaza.model.RecommendPlazaModel;
import com.galvalio.location.plaza.model.RecommendPlazaResultModel;
import com.galvalio.location.plaza.request.PlazaListRequest;
import com.galvalio.location.plaza.request.RecommendPlazaRequest;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@NBSInstrumented
public class PlazaManager {

	/**
	 * Must match this class's full name: the constructor checks it with ClassUtils.isClassEqual
	 * and throws IllegalStateException on a mismatch, so moving or renaming the class means
	 * updating this string.
	 */
	private static final String CLASS_NAME = "com.galvalio.location.plaza.manager.PlazaManager";
	private static final String TAG = "PlazaManager";

	/**
	 * Created lazily by getInstance under the class lock; the constructor is private, so that is
	 * the only way to get an instance.
	 */
	private static PlazaManager sInstance = null;
	/**
	 * Holds WeakReferences so registered listeners can still be garbage collected. WeakReference
	 * keeps identity equality, so adding the same listener twice gives two entries and two
	 * notifications per change; entries whose referent is gone are dropped during notification.
	 */
	private final Set<WeakReference<CurrentChangeListener>> mListeners = new HashSet<WeakReference<CurrentChangeListener>>();

	// 缓存信息
	private CityListResponseModel mCityListResponseModel; // 城市数据
	/**
	 * Last recommended-plaza result, from storage in init or from a successful network reply; its
	 * id map is copied by reference into mRecommendPlazaIdMap.
	 */
	private RecommendPlazaResultModel mRecommendPlazaResponseModel; // 推荐广场数据

	// 内存缓存
	private Map<String, CityItemModel> mCityIdMap = new HashMap<String, CityItemModel>();
	/**
	 * Keyed by city name, so if two cities share a name the one parsed later replaces the earlier.
	 */
	private Map<String, CityItemModel> mCityNameMap = new HashMap<String, CityItemModel>();
	/**
	 * parseCityList puts an entry for every city, with a null value when nothing is stored for it;
	 * network results for a city replace the entry.
	 */
	private Map<String, PlazaListResponseModel> mPlazaListMap = new HashMap<String, PlazaListResponseModel>(); // key是cityId
	/**
	 * Filled from every parsed plaza list across all cities and never cleared here, so plazas stay
	 * findable by id after their city's list is replaced.
	 */
	private Map<String, PlazaItemModel> mPlazaMap = new HashMap<String, PlazaItemModel>(); // key是plazaId
	/**
	 * Replaced wholesale by parseRecommendPlaza; read only by setDefaultPlazaByCityId.
	 */
	private Map<String, String> mRecommendPlazaIdMap = new HashMap<String, String>(); // key是cityId,value是plazaId

	private PlazaManager() {
		// The guard throws before any field is used, so a failed check leaves sInstance null and
		// the next getInstance call tries again.
		if (!ClassUtils.isClassEqual(CLASS_NAME, PlazaManager.class))
			throw new IllegalStateException("Someone is reflect this class, you should not change the class path:" + CLASS_NAME);
	}

	public static synchronized PlazaManager getInstance() {
		if (null == sInstance) {
			sInstance = new PlazaManager();
		}
		return sInstance;
	}

	/**
	 * 获取当前定位城市的ID
	 * 
	 * @return 当前定位城市ID
	 */
	public String getCurrentCityId() {
		return AppPrefs.getCurrentCityId();
	}

	/**
	 * 设置当前定位城市的ID
	 * 
	 * @param id
	 *            当前定位城市ID
	 */
	public void setCurrentCityId(String id) {
		// An empty or null id is rejected with an exception rather than stored, so AppPrefs never
		// receives an empty current city id from here.
		if (TextUtils.isEmpty(id)) {
			throw new IllegalArgumentException("Current cityId cannot be set to null!");
		}
		// Setting the same id again is a no-op, which keeps listeners from reloading for a change
		// that didn't happen.
		if (!TextUtils.equals(getCurrentCityId(), id)) {
			AppPrefs.setCurrentCityId(id);
			notifyCurrentCityChanged();
		}
	}
	
	/**
	 * 获取当前广场的ID
	 * 
	 * @return 当前广场ID
	 */
	public String getCurrentPlazaId() {
		return AppPrefs.getCurrentPlazaId();
	}
	
	/**
	 * 设置当前广场的ID
	 * 
	 * @param id
	 *            当前广场ID
	 */
	public void setCurrentPlazaId(String id) {
		if (TextUtils.isEmpty(id)) {
			throw new IllegalArgumentException("Current plazaId cannot be set to null!");
		}
		// As with the city id, listeners are notified only after the new id is stored, so
		// getCurrentPlazaId inside a callback already returns it.
		if (!TextUtils.equals(getCurrentPlazaId(), id)) {			
			AppPrefs.setCurrentPlazaId(id);
			notifyCurrentPlazaChanged();
		}
	}


	/**
	 * 获取最近的广场ID
	 * 
	 */
	public String getRecentlyPlazaId() {
		// The list comes back sorted nearest first, so index 0 is the closest plaza; null when the
		// current city has no cached plazas.
		List<PlazaItemModel> plazaList = getSortedByDistancePlazaList();
		if(!CollectionUtils.isEmpty(plazaList)) {
			return plazaList.get(0).getPlazaId();
		}
		return null;
	}
	
	/**
	 * 获取以已设置距离的广场列表
	 */
	public List<PlazaItemModel> getHasSetDistancePlazaList() {
		// getCurrentPlazaList resolves the current city id through AppPrefs and mPlazaListMap;
		// null when that city has no cached entry.
		if (getCurrentPlazaList() == null) {
			return null;
		}
		List<PlazaItemModel> plazaList = getCurrentPlazaList().getPlazaList();
		if(!CollectionUtils.isEmpty(plazaList)) {
			GalvalioLocation current = LocationManager2.getInstance().getLastLocation();
			// Without a valid last location no distance is written, and each plaza keeps whatever
			// distance it already had.
			if (current != null && CoordinateUtils.isValidLocation(current)) {
				for (PlazaItemModel model : plazaList) {
					// Plazas with invalid coordinates are skipped and keep their previous distance
					// value, which still takes part in the later sort.
					if (CoordinateUtils.isValidCoordinate(model.getPlazaLatitude(), model.getPlazaLongitude())) {
						model.setDistance(CoordinateUtils.getDistance(model.getPlazaLatitude(), model.getPlazaLongitude(), current.getLatitude(), current.getLongitude()));
					}
				}
			}
			// Returns the cached list itself, so the distances written above stay on the models
			// shared through getPlaza.
			return plazaList;
		}
		return null;
	}
	
	/**
	 * 按距离排序的广场列表
	 * 
	 */
	public List<PlazaItemModel> getSortedByDistancePlazaList() {
		List<PlazaItemModel> result = getHasSetDistancePlazaList();
		if(!CollectionUtils.isEmpty(result)) {
			// Sorts the cached list in place, so the current city's stored order changes for every
			// later reader.
			Collections.sort(result, new Comparator<PlazaItemModel>() {
				@Override
				public int compare(PlazaItemModel lhs, PlazaItemModel rhs) {
					double dis1 = lhs.getDistance();
					double dis2 = rhs.getDistance();
					// Ascending by distance, e.g. 1.2 against 0.8 returns 1 and puts the 0.8 plaza
					// first; equal distances return 0.
					return dis1 < dis2 ? -1 : (dis1 > dis2) ? 1 : 0;
				}
			});
		}
		return result;
	}

	/**
	 * 获取gps定位城市ID
	 */
	public String getGPSLocationCityId() {
		return AppPrefs.getGpsCityId();
	}
	
	/**
	 * 设置gps定位城市ID
	 */
	public void setGPSLocationCityId(String id) {
		AppPrefs.setGpsCityId(id);
	}
	
	/**
	 * 通过城市ID得到城市信息
	 * 
	 * @param cityId
	 *            城市ID
	 * @return 城市模型对象
	 */
	public CityItemModel getCity(String cityId) {
		return mCityIdMap.get(cityId);
	}

	/**
	 * 通过城市名字得到城市信息
	 * 
	 * @param cityName
	 *            城市名字
	 * 
	 * @return 城市模型对象
	 */
	public CityItemModel getCityByName(String cityName) {
		return mCityNameMap.get(cityName);
	}

	/**
	 * 获取城市列表
	 * 
	 * @return 城市模型列表
	 */
	public List<CityItemModel> getCityList() {
		// Throws if init has not yet set mCityListResponseModel; the list is the cached one, so
		// the sort below reorders it in place.
		List<CityItemModel> cityList = this.mCityListResponseModel.getData();
		// 按首字母排序城市列表
		Collections.sort(cityList, new Comparator<CityItemModel>() {
			public int compare(CityItemModel o1, CityItemModel o2) {
				// The subtraction orders cities by ascending first letter; for example values 3
				// and 5 give -2, so the city with 3 comes first.
				return o1.getFirstLetter() - o2.getFirstLetter();
			}
		});
		return cityList;
	}

	/**
	 * 通过城市ID得到该城市的广场列表
	 * 
	 * @param cityId
	 *            城市ID
	 * 
	 * @return 广场列表模型对象
	 */
	public PlazaListResponseModel getPlazaList(String cityId) {
		return mPlazaListMap.get(cityId);
	}

	private void setPlazaList(String cityId, PlazaListResponseModel responseModel) {
		// Only the network callback in requestPlazaList calls this, after the same data has been
		// written to storage.
		mPlazaListMap.put(cityId, responseModel);
	}

	/**
	 * 得到当前定位城市信息
	 * 
	 * @return 当前定位城市模型对象
	 */
	public CityItemModel getCurrentCity() {
		// Returns null when the current id is unset or the city list has no such id.
		return getCity(getCurrentCityId());
	}

	/**
	 * 获取当前定位城市的名字
	 * 
	 * @return 当前定位城市名字
	 */
	public String getCurrentCityName() {
		CityItemModel city = getCurrentCity();
		return city == null ? null : city.getCityName();
	}
	
	/**
	 * 通过城市ID设置该城市的默认广场
	 * 
	 * @param cityId
	 *            城市ID
	 */ 
	public void setDefaultPlazaByCityId(String cityId) {
		//从推荐广场的缓存中取出该城市id对应的默认广场
		String defaultPlazaId = mRecommendPlazaIdMap.get(cityId);
		//如果defaultPlazaId为空,不修改
		if(!TextUtils.isEmpty(defaultPlazaId)){
			// Goes through setCurrentPlazaId, so listeners hear of the change only if the default
			// differs from the current plaza.
			setCurrentPlazaId(defaultPlazaId);			
		}
	}

	/**
	 * 通过广场ID得到广场信息
	 * 
	 * @param plazaId
	 *            广场ID
	 * @return 广场模型对象
	 */
	public PlazaItemModel getPlaza(String plazaId) {
		return mPlazaMap.get(plazaId);
	}

	/**
	 * 得到当前广场信息
	 * 
	 * @return 当前广场模型对象
	 */
	public PlazaItemModel getCurrentPlaza() {
		// Null when the stored plaza id has not been parsed from any cached plaza list yet.
		return getPlaza(getCurrentPlazaId());
	}

	/**
	 * 获取当前广场的名字
	 * 
	 * @return 当前广场名字
	 */
	public String getCurrentPlazaName() {
		PlazaItemModel plaza = getCurrentPlaza();
		return plaza == null ? null : plaza.getPlazaName();
	}

	/**
	 * 获取当前广场列表
	 * 
	 * @return 当前广场列表模型对象
	 */
	public PlazaListResponseModel getCurrentPlazaList() {
		// Depends on the current city id, so after setCurrentCityId this points at the new city's
		// list, which may still be null until requestPlazaList answers.
		return getPlazaList(getCurrentCityId());
	}

	/**
	 * 添加当前定位城市监听器
	 * 
	 * @param listener
	 *            当前定位城市监听器
	 */
	public void addListener(CurrentChangeListener listener) {
		synchronized (mListeners) {
			// A null listener is wrapped too; its entry is removed on the next notification
			// because get() returns null.
			mListeners.add(new WeakReference<CurrentChangeListener>(listener));
		}
	}

	/**
	 * 移除当前定位城市监听器
	 * 
	 * @param listener
	 *            当前定位城市监听器
	 */
	public void removeListener(CurrentChangeListener listener) {
		if (listener == null) {
			return;
		}
		synchronized (mListeners) {
			Iterator<WeakReference<CurrentChangeListener>> it = mListeners.iterator();
			while (it.hasNext()) {
				WeakReference<CurrentChangeListener> temp = it.next();
				// Compares referents with equals and removes every match, so a listener added
				// twice is fully removed by one call.
				if (temp != null && listener.equals(temp.get())) {
					it.remove();
				}
			}
		}
	}

	/**
	 * 通知当前定位城市改变
	 */
	private void notifyCurrentCityChanged() {
		// The lock is held while listeners run; Java monitors are reentrant, so a listener on the
		// same thread can call addListener or removeListener without deadlock.
		synchronized (mListeners) {
			// A copy: a page that reloads for the new city adds its listeners while this runs.
			for (WeakReference<CurrentChangeListener> reference : new HashSet<WeakReference<CurrentChangeListener>>(mListeners)) {
				CurrentChangeListener listener = reference.get();
				if (listener != null) {
					// The id passed is read back from AppPrefs after it was stored.
					listener.onCurrentCityChanged(getCurrentCityId());
				} else {
					// Removing from the real set is allowed here because the loop walks the copy.
					mListeners.remove(reference);
				}
			}
		}
	}

	/**
	 * 通知当前广场改变
	 */
	private void notifyCurrentPlazaChanged() {
		synchronized (mListeners) {
			// Same copy-and-prune pattern as notifyCurrentCityChanged, so listeners may register
			// or unregister from inside onCurrentPlazaChanged.
			for (WeakReference<CurrentChangeListener> reference : new HashSet<WeakReference<CurrentChangeListener>>(mListeners)) {
				CurrentChangeListener listener = reference.get();
				if (listener != null) {
					listener.onCurrentPlazaChanged(getCurrentPlazaId());
				} else {
					mListeners.remove(reference);
				}
			}
		}
	}

	/**
	 * 初始化 从本地初始化 或 访问网络回调提取缓存信息
	 */
	public void init() {
		// 先从存储中读城市列表缓存，没有的话再从raw文件中加载
		mCityListResponseModel = loadCityListFromStorage();
		// When nothing usable is stored, the bundled raw list is used and written to storage, so
		// later starts take the stored path.
		if (mCityListResponseModel == null) {
			// 从raw文件获取城市信息
			mCityListResponseModel = getCityListFromRawData();
			// 保存城市列表缓存
			saveCityListToStorage(mCityListResponseModel);
		}
		// 解析城市列表数据
		parseCityList(mCityListResponseModel.getData());
		// 更新城市列表
		requestCityList(null);
		// 更新广场列表
		requestPlazaList(getCurrentCityId(), null);

		// 从本地读取推荐广场列表缓存
		mRecommendPlazaResponseModel = loadRecommendPlazaFromStorge();
		// Stored recommendations are indexed at once, so setDefaultPlazaByCityId works before the
		// network request below replies.
		if (mRecommendPlazaResponseModel != null) {
			parseRecommendPlaza(mRecommendPlazaResponseModel);
		}
		// 更新推荐广场列表
		requestRecommendPlaza();
	}

	/**
	 * 解析城市列表
	 * 
	 * @param cities
	 *            城市model列表
	 */
	private void parseCityList(List<CityItemModel> cities) {
		// An empty or null list leaves all caches as they were, so a bad response does not wipe
		// the existing index.
		if (!CollectionUtils.isEmpty(cities)) {
			mCityIdMap.clear();
			mCityNameMap.clear();
			mPlazaListMap.clear();
			try {
				// 从城市列表中导出城市信息，存放在缓存中
				for (CityItemModel city : cities) {
					String cityId = city.getCityId();
					mCityIdMap.put(cityId, city);
					mCityNameMap.put(city.getCityName(), city);
					// 从本地读取广场列表
					PlazaListResponseModel plazaListData = loadPlazaListFromStorage(cityId);
					mPlazaListMap.put(cityId, plazaListData);
					if (plazaListData != null) {
						// 解析获取的广场列表数据
						parsePlazaList(plazaListData.getPlazaList());
					}
				}
			} catch (ClassCastException e) {
				// A ClassCastException stops the loop part way, leaving the maps with only the
				// cities handled before it.
				Log.e(TAG, "can not parse CityItemModel from city list");
				e.printStackTrace();
			}
		}
	}

	/**
	 * 解析广场列表
	 * 
	 * @param plazaList
	 *            广场列表 model对象
	 */
	private void parsePlazaList(List<PlazaItemModel> plazaList) {
		if (!CollectionUtils.isEmpty(plazaList)) {
			for (PlazaItemModel itemModel : plazaList) {
				mPlazaMap.put(itemModel.getPlazaId(), itemModel);
			}
		}
	}

	/**
	 * 解析推荐广场
	 * 
	 * @param recommendPlaza
	 *            推荐广场缓存数据
	 */
	private void parseRecommendPlaza(RecommendPlazaResultModel recommendPlaza) {
		RecommendPlazaModel model = recommendPlaza.getData();
		// A missing or empty id map leaves the previous recommendations in place.
		if (model == null || model.getPlazaId() == null || model.getPlazaId().size() == 0) {
			return;
		}
		mRecommendPlazaIdMap.clear();
		// Stores the returned map itself; clearing the old map first empties whatever earlier
		// model it came from.
		mRecommendPlazaIdMap = model.getPlazaId();
	}

	/**
	 * 更新城市列表缓存数据
	 * 
	 * @param callback
	 *            数据更新回调
	 */
	public void requestCityList(final CityListCallback callback) {
		CityListRequest cityListRequest = new CityListRequest();
		DataCallback<CityListNetModel> dataCallback = new DataCallback<CityListNetModel>() {
			@Override
			public void onDataCallback(CityListNetModel cityListModel) {
				// On success the data is stored, cached and indexed before the callback runs, so
				// the callback can already use getCity and getCityByName.
				if (cityListModel != null && ResponseUtils.isSuccess(cityListModel.getStatus())) {
					CityListResponseModel model = CityListConverter.toResponseModel(cityListModel);
					// 缓存数据
					saveCityListToStorage(model);
					mCityListResponseModel = model;

					// 解析数据
					parseCityList(model.getData());

					if (callback != null) {
						callback.onCityListLoaded(model.getData(), false);
					}
				} else if (callback != null) {
					// On failure the callback gets the cached city list with fromCache true; this
					// needs mCityListResponseModel set, as init does.
					callback.onCityListLoaded(mCityListResponseModel.getData(), true);
				}
			}
		};
		cityListRequest.setDataCallback(dataCallback);
		cityListRequest.build().start();
	}

	/**
	 * 更新广场列表缓存数据
	 * 
	 * @param cityId 城市Id
	 * 
	 * @param callback
	 *            数据更新回调
	 */
	public void requestPlazaList(final String cityId, final PlazaListCallback callback) {
		// An empty city id returns without calling the callback at all.
		if (TextUtils.isEmpty(cityId)) {
			return;
		}
		final PlazaListResponseModel cachedModel = getPlazaList(cityId);
		if (cachedModel != null && callback != null) {
			// With cached data the callback runs twice: once here with fromCache true and again
			// when the network replies.
			callback.onPlazaListLoaded(cachedModel, true);
		}
		PlazaListRequest plazaRequest = new PlazaListRequest();
		plazaRequest.setCityId(cityId);
		DataCallback<PlazaListResponseModel> callbackPlaza = new DataCallback<PlazaListResponseModel>() {
			@Override
			public void onDataCallback(PlazaListResponseModel responseModel) {
				// A failed or null response is passed on as-is with fromCache false, so callers
				// must handle a null model; the cache is left untouched.
				if (responseModel == null || !ResponseUtils.isSuccess(responseModel.getStatus())) {
					if (callback != null) {
						callback.onPlazaListLoaded(responseModel, false);
					}
				} else {
					// Stored first so parseCityList can reload this list on the next init.
					savePlazaListToStorage(cityId, responseModel);
					setPlazaList(cityId, responseModel);
					// 解析数据
					parsePlazaList(responseModel.getPlazaList());
					if (callback != null) {
						callback.onPlazaListLoaded(responseModel, false);
					}
				}
			}
		};
		plazaRequest.setCallback(callbackPlaza);
		plazaRequest.build().start();
	}

	/**
	 * 更新推荐广场列表
	 * 
	 */
	public void requestRecommendPlaza() {
		RecommendPlazaRequest request = new RecommendPlazaRequest();
		DataCallback<RecommendPlazaResultModel> callback = new DataCallback<RecommendPlazaResultModel>() {
			@Override
			public void onDataCallback(RecommendPlazaResultModel result) {
				// A failed reply changes nothing and nobody is told, so the stored recommendations
				// stay in use.
				if (result != null && ResponseUtils.isSuccess(result.getStatus())) {
					mRecommendPlazaResponseModel = result;
					// 缓存推荐广场列表
					saveRecommendPlazaToStorage(mRecommendPlazaResponseModel);
					// 解析数据
					parseRecommendPlaza(mRecommendPlazaResponseModel);
				}
			}
		};
		request.setCallback(callback);
		request.build().start();
	}

	/**
	 * 从raw文件获取城市信息 获取JSON内容以后转换成CityListModel对象
	 * 
	 * @return 城市列表model对象
	 */
	private CityListResponseModel getCityListFromRawData() {
		String jsonStr = "";
		try {
			// Any failure opening or reading the resource is printed and the JSON text stays empty
			// before it reaches Gson.
			InputStream in = AppContextHolder.getContext().getResources().openRawResource(R.raw.city_list);
			jsonStr = read(in);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Gson gson = GsonProvider.getGson();
		return gson.fromJson(jsonStr, CityListResponseModel.class);
	}

	private String read(InputStream in) throws Exception {
		InputStreamReader inputStreamReader = new InputStreamReader(in);
		BufferedReader reader = new BufferedReader(inputStreamReader);
		StringBuilder sb = new StringBuilder("");
		String line;
		// readLine strips line endings and each line gets "\n" back, so lines "a" and "b" give
		// "a\nb\n".
		while ((line = reader.readLine()) != null) {
			sb.append(line);
			sb.append("\n");
		}
		return sb.toString();
	}

	/**
	 * 从存储中读取城市列表缓存
	 * 
	 * @return 城市列表model对象
	 */
	private CityListResponseModel loadCityListFromStorage() {
		// 读取json数据
		String result = AppPrefs.getCityListJson();
		Gson gson = GsonProvider.getGson();
		// When this yields null, init falls back to the raw resource.
		return gson.fromJson(result, CityListResponseModel.class);
	}

	/**
	 * 缓存城市列表
	 * 
	 * @param cityListResponseModel
	 *            城市列表model对象
	 */
	private void saveCityListToStorage(CityListResponseModel cityListResponseModel) {
		String result = null;
		try {
			Gson gson = GsonProvider.getGson();
			result = gson.toJson(cityListResponseModel, CityListResponseModel.class);
		} catch (ClassCastException cce) {
			// ignore
		}
		// Only non-empty JSON is written; a ClassCastException above leaves result null and the
		// stored list unchanged.
		if (!TextUtils.isEmpty(result)) {
			AppPrefs.setCityListJson(result);
		}
	}

	/**
	 * 从存储中读取广场列表缓存
	 * 
	 * @param cityId
	 *            城市Id
	 * 
	 * @return 广场列表model对象
	 */
	private PlazaListResponseModel loadPlazaListFromStorage(String cityId) {
		// 读取json数据
		String result = AppPrefs.getPlazaListJson(cityId);
		Gson gson = GsonProvider.getGson();
		return gson.fromJson(result, PlazaListResponseModel.class);
	}

	/**
	 * 缓存广场列表
	 * 
	 * @param cityId
	 *            城市Id
	 * @param plazaListResponseModel
	 *            广场列表model对象
	 */
	private void savePlazaListToStorage(String cityId, PlazaListResponseModel plazaListResponseModel) {
		Gson gson = GsonProvider.getGson();
		String result = gson.toJson(plazaListResponseModel, PlazaListResponseModel.class);
		// Stored per city id, matching the key loadPlazaListFromStorage reads during
		// parseCityList.
		AppPrefs.setPlazaListJson(cityId, result);
	}

	/**
	 * 缓存推荐广场列表
	 * 
	 * @param recommendPlaza
	 *            推荐广场Model对象
	 */
	private void saveRecommendPlazaToStorage(RecommendPlazaResultModel recommendPlaza) {
		Gson gson = GsonProvider.getGson();
		String result = gson.toJson(recommendPlaza, RecommendPlazaResultModel.class);
		// Written whole after every successful reply, replacing the previous stored
		// recommendations.
		AppPrefs.setRecommendPlazaJson(result);
	}

	/**
	 * 从存储中读取推荐广场缓存
	 * 
	 * @return 推荐广场缓存model对象
	 */
	private RecommendPlazaResultModel loadRecommendPlazaFromStorge() {
		// 读取json数据
		String result = AppPrefs.getRecommendPlazaJson();
		Gson gson = GsonProvider.getGson();
		// init parses the result only when it is not null.
		return gson.fromJson(result, RecommendPlazaResultModel.class);
	}

	/**
	 * 当前定位城市监听器
	 */
	public static interface CurrentChangeListener {
		/**
		 * Receives the city id as read back from AppPrefs after the change was stored.
		 */
		public void onCurrentCityChanged(String id);

		/**
		 * Receives the plaza id as read back from AppPrefs after the change was stored.
		 */
		public void onCurrentPlazaChanged(String id);
	}

	/**
	 * 当前定位城市监听器适配器
	 */
	public static abstract class CurrentChangeAdapter implements CurrentChangeListener {
		/**
		 * Empty defaults let a subclass override only the event it cares about.
		 */
		@Override
		public void onCurrentCityChanged(String id) {
		}

		@Override
		public void onCurrentPlazaChanged(String id) {
		}
	}

	/**
	 * A listener for plaza changes only; add it with addListener.
	 */
	public static abstract class OnPlazaChangeListener extends CurrentChangeAdapter {
		public abstract void onPlazaChanged(String plazaId);

		@Override
		public void onCurrentPlazaChanged(String id) {
			// Forwards the plaza id unchanged; city changes fall through to the adapter's empty
			// method.
			onPlazaChanged(id);
		}
	}

	/**
	 * A listener for city changes only; add it with addListener.
	 */
	public static abstract class OnCityChangeListener extends CurrentChangeAdapter {
		public abstract void onCityChanged(String cityId);

		@Override
		public void onCurrentCityChanged(String id) {
			// Forwards the city id unchanged; plaza changes fall through to the adapter's empty
			// method.
			onCityChanged(id);
		}
	}

	/**
	 * 城市列表回调接口
	 */
	public static interface CityListCallback {
		/**
		 * fromCache is true only when a network request failed and the cached list is passed
		 * instead.
		 */
		void onCityListLoaded(List<CityItemModel> data, boolean fromCache);
	}

	/**
	 * 广场列表回调接口
	 */
	public static interface PlazaListCallback {
		/**
		 * requestPlazaList calls onPlazaListLoaded, which forwards here: first with fromCache true
		 * for cached data, then with false for the network result, which may be a null model on
		 * failure.
		 */
		void onPlazaListResult(PlazaListResponseModel data, boolean fromCache);

		/**
		 * Passes the call on to onPlazaListResult.
		 */
		default void onPlazaListLoaded(PlazaListResponseModel data, boolean fromCache) {
			onPlazaListResult(data, fromCache);
		}
	}
}
