package com.galvalio.o2o.business.brand.activity;

import com.galvalio.o2o.h5.H5Activity;

/**
 * 品牌限时抢购H5页面: hosts the flash-sale goods detail page like any H5 page; start(context, url)
 * comes from H5Activity.
 */
public class BrandFlashSaleH5Activity extends H5Activity {
}
