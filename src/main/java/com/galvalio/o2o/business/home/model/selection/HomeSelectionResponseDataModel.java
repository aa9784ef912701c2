package com.galvalio.o2o.business.home.model.selection;

import java.io.Serializable;

/**
 * Parts of the 精选 answer besides the feed list.
 */
public class HomeSelectionResponseDataModel implements Serializable {

    /**
     * Whether a module of the selection page (by its type id) is taken offline: 1 hides it.
     */
    public static class OfflineBean implements Serializable {
        private String typeId;
        private int isOffline;

        public String getTypeId() {
            return typeId;
        }

        public int isOffline() {
            return isOffline;
        }
    }
}
