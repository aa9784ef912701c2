/*
 * Models one store on the map: its name, code, floor, 3D model and position, plus the marker
 * texture shown for it in search results. setSelected switches the model between a highlight
 * texture and its own textureName. refreshTexture picks the red or unselect marker, but only while
 * the store is active. MapData drives these flags through activate, deactivate and the
 * needsRefresh flag.
 */
package com.mirero.galvalio.map.engine;

import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.Texture;
import com.threed.jpct.TextureManager;

public class Store {
  
  public String name;
  
  public String code; 
  
  int cellX;
  
  int cellY;
  
  /**
   * Only active stores change their marker in refreshTexture.
   */
  boolean active;  // is highlighted in search result.
  
  public boolean selected = false;
  
  /**
   * A one-shot request for the red marker, cleared by the next refresh of an active store.
   */
  public boolean needsRefresh;
  
  String textureName;
  
  Object3D model;
  
  public SimpleVector position;
  
  public int floorIndex;
  
  public int sortOrder;
  
  int storeNo;
  
  private Texture texture;
  
  private String key;
  
  public Store(String n,String c, Object3D o, int f, String t, float[] p,int no,int order) {
    super();
    name = n;
    code = c;
    model = o;
    floorIndex = f;
    textureName = t;
    position = new SimpleVector(p);
    storeNo = no;
    sortOrder = order;
  }
  
  /**
   * Selecting sets the red marker and the "FE9149" model texture. Deselecting restores textureName
   * and clears the marker, then refreshTexture may assign a marker again if the store is active.
   */
  void setSelected(boolean select) {
    selected = select;
    
    if(select){
      texture = MapUtils.getTexture("mark_red_map.png");
      model.setTexture("FE9149");
    }
    else{
      model.setTexture(textureName);
      texture = null;
    }
    
    refreshTexture();
  }
  
  void setVisible(boolean visible) {
    model.setVisibility(visible);
  }
  
  void activate(){
    active = true;
    refreshTexture();
  }
  
  void refreshTexture(){
    if(active){
      // A store shows the red mark when selected or flagged, and the unselect mark otherwise.
      texture = MapUtils.getTexture(selected || needsRefresh ? "mark_red_map.png" : "mark_red_unselect_map.png");
      needsRefresh = false;
    }
  }
  
  /**
   * Clears selected without restoring the model texture, unlike setSelected(false).
   */
  void deactivate(){
    active = false;
    texture = null;
    selected = false;
  }

  Texture getTexture(){
    return texture;
  }
  
  /**
   * Requires a non-empty name, but looks the texture up under key, which is set through setKey.
   */
  Texture getSearchTexture(){
    if(name != null && !name.isEmpty()){
      TextureManager textures = TextureManager.getInstance();
      if(textures.containsTexture(key)){
        return textures.getTexture(key);
      }
    }
    
    return null;
  }
  
  public void setKey(String key) {
    this.key = key;
  }

  public void highlight() {
    model.setTexture("FE9149");
  }
  
  public void restoreTexture() {
    model.setTexture(textureName);
  }
}
