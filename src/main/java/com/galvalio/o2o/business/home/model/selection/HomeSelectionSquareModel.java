/*
 * Adds no fields; its only behaviour is reporting the fixed view type 2.
 */
package com.galvalio.o2o.business.home.model.selection;

import java.io.Serializable;

/**
 * 方图模型
 *
 */
public class HomeSelectionSquareModel extends HomeSelectionBaseModel implements ViewTypeProvider,Serializable {
	public HomeSelectionSquareModel() {
		super();
	}
	
	@Override
	public int getViewType() {
		return 2;
	}
}
