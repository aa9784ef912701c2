/*
 * Persists service groups and the user's chosen services through CacheFileUtils under two keys,
 * and offers in-place list helpers keyed on getNavId: flatten, add, remove, replace and mark
 * selected. A typical flow loads both lists, runs markSelected so each group item's select flag
 * mirrors the user list, then saves after edits. It also reads an asset as text and parses floats
 * leniently.
 */
package com.galvalio.o2o.business.home2.util;

import android.content.Context;

import com.galvalio.pay.sub.main.model.LifeServiceListModel.LifeServiceGroup;
import com.galvalio.pay.sub.main.model.LifeServiceListModel.LifeServiceItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScoreFormatter {
	/**
	 * Keeps group order, then item order; null or empty input gives an empty list, never null.
	 */
	public static List<LifeServiceItem> flattenGroups(List<LifeServiceGroup> groups) {
		List<LifeServiceItem> allList = new ArrayList<LifeServiceItem>();
		if (groups != null && groups.size() != 0) {
			for (int i = 0; i < groups.size(); i++) {
				List<LifeServiceItem> itemList = groups.get(i).getList();
				if (itemList != null && itemList.size() != 0) {
					for (int j = 0; j < itemList.size(); j++) {
						allList.add(itemList.get(j));
					}
				}
			}
		}
		return allList;
	}
	public static List<LifeServiceGroup> loadAllGroups(Context context) {
		// Unchecked cast: whatever object is stored under the key is returned as it is.
		List<LifeServiceGroup> list = (List<LifeServiceGroup>) CacheFileUtils
				.loadObject(context, "MoreServiceAll");
		return list;
	}

	public static List<LifeServiceItem> loadUsers(Context context) {
		List<LifeServiceItem> list = (List<LifeServiceItem>) CacheFileUtils
				.loadObject(context, "MoreServiceUsers");
		return list;
	}

	/** The user's saved services (same as loadUsers). */
	public static List<LifeServiceItem> getUserMenus(Context context) {
		return loadUsers(context);
	}

	/** All saved service groups (same as loadAllGroups). */
	public static List<LifeServiceGroup> getAllUserData(Context context) {
		return loadAllGroups(context);
	}

	public static void saveAllGroups(Context context,
			List<LifeServiceGroup> list) {
		// The cast throws ClassCastException unless the list implementation is Serializable, as
		// ArrayList is.
		CacheFileUtils.saveObject(context, (Serializable) list, "MoreServiceAll");
	}

	public static void saveUsers(Context context, List<LifeServiceItem> list) {
		CacheFileUtils.saveObject(context, (Serializable) list, "MoreServiceUsers");
	}

	/**
	 * Mutates and returns the same list; a null list returns null.
	 */
	public static List<LifeServiceItem> addItem(Context context,
			List<LifeServiceItem> list, LifeServiceItem item) {
		if (list == null) {
			return null;
		}
		list.add(item);
		return list;
	}

	public static List<LifeServiceItem> removeItem(Context context,
			List<LifeServiceItem> list, LifeServiceItem item) {
		if (list == null) {
			return null;
		}
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getNavId() == item.getNavId()) {
				list.remove(list.get(i));
			}
		}
		return list;
	}

	/**
	 * Replaces, in place, every item in every group whose navId matches, so duplicates across
	 * groups all become newItem.
	 */
	public static List<LifeServiceGroup> updateItem(Context context,
			List<LifeServiceGroup> groups, LifeServiceItem newItem) {
		if (groups == null) {
			return null;
		}
		for (int groupIndex = 0; groupIndex < groups.size(); groupIndex++) {
			List<LifeServiceItem> itemList = groups.get(groupIndex).getList();
			if (itemList != null) {
				for (int j = 0; j < itemList.size(); j++) {
					if (itemList.get(j).getNavId() == newItem.getNavId()) {
						itemList.set(j, newItem);
					}
				}
			}
		}
		return groups;
	}

	public static List<LifeServiceGroup> markSelected(
			List<LifeServiceGroup> groups, List<LifeServiceItem> userList) {
		// A null group list or null user list leaves every flag untouched.
		if (groups == null || userList == null) {
			return groups;
		}
		for (int groupIndex = 0; groupIndex < groups.size(); groupIndex++) {
			List<LifeServiceItem> itemList = groups.get(groupIndex).getList();
			if (itemList != null) {
				// Each item is checked against the whole user list, so the cost is the group items
				// times the user items.
				for (int itemIndex = 0; itemIndex < itemList.size(); itemIndex++) {
					if (containsItem(userList, itemList.get(itemIndex))) {
						itemList.get(itemIndex).setSelect(true);
					} else {
						itemList.get(itemIndex).setSelect(false);
					}
				}
			}
		}
		return groups;
	}

	public static boolean containsItem(List<LifeServiceItem> userList,
			LifeServiceItem item) {
		// Linear search; userList must not be null.
		for (int i = 0; i < userList.size(); i++) {
			if (item.getNavId() == userList.get(i).getNavId()) {
				return true;
			}
		}
		return false;
	}

	public static String readAssetText(Context context, String filename) {
		StringBuilder sb = new StringBuilder();
		InputStreamReader inputStreamReader = null;
		try {
			inputStreamReader = new InputStreamReader(context.getAssets()
					.open(filename));
			BufferedReader reader = new BufferedReader(inputStreamReader);
			String line;
			// readLine strips line ends and nothing is added back, so a two-line file "a" and "b"
			// becomes "ab".
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			// On failure the text read so far, possibly empty, is returned.
			e.printStackTrace();
		} finally {
			if (inputStreamReader != null) {
				try {
				    inputStreamReader.close();
                } catch (IOException e){
                    e.printStackTrace();
                }
			}
		}

		return sb.toString();
	}


	/**
	 * Any exception, including null input, yields 0; e.g. "3.5" gives 3.5 and "abc" gives 0.
	 */
	public static float parseFloatSafe(String index) {
		float tmp = 0;
		try {
			tmp = Float.parseFloat(index);
		} catch (Exception e) {
		}
		return tmp;
	}
}
