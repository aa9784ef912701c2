/*
 * Reads a RequestModel subclass by reflection, from RequestModel down to the concrete class.
 * toQueryString keeps only non-null @QueryParam fields and joins them as name=value pairs with &,
 * while toMap keeps every non-null field under its field name.
 */
package com.quanetro.qrcode.sdk.parser;

import com.quanetro.qrcode.sdk.model.QueryParam;
import com.quanetro.qrcode.sdk.model.RequestModel;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * 请求数据处理工具类
 * <p>
 */
public class RequestModelParser {

    /**
     * 将请求数据模型转化为queryString
     *
     * @param requestModel
     * @return 获取的所有请求参数的queryString
     */
    public static String toQueryString(RequestModel requestModel) {
        // A null model gives null; a model with no qualifying fields gives an empty string.
        if (requestModel == null) {
            return null;
        }

        StringBuilder strbuf = new StringBuilder();
        Class cls = requestModel.getClass();
        appendAnnotatedFields(requestModel, cls, strbuf);

        //删除最后一个&字符
        if (strbuf.length() > 0) {
            // Each pair is written with a trailing &, so the last one is cut:
            // "appId=a&cardType=3&" becomes "appId=a&cardType=3".
            strbuf.deleteCharAt(strbuf.length() - 1);
        }

        return strbuf.toString();
    }

    /**
     * 将queryString拼接到StringBuilder中
     */
    private static void appendAnnotatedFields(final Object obj, Class cl, StringBuilder strbuf) {
        // Recursion stops at the first class not assignable to RequestModel, and parent fields
        // come before the class's own. Within one class the order is whatever getDeclaredFields
        // returns, which Java does not specify.
        if (RequestModel.class.isAssignableFrom(cl)) {
            //如果父类为RequestModel,先将父类属性拼接到queryString中
            appendAnnotatedFields(obj, cl.getSuperclass(), strbuf);

            Field[] fields = cl.getDeclaredFields();
            if (fields == null) {
                return;
            }

            for (Field field : fields) {
                try {
                    field.setAccessible(true);
                    Object value = field.get(obj);
                    //仅处理添加了@QueryParam注解的属性, 如果属性值为空,不添加到queryString中
                    if (!field.isAnnotationPresent(QueryParam.class) || value == null) {
                        continue;
                    }

                    String name = field.getName();
                    // Values are written through String.valueOf with no encoding; clientType has
                    // no annotation, so it never appears here.
                    strbuf.append(name).append("=").append(String.valueOf(value)).append("&");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static void collectFields(final Object obj, Class cl, HashMap<String, String> map) {
        if (RequestModel.class.isAssignableFrom(cl)) {
            //如果父类为RequestModel,先将父类属性放入map中
            collectFields(obj, cl.getSuperclass(), map);

            Field[] fields = cl.getDeclaredFields();
            if (fields == null) {
                return;
            }

            for (Field field : fields) {
                try {
                    field.setAccessible(true);
                    Object value = field.get(obj);
                    if (value != null) {
                        map.put(field.getName(), String.valueOf(value));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * requestModel must be non-null, since getClass() is called on it directly.
     */
    public static HashMap<String, String> toMap(RequestModel requestModel) {
        HashMap<String, String> hashMap = new HashMap<>();
        collectFields(requestModel, requestModel.getClass(), hashMap);
        return hashMap;
    }
}
