/*
 * Holds a building's floors, the selected floor, the selected store and the active search results,
 * and reports changes to a Listener. setBuildingData must run first, because it creates one Floor
 * per FloorData. selectFloor starts a switch by keeping the old floor in previousFloor. The
 * per-frame updateCamera ends that switch after 600 ms, and until then overlays are not drawn and
 * further floor selections are refused. pause and resume shift animationStart so that the paused
 * time does not count toward the 600 ms.
 */
package com.mirero.galvalio.map.engine;

import com.threed.jpct.Camera;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.SimpleVector;

import java.util.ArrayList;
import java.util.List;

class MapData {
  
  /**
   * Set by setBuildingData. toLocalX and toLocalY read its origin, so they require it to be
   * non-null.
   */
  BuildingData buildingData;
  
  private String name;
  private Listener listener;
  
  private List<Floor> floors = new ArrayList<Floor>();
  
  /**
   * Non-null only while a floor switch is running. It gates selectFloor, draw and
   * finishFloorAnimation.
   */
  private Floor previousFloor;
  
  private Floor selectedFloor;
  
  private long animationStart = 0;
  
  private List<Store> searchResults;
  
  private Store selectedStore;
  
  
  MapData(String name, Listener listener) {
    this.name = name;
    this.listener = listener;
  }

  void updateCamera(Camera camera) {
    if (selectedFloor != null) {
      selectedFloor.updateVisibility(camera);
    }
    // The switch ends 600 ms after animationStart. For example, a switch started at t=1000 ends on
    // the first updateCamera after t=1600.
    if (previousFloor != null && System.currentTimeMillis() - this.animationStart > 600) {
      finishFloorAnimation();
    }
  }
  
  
  void draw(Camera camera, FrameBuffer buffer){
   // Overlays of the selected floor are drawn only when no switch is in progress.
   if(selectedFloor != null && previousFloor == null){
     selectedFloor.drawOverlays(camera, buffer);
   }
  }
  
  void setBuildingData(BuildingData buildingData){
    this.buildingData = buildingData;
    // Floors are rebuilt in the order of buildingData.floors, so list indices used by selectFloor
    // follow that order. The selection fields are not cleared here.
    floors.clear();

    for(FloorData data : this.buildingData.floors){
      Floor floor = new Floor();
      floors.add(floor);
      floor.setData(data);
    }

  }
  
  private void finishFloorAnimation() {
    if (previousFloor != null) {
      previousFloor.setSelected(false);
      animationStart = 0;
      previousFloor = null;
    }
  }
  
  boolean selectFloor(int floorIndex) {
    if (floorIndex >= floors.size() || floorIndex < 0) {
      MapLog.logError("Building.selectFloor wrong floorNo " + floorIndex);
      return false;
    }
    
    // return directly when the last animation is not finished
    if (previousFloor != null) {
      MapLog.logDebug("Building.selectFloor return directly when last naimation is not finish.");
      if(listener != null)
        listener.onFloorSelected(selectedFloor, previousFloor);
      return false;
    }
    
    Floor floor = floors.get(floorIndex);
    
    // Reselecting the current floor returns true with no callback and no animation.
    if(floor == selectedFloor){
      return true;
    }
    
    finishFloorAnimation();
    Floor last = null;
    
    // The very first selection has no previous floor, so no switch animation starts and the
    // listener gets a null last.
    if(selectedFloor == null){
      selectedFloor = floor;
    }
    else{
      last = selectedFloor;
      
      previousFloor = selectedFloor;
      animationStart = System.currentTimeMillis();

      selectedFloor = floor;
    }
    selectedFloor.setSelected(true);
    
    if(listener != null && (floor != null || last != null)){
      listener.onFloorSelected(floor, last);
    }
    
    MapLog.logDebug("Building.selectFloor floorNo=" + floorIndex + " name=" + selectedFloor.getName());
    return true;
  }
  
  SimpleVector getFloorOrigin() {
    return selectedFloor == null ? null : selectedFloor.getOrigin();
  }
  
  Floor getSelectedFloor() {
    return selectedFloor;
  }
  
  int getFloorCount() {
    return floors.size();
  }
  
  /**
   * Returns a new list, so callers can change it without touching floors.
   */
  List<FloorInfo> getFloors() {
    List<FloorInfo>list = new ArrayList<FloorInfo>();
    for(Floor s : floors){
      list.add(s);
    }
    return list;
  }
  
  void showFloors() {
    for(Floor floor : floors){
      floor.raise();
    }
    if (listener != null) {
      listener.onStoreLayerToggled(true);
    }
  }
  
  void hideFloors() {
    for(Floor floor : floors){
      floor.lower();
    }   
    if (listener != null) {
      listener.onStoreLayerToggled(false);
    }
  }
  
