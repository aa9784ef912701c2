/*
 * Registers floor event listeners and switches named map layers on or off.
 */
package com.mirero.galvalio.map.engine;

public interface MapEventSource {
	void addListener(FloorEventListener listener);
	void removeListener(FloorEventListener listener);

	void setLayerVisible(String name, boolean show);
}
