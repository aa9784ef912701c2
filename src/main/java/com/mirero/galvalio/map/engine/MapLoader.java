package com.mirero.galvalio.map.engine;

import android.graphics.Bitmap;

import com.threed.jpct.Texture;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Reads map data for the map world and registers the map icons. Map data is text with one object
 * per line in ObjectData's field format (ObjectData.parseFields), either plain or as the entries
 * of a zip; floors (type 1) become the building's floors and every other object becomes a child
 * of the floor with its floor level. The building is handed over through onMarkerSelected and the
 * end of loading is reported as onFloorSwitched(100). Runs on the rendering thread, where the
 * map world calls it.
 */
class MapLoader {

    private final MapListener listener;
    private ContextProvider building;

    MapLoader(MapListener listener) {
        this.listener = listener;
    }

    /**
     * Registers the icons named by MapConfig from the assets; missing ones are skipped.
     */
    void init() {
        for (String name : MapConfig.getInstance().iconNames) {
            Bitmap bitmap = MapUtils.loadBitmap(name);
            if (bitmap != null) {
                listener.onIconSet(name, new Texture(bitmap, true));
            }
        }
    }

    // A map shipped in the assets.
    void loadTestMap(String assetName) {
        try {
            loadStream(MapUtils.assets.open(assetName), assetName);
        } catch (IOException e) {
            MapLog.logError("MapLoader.loadTestMap failed " + assetName + " " + e);
        }
    }

    // A map file on the device.
    void loadMap(String path) {
        try {
            loadStream(new FileInputStream(path), path);
        } catch (IOException e) {
            MapLog.logError("MapLoader.loadMap failed " + path + " " + e);
        }
    }

    /**
     * Reads the stream to its end and closes it; a name ending in ".zip" is read as a zip.
     */
    void loadStream(InputStream stream, String name) {
        List<ObjectData> objects = new ArrayList<ObjectData>();
        try {
            if (name != null && name.toLowerCase().endsWith(".zip")) {
                ZipInputStream zip = new ZipInputStream(stream);
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    if (!entry.isDirectory()) {
                        readObjects(zip, objects);
                    }
                }
            } else {
                readObjects(stream, objects);
            }
        } catch (IOException e) {
            MapLog.logError("MapLoader.loadStream failed " + name + " " + e);
            return;
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                MapLog.logError("MapLoader.loadStream close failed " + e);
            }
        }
        building = buildBuilding(objects);
        listener.onMarkerSelected(building);
        listener.onFloorSwitched(100);
    }

    // Reads lines up to the end of the stream (or zip entry) without closing it.
    private void readObjects(InputStream in, List<ObjectData> objects) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        String line;
        while ((line = reader.readLine()) != null) {
            if (line.trim().length() == 0) {
                continue;
            }
            ObjectData data = new ObjectData();
            if (data.parseFields(line)) {
                if (data.isFloor()) {
                    FloorData floor = new FloorData();
                    floor.parseFields(line);
                    data = floor;
                }
                objects.add(data);
            }
        }
    }

    private ContextProvider buildBuilding(List<ObjectData> objects) {
        ContextProvider result = new ContextProvider();
        for (ObjectData data : objects) {
            if (data instanceof FloorData) {
                result.floors.add((FloorData) data);
            }
        }
        for (ObjectData data : objects) {
            if (data instanceof FloorData) {
                continue;
            }
            FloorData floor = findFloor(result.floors, data.floorLevel);
            if (floor != null) {
                floor.addChild(data);
            } else {
                MapLog.logError("MapLoader object without floor " + data.label + " level=" + data.floorLevel);
            }
        }
        return result;
    }

    private static FloorData findFloor(List<FloorData> floors, int level) {
        for (FloorData floor : floors) {
            if (floor.floorLevel == level) {
                return floor;
            }
        }
        return null;
    }

    void release() {
        building = null;
    }
}
