/*
 * An undirected weighted link between two path nodes; getOther compares by reference and returns
 * the opposite end, or null for a node not on this edge.
 */
package com.mirero.galvalio.map.engine;

//+----------------------------------------+
//| Edge                                   |
//+----------------------------------------+
public class Edge {
	public PathNode start;
	public PathNode end;
	public float weight;

	Edge(PathNode start, PathNode end, float weight) {
		this.start = start;
		this.end = end;
		this.weight = weight;
	}
	public PathNode getOther(PathNode node)
	{
		if (node == start)
			return end;
		else if (node == end)
			return start;
		else
			return null; // no matching node on this edge
	}
}
