/*
 * Wraps a list of AppletInfo entries; getApplets returns that stored list itself, or null.
 */
package com.galvalio.pay.sub.buscard.model;

import java.io.Serializable;
import java.util.ArrayList;

public class AppsModel implements Serializable {

    private ArrayList<AppletInfo> applets;

    public ArrayList<AppletInfo> getApplets() {
        return applets;
    }
}
