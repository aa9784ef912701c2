/*
 * Node of a path-finding graph whose ordering by totalCost lets a sorted collection or priority
 * queue hand out the cheapest node first. The search code tracks its state through the open,
 * closed and visited flags, the parent link and the cost setters. totalCost is kept equal to
 * startCost plus heuristicCost.
 */
package com.mirero.galvalio.map.engine;

import java.util.ArrayList;

public  class PathNode implements Comparable {
    public PathNode parent;
    public ArrayList<Edge> links = new ArrayList<Edge>();
    public ArrayList<PathNode> neighbors = new ArrayList<PathNode>();
    /**
     * Kept apart from startCost; the cost setters do not change it.
     */
    public float distanceFromStart = Float.MAX_VALUE;
    /**
     * Starting value, replaced as soon as either cost setter runs.
     */
    public float totalCost = 1.7014117E38F;
    private float heuristicCost = 0;
    private float startCost;
    private boolean closed = false;
    private boolean open = false;
    public boolean visited = false;

    private float posX;
    private float posY;
    private float posZ;
    private int floor;
    public PathNode() {
        super();
    }

    PathNode(float x, float y, float z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        // The floor comes from z by truncation toward zero. Example: z = 2.7 gives floor 2, and z
        // = -0.5 gives 0.
        this.floor = (int) z;
    }

    @Override
    public int compareTo(Object other) {
        PathNode targetNode = (PathNode) other;
        return compareByTotalCost(targetNode);
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public float getPosX() {
        return posX;
    }

    public float getPosY() {
        return posY;
    }

    public float getPosZ() {
        return posZ;
    }

    public float getStartCost() {
        return startCost;
    }

    public void setStartCost(float startCost) {
        this.startCost = startCost;
        // Recomputing here and in setHeuristicCost keeps totalCost current whichever cost changes.
        totalCost = heuristicCost + startCost;
    }

    public float getHeuristicCost() {
        return heuristicCost;
    }

    public void setHeuristicCost(float heuristicCost) {
        this.heuristicCost = heuristicCost;
        totalCost = startCost + heuristicCost;
    }
    public int getFloor() {
        return floor;
    }

    @Override
    public String toString() {
        String result;
        if (parent != null) {
            result = "this.x = " + this.posX + ", this.y = " + this.posY+ ", this.z = " + this.posZ +
                    " this.disFromS = " +distanceFromStart + " this.parent.x = " + parent.posX + " this.parent.y = "  + parent.posY + " this.parent.z = " + parent.posZ;
        } else {
            result = "this.x = " + this.posX + ", this.y = " + this.posY + ", this.z = " + this.posZ + " this.disFromS = " + distanceFromStart;
        }
        return result;

    }

    /**
     * Orders by totalCost, with ties broken by bit pattern. When neither < nor > holds (equal
     * values or NaN), the double bit patterns are compared instead. Example: -0.0 vs 0.0 gives -1
     * because the sign bit makes the first pattern negative.
     */
    public int compareByTotalCost(PathNode targetNode) {
        int retVal = -1;
        if (this.totalCost < targetNode.totalCost) {
            retVal = -1;
        } else if (this.totalCost > targetNode.totalCost) {
            retVal = 1;
        } else {
            long lTotalCost = Double.doubleToLongBits(this.totalCost);
            long targetTotalCost = Double.doubleToLongBits(targetNode.totalCost);
            if (lTotalCost == targetTotalCost) {
                retVal = 0;
            } else if (lTotalCost < targetTotalCost) {
                retVal = -1;
            } else {
                retVal = 1;
            }
        }
        return retVal;
    }

}
