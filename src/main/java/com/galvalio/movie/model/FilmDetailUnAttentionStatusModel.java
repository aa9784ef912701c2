package com.galvalio.movie.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * Answer to cancelling the "want to see" of a film; only its status and message are read.
 */
public class FilmDetailUnAttentionStatusModel extends BaseErrorModel implements BaseModel, Serializable {
}
