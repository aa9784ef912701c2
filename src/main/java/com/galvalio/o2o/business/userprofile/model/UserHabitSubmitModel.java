package com.galvalio.o2o.business.userprofile.model;

import java.io.Serializable;

/**
 * One chosen habit item as sent by HabitSubmitRequest (serialized with Gson).
 */
public class UserHabitSubmitModel implements Serializable {
    private int itemId;
    private String title;

    public UserHabitSubmitModel() {
    }

    public UserHabitSubmitModel(int itemId, String title) {
        this.itemId = itemId;
        this.title = title;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
