/*
 * Holds the result of generating one QR code, which the single-generate endpoint returns.
 */
package com.brivitra.qrcode.qrcodebatch.mvc.dto;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString.
 */
@Data
public class GenerateQrcodeBatchDTO {

    /**
     * 批次号
     */
    private String batchId;

    /**
     * 下载的二进制串
     */
    private String downloadUrl;

    /**
     * 二维码编号
     */
    private String qrcodeNumber;

    /**
     * 二维码内容
     */
    private String qrcodeContent;

}
