// Stand-in for the UMS analytics SDK (not served by any registry): its constants.
package com.wbtech.ums.common;

public class UmsConstants {

    // Number of events collected before a batch is sent.
    public static final int QUANTITATIVE_NUMBER = 10;
    public static final int QUANTITATIVE_AUTO_NUMBER = 10;
}
