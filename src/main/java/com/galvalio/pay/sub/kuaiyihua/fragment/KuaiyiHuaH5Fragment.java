package com.galvalio.pay.sub.kuaiyihua.fragment;

import com.galvalio.pay.sub.main.fragment.AuthRequiredH5Fragment;

/**
 * 快易花H5: the auth-required H5 page opened with the merchant parameters ("merchantCode",
 * "extendsion", "digitalEnvelope", "signData") and the "js_interface_creator" given in the
 * arguments.
 */
public class KuaiyiHuaH5Fragment extends AuthRequiredH5Fragment {
}
