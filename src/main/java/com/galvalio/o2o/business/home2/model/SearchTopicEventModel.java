/*
 * Six public mutable fields: an int type, and value, id, uri, url and sourceId strings.
 */
package com.galvalio.o2o.business.home2.model;

import java.io.Serializable;

public class SearchTopicEventModel implements Serializable {
    public int type;
    public String value;
    public String id;
    public String uri;
    public String url;
    public String sourceId;
}
