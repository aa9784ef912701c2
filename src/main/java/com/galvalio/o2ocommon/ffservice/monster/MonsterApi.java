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
}
