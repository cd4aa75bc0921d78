/*
 * One entry of the paged QR code list returned when a batch is queried by its number.
 */
package com.brivitra.qrcode.qrcodebatch.mvc.dto;

import lombok.Data;

/**
 * Here batchId is a Long, while the generate result holds it as a String.
 */
@Data
public class QrcodeBatchInfoListByBatchNoDTO {

    /**
     * 主键
     */
    private Long batchId;

    /**
     * 二维码批次名
     */
    private String batchName;

    /**
     * 二维码内容
     */
    private String qrcodeContent;

}
