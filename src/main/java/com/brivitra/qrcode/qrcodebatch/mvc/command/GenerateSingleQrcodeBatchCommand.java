/*
 * Request to generate a single batch QR code, carrying only the merchant identifier.
 */
package com.brivitra.qrcode.qrcodebatch.mvc.command;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel
public class GenerateSingleQrcodeBatchCommand {

    /**
     * 商户标识
     */
    @ApiModelProperty("商户标识 行业等商户平台必传")
    private String merchantNo;

}
