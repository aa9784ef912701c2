/*
 * Plain holder for one cell reading filled in by StatUtils.getCellInfo; radioType starts at -1.
 */
package com.galvalio.o2o.stat.log;

public class CellInfo {
    public int cid;
    public int lac;
    public int mnc;
    public int mcc;
    public int strength;
    public int radioType = -1;
}
