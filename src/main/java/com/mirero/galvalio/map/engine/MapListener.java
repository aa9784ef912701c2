/*
 * Callbacks for floor switches and renames, icon textures, and marker selection.
 */
package com.mirero.galvalio.map.engine;

import com.threed.jpct.Texture;

interface MapListener {
	void onFloorSwitched(int newFloor);
	void onFloorChanged(String newFloorName);
	void onIconSet(String iconName, Texture tex);
	void onMarkerSelected(ContextProvider cp);
}
