/*
 * One row of the batch list; BeanPropertyRowMapper fills each field from its snake_case column, so
 * generate_number goes into generateNumber.
 */
package com.brivitra.qrcode.qrcodebatch.mvc.dto;

import lombok.Data;

import java.time.LocalDateTime;

@Data
public class QrcodeBatchListDTO {

    /**
     * 主键
     */
    private Long batchId;

    /**
     * 批次号
     */
    private String batchNo;

    /**
     * batch 批量生成，single 单个生成
     */
    private String type;

    /**
     * 二维码的数量
     */
    private Integer generateNumber;

    /**
     * 创建时间
     */
    private LocalDateTime createTime;

}
