package com.jalbemex.frm.vmap;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Reads header information of the downloaded indoor map (.imap) files.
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
}
