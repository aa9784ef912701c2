package com.galvalio.o2o.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galvalio.o2o.business.home2.model.ImageWithTagsModel;
import com.galvalio.o2o.db.a.ImageWithTagsConverter;
import com.galvalio.o2o.db.entity.Draft;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DRAFT". The image list is kept as JSON text through ImageWithTagsConverter.
 * Values always go to SQLite as bound statement arguments.
 */
public class DraftDao extends AbstractDao<Draft, Long> {

    public static final String TABLENAME = "DRAFT";

    /**
     * Properties of entity Draft. Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property ModifyTime = new Property(2, long.class, "modifyTime", false, "MODIFY_TIME");
        public final static Property SortOrder = new Property(3, int.class, "sortOrder", false, "SORT_ORDER");
        public final static Property BlogId = new Property(4, String.class, "blogId", false, "BLOG_ID");
        public final static Property Title = new Property(5, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public final static Property Latitude = new Property(7, String.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(8, String.class, "longitude", false, "LONGITUDE");
        public final static Property Location = new Property(9, String.class, "location", false, "LOCATION");
        public final static Property LocationAndLatLon = new Property(10, String.class, "locationAndLatLon", false, "LOCATION_AND_LAT_LON");
        public final static Property ImageWithTagsModels = new Property(11, String.class, "imageWithTagsModels", false, "IMAGE_WITH_TAGS_MODELS");
        public final static Property VideoPath = new Property(12, String.class, "videoPath", false, "VIDEO_PATH");
        public final static Property CoverPath = new Property(13, String.class, "coverPath", false, "COVER_PATH");
        public final static Property FaildCause = new Property(14, int.class, "faildCause", false, "FAILD_CAUSE");
    }

    private final ImageWithTagsConverter imageWithTagsModelsConverter = new ImageWithTagsConverter();

    public DraftDao(DaoConfig config) {
        super(config);
    }

    public DraftDao(DaoConfig config, DraftDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DRAFT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"TYPE\" INTEGER NOT NULL ," +
                "\"MODIFY_TIME\" INTEGER NOT NULL ," +
                "\"SORT_ORDER\" INTEGER NOT NULL ," +
                "\"BLOG_ID\" TEXT," +
                "\"TITLE\" TEXT," +
                "\"CONTENT\" TEXT," +
                "\"LATITUDE\" TEXT," +
                "\"LONGITUDE\" TEXT," +
                "\"LOCATION\" TEXT," +
                "\"LOCATION_AND_LAT_LON\" TEXT," +
                "\"IMAGE_WITH_TAGS_MODELS\" TEXT," +
                "\"VIDEO_PATH\" TEXT," +
                "\"COVER_PATH\" TEXT," +
                "\"FAILD_CAUSE\" INTEGER NOT NULL );");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRAFT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Draft entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getModifyTime());
        stmt.bindLong(4, entity.getSortOrder());
        bindString(stmt, 5, entity.getBlogId());
        bindString(stmt, 6, entity.getTitle());
        bindString(stmt, 7, entity.getContent());
        bindString(stmt, 8, entity.getLatitude());
        bindString(stmt, 9, entity.getLongitude());
        bindString(stmt, 10, entity.getLocation());
        bindString(stmt, 11, entity.getLocationAndLatLon());
        List<ImageWithTagsModel> images = entity.getImageWithTagsModels();
        if (images != null) {
            bindString(stmt, 12, imageWithTagsModelsConverter.convertToDatabaseValue(images));
        }
        bindString(stmt, 13, entity.getVideoPath());
        bindString(stmt, 14, entity.getCoverPath());
        stmt.bindLong(15, entity.getFaildCause());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Draft entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getModifyTime());
        stmt.bindLong(4, entity.getSortOrder());
        bindString(stmt, 5, entity.getBlogId());
        bindString(stmt, 6, entity.getTitle());
        bindString(stmt, 7, entity.getContent());
        bindString(stmt, 8, entity.getLatitude());
        bindString(stmt, 9, entity.getLongitude());
        bindString(stmt, 10, entity.getLocation());
        bindString(stmt, 11, entity.getLocationAndLatLon());
        List<ImageWithTagsModel> images = entity.getImageWithTagsModels();
        if (images != null) {
            bindString(stmt, 12, imageWithTagsModelsConverter.convertToDatabaseValue(images));
        }
        bindString(stmt, 13, entity.getVideoPath());
        bindString(stmt, 14, entity.getCoverPath());
        stmt.bindLong(15, entity.getFaildCause());
    }

    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    private static void bindString(SQLiteStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Draft readEntity(Cursor cursor, int offset) {
        Draft entity = new Draft();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Draft entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setType(cursor.getInt(offset + 1));
        entity.setModifyTime(cursor.getLong(offset + 2));
        entity.setSortOrder(cursor.getInt(offset + 3));
        entity.setBlogId(readString(cursor, offset + 4));
        entity.setTitle(readString(cursor, offset + 5));
        entity.setContent(readString(cursor, offset + 6));
        entity.setLatitude(readString(cursor, offset + 7));
        entity.setLongitude(readString(cursor, offset + 8));
        entity.setLocation(readString(cursor, offset + 9));
        entity.setLocationAndLatLon(readString(cursor, offset + 10));
        String images = readString(cursor, offset + 11);
        entity.setImageWithTagsModels(images == null ? null : imageWithTagsModelsConverter.convertToEntityProperty(images));
        entity.setVideoPath(readString(cursor, offset + 12));
        entity.setCoverPath(readString(cursor, offset + 13));
        entity.setFaildCause(cursor.getInt(offset + 14));
    }

    private static String readString(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    protected final Long updateKeyAfterInsert(Draft entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Draft entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Draft entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
