/*
 * Builds a signature source string from an object's fields by reflection. The declared fields of
 * each class are cached by class name in a static map, so a class's field array is read once.
 * String values are collected, and at level one nested non-list objects are also collected. The
 * values are then ordered by field name and joined.
 */
package com.dalvonor.kuaiqian.facedetectionsdk.util;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SignatureBuilder {

    private static Map fieldCache = new HashMap();

    // Concatenates the non-empty String field values of obj, ordered by field name.
    public static String buildSignString(Object obj, int level) {
        Map signMap = new HashMap();
        StringBuffer signStr = new StringBuffer();
        List signList = new ArrayList();
        String fieldsTypeName = "class java.lang.String";
        try {
            Field[] fields;
            if (fieldCache.get(obj.getClass().getName()) != null) {
                fields = (Field[]) fieldCache.get(obj.getClass().getName());
            } else {
                fields = obj.getClass().getDeclaredFields();
                fieldCache.put(obj.getClass().getName(), fields);
            }
            for (int i = 0; i < fields.length; i++) {
                String fieldsType = fields[i].getGenericType().toString();
                // Compares the generic type text, so only fields declared exactly as String
                // qualify here.
                if (fieldsType.equals(fieldsTypeName)) {
                    // Field.get succeeds only for fields this class may access. An
                    // IllegalAccessException or any other error ends the loop, and the string is
                    // then built from the fields collected before it.
                    String fieldContent = (String) fields[i].get(obj);
                    if (!TextUtils.isEmpty(fieldContent)) {
                        String fieldName = fields[i].getName();
                        signMap.put(fieldName, fieldContent);
                        signList.add(fieldName);
                    }
                } else if (!fields[i].getType().isAssignableFrom(List.class)
                        && !"long".equals(fieldsType) && SignLevel.LEVEL_ONE == level) {
                    Object subProtoBean = fields[i].get(obj);
                    String fieldName = fields[i].getName();
                    if (subProtoBean != null) {
                        signList.add(fieldName);
                        signMap.put(fieldName, buildSignString(subProtoBean, level));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sorting the names makes the order independent of declaration order. Example: fields
        // b="2" and a="1" produce "12".
        Collections.sort(signList);
        for (int j = 0; j < signList.size(); j++) {
            signStr.append(signMap.get(signList.get(j)));
        }
        return signStr.toString();
    }

    /**
     * Level constants for buildSignString. Only LEVEL_ONE enables nested objects.
     */
    public static final class SignLevel {

        public static final int LEVEL_ONE;
        public static final int LEVEL_TWO;
        private static final int[] VALUES;

        static {
            LEVEL_ONE = 1;
            LEVEL_TWO = 2;
            VALUES = new int[]{LEVEL_ONE, LEVEL_TWO};
        }

        protected SignLevel() {
            super();
        }

    }

}
