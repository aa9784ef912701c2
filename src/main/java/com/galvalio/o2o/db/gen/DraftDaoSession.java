package com.galvalio.o2o.db.gen;

import com.galvalio.o2o.db.entity.Draft;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAOs of the draft database; entities read through one session share its cache.
 */
public class DraftDaoSession extends AbstractDaoSession {

    private final DaoConfig draftDaoConfig;

    private final DraftDao draftDao;

    public DraftDaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        draftDaoConfig = daoConfigMap.get(DraftDao.class).clone();
        draftDaoConfig.initIdentityScope(type);

        draftDao = new DraftDao(draftDaoConfig, this);

        registerDao(Draft.class, draftDao);
    }

    public void clear() {
        draftDaoConfig.clearIdentityScope();
    }

    public DraftDao getDraftDao() {
        return draftDao;
    }
}
