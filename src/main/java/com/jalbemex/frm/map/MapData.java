package com.jalbemex.frm.map;

/**
 * Data of one loaded map floor: the POI nodes of the floor (positions in millimetres), as
 * readmap reads them from the floor's map file.
 */
public class MapData {

    public static class Position {
        public int x;
        public int y;
    }

    public static class PoiNode {
        public int id;
        public int state;
        public Position position = new Position();
        public String name;
    }

    private PoiNode[] mPoiNodes = new PoiNode[0];

    public PoiNode[] getPoiNodes() {
        return mPoiNodes;
    }

    public void setPoiNodes(PoiNode[] poiNodes) {
        mPoiNodes = poiNodes == null ? new PoiNode[0] : poiNodes;
    }
}
