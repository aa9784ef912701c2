/*
 * Holds one map floor and turns its input data into scene objects. setData takes the floor's
 * ObjectData, sets its name, number and z origin, and calls loadObjects. loadObjects builds the
 * floor mesh, the stores, the text objects and the polylines, clears the input data and adds
 * everything to the main world. A non-null floorObject marks the floor as loaded and stops a
 * second load. After loading, setSelected shows or hides the floor, raise and lower shift the
 * anchor that elevated children hang from, and updateVisibility and drawOverlays cull text and
 * blit icons for a camera. drawOverlays writes screen rectangles into stores and POIs that
 * findStoreAt later hit-tests, so it must run before a tap is resolved.
 */
package com.mirero.galvalio.map.engine;

import com.threed.jpct.Camera;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Object3D;
import com.threed.jpct.Polyline;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.Texture;
import com.threed.jpct.World;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

class Floor implements FloorInfo {

	/**
	 * -100 means unset; getFloorValue tests the override against it.
	 */
	private int floorNo = -100;
	private int floorNoOverride = -100;
	private String floorName;

	private Object3D floorObject;

	/** Created lazily for the text of marker objects; may be null. */
	private Object3D transparentObject;

	// Input data
	private ObjectData floorData;
	/**
	 * Taken from the floor mesh bounding box, and null until computeBounds finds one.
	 */
	private SimpleVector boundsMin;
	private SimpleVector boundsMax;
	private SimpleVector perfectCameraPos;

	/** Only z is set, from the floor level. */
	private SimpleVector origin = new SimpleVector(0, 0, 0);

	/**
	 * Dummy parent of the elevated stores and their text, so translating it in raise moves them
	 * all at once.
	 */
	private Object3D anchorObject = Object3D.createDummyObj();
	private List<ObjectData> poiList = new LinkedList<ObjectData>();
	private List<Store> storeList = new LinkedList<Store>();
	private List<Object3D> objectList = new LinkedList<Object3D>();
	private List<com.threed.jpct.Polyline> polylineList = new LinkedList<com.threed.jpct.Polyline>();

	List<String> tags = new ArrayList<String>();

	// Display state
	private boolean selected = false;
	/**
	 * Camera position at the last visibility pass, used to skip passes when the camera has barely
	 * moved.
	 */
	private SimpleVector lastCameraPos = null;
	/**
	 * Screen positions of the POI icons drawn in the current drawPois pass, used to drop icons
	 * that overlap them.
	 */
	private List<SimpleVector> poiScreenPositions = new LinkedList<SimpleVector>();

	
	// ┏━━━━━━━┓
	// ┃ FloorInfo ┃
	// ┗━━━━━━━┛

	public String getName() {
		return floorName;
	}
	
	public int getFloorNo() {
		return floorNo;
	}

	// ┏━━━━━━━━━━┓
	// ┃ Non-public methods ┃
	// ┗━━━━━━━━━━┛

	List<Store> search(String keyword) {
		MapLog.logDebug("Floor.search " + this.floorName + " key=" + keyword);
		List<Store> result = new ArrayList<Store>();

		// Matching is a case-insensitive substring test, and stores without a name are skipped. An
		// empty keyword matches every named store, because indexOf("") returns 0.
		for (Store store : this.storeList) {
			if (store.name == null)
				continue;
			if (store.name.toLowerCase().indexOf(keyword.toLowerCase()) != -1)
				result.add(store);
		}
		MapLog.logDebug("Floor.search " + this.floorName + " key=" + keyword
				+ " get result=" + result.size());
		return result;
	}

