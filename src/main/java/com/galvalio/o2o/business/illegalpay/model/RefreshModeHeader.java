package com.galvalio.o2o.business.illegalpay.model;

import com.mirero.base.http.model.BaseErrorModel;

/**
 *@category 刷新头部组件抬头
 */
public class RefreshModeHeader extends BaseErrorModel{
}
