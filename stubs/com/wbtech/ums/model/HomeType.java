// Stand-in for the UMS analytics SDK (not served by any registry): the home page edition reported
// with events.
package com.wbtech.ums.model;

public class HomeType {

    private final String type;

    public HomeType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