	/**
	 * Returns the floor number, from the override or parsed from the name
	 * (floors starting with "b" or "B" are negative).
	 */
	float getFloorValue() {
		float fid = 0;

		if (floorNoOverride != -100) {
			fid = floorNoOverride;
		} else if (floorName == null || floorName.length() == 0) {
			fid = -100;
		} else {
			// The first character is dropped and the rest parsed: "B2" gives 2 and then -2, "F3"
			// gives 3. A one-character name gives an empty string, and parseFloat throws on it.
			String floorNum = floorName.substring(1);
			fid = Float.parseFloat(floorNum);
			if (floorName.startsWith("b") || floorName.startsWith("B"))
				fid = -fid;
			MapLog.logDebug("getFloorNoIndb " + floorNum + " name=" + floorName
					+ " ret=" + fid);
		}

		return fid;
	}

	SimpleVector getOrigin() {
		// setData sets the origin; this only makes sure the objects are loaded before the origin
		// is used.
		if (floorObject == null)
			loadObjects();
		return origin;
	}

	/**
	 * Shows or hides all objects of this floor, loading them first if needed.
	 */
	void setSelected(boolean sel) {
		if (floorObject == null) {
			loadObjects();
		}
		// loadObjects does nothing without floorData, and the floor mesh may still be null after
		// it, so this check runs again.
		if (floorObject == null) {
			MapLog.logError("Floor.setSelected this floor is not loaded.");
			return;
		}

		MapLog.logDebug("Floor.setSelected sel " + sel + " name=" + floorName);

		floorObject.setVisibility(sel);
		for (Object3D obj : objectList)
			obj.setVisibility(sel);
		// Stores and polylines have their own visibility setters, so they are switched separately
		// from the plain objects.
		for (Store store : this.storeList)
			store.setVisible(sel);
		for (com.threed.jpct.Polyline poly : this.polylineList)
			poly.setVisible(sel);
	}

	void setData(ObjectData data) {
		floorData = data;
		floorName = data.label;
		// Floors are 200 units apart in z, with a 0.5 offset; level 2 gives 400.5.
		// LocationPointer.getFloor divides z by 200 to get the level back.
		origin.z = data.floorLevel * 200.0f + 0.5f;

		floorNo = data.floorLevel;

		this.loadObjects();
	}
	
	private void computeBounds() {
		if (floorObject != null) {
			float[] box = floorObject.getMesh().getBoundingBox();
			if (box != null) {
				// The box array is read as min/max pairs for x, y and z.
				boundsMin = new SimpleVector(box[0], box[2], box[4]);
				boundsMax = new SimpleVector(box[1], box[3], box[5]);
			}
		}
	}
	
	SimpleVector getBoundsMin() {
		return boundsMin;
	}

	SimpleVector getBoundsMax() {
		return boundsMax;
	}

	public SimpleVector getPerfectCameraPos() {
		// Returns null until the bounds are known, and after that the first result is cached. For
		// a bounds diagonal of 300, factor is 2, y is -50 and z is origin.z + 200. The height
		// above the origin stops at 400 once the diagonal reaches 600.
		if (boundsMin == null || origin == null)
			return null;
		if (perfectCameraPos != null)
			return perfectCameraPos;

		float distance = boundsMax.distance(boundsMin);
		
		MapLog.logDebug("Floor.getPerfectCameraPos distance=" + distance);

		float factor = distance / 150.0f;
		perfectCameraPos = new SimpleVector(
			origin.x,
			-25.0f * factor,
			origin.z + Math.min(factor * 100.0f, 400.0f));
		return perfectCameraPos;
	}

	private static final int PoiTextureSize = MapUtils.toPixels(19.0f);
	public static final int storeSize = MapUtils.toPixels(40.0f);

