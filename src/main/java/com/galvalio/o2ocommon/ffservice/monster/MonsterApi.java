package com.galvalio.o2ocommon.ffservice.monster;

import android.content.Context;

/**
 * 抓怪相关开放的接口
 */
public interface MonsterApi {
    void load(String userId);

    void show(Context context);

    void showWith(Context context, String mapId);

    void hide();

    void hideWith(Context context, String mapId);

    void unload(String mapId);

    void reset();

    /** Opens the AR start page. */
    default void openEntrance(Context context) {
        show(context);
    }

    /** Opens the AR page for a mall; an empty mallId leaves the mall unset. */
    default void openScan(Context context, String mallId) {
        showWith(context, mallId);
    }

    // The call forms of the plaza detail's icons (types 10 and 11).
    default void init() {
        reset();
    }

    default void setPlazaId(String plazaId) {
        load(plazaId);
    }

    default void startGame(Context context, String plazaId) {
        showWith(context, plazaId);
    }
}
