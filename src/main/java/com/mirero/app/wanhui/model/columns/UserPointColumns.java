/*
 * Column names for the user points and consumption tables, held as string constants that any
 * implementing class can use without qualification.
 */
package com.mirero.app.wanhui.model.columns;

/** 用户积分、消费模型对应数据表字段 **/
public interface UserPointColumns {

    /**
     * Each value is the exact column name string, so a rename here changes which column every user
     * is reading.
     */
    public static final String COLUMN_USER_ID = "UserId";

    public static final String COLUMN_SERIAL_ID = "SerialId";

    public static final String COLUMN_POINT_COUNT = "PointCount";

    public static final String COLUMN_CONSUME_CREATE_TIME = "ConsumeCreateTime";

    public static final String COLUMN_CONSUME_ADDRESS = "ConsumeAddress";

    public static final String COLUMN_CONSUME_TYPE = "ConsumeType";

    public static final String COLUMN_CONSUME_STATUS = "ConsumeStatus";

    public static final String COLUMN_PLAZA_NAME = "PlazaName";

    public static final String COLUMN_STORE_NAME = "StoreName";

}