	/**
	 * Adds a marker object as a hidden store; its text children go into the
	 * shared transparent object.
	 */
	private void addTransparentObject(ObjectData obj) {
		// Markers become hidden stores. Each of their quad text children is added as two triangles
		// to a single transparent object shared by the floor, with room for four triangles per
		// floor child.
		if (this.floorData.children == null) {
			return;
		}

		int size = this.floorData.children.size();

		if (size < 1)
			return;

		int vertexCount = size * 4;
		Object3D parent = this.anchorObject;

		// An elevation near zero leaves the object unparented, so raise does not move it.
		boolean hasElevation = !(obj.getElevation() < 1.0e-7f);
		Object3D localObj = obj.toObject3D(hasElevation ? parent : null);
		if (localObj == null) {
			return;
		}

		localObj.setVisibility(false);

		// Marker stores get a tertiary id of 0.
		Store storeobj = new Store(obj.label, this.floorName,
			localObj, this.floorNo, obj.getTextureName(),
			obj.position, obj.secondaryId,
			0);
		localObj.setUserObject(storeobj);
		storeList.add(storeobj);

		if (obj.getChildren() != null) {
			for (ObjectData ob : obj.getChildren()) {
				if (!ob.isText()) {
					continue;
				}
				
				// Only quads (4 vertices, 4 uv pairs) are used
				if (ob.vertices.length != 12 || ob.uvCoords.length != 8) {
					continue;
				}
				
				// The shared object is created with the first valid quad. Putting it in objectList
				// lets setSelected and addToWorld handle it with the other objects.
				if (transparentObject == null) {
					transparentObject = new Object3D(vertexCount);
					transparentObject.setTransparency(100);
					transparentObject.setVisibility(false);
					objectList.add(transparentObject);
				}

				int center = MapUtils.getTextureId(ob.getTextureName());
				SimpleVector v0 = new SimpleVector(ob.vertices[0],
						ob.vertices[1], ob.vertices[2]);
				SimpleVector v1 = new SimpleVector(ob.vertices[3],
						ob.vertices[4], ob.vertices[5]);
				SimpleVector v2 = new SimpleVector(ob.vertices[6],
						ob.vertices[7], ob.vertices[8]);
				SimpleVector v3 = new SimpleVector(ob.vertices[9],
						ob.vertices[10], ob.vertices[11]);

				// The quad is split into the triangles v0,v2,v1 and v2,v0,v3. Vertex i takes its
				// uv pair from uvCoords[2i] and uvCoords[2i+1].
				transparentObject.addTriangle(v0, ob.uvCoords[0],
						ob.uvCoords[1], v2, ob.uvCoords[4],
						ob.uvCoords[5], v1, ob.uvCoords[2],
						ob.uvCoords[3], center);

				transparentObject.addTriangle(v2, ob.uvCoords[4],
						ob.uvCoords[5], v0, ob.uvCoords[0],
						ob.uvCoords[1], v3, ob.uvCoords[6],
						ob.uvCoords[7], center);
			}
		}
	}

	void loadObjects() {
		if (this.floorData == null)
			return;

		if (floorObject != null)
			return; // already loaded

		ObjectData objectData = floorData;
		MapLog.logDebug("makeObject " + objectData.label);

		// The floor mesh gets no parent, so raise never moves it.
		floorObject = objectData.toObject3D(null);

		computeBounds();

		for (ObjectData obj : objectData.getChildren()) {
			MapLog.logVerbose("get ObjectData " + obj.label + " type=" + obj.type);

			// POIs are kept as data and drawn as icons. Walls become store objects, except
			// markers, which go through addTransparentObject. Any other type is only logged.
			if (obj.isPoi()) {
				poiList.add(obj);

			} else if (obj.isWall()) {
				if (obj.isMarker()) {
					addTransparentObject(obj);
					// For markers, continue skips the clearData at the end of the loop.
					continue;
				} else {
					Object3D parent = anchorObject;

					// Do not attach this object to its parent if it has no elevation.
					if (obj.getElevation() < 1.0e-7f)
						parent = null;

					Object3D localObj = obj.toObject3D(parent);
					if (localObj == null) {
						continue;
					}
					
					// link with store
					Store storeobj = new Store(obj.label, this.floorName,
					  localObj, this.floorNo, obj.getTextureName(),
					  obj.position, obj.secondaryId, obj.tertiaryId);
					localObj.setUserObject(storeobj);
					storeList.add(storeobj);
					
					
					if (obj.getChildren() != null) {
						for (ObjectData ob : obj.getChildren()) {
							if (!ob.isText()) {
								MapLog.logError("Floor.makeObject expected a brand ObjectData!");
								continue;
							}

							// The text object takes the store's label and position before it is
							// converted.
							ob.label = obj.label;
							ob.position = obj.position;
							Object3D txobj = ob.toObject3D(parent);
							if (txobj != null)
								objectList.add(txobj);

							ob.clearData();
						}
					}

					// make a polyline from the object
					com.threed.jpct.Polyline polyline = obj.toPolyline();
					if (polyline != null) {
						// Parenting ties the outline to the store object's transforms.
						polyline.setParent(localObj);
						this.polylineList.add(polyline);
					}
				}
			} else {
				MapLog.logError("makeObject unexpected ObjectData " + obj.label);
			}

			obj.clearData();
		}

		// Clearing the data is only done once, because floorObject is now set and blocks a reload.
		objectData.clearData();

		addToWorld();
	}

