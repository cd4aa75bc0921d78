/*
 * List query for QR code batches that adds no fields to Page.
 */
package com.brivitra.qrcode.qrcodebatch.mvc.command;

import com.brivitra.microservice.common.Page;

import io.swagger.annotations.ApiModel;
import lombok.Data;

@Data
@ApiModel
public class QrcodeBatchListCommand extends Page {

}
