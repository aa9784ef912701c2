/*
 * Builds H5 page URLs for the QR code ride feature from a shared base. Interface fields are
 * implicitly static and final, so each URL is computed once when the interface initializes, and
 * later changes to the base URL aren't reflected.
 */
package com.galvalio.ps.sub.busqrcode.urls;

import com.galvalio.ps.common.url.CardH5Urls;

public interface BusQrcodeConstants {

    //空白卡引导页
    String guidePageUrl = CardH5Urls.getBaseUrl() + "/oneCard/qrCode/#/guidePage";
    //服务中线路页
    String inServeLineUrl = CardH5Urls.getBaseUrl() + "/oneCard/qrCode/#/inServeLine";
    /**
     * The part after '#' is a URL fragment that browsers don't send to the server, so the page
     * itself reads the route.
     */
    String v3HelpUrl = CardH5Urls.getBaseUrl() + "/oneCard/qrCode/#/V3Help";
    String v3CloseServerHainanUrl = CardH5Urls.getBaseUrl() + "/oneCard/qrCode/#/V3CloseServerHainan";
}
