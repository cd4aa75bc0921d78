/*
 * Request body for paging the QR codes of one batch: a required non-blank batch number, plus the
 * page number and page size inherited from Page.
 */
package com.brivitra.qrcode.qrcodebatch.mvc.command;

import com.brivitra.microservice.common.Page;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
@ApiModel
public class QrcodeBatchInfoListByBatchNoCommand extends Page {

    /**
     * 批次号
     */
    @NotBlank(message = "批次号不能为空")
    @ApiModelProperty("批次号")
    private String batchNo;

}
