package com.telranix.compression;

/**
 * Character.MAX_VALUE marks an inner node. Any other symbol ends a code.
 */
class HuffmanNode {

	/** The child followed for a 0 bit. */
	public HuffmanNode zero;
	
	/** The child followed for a 1 bit. */
	public HuffmanNode one;
	
	/** The symbol value when the node is a leaf in the tree. */
	public char symbol = Character.MAX_VALUE;
}
