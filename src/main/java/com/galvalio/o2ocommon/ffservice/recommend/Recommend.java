package com.galvalio.o2ocommon.ffservice.recommend;

import android.content.Context;

/**
 * 推荐入口
 */
public interface Recommend {
    /** Opens the recommend page. */
    void openRecommend(Context context);
}
