/*
 * Opens the named draft database through the generated greenDAO helper. When the schema version
 * increases, it passes the draft table to MigrationHelper after the generated upgrade step.
 */
package com.galvalio.o2o.db;

import android.content.Context;
import android.util.Log;

import com.galvalio.o2o.db.gen.DraftDao;
import com.galvalio.o2o.db.gen.DraftDaoMaster;

import org.greenrobot.greendao.database.Database;

public class DbOpenHelper extends DraftDaoMaster.OpenHelper {

    public DbOpenHelper(Context context, String name) {
        // Null means the default cursor factory.
        super(context, name, null);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        //upgrade database
        Log.i("greenDao", "old version: " + oldVersion + ", new version: " + newVersion);
       if (oldVersion < newVersion) {
            MigrationHelper.getInstance().migrate(db, DraftDao.class);
        }

    }
}
