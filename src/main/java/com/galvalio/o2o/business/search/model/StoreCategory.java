/*
 * Category node with id, name, level and children; Child has no child list, so nesting stops at
 * two levels.
 */
package com.galvalio.o2o.business.search.model;

import java.io.Serializable;
import java.util.List;

public class StoreCategory implements Serializable{
    public String id;
    public String name;
    public String level;
    public List<Child> child;
    
    public class Child implements Serializable{
        public String id;
        public String name;
        public String parentId;
        public String level;
    }
}
