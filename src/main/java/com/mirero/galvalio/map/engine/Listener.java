/*
 * Receives map events from MapData: store-layer toggles, floor and store selection changes
 * (current and previous), and plain or name-deduplicated search results.
 */
package com.mirero.galvalio.map.engine;

import java.util.List;

interface Listener {
  
  void onStoreLayerToggled(boolean visible);
  
  void onFloorSelected(FloorInfo currentFloor, FloorInfo previousFloor);

  void onStoreSelected(Store current, Store previous);
  
  void onSearchResult(String key, List<Store> results);
  
  void onUniqueSearchResult(String key, List<Store> results);
}
