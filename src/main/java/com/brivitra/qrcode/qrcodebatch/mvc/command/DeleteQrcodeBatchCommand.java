/*
 * Request body for deleting a batch; validation rejects a null, empty or whitespace-only batch
 * number with the given message.
 */
package com.brivitra.qrcode.qrcodebatch.mvc.command;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
@ApiModel
public class DeleteQrcodeBatchCommand {

    /**
     * 批次号
     */
    @NotBlank(message = "批次号不能为空")
    @ApiModelProperty("批次号")
    private String batchNo;

}
