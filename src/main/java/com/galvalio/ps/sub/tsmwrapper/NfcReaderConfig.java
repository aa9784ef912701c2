/*
 * Holds a fixed list of two reader name strings.
 */
package com.galvalio.ps.sub.tsmwrapper;

public class NfcReaderConfig {
    public static final String[] READER_NAMES = new String[]{
            "XFFReader",
            "GXHZ"
    };
}
