/*
 * Empty subclass of AsyncLoadListFragment that gives movie list fragments one shared base type.
 */
package com.galvalio.movie.fragment.base;

import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.mirero.mvc.BaseModel;

public abstract class MovieAsyncLoadListFragment<M extends BaseModel> extends AsyncLoadListFragment<M> {
}
