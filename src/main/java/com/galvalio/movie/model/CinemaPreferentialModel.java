/*
 * Pairs a cinema discount option's id with its name as public fields, set by the constructor.
 */
package com.galvalio.movie.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 影院-优惠
 */
public class CinemaPreferentialModel implements BaseModel, Serializable {

    public String preferentialId;
    public String preferentialName;

    /**
     * Neither argument is checked, so either field may be null.
     */
    public CinemaPreferentialModel(String id, String name) {
        preferentialId = id;
        preferentialName = name;
    }
}
