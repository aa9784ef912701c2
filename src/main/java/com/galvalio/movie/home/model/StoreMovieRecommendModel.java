/*
 * Adds no fields of its own; it carries only what BaseErrorModel provides and is marked as a
 * BaseModel.
 */
package com.galvalio.movie.home.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

public class StoreMovieRecommendModel extends BaseErrorModel implements BaseModel{
}
