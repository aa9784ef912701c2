/*
 * Read-only view of a floor: its display name and number.
 */
package com.mirero.galvalio.map.engine;

public interface FloorInfo {
	String getName();
	int getFloorNo();
}
