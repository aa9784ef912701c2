package com.galvalio.o2o.business.home.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页列表请求参数
 */
public class HomeParams {

    private final Map<String, Object> paramMap = new HashMap<>();

    public void put(String key, Object value) {
        paramMap.put(key, value);
    }

    public void putAll(Map<String, Object> params) {
        if (params != null) {
            paramMap.putAll(params);
        }
    }

    public void clear() {
        paramMap.clear();
    }

    /**
     * 返回参数的副本，加载过程中再修改参数不影响已发出的请求
     */
    public Map<String, Object> getParamMap() {
        return new HashMap<>(paramMap);
    }
}
