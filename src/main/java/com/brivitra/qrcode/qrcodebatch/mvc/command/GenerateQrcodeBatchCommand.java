/*
 * Request to generate a batch of QR codes, carrying a count, the signed-in user's managerId and a
 * merchant identifier.
 */
package com.brivitra.qrcode.qrcodebatch.mvc.command;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;

/**
 * The count defaults to 1 when omitted and must lie between 0 and 1000, so a count of 0 passes
 * validation.
 */
@Data
@ApiModel
public class GenerateQrcodeBatchCommand {

    /**
     * 生成数量
     */
    @Min(value = 0, message = "生成数量不能小于0")
    @Max(value = 1000, message = "生成数量最多1000")
    @ApiModelProperty("生成数量 默认1")
    private Integer generateNumber = 1;

    /**
     * 登录人的managerId
     */
    @ApiModelProperty("登录人的managerId bcrm使用")
    private Long managerId;

    /**
     * 商户标识
     */
    @ApiModelProperty("商户标识 行业等商户平台必传")
    private String merchantNo;
}
