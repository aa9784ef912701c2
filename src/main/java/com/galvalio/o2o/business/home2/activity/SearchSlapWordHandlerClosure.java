/*
 * AspectJ around-closure whose run ignores its arguments, casts state slot 0 to
 * SearchSlapWordActivity.SearchSlapWordHandler and passes it, the View and the JoinPoint to that
 * type's static handleClick, returning null.
 */
package com.galvalio.o2o.business.home2.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class SearchSlapWordHandlerClosure extends AroundClosure {
   public SearchSlapWordHandlerClosure(Object[] args) { super(args); }
   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      SearchSlapWordActivity.SearchSlapWordHandler.handleClick((SearchSlapWordActivity.SearchSlapWordHandler) state[0], (View) state[1], (JoinPoint) state[2]);
      return null;
   }
}
