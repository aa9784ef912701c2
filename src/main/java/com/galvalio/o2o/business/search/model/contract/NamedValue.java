package com.galvalio.o2o.business.search.model.contract;

/**
 * 存在 {name, value} 结构数据的接口。
 * 
 */
public interface NamedValue {
    public String getTitle();
    
    public String getValue();
}
