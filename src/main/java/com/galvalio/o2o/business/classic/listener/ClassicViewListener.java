/*
 * Callback that receives the EntranceType of the chosen entrance.
 */
package com.galvalio.o2o.business.classic.listener;

import com.galvalio.o2o.business.sales.type.EntranceType;

public interface ClassicViewListener {
    void onEntranceSelected(EntranceType type);
}
