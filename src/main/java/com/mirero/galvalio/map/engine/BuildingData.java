package com.mirero.galvalio.map.engine;

import java.util.ArrayList;
import java.util.List;

/**
 * The data of one building as the map loader reads it: its floors with their objects, the origin
 * that raw map coordinates are taken relative to, and the route graph. The graph fields carry the
 * types DijkstraPathFinder takes in the order MapWorld passes them: nodes holds the edges list
 * and edges the way points.
 */
class BuildingData {

    List<FloorData> floors = new ArrayList<FloorData>();

    double originX;

    double originY;

    ArrayList<Edge> nodes = new ArrayList<Edge>();

    List<PathNode> edges = new ArrayList<PathNode>();
}