	void raise() {
		// The selected flag stops repeated raise calls from adding up, and lower clears the
		// translation only while raised.
		if (!selected) {
			selected = true;
			anchorObject.translate(0, 0, -3.9f);
		}
	}

	void lower() {
		if (selected) {
			selected = false;
			anchorObject.clearTranslation();
		}
	}

	void addToWorld() {
		if (floorObject == null)
			return;

		World world = MapWorld.getInstance().getMainWorld();

		floorObject.build();

		world.addObject(floorObject);
		world.addObject(anchorObject);

		for (Object3D obj : objectList) {
			world.addObject(obj);
		}
		for (Store store : this.storeList) {
			world.addObject(store.model);
		}
		for (com.threed.jpct.Polyline obj : this.polylineList) {
			world.addPolyline(obj);
		}
	}

	void updateVisibility(Camera cam) {
		SimpleVector cameraPos = cam.getPosition();
		// Passes run only after the camera has moved at least 3 units. Objects whose user object
		// is not ObjectData data are left as they are.
		if (lastCameraPos != null && lastCameraPos.distance(cameraPos) < 3) {
			return;
		}
		lastCameraPos = cameraPos;
		float delta = CameraController.getHeightAboveTarget();
		for (Object3D o : objectList) {
			ObjectData obj = (ObjectData) o.getUserObject();
			if (obj == null)
				continue;
			// An object stays shown when the height over its depth is under 30, or the height is
			// 30 or less. Example: height 60 and depth 4 give 15, so it is shown.
			boolean show = (delta / obj.depth < 30) || (delta <= 30);
			o.setVisibility(show);
			if (!show)
				continue;

			// The larger of the x and y offsets from the camera, divided by depth, must be under
			// 45. With depth 4, an offset of 200 gives 50, which hides the object.
			o.setVisibility(Math.max(
					Math.abs(obj.position[0] - cameraPos.x),
					Math.abs(obj.position[1] - cameraPos.y))
					/ obj.depth < 45);
		}
	}

	
	void drawOverlays(Camera cam, FrameBuffer buf) {
		if (buf == null)
			return;
		
		// POIs are drawn first, then store icons, and a null buffer draws nothing.
		drawPois(cam, buf);
		drawStoreIcons(cam, buf);
	}

	private void drawStoreIcons(Camera cam, FrameBuffer buf) {
		for (Store store : storeList) {
			// The search texture takes priority over the regular store texture.
			Texture tex = store.getSearchTexture();
			if (tex == null)
				tex = store.getTexture();
			if (tex == null)
				continue;
			if (store.position == null)
				continue;

			SimpleVector worldPos = store.position;

			// Move the search icon up into the air slightly if the floor is raised
			if (this.selected)
				worldPos = new SimpleVector(worldPos.x, worldPos.y, worldPos.z - 4.0f);

			SimpleVector cpos = com.threed.jpct.y.a(cam, buf, worldPos);

			if (cpos == null)
				continue;

			int iconWidth = storeSize;
			// The icon's bottom centre sits on the projected point. For cpos (100.4, 200.6) and a
			// width of 40, cellX is 100-20 = 80 and cellY is 201-40 = 161. findStoreAt reads both
			// values.
			store.cellX = (int) Math.floor(cpos.x + 0.5f) - (iconWidth / 2);
			store.cellY = (int) Math.floor(cpos.y + 0.5f) - iconWidth;

			buf.blit(tex, 0, 0, store.cellX, store.cellY, tex.getWidth(),
					tex.getHeight(), iconWidth, iconWidth, 100, false);
		}

	}
	
