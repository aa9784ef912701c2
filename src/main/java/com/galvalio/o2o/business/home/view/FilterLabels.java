/*
 * Turns the home list model's area, category, sort, plaza and filter data into KeyValueBean and
 * FilterItem lists, then adds popups built from those lists as tabs on one shared
 * ExpandPopTabView. The build methods only convert data. The show methods create a one-level,
 * two-level or filter-union popup, add it as a tab, and pass user choices to the caller's
 * callback, updating the tab button text where needed. Two-level data moves as a two-slot array
 * holding parent entries and index-aligned child lists. The static helpers flatten the chosen
 * filter items into request parameters or a display string, and clearTabs removes every tab and
 * resets the bar.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.util.Log;

import com.galvalio.o2o.business.home.model.AbstractHomeListModel;
import com.galvalio.o2o.ffcommon.expandtab.ExpandPopTabView;
import com.galvalio.o2o.ffcommon.expandtab.PopFilterUnionListView;
import com.galvalio.o2o.ffcommon.expandtab.PopOneListView;
import com.galvalio.o2o.ffcommon.expandtab.PopTwoListView;
import com.galvalio.o2o.business.search.model.FiltersDataModel;
import com.galvalio.o2o.ffcommon.expandtab.model.KeyValueBean;
import com.galvalio.o2ocommon.R;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FilterLabels {
	private Context context;
	/**
	 * Shared tab bar. Each show method adds one tab to it, and the one-level and two-level popups
	 * write the chosen label back to its toggle button.
	 */
	private ExpandPopTabView expandTabView;

	public FilterLabels(Context context, ExpandPopTabView expandTabView) {
		this.context = context;
		this.expandTabView = expandTabView;
		// The bar background is set once, at construction, not per tab.
		expandTabView.setBackgroundResource(R.drawable.home_filter_bg);
	}

	/**
	 * 构建附近（全城）的数据资料
	 */
	public Object[] buildAreaData(AbstractHomeListModel model) {
		// Slot 0 holds the first-level entries and slot 1 the child lists. Child list i belongs to
		// entry i, so every parent must add exactly one child list, even an empty one. A null
		// model or null data returns both lists empty.
		Object[] dataSource = new Object[2];
		List<KeyValueBean> values = new ArrayList<KeyValueBean>();
		List<ArrayList<KeyValueBean>> items = new ArrayList<ArrayList<KeyValueBean>>();
		dataSource[0] = values;
		dataSource[1] = items;
		if (model == null || model.getData() == null) {
			return dataSource;
		}

		AbstractHomeListModel.Data data = model.getData();
		List<AbstractHomeListModel.DistanceBean> distanceList = data.getDistance();

		// The nearby group comes first, and only when distances exist. With two distances and one
		// county that has three regions, the result is values [nearby, county] and child sizes [2,
		// 3].
		if (distanceList != null && distanceList.size() > 0) {

			KeyValueBean keyValueBean = new KeyValueBean();
			keyValueBean.setKey("distance");
			keyValueBean.setValue("附近");
			// 添加【附近】
			values.add(keyValueBean);

			ArrayList<KeyValueBean> itemList = new ArrayList<KeyValueBean>();
			for (int i = 0; i < distanceList.size(); i++) {
				KeyValueBean itemModel = new KeyValueBean();
				AbstractHomeListModel.DistanceBean item = distanceList.get(i);
				itemModel.setId("distance");
				// Appending an empty string turns the key into text for the bean.
				itemModel.setKey(item.key + "");
				itemModel.setValue(item.title);
				itemModel.setFirst("附近");
				itemList.add(itemModel);
			}
			// 【附近】子菜单只有一组
			items.add(itemList);
		}

		List<AbstractHomeListModel.CityAreaListBean> datalist = data.getCountryList();
		// Returning here still keeps any nearby group already added.
		if (datalist == null || datalist.size() == 0) {
			return dataSource;
		}

		for (int i = 0; i < datalist.size(); i++) {
			KeyValueBean keyValueBean = new KeyValueBean();
			AbstractHomeListModel.CityAreaListBean item = datalist.get(i);
			try {
				keyValueBean.setKey("businessDis");
				keyValueBean.setValue(item.countyName);
			} catch (Exception e) {
				e.printStackTrace();
			}
			values.add(keyValueBean);
			// 添加一级子菜单
			ArrayList<KeyValueBean> sonList = new ArrayList<KeyValueBean>();
			List<AbstractHomeListModel.CityAreaListBean.BusinessCircleListBean> regionList = item.regionList;
			// An empty child list is added for a county without regions so the indexes stay
			// aligned with values.
			if (regionList == null || regionList.size() == 0) {
				items.add(sonList);
				continue;
			} else {
				for (int j = 0; j < regionList.size(); j++) {
					KeyValueBean keyValueBean2 = new KeyValueBean();
					AbstractHomeListModel.CityAreaListBean.BusinessCircleListBean circleItemModel = regionList.get(j);
					keyValueBean2.setId("businessDis");
					keyValueBean2.setKey(circleItemModel.regionId + "");
					keyValueBean2.setValue(circleItemModel.regionName);
					keyValueBean2.setFirst(item.countyName);
					// Each child records its county's id and name, so a selection can be traced
					// back to its parent.
					keyValueBean2.setParentId(item.countyId);
					sonList.add(keyValueBean2);
				}
			}
			items.add(sonList);
		}

		return dataSource;

	}

	/**
	 * 构建广场数据资料
	 */
	public ArrayList<KeyValueBean> buildPlazaTypes(List<AbstractHomeListModel.PlazaType> plaza) {
		ArrayList<KeyValueBean> keyValuelist = new ArrayList<KeyValueBean>();
		// Null or empty input gives an empty list, never null.
		if (plaza == null || plaza.size() == 0 || CollectionUtils.isEmpty(plaza)) {
			return keyValuelist;
		}

		for (AbstractHomeListModel.PlazaType item : plaza) {
			KeyValueBean keyValueBean = new KeyValueBean();
			// The plaza value, as text, becomes the key that identifies the choice, and the title
			// becomes the label.
			keyValueBean.setKey("" + item.getValue());
			keyValueBean.setValue(item.getTitle());
			// 添加一级子菜单
			keyValuelist.add(keyValueBean);
		}
		return keyValuelist;

	}

	/**
	 * 构建分类数据
	 */
	public Object[] buildCategoryData(List<AbstractHomeListModel.Filter.Category> datalist) {
		// Returns the same two-slot, index-aligned shape as buildAreaData, with categories as
		// parents and their sons as children.
		Object[] dataSource = new Object[2];
		List<KeyValueBean> values = new ArrayList<KeyValueBean>();
		List<ArrayList<KeyValueBean>> items = new ArrayList<ArrayList<KeyValueBean>>();
		dataSource[0] = values;
		dataSource[1] = items;
		if (datalist == null || datalist.size() == 0) {
			return dataSource;
		}

		if (datalist == null || datalist.size() == 0) {
			return dataSource;
		}

		for (int i = 0; i < datalist.size(); i++) {
			KeyValueBean keyValueBean = new KeyValueBean();
			AbstractHomeListModel.Filter.Category item = datalist.get(i);
			try {
				keyValueBean.setKey(item.getId() + "");
				keyValueBean.setValue(item.getName());
			} catch (Exception e) {
				e.printStackTrace();
			}
			values.add(keyValueBean);
			// 添加一级子菜单
			ArrayList<KeyValueBean> sonList = new ArrayList<KeyValueBean>();
			List<AbstractHomeListModel.Filter.SonsBean> sons = item.getSons();

			// A category without sons still gets an empty child list to keep indexes aligned.
			if (sons == null || sons.size() == 0) {
				items.add(sonList);
				continue;
			}

			for (int j = 0; j < sons.size(); j++) {
				KeyValueBean keyValueBean2 = new KeyValueBean();
				AbstractHomeListModel.Filter.SonsBean no = sons.get(j);
				// Both id and key are the son's id. The parent category name is kept in first.
				keyValueBean2.setId(no.getId() + "");
				keyValueBean2.setKey(no.getId() + "");
				keyValueBean2.setValue(no.getName());
				keyValueBean2.setFirst(item.getName());
				sonList.add(keyValueBean2);
			}

			items.add(sonList);

		}
		return dataSource;

	}

	/**
	 * 构建排序数据
	 */
	public ArrayList<KeyValueBean> buildSortItems(List<AbstractHomeListModel.Sort> list) {
		ArrayList<KeyValueBean> keyValuelist = new ArrayList<KeyValueBean>();
		// Null or empty input gives an empty list.
		if (list == null || list.size() == 0 || CollectionUtils.isEmpty(list)) {
			return keyValuelist;
		}
		for (AbstractHomeListModel.Sort item : list) {
			KeyValueBean keyValueBean = new KeyValueBean();
			// Each sort entry carries the field in key, the label in value and the sort direction
			// or type in id.
			keyValueBean.setKey(item.getSortField());
			keyValueBean.setValue(item.getTitle());
			keyValueBean.setId(item.getSortType());
			// 添加一级子菜单
			keyValuelist.add(keyValueBean);
		}
		return keyValuelist;

	}

	/**
	 * 构建筛选数据
	 */
	public ArrayList<FiltersDataModel.Data.FilterItem> buildFilterItems(List<AbstractHomeListModel.Filter.FilterItem> datalist) {

		// Null or empty input gives an empty list.
		ArrayList<FiltersDataModel.Data.FilterItem> filterItems = new ArrayList<FiltersDataModel.Data.FilterItem>();
		if (datalist == null || datalist.size() == 0) {
			return filterItems;
		}

		for (int i = 0; i < datalist.size(); i++) {
			// A fresh FiltersDataModel is created for each entry and used only to create empty
			// items and sons.
			FiltersDataModel model = new FiltersDataModel();
			FiltersDataModel.Data.FilterItem item = model.getEmptyItem();
			AbstractHomeListModel.Filter.FilterItem filterItem = datalist.get(i);
			item.name = filterItem.getName();
			item.id = filterItem.getKey();
			// sons is always set to a list, even when the filter has no values.
			item.sons = new ArrayList<FiltersDataModel.Data.SonsItem>();
			if (!CollectionUtils.isEmpty(filterItem.getValue())) {
				for (AbstractHomeListModel.Filter.FilterItemVaule value : filterItem.getValue()) {
					FiltersDataModel.Data.SonsItem sonItem = model.getSonsItem();
					// Each son repeats the filter key as both key and parentId, so
					// buildSelectedMap can group the chosen values by filter.
					sonItem.key = filterItem.getKey();
					sonItem.value = value.getValue();
					sonItem.name = value.getTitle();
					sonItem.title = filterItem.getName();
					sonItem.parentId = filterItem.getKey();
					// Every son of one filter gets the same flag, copied from the filter's choose
					// setting.
					sonItem.flag = filterItem.getChoose();
					item.sons.add(sonItem);
				}
			}
			filterItems.add(item);
		}

		return filterItems;

	}

	/**
	 * 清除筛选控件上的所有条目
	 */
	public void clearTabs() {

		// Removes the child views and resets the bar's own state.
		expandTabView.removeAllViews();
		expandTabView.reset();
	}

	public void setTabVisibility(int visibility) {
		expandTabView.setVisibility(visibility);
	}


	/**
	 * 两级筛选框
	 */
	public void showTwoLevelPopup(List<KeyValueBean> areas, List<ArrayList<KeyValueBean>> areasChild, String areaType, String areaId,
			String areaName, int type,final TwoLevelSelectCallback callback) {

		// The popup starts with the given type and id as its selection.
		PopTwoListView mPopTwoListView = new PopTwoListView(context);
		mPopTwoListView.setDefaults(areaType, areaId);
		mPopTwoListView.setData(expandTabView, areas, areasChild, new PopTwoListView.OnSelectedListener() {
			@Override
			public void onSelected(KeyValueBean father, String singleType, String singleId, String singleName) {

				if (father != null) {
					// The tab text changes unless the chosen parent's value starts with "全部". A
					// null value is still passed through to the button.
					if (father.getValue() == null || !father.getValue().startsWith("全部")) {
						expandTabView.setToggleButtonText(father.getValue());
					}

					// The callback is invoked only when a parent was chosen.
					if (callback != null) {
						// The listener gives type, id and name. The callback receives them as id,
						// name, parent and type.
						callback.onSelected(singleId, singleName, father, singleType);
					}
				}
			}
		});

		// The tab starts out labelled areaName.
		expandTabView.addTabWithSelection(areaName, mPopTwoListView, true, type);


	}

	public void showOneLevelPopup(List<KeyValueBean> saixuanList, String saixuanDefault, String name,
			int type, final SingleSelectCallback callback) {

		PopOneListView popOneListView = new PopOneListView(context);

		// The default is matched by value, not by key.
		popOneListView.setDefaultSelectByValue(saixuanDefault);
		popOneListView.bindData(saixuanList, expandTabView, new PopOneListView.OnValueSelectedListener() {
			@Override
			public void onSelected(String value, KeyValueBean info) {

				// Values starting with "全部" leave the tab text as it is.
				if (value == null || !value.startsWith("全部")) {
					expandTabView.setToggleButtonText(value);
				}

				if (callback != null) {
					// The callback receives the chosen bean's key together with the bean itself.
					callback.onSelected(info.getKey(),info);
				}
			}
		});

		expandTabView.addTabWithSelection(name, popOneListView, true, type);

	}

	/**
	 * @param defaultShowValueMode 设置默认显示
	 */
	public void showFilterPopup(List<FiltersDataModel.Data.FilterItem> filterList, String defaultShowText,
			int type, final FilterCallback callback, ArrayList<FiltersDataModel.Data.SonsItem> selectedList, boolean defaultShowValueMode) {

		PopFilterUnionListView popFilterListView = new PopFilterUnionListView(context);
		// 从 filterList 中找出与 selectedList 对应的子项
		ArrayList<FiltersDataModel.Data.SonsItem> selectedListNew = new ArrayList<FiltersDataModel.Data.SonsItem>();
		try {
			// An empty filter list, any filter with no sons, or an empty selection throws. The
			// catch then falls back to the given selectedList, dropping any matches already found.
			if (CollectionUtils.isEmpty(filterList)) {
				throw new Exception("model is null");
			}

			for (FiltersDataModel.Data.FilterItem filterItem : filterList) {
				if (CollectionUtils.isEmpty(filterItem.sons)) {
					throw  new Exception("filterItem.sons is null");
				}
				for (FiltersDataModel.Data.SonsItem filterSonItem : filterItem.sons) {
					if (CollectionUtils.isEmpty(selectedList)) {
						throw new Exception("selectItems is null");
					}
					for (FiltersDataModel.Data.SonsItem selectedItem : selectedList) {
						//现在，我们有了logic上的key值和value的值，他们都必须相等
						if (filterSonItem.key.equals(selectedItem.key) && filterSonItem.value.equals(selectedItem.value)) {
							selectedListNew.add(filterSonItem);
						}
					}
				}
			}

			popFilterListView.setSons(selectedListNew, defaultShowValueMode);
		} catch (Exception e) {
			// 匹配失败时使用传入的选中项
			Log.w("HomeExpandView", e.getMessage());
			// Any exception in the matching, including one from a missing key or value, lands
			// here.
			popFilterListView.setSons(selectedList, defaultShowValueMode);
		}


		bindFilterPopup(popFilterListView, filterList, defaultShowText, type, callback);

	}

	/**
	 * The reset and change events are forwarded to the callback. The popup is added as a tab
	 * before its data is bound.
	 */
	private void bindFilterPopup(PopFilterUnionListView popFilterListView, List<FiltersDataModel.Data.FilterItem> filterList,
			String defaultShowText, int type, final FilterCallback callback) {
		popFilterListView.setOnResetButtonListener(new PopFilterUnionListView.OnResetListener() {
			@Override
			public void onReset() {

				if (callback != null) {
					callback.onReset();
				}
			}
		});

		expandTabView.addTabWithSelection(defaultShowText, popFilterListView, true, type);
		popFilterListView.setData(filterList, expandTabView, new PopFilterUnionListView.OnSonsChangedListener() {
			@Override
			public void onSonsChanged(ArrayList<FiltersDataModel.Data.SonsItem> selectedList) {

				if (callback != null) {
					callback.onFilterChanged(selectedList);
				}
			}
		});
	}


	/**
	 * 选择了筛选项，合并请求参数
	 */
	public static HashMap buildSelectedMap(List<FiltersDataModel.Data.SonsItem> selectedList) {
		HashMap map = new HashMap<>();
		if (selectedList == null || selectedList.size() == 0) {
			return map;
		}
		for (FiltersDataModel.Data.SonsItem item : selectedList) {

			// Values that share a key are joined with commas in list order. For example, (color,
			// red), (color, blue) and (size, L) give color = "red,blue" and size = "L". Duplicates
			// are kept, so a repeated (color, red) gives "red,red".
			if (map.containsKey(item.key)) {
				String origin = (String) map.get(item.key);
				map.put(item.key, origin + "," + item.value);
			} else {
				map.put(item.key, item.value);
			}

		}

		return map;
	}


	/**
	 * The parameters come in a different order from the PopTwoListView listener's, as
	 * showTwoLevelPopup shows.
	 */
	public interface TwoLevelSelectCallback {
		void onSelected(String singleId, String singleName,KeyValueBean parent,String singleType);
	}

	public interface SingleSelectCallback {
		void onSelected(String key,KeyValueBean info);
	}

	public interface FilterCallback {
		void onReset();

		void onFilterChanged(ArrayList<FiltersDataModel.Data.SonsItem> selectedList);
	}

	public static String joinSelectedNames(List<FiltersDataModel.Data.SonsItem> selectedList) {

		// Names are joined with no separator, so A and B give "AB". Null or empty input gives an
		// empty string.
		String value = "";
		if (selectedList == null || selectedList.size() == 0) {
			return value;
		}

		for (FiltersDataModel.Data.SonsItem item : selectedList) {
			value = value + item.name;
		}

		return value;

	}

}
