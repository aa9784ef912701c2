/*
 * Parses the bundled JSON tables once and serves, per version number, the replacement strings, a
 * decoding tree and a character-to-code map. getInstance creates the single instance on its first
 * call, and the constructor parses TableData.TABLES_JSON. Each getter builds its map for every
 * version on first use and caches it in a field, so later calls only look up. The version is the
 * second dash-separated part of each top-level key, so "version-1" gives 1. Parse and lookup
 * failures are rethrown as PayloadException, and an unknown version yields null, which callers
 * check.
 */
package com.telranix.compression;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class CompressionTables {
	
	/**
	 * Each version must list exactly this many replacements. Compressor writes entry i as char
	 * i+1, so 31 entries fill chars 1 to 31, which is the range Decompressor treats as replacement
	 * symbols.
	 */
	private static final int REPLACEMENT_COUNT = 31;
	
	private static CompressionTables instance;
	
	private JSONObject json;
	
	private Map<Integer, String[]> replacements;
	private Map<Integer, HuffmanNode> huffmanTrees;
	private Map<Integer, Map<Character, HuffmanCode>> huffmanCodes;
	
	static CompressionTables getInstance() throws PayloadException {
		if (instance == null) {
			instance = new CompressionTables();
		}
		
		return instance;
	}
	
	private CompressionTables() throws PayloadException {
		try {	
			// Parsing runs once per instance, so a malformed table string surfaces as
			// PayloadException from the first getInstance call.
			this.json = new JSONObject(new JSONTokener(TableData.TABLES_JSON));
		} catch (Exception e) {
			throw new PayloadException(e);
		}
	}
	
	String[] getReplacements(int version) throws PayloadException {
		try {
			if (replacements == null) {
				replacements = new HashMap<Integer, String[]>();
				for (Iterator<?> iter = json.keys(); iter.hasNext(); ) {
					final String key = (String) iter.next();
					final int version2 = Integer.parseInt(key.split("-")[1]);
					final JSONArray array = json.getJSONObject(key).getJSONArray("replacements");
					final String[] values = new String[array.length()];
					if (values.length != REPLACEMENT_COUNT) {
						throw new PayloadException("Invalid number of replacements: " + values.length);
					}
					for (int i = 0; i < values.length; i++) {
						values[i] = array.getString(i);
					}
					replacements.put(version2, values);
				}
			}
			// HashMap.get returns null for a version with no key, and callers turn that into their
			// own error.
			return replacements.get(version);
		} catch (PayloadException e) {
			throw e;
		} catch (Exception e) {
			throw new PayloadException(e);
		}
	}
	
	HuffmanNode getHuffmanTree(int version) throws PayloadException {
		try {		
			if (huffmanTrees == null) {
				huffmanTrees = new HashMap<Integer, HuffmanNode>();
				for (Iterator<?> versionIter = json.keys(); versionIter.hasNext(); ) {
					final String versionKey = (String) versionIter.next(); 
					final int version3 = Integer.parseInt(versionKey.split("-")[1]);
					final JSONObject huffman = json.getJSONObject(versionKey).getJSONObject("huffman");

					final HuffmanNode root = new HuffmanNode();
					
					for (Iterator<?> ordinalIter = huffman.keys(); ordinalIter.hasNext(); ) {
						final String ordinalKey = (String) ordinalIter.next();
						final JSONArray code = huffman.getJSONArray(ordinalKey);
						final int bitLength = code.getInt(0);
						final int bits = code.getInt(1);
						final int ordinal = Integer.parseInt(ordinalKey);
						
						HuffmanNode node = root;
						// Walks the low bitLength bits of the code from most significant to least,
						// creating missing children on the way. For example, [5,1] is 00001: four
						// zero edges, then one edge.
						for (int i = bitLength - 1; i >= 0; i--) {
							int bit = (bits >> i) & 1;
							if (bit == 0) {
								if (node.zero == null) {
									node.zero = new HuffmanNode();
								}
								node = node.zero;
							} else {
								if (node.one == null) {
									node.one = new HuffmanNode();
								}
								node = node.one;
							}
							
							// Only the node reached by the last bit gets the symbol. Every other
							// node keeps Character.MAX_VALUE, which the decoder reads as not being
							// a leaf.
							if (i == 0) {
								node.symbol = (char) ordinal;
							}
						}
					}
					huffmanTrees.put(version3, root);
				}
			}
			return huffmanTrees.get(version);
		} catch (Exception e) {
			throw new PayloadException(e);
		}
	}

	Map<Character, HuffmanCode> getHuffmanCodes(int version) throws PayloadException {
		try {		
			if (huffmanCodes == null) {
				huffmanCodes = new HashMap<Integer, Map<Character, HuffmanCode>>();
				for (Iterator<?> versionIter = json.keys(); versionIter.hasNext(); ) {
					final String versionKey = (String) versionIter.next(); 
					final int version3 = Integer.parseInt(versionKey.split("-")[1]);
					final JSONObject huffman = json.getJSONObject(versionKey).getJSONObject("huffman");

					// Built from the same "huffman" object as the tree, so encoding and decoding
					// agree for a version. The value 128 is only the initial capacity.
					final Map<Character, HuffmanCode> codes = new HashMap<Character, HuffmanCode>(128);
					
					for (Iterator<?> ordinalIter = huffman.keys(); ordinalIter.hasNext(); ) {
						final String ordinalKey = (String) ordinalIter.next();
						final JSONArray codeJson = huffman.getJSONArray(ordinalKey);
						final HuffmanCode code = new HuffmanCode(codeJson.getInt(0), codeJson.getInt(1));
						final char ordinal = (char) Integer.parseInt(ordinalKey);

						codes.put(ordinal, code);
					}
					huffmanCodes.put(version3, codes);
				}
			}
			return huffmanCodes.get(version);
		} catch (Exception e) {
			throw new PayloadException(e);
		}
	}
}
