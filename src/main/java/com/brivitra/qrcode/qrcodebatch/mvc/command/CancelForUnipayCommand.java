/*
 * Holder for a merchant number, a QR code number and a signature used to cancel, with no
 * validation constraints.
 */
package com.brivitra.qrcode.qrcodebatch.mvc.command;

import lombok.Data;

@Data
public class CancelForUnipayCommand {

    /**
     * 商户标识
     */
    private String merchantNumber;

    /**
     * 二维码识别码
     */
    private String qrcodeNumber;

    /**
     * 签名
     */
    private String sign;

}
