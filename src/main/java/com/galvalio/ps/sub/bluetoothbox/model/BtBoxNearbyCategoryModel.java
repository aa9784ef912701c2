/*
 * Response whose body is a list of configuration entries, each with a type, id and name. Data has
 * getters but no setters, so nothing in the shown code assigns these values.
 */
package com.galvalio.ps.sub.bluetoothbox.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 附近蓝牙宝分类Model
 */
public class BtBoxNearbyCategoryModel extends Response<ArrayList<BtBoxNearbyCategoryModel.Data>> {

    public static class Data implements Serializable {

        private String cfgtype;
        private String cfgId;   // 配置Id;
        private String cfgName;    // 配置名称

        public String getCfgtype() {
            return cfgtype;
        }

        public String getCfgId() {
            return cfgId;
        }

        public String getCfgName() {
            return cfgName;
        }
    }
}
