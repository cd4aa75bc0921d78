package com.brivitra.qrcode.qrcodebatch.mvc.command;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * 解绑批量码
 **/
@Data
@ApiModel
public class UntiedQrcodeBatchCommand {

    /**
     * 二维码识别码
     */
    @ApiModelProperty("二维码识别码，和批量二维码URL、二维码id 三选一")
    private String qrcodeNumber;

    /**
     * 批量二维码URL
     */
    @ApiModelProperty("批量二维码URL，和二维码识别码、二维码id 三选一")
    private String qrcodeBatchURL;

    /**
     * 二维码id
     */
    @ApiModelProperty("二维码id，批量二维码URL 和二维码识别码 三选一")
    private Long qrcodeId;

    /**
     * 商户标识
     */
    @NotNull
    @ApiModelProperty("商户标识")
    private String merchantNo;

}
