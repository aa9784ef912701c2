/*
 * Keeps a static application context and lazily builds one shared DraftRepository from it. init
 * must run before the first getDraftRepository call, because the repository takes whatever context
 * is stored at that moment.
 */
package com.galvalio.o2o.db;

import android.app.Activity;
import android.content.Context;

import com.galvalio.o2o.db.b.DraftRepository;

/**
 * 保存应用上下文并提供仓库对象
 */

public class AppDatabase {

    private static Context appContext; // 传入Activity时改用其Application上下文

    public static void init(Context context) {
        if (context instanceof Activity) {
            // Storing the Activity itself in a static field would keep it alive.
            appContext = context.getApplicationContext();
        } else {
            appContext = context;
        }

    }

    private static DraftRepository daoInstance;

    // 首次调用时创建草稿仓库
    public static DraftRepository getDraftRepository() {
        if (daoInstance == null) {
            daoInstance = new DraftRepository(appContext);
        }
        return daoInstance;
    }
}
