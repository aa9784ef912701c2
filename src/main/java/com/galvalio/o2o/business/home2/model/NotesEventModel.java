/*
 * Four public mutable fields: an int length, and id, type and value strings.
 */
package com.galvalio.o2o.business.home2.model;

import java.io.Serializable;

public class NotesEventModel implements Serializable{
    public int length;
    public String id;
    public String type;
    public String value;
}
