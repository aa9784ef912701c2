/*
 * Keeps the current draft and a list of draft ids in static fields, shared by every caller in the
 * process.
 */
package com.galvalio.o2o.business.home2.util;

import com.galvalio.o2o.db.entity.Draft;

import java.util.ArrayList;
import java.util.List;

public class DraftManager {
    private static Draft currentDraft;
    private static List<Long> draftIds = new ArrayList<>();

    public static Draft getCurrentDraft() {
        return currentDraft;
    }
    public static void setCurrentDraft(Draft draft) {
        currentDraft = draft;
    }

    /**
     * Returns the live list, so changes by callers alter the shared state.
     */
    public static List<Long> getDraftIds() {
        return draftIds;
    }
    public static void addDraftId(long id) {
        draftIds.add(id);
    }
    /**
     * The long is boxed, so remove(Object) deletes the first equal id rather than an index.
     */
    public static boolean removeDraftId(long id) {
        return draftIds != null && draftIds.size() != 0 && draftIds.remove(id);
    }
}