  void search(String key, boolean unique) {
    if (key == null) {
      return;
    }
    
    key = key.trim();
    if (key.length() == 0) {
      return;
    }
    
    MapLog.logDebug("Building.search key=" + key);
    List<Store> list = new ArrayList<Store>();
    for(Floor floor : floors){
      // Each floor's matches are inserted at the front, so results from later floors come first.
      // With floors A and B, B's stores precede A's.
      list.addAll(0, floor.search(key));
    }
    
    // Earlier results are deactivated before new ones are reported. The new list is kept only when
    // showSearchResults is later called with it.
    clearSearchResults();
    if(listener != null){
      if(unique){
        listener.onUniqueSearchResult(key, filterUniqueStores(list));
      }
      else{
      listener.onSearchResult(key, list);
      }      
    }

  }

  /**
   * Keeps the first store of each name in the incoming order. The names list makes this quadratic
   * in the number of results.
   */
  private List<Store> filterUniqueStores(List<Store> list) {
    List<Store> out = new ArrayList<Store>();
    List<String> names = new ArrayList<String>();
    if (!MapUtils.isEmpty(list)) {
      for (Store store : list) {
        if (!names.contains(store.name)) {
          names.add(store.name);
          out.add(store);
        }
      }
    }
    return out;
  }
  
  void selectStore(Store store) {
    Store last = null;
    
    // Passing the already-selected store deselects it and reselects it, and the listener then gets
    // the same store as current and last.
    if(selectedStore != null) {
      last = selectedStore;
      selectedStore.setSelected(false);
      selectedStore = null;
    }
    
    selectedStore = store;
    if(selectedStore != null) {
      selectedStore.setSelected(true);
    }
    
    // refresh the markers of the search results
    if(searchResults != null){
      for(Store s : searchResults){
        // With no selected store, every result is flagged for refresh, so refreshTexture gives all
        // active results the red mark. Otherwise unselected results fall back to the unselect
        // mark.
        if(selectedStore == null || !selectedStore.selected){
          s.needsRefresh = true;
        } 
        s.refreshTexture();
      }
    }

    // The listener is called only when the old or the new selection is non-null.
    if(listener!=null && (selectedStore!=null || last != null)) {
      if(selectedStore != null){
        MapLog.logDebug("onStoreSelected currentSelectedStore="+selectedStore.storeNo + " " + selectedStore.name);
      }
      listener.onStoreSelected(selectedStore,last);
    }
  }
  
  void showSearchResults(List<Store> results) {
    if(results == null) return;
    
    // Stops at the first already-selected store, selecting it and its floor. Results after it are
    // neither flagged nor activated.
    for(Store s : results){
      if(s.selected){
        selectStore(s);
        selectFloor(s.floorIndex);
        break;
      }
      
      s.needsRefresh = true;
      s.activate();
    }
    
    // A lone selected result broke out before activate, so it is activated here to get its marker.
    if(results.size() == 1 && results.get(0).selected){
      results.get(0).activate();
    }
    
    searchResults = results;
  }
  
  void clearSearchResults() {
    if(searchResults != null) {
      for(Store s : searchResults) {
        s.deactivate();
      }
      searchResults= null;
    }
  }
  
  void setStoreHighlight(boolean b) {
    if(selectedStore != null){
      selectedStore.setSelected(b);
    }
  }
  
  /**
   * Picks through the selected floor's findStoreAt. A click that hits no store leaves the current
   * selection as it is.
   */
  boolean onClick(int x, int y) {
    if(selectedFloor == null) return false;
    
    Store s = selectedFloor.findStoreAt(x, y);

    if(s != null) {
      selectStore(s);
      return true;
    }

    return false;
  }

  private long pausedAt = 0;

  // A floor switch in progress stands still while the map is paused.
  void pause() {
    pausedAt = System.currentTimeMillis();
  }

  void resume() {
    // Example: a switch started at 1000, was paused at 1200 and resumed at 5200. animationStart
    // becomes 5000, so the switch still has 400 ms left and ends after 5600.
    if (pausedAt != 0) {
      animationStart += System.currentTimeMillis() - pausedAt;
      pausedAt = 0;
    }
  }

  /**
   * Clears the building, the floors and the selected floor. previousFloor, selectedStore and
   * searchResults keep their values.
   */
  public void reset() {
    buildingData = null;
    floors.clear();
    selectedFloor = null;
  }

  /**
   * Matches on the floor value truncated to int (2.7 matches 2) and returns that floor's
   * getFloorNo, not its list index. It returns -100 when no floor matches.
   */
  public int getFloorIndex(int targetNum) {
    for (int i = 0; i < floors.size(); i++) {
      Floor flr = floors.get(i);
      if ((int) flr.getFloorValue() == targetNum) {
        return flr.getFloorNo();
      }
    }
    return -100;
  }

  /**
   * Converts a raw coordinate into building-local units by subtracting the building origin.
   * Example: rawX 105.5 with originX 100 gives 5.5.
   */
  public float toLocalX(double rawX) {
    return (float) (rawX - buildingData.originX);
  }

  public float toLocalY(double rawY) {
    return (float) (rawY - buildingData.originY);
  }
  
}