	private void drawPois(Camera cam, FrameBuffer buf) {
		this.poiScreenPositions.clear();
		for (ObjectData poi : poiList) {
			if (poi.position == null) {
				// A POI without a position ends the whole pass rather than being skipped.
				break;
			}
			SimpleVector pos3d = poi.getPositionVector();
			SimpleVector cpos = com.threed.jpct.y.a(cam, buf, 
				selected ? new SimpleVector(pos3d.x, pos3d.y, pos3d.z - poi.getElevation()) : pos3d);
			if (cpos == null) {
				continue;
			}
			
			// Here hidden=true means drawn. It becomes false when the projected point lies within
			// one icon size of an icon already drawn, and findStoreAt tests only POIs that are
			// still true.
			poi.hidden = true;
			for (SimpleVector oPos : this.poiScreenPositions) {
				if (oPos.distance(cpos) < PoiTextureSize) {
					poi.hidden = false;
					break;
				}
			}
			if (!poi.hidden)
				continue;

			Texture tex = MapUtils.getTexture(poi.getTextureName());
			if (tex != null) {
				int width = PoiTextureSize;
				// groupId and zoneId hold the top-left corner of the icon on screen, centred on
				// the projected point.
				poi.groupId = (int) Math.floor(cpos.x + 0.5f) - (width / 2);
				poi.zoneId = (int) Math.floor(cpos.y + 0.5f) - (width / 2);
				this.poiScreenPositions.add(cpos);
				buf.blit(tex, 0, 0, poi.groupId, poi.zoneId, tex.getWidth(),
						tex.getHeight(), width, width, 100, false);
			}
		}
	}

	Store findStoreAt(int x, int y) {
		for (Store store : storeList) {
			if ((store.getSearchTexture() == null && store.getTexture() == null)
					|| store.position == null)
				continue;
			int width = storeSize;
			MapLog.logVerbose("Floor.getStoreInfoByXY x=" + x + " y=" + y
					+ " storex=" + store.cellX + " store=" + store.cellY
					+ " wi=" + width);
			// Hits use strict inequalities against the rectangles from the last drawOverlays, so
			// points on an icon edge miss. Store icons are tested before POIs.
			if (x > store.cellX && y > store.cellY && x < store.cellX + width
					&& y < store.cellY + width) {
				MapLog.logDebug("Floor.getStoreInfoByXY get poi rid="
						+ store.storeNo);
				return store;
			}
		}

		// Then the drawn POI icons, mapped to their store by id
		for (ObjectData poi : poiList) {
			if (poi.position == null || poi.hidden == false)
				continue;
			int width = PoiTextureSize;
			MapLog.logVerbose("Floor.getStoreInfoByXY poi x=" + x + " y=" + y
					+ " poiX=" + poi.groupId + " poiY=" + poi.zoneId + " wi="
					+ width);
			if (x > poi.groupId && y > poi.zoneId && x < poi.groupId + width
					&& y < poi.zoneId + width) {
				for (Store store : storeList) {
					// A POI maps to the store whose storeNo equals the POI's secondaryId. If no
					// store matches, the error is logged and the remaining POIs are still tested.
					if (store.storeNo == poi.secondaryId) {
						MapLog.logDebug("Floor.getStoreInfoByXY get poi rid="
								+ store.storeNo);
						return store;
					}
				}

				MapLog.logError("Floor.getStoreInfoByXY can't find store by poi rid="
						+ poi.secondaryId);
			}
		}

		return null;
	}
}
