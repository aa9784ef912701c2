/*
 * Draft-specific data access on top of BaseDao. It uses the shared session's DraftDao for keyed
 * loads, ordered listing, single and batch deletes, and saves. deleteById and deleteByIds are
 * plain aliases of the delete methods.
 */
package com.galvalio.o2o.db.b;

import android.content.Context;
import android.util.Log;

import com.galvalio.o2o.db.BaseDao;
import com.galvalio.o2o.db.entity.Draft;
import com.galvalio.o2o.db.gen.DraftDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Draft的仓库类
 */

public class DraftRepository extends BaseDao<Draft> {
    public DraftRepository(Context context) {
        super(context);
    }

    public Draft getDraft(long id) {
        // greenDAO's load returns null when no row has this key.
        return daoSession.getDraftDao().load(id);
    }

    public List<Draft> loadAll3() {
        QueryBuilder<Draft> qb = daoSession.getDraftDao().queryBuilder();
        // Unlike the inherited queryAll, this list is sorted ascending by SortOrder.
        qb.orderAsc(DraftDao.Properties.SortOrder);
        return qb.list();
    }

    public void deleteDraft(long id) {
        daoSession.getDraftDao().deleteByKey(id);
    }

    public void deleteDrafts(List<Long> ids) {
        // All keys are deleted in one transaction.
        daoSession.getDraftDao().deleteByKeyInTx(ids);
    }

    public void deleteById(long id) {
        deleteDraft(id);
    }

    public void deleteByIds(List<Long> ids) {
        deleteDrafts(ids);
    }

    /**
     * Inserts a new draft, or replaces the stored one with the same id. Returns the row id, or
     * -1 when saving threw.
     */
    public long saveDraft(Draft draft) {
        long result = -1;
        try {
            result = daoSession.getDraftDao().insertOrReplace(draft);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return result;
    }

    public long insertDraft(Draft draft) {
        long result = -1;
        try {
            // A plain insert fails on an existing primary key. That exception is caught and -1 is
            // returned, unlike saveDraft, which replaces the stored row.
            result = manager.getDaoSession().insert(draft);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return result;
    }
}
