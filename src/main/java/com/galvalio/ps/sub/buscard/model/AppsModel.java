/*
 * Serializable holder for a list of AppletInfo entries, exposed by a single getter.
 */
package com.galvalio.ps.sub.buscard.model;

import java.io.Serializable;
import java.util.ArrayList;

public class AppsModel implements Serializable {
    private ArrayList<AppletInfo> applets;

    public ArrayList<AppletInfo> getApplets() {
        return applets;
    }
}
