/*
 * Request body for activating a batch QR code. The code is identified by either its recognition
 * number or its batch URL, as the API descriptions state, and the body also carries a display
 * name, an amount, a description and the merchant. The constraint annotations take effect only
 * when a Bean Validation validator checks the object, and Lombok generates the accessors.
 */
package com.brivitra.qrcode.qrcodebatch.mvc.command;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * No annotation here checks which of qrcodeNumber and qrcodeBatchURL is set. Amount defaults to
 * zero. Digits allows 8 integer digits but DecimalMax caps the value, so 100000.00 passes Digits
 * and fails DecimalMax.
 */
@Data
@ApiModel
public class ActivateQrcodeBatchCommand {

    /**
     * 二维码识别码
     */
    @ApiModelProperty("二维码识别码,和批量二维码URL二选一")
    private String qrcodeNumber;

    /**
     * 批量二维码URL
     */
    @ApiModelProperty("批量二维码URL,和二维码识别码二选一")
    private String qrcodeBatchURL;

    /**
     * 二维码名称
     */
    @NotNull(message = "二维码名称不能为空")
    @Size(min = 0, max = 10, message = "二维码名称长度限制0~10个字")
    @ApiModelProperty("二维码名称")
    private String name;

    /**
     * 金额
     */
    @DecimalMin(value = "0", message = "二维码金额不能低于0")
    @DecimalMax(value = "99999.99", message = "二维码金额不能超过99999.99")
    @Digits(integer = 8, fraction = 2, message = "二维码金额整数位不能超过8位，小数位不能超过2位")
    @ApiModelProperty("二维码金额，默认为0")
    private BigDecimal amount = BigDecimal.ZERO;

    /**
     * 描述
     */
    @Size(min = 0, max = 20, message = "描述长度限制0~20个字")
    @ApiModelProperty("描述")
    private String detail;

    /**
     * 员工id
     */
    @ApiModelProperty("员工id BCRM使用")
    private Long storeUserId;

    /**
     * 门店id
     */
    @ApiModelProperty("门店id BCRM使用")
    private Long storeId;

    /**
     * 商户标识
     */
    @NotNull
    @ApiModelProperty("商户标识")
    private String merchantNo;

    /**
     * 行业接口ID
     */
    @ApiModelProperty("行业接口ID")
    private Long industryUrlId;

    /**
     * 行业二维码code
     */
    @ApiModelProperty("行业二维码code")
    private String industryQrcodeCode;

}
