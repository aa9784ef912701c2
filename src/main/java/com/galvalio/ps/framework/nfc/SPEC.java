/*
 * Defines the card-reading event kinds and maps a digit string to a city card name using a tree
 * loaded once from a raw resource. lookupCardName walks the tree one digit per level, then formats
 * the stored name into a localized template.
 */
package com.galvalio.ps.framework.nfc;

import com.galvalio.ps.R;
import com.mirero.base.config.AppContextHolder;

import java.io.InputStream;

/**
 * 读卡所需的事件定义及城市卡名称查询。
 */
public final class SPEC {


    /**
     * Cached resource bytes; a failed read leaves this null, so the next lookup tries to load it
     * again.
     */
    private static byte[] table;

    /**
     * 事件类别
     */
    public enum EVENT {

        IDLE, ERROR, READING, FINISHED


    }


    public static String lookupCardName(String bin) {
        String fmt = AppContextHolder.getContext().getString(R.string.nfc_card_cityunion);
        if (table == null) {
            table = readRawResource(R.raw.zip);
            if (table == null) return "";  // no data
        }
        try {
            int offset = 0;
            int index = 0;
            do {  // Walk the tree.
                char ch = bin.charAt(index++);
                // Each node starts with ten 3-byte pointers, one per digit, so digit '2' at node
                // offset 0 reads bytes 6 to 8; a non-digit or a zero pointer ends the walk.
                offset = (ch >= '0' && ch <= '9') ? readUnsigned24(table, (ch - '0') * 3 + offset) : 0;
            } while (offset != 0 && index < bin.length());
            if (offset != 0) {  // Walked through the tree, get the matched city name.
                // The name length sits 30 bytes into the node, right after the ten pointers, and
                // the UTF-8 name bytes follow it.
                int nameLen = table[offset + 30] & 0xFF;
                if (nameLen > 0) return String.format(fmt, new String(table, offset + 31, nameLen, "UTF-8"));
            }
        } catch (Exception ignored) {} // no match, return null
        // Null means no match, unlike the empty string returned when the table cannot be loaded;
        // index errors from an empty bin or short data also end here.
        return null;
    }

    private static int readUnsigned24(byte[] buf, int offset) {
        return (buf[offset] & 0xFF) << 16 | (buf[offset + 1] & 0xFF) << 8 | (buf[offset + 2] & 0xFF);
    }

    public static byte[] readRawResource(int resId) {
        InputStream is = null;
        try {
            is = AppContextHolder.getContext().getResources().openRawResource(resId);
            byte[] buf = new byte[is.available()];
            for (int max = buf.length, len, off = 0; off < max && (len = is.read(buf, off, max - off)) >= 0; off += len);
            return buf;
        } catch (Throwable ex) {
            ex.printStackTrace();
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
