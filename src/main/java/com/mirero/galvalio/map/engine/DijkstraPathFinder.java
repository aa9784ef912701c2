/*
 * Finds a route through a waypoint graph between two positions on given floors. findPath resets
 * per-node search state and picks the nodes nearest the start and end positions. It then expands
 * nodes from a queue along each node's links, recording parent links and accumulated edge weights.
 * When the end node is dequeued, buildPath follows the parents back and groups the route by
 * truncated z. The callback runs after every search that starts, with an empty map if the end was
 * never reached.
 */
package com.mirero.galvalio.map.engine;

import com.threed.jpct.SimpleVector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DijkstraPathFinder {

    private LinkedList<PathNode> nodes = new LinkedList<PathNode>();

    private LinkedList<PathNode> closedNodes = new LinkedList<PathNode>();

    private LinkedList<PathNode> openQueue = new LinkedList<PathNode>();

    private ArrayList<Edge> edges = new ArrayList<Edge>();

    /**
     * Every search uses all of these nodes. The edges list is only checked for emptiness;
     * traversal follows each node's links.
     */
    private final List<PathNode> points;

    public DijkstraPathFinder(ArrayList<Edge> edges, List<PathNode> waypoints) {
        this.edges = edges;
        this.points = waypoints;
    }

    public interface PathCallback {
        /**
         * Use this function to paint path or do something with it when it is
         * found.
         *
         * @param start        start point on final path
         * @param end          end point at final path
         * @param pointHashMap path points grouped by their integer z position.
         */
        void onPathFound(PathNode start, PathNode end, Map<Integer, List<PathNode>> pointHashMap);
    }

    /**
     * @param start start position for dijkestra path
     * @param end   end position for dijkestra path
     */
    public void findPath(SimpleVector start, SimpleVector end, PathCallback callback,
                         int startFloor, int endFloor) {
        // Empty input logs an error and returns without calling the callback.
        if (edges == null || edges.size() < 1 || points.size() < 1) {
            MapLog.logError("Dijkstra can,t find path , lines and points is empty!");
            return;
        }

        long startTime = System.currentTimeMillis();

        HashMap<Integer, List<PathNode>> pointHashMap = new HashMap<Integer, List<PathNode>>();
        closedNodes = new LinkedList<PathNode>();
        openQueue = new LinkedList<PathNode>();
        nodes = new LinkedList<PathNode>();
        nodes.addAll(points);
        // Both candidates start at the first waypoint regardless of floor. A node replaces one
        // only if it is on the requested floor and strictly nearer by x-y Manhattan distance; for
        // example, start (0,0) and a node at (3,4) scores 7.
        PathNode startPoint = points.get(0);
        PathNode endPoint = points.get(0);

        for (PathNode node : nodes) {
            node.visited = false;
            node.parent = null;
            node.setOpen(false);
            node.setClosed(false);
            node.setHeuristicCost(0);
            // startCost holds the 3D Manhattan distance to the end position, while heuristicCost
            // restarts at 0 and accumulates edge weights along the path.
            node.setStartCost(Math.abs(node.getPosX() - end.x)
                    + Math.abs(node.getPosY() - end.y) + Math.abs(node.getPosZ() - end.z));
            if (node.getFloor() == startFloor
                    && Math.abs(node.getPosX() - start.x) + Math.abs(node.getPosY() - start.y) < Math.abs(startPoint
                    .getPosX() - start.x) + Math.abs(startPoint.getPosY() - start.y)) {
                startPoint = node;
            }
            if (node.getFloor() == endFloor
                    && Math.abs(node.getPosX() - end.x) + Math.abs(node.getPosY() - end.y) < Math.abs(endPoint.getPosX()
                    - end.x) + Math.abs(endPoint.getPosY() - end.y)) {
                endPoint = node;
            }
        }
        PathNode currentPathNode;
        Edge tempEdge;
        PathNode otherPointInThisEdge;
        openQueue.add(startPoint);
        startPoint.parent = null;
        while (openQueue.size() > 0) {
            currentPathNode = openQueue.get(0);
            openQueue.remove(0);
            if (currentPathNode == endPoint) {
                buildPath(endPoint, pointHashMap);
                break;
            }
            for (Iterator<Edge> iterator = currentPathNode.links.iterator(); iterator.hasNext(); ) {
                tempEdge = iterator.next();
                otherPointInThisEdge = tempEdge.getOther(currentPathNode);
                // A node already queued (closed flag set) gets a new parent when reaching it
                // through currentPathNode costs less.
                if (otherPointInThisEdge.isClosed() && (tempEdge.weight
                        + currentPathNode.getHeuristicCost() + otherPointInThisEdge.getStartCost())
                        < otherPointInThisEdge.getHeuristicCost() + otherPointInThisEdge.getStartCost()) {
                    otherPointInThisEdge.parent = currentPathNode;
                    otherPointInThisEdge.setHeuristicCost(tempEdge.weight + currentPathNode.getHeuristicCost());
                }
                // An unseen node gets a parent and a cost, is marked closed and is queued. The
                // search ends early only when the end node is dequeued.
                if (!otherPointInThisEdge.isOpen() && !otherPointInThisEdge.isOpen()
                        && !otherPointInThisEdge.isClosed()) {
                    otherPointInThisEdge.parent = currentPathNode;
                    float f = currentPathNode.getHeuristicCost();
                    otherPointInThisEdge.setHeuristicCost(tempEdge.weight + f);
                    otherPointInThisEdge.setClosed(true);
                    otherPointInThisEdge.setOpen(false);
                    openQueue.add(otherPointInThisEdge);
                }
            }

            // Marks the node as expanded; the queue is then reordered by PathNode's own ordering.
            currentPathNode.setOpen(true);
            currentPathNode.setClosed(false);
            Collections.sort(openQueue);
        }
        MapLog.logDebug("qtest dijkestra use time " + (System.currentTimeMillis() - startTime));
        callback.onPathFound(startPoint, endPoint, pointHashMap);
    }

    /**
     * Walks parents back from the end node; inserting each at index 0 keeps each floor list in
     * start-to-end order. Keys are the z position cast to int, so z 2.9 falls under 2.
     */
    private void buildPath(PathNode endPoint, HashMap<Integer, List<PathNode>> pointHashMap) {
        PathNode pathPoint = endPoint;
        List<PathNode> floorPointList;
        while (pathPoint != null) {
            MapLog.logDebug("qtest " + pathPoint.toString());
            if (pointHashMap != null) {
                floorPointList = pointHashMap.get((int) pathPoint.getPosZ());
                if (floorPointList == null) {
                    floorPointList = new LinkedList<PathNode>();
                    pointHashMap.put((int) pathPoint.getPosZ(), floorPointList);
                }
                floorPointList.add(0, pathPoint);
            }
            pathPoint = pathPoint.parent;
        }
    }
}
