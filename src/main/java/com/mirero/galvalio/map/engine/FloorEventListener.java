/*
 * Callbacks for floor selection and naming, store switching and tagging, floor-pair changes,
 * category and keyword search results, and loaded floors.
 */
package com.mirero.galvalio.map.engine;

import java.util.List;

public interface FloorEventListener {
	
	void onFloorSelected(int floorIndex);
	
	void onFloorNamed(int floorIndex, String floorName);
	
	void onStoreSwitched(Store fromStore, Store toStore);

	void onStoreTagsChanged(Store store, List<String> tags);

	void onFloorPairChanged(FloorInfo from, FloorInfo to);
	
	void onStoresFound(String category, List<Store> stores);

	void onFloorsLoaded(List<FloorInfo> floors);

	void onSearchDone(String keyword, List<Store> result);
}
