/*
 * Holds a list of plugin entries, each with package, name, version code and name, and enable,
 * preload and installed flags. ItemData.toString renders an entry as JSON-like text through
 * chained appendItem calls, which share the mutable first flag to decide where commas go.
 */
package com.galvalio.o2o.ffcommon.plugin;

import android.text.TextUtils;

import java.util.List;

public class PluginDataModel {
    
    private List<ItemData> data;
    
    public List<ItemData> getData() {
        return data;
    }
    
    public static class ItemData {

        private String pkg;
        private String name;
        private String vcode;
        private String vname;
        private boolean enable;
        private boolean installed;
        private boolean preload;
        
        /**
         * True until appendItem writes its first pair, which tells it whether to prefix a comma;
         * it is shared state, so each toString must reset it before building.
         */
        private boolean first = true;
        
        public String getPkg() {
            return pkg;
        }
        
        public String getName() {
            return name;
        }
        
        public String getVcode() {
            return vcode;
        }
        
        public String getVname() {
            return vname;
        }

        public boolean isEnable() {
            return enable;
        }

        public boolean isPreload() {
            return preload;
        }

        public void setInstalled(boolean installed) {
            this.installed = installed;
        }

        public boolean isInstalled() {
            return installed;
        }
        
        @Override
        public String toString() {
            // A previous toString leaves first false, so without this reset the output would begin
            // with "{,".
            first = true;
            StringBuilder sb = new StringBuilder("{");
            // The installed flag is not written. Example: pkg "a", name null, vcode "", vname "1",
            // enable true, preload false gives
            // {"pkg":"a","vname":"1","enable":true,"preload":false}.
            appendItem(sb, "pkg", pkg)
                .appendItem(sb, "name", name)
                .appendItem(sb, "vcode", vcode)
                .appendItem(sb, "vname", vname)
                .appendItem(sb, "enable", enable)
                .appendItem(sb, "preload", preload);
            sb.append("}");
            return sb.toString();
        }
        
        /**
         * Pairs with an empty key or null value are dropped. Strings are quoted and dropped when
         * empty, and other values are appended unquoted through their toString. It returns this so
         * calls can chain.
         */
        private ItemData appendItem(StringBuilder sb, String key, Object value) {
            if (TextUtils.isEmpty(key) || value == null) {
                return this;
            }
            boolean strValue = value instanceof String;
            String divide = first ? "" : ",";
            if (strValue) {
                String v = (String) value;
                if (!TextUtils.isEmpty(v)) {
                    // Clearing first only when a pair is really written keeps a leading empty
                    // string from leaving a stray comma on the next pair.
                    first = false; //一定要放在这里
                    sb.append(divide)
                        .append("\"").append(key).append("\"")
                        .append(":")
                        .append("\"").append(v).append("\"");
                }
            } else {
                // Autoboxed booleans are never null, so enable and preload are always written.
                first = false;
                sb.append(divide)
                    .append("\"").append(key).append("\"")
                    .append(":")
                    .append(value);
            }
            return this;
        }
        
    }
    
}
