package com.galvalio.pay.model;

import com.galvalio.pay.sub.kuaiyihua.model.KuaiyihuaConfigModel;

/**
 * The application config (code lists with their CodeDetailDto / CfgInfo entries) under the name
 * the apply pages use; it is KuaiyihuaConfigModel.
 */
public class KuaiyihuaInfoConfigResultModel extends KuaiyihuaConfigModel {
}
