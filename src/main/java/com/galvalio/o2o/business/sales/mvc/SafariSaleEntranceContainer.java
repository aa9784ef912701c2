/*
 * Abstract RelativeLayout base for sale entrance views. It only passes the two standard
 * constructors to the parent and leaves setData, which takes a list of SaleH5UrlModel, to
 * subclasses.
 */
package com.galvalio.o2o.business.sales.mvc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.galvalio.o2o.business.sales.model.SaleH5UrlModel;

import java.util.List;

public abstract class SafariSaleEntranceContainer extends RelativeLayout {
	
	public SafariSaleEntranceContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public SafariSaleEntranceContainer(Context context) {
		super(context);
	}
	
	public abstract void setData(List<SaleH5UrlModel> saleH5UrlModel) ;

}
