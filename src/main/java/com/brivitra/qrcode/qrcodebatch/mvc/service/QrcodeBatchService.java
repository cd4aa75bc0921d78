package com.brivitra.qrcode.qrcodebatch.mvc.service;

import com.brivitra.microservice.common.PageResponse;
import com.brivitra.microservice.common.Result;
import com.brivitra.qrcode.qrcodebatch.mvc.command.ActivateQrcodeBatchCommand;
import com.brivitra.qrcode.qrcodebatch.mvc.command.DeleteQrcodeBatchCommand;
import com.brivitra.qrcode.qrcodebatch.mvc.command.GenerateQrcodeBatchCommand;
import com.brivitra.qrcode.qrcodebatch.mvc.command.GenerateSingleQrcodeBatchCommand;
import com.brivitra.qrcode.qrcodebatch.mvc.command.QrcodeBatchInfoListByBatchNoCommand;
import com.brivitra.qrcode.qrcodebatch.mvc.command.QrcodeBatchListCommand;
import com.brivitra.qrcode.qrcodebatch.mvc.command.UntiedQrcodeBatchCommand;
import com.brivitra.qrcode.qrcodebatch.mvc.dto.GenerateQrcodeBatchDTO;
import com.brivitra.qrcode.qrcodebatch.mvc.dto.QrcodeBatchInfoListByBatchNoDTO;
import com.brivitra.qrcode.qrcodebatch.mvc.dto.QrcodeBatchListDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * <p>
 *  服务接口
 *
 *  status:qrcode_info的状态：1未激活（生产后）、2已激活（绑定后）
 *  batch为批量生成的，single为单个生成的
 *
 * </p>
 *
 */
@Api(value = "批量二维码", tags = "批量二维码")
@RequestMapping("/qrcode-batch")
public interface QrcodeBatchService {

    /**
     * 批量生成批次的二维码,返回json给页面
     *
     * @param generateQrcodeBatchCommand 批次信息、二维码号段信息（开始号段和结束号段）、二维码url信息
     * @return 批次号、下载的二进制串
     */
    @PostMapping("/generate")
    @ApiOperation(value = "生成批次的二维码(批量)", notes = "生成批次的二维码(批量)")
    Result generateQrcodeBatch(@Valid @RequestBody GenerateQrcodeBatchCommand generateQrcodeBatchCommand);

    /**
     * 生成单独二维码
     */
    @PostMapping("/generate-single")
    @ApiOperation(value = "生成一个二维码", notes = "生成一个二维码")
    Result<GenerateQrcodeBatchDTO> generateSingleQrcodeBatch(@Valid @RequestBody GenerateSingleQrcodeBatchCommand generateSingleQrcodeBatchCommand);

    /**
     * 根据批次号删除二维码批次详情,返回json给页面
     *
     * @param deleteQrcodeBatchCommand 批次号
     * @return 成功
     */
    @RequestMapping(value = "/delete" ,method = RequestMethod.POST)
    @ApiOperation(value = "删除二维码的批次", notes = "删除二维码的批次")
    Result deleteQrcodeBatch(@Valid @RequestBody DeleteQrcodeBatchCommand deleteQrcodeBatchCommand);

    /**
     * 激活二维码
     * 激活变更qrcode_info的一些字段 如状态、激活时间等
     *
     * @param activateQrcodeBatchCommand 批次号、时间
     * @return 成功
     */
    @RequestMapping(value = "/activate" ,method = RequestMethod.POST)
    @ApiOperation(value = "激活二维码", notes = "激活二维码")
    Result activateQrcodeBatch(@Valid @RequestBody ActivateQrcodeBatchCommand activateQrcodeBatchCommand);

    /**
     * 注销或解绑二维码
     * 注销解绑变更qrcode_info的一些字段 如状态、解绑时间等，清空merchant_id、merchant_name
     *
     * @param untiedQrcodeBatchCommand 批次号
     * @return 成功
     */
    @RequestMapping(value = "/untied" ,method = RequestMethod.POST)
    @ApiOperation(value = "注销解绑二维码", notes = "注销解绑二维码")
    Result untiedQrcodeBatch(@Valid @RequestBody UntiedQrcodeBatchCommand untiedQrcodeBatchCommand);

    /**
     * 根据批次名查询批次列表
     *
     * @param qrcodeBatchListCommand 批次名
     * @return 分页结果，存放批次id、批次名、公众号、二维码的数量、创建时间等批次信息
     */
    @RequestMapping(value = "/search" ,method = RequestMethod.POST)
    @ApiOperation(value = "查询二维码批次列表", notes = "查询二维码批次列表")
    PageResponse<QrcodeBatchListDTO> searchQrcodeBatchList(@Valid @RequestBody QrcodeBatchListCommand qrcodeBatchListCommand);

    /**
     * 根据批次号查询二维码列表详情
     *
     * @param qrcodeBatchInfoListByBatchNoCommand 批次号
     * @return 批次id、批次名、二维码内容
     */
    @RequestMapping(value = "/info" ,method = RequestMethod.POST)
    @ApiOperation(value = "根据批次号查询二维码列表详情", notes = "根据批次号查询二维码列表详情")
    PageResponse<QrcodeBatchInfoListByBatchNoDTO> searchQrcodeBatchInfoListByBatchNo(@Valid @RequestBody QrcodeBatchInfoListByBatchNoCommand qrcodeBatchInfoListByBatchNoCommand);

}
