package com.jalbemex.frm.vmap;

import com.jalbemex.frm.map.MapData;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Reads the downloaded indoor map (.imap) files: the header's version and the floor's POI nodes.
 */
public class readmap {

    /**
     * Version number stored in the map file's header (the first four bytes, little-endian);
     * 0 when the file is missing or too short.
     */
    public static int getFileVersion(String path) {
        File file = new File(path);
        if (!file.isFile() || file.length() < 4) {
            return 0;
        }
        DataInputStream in = null;
        try {
            in = new DataInputStream(new FileInputStream(file));
            return Integer.reverseBytes(in.readInt());
        } catch (IOException e) {
            return 0;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * POI nodes of the floor in the map file: after the version, the number of nodes, then for
     * each node its id, x and y (millimetres) and name (length in bytes, then UTF-8), integers
     * little-endian like the version; null when the file cannot be read.
     */
    public static MapData.PoiNode[] getPoiNodes(String path) {
        DataInputStream in = null;
        try {
            in = new DataInputStream(new BufferedInputStream(new FileInputStream(path)));
            in.readInt();
            MapData.PoiNode[] nodes = new MapData.PoiNode[Integer.reverseBytes(in.readInt())];
            for (int i = 0; i < nodes.length; i++) {
                nodes[i] = new MapData.PoiNode();
                nodes[i].id = Integer.reverseBytes(in.readInt());
                nodes[i].position.x = Integer.reverseBytes(in.readInt());
                nodes[i].position.y = Integer.reverseBytes(in.readInt());
                byte[] name = new byte[Integer.reverseBytes(in.readInt())];
                in.readFully(name);
                nodes[i].name = new String(name, "UTF-8");
            }
            return nodes;
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
