/*
 * Serves the QR code batch operations as a REST controller over two tables, qrcode_batch and
 * qrcode_info, through one JdbcTemplate. Generating inserts a batch row, reads back its numeric
 * id, then inserts one code row with status 1 for each code and writes a 300x300 PNG of that code
 * into a zip, returned as Base64. Activation moves a code from status 1 to 2 and stores its
 * details. Untying moves it back to 1, but only for the merchant it is bound to. Because of the
 * class-level @Transactional, each public method runs in its own transaction.
 */
package com.brivitra.qrcode.qrcodebatch.mvc.service.impl;

import com.brivitra.microservice.common.PageResponse;
import com.brivitra.microservice.common.Result;
import com.brivitra.qrcode.qrcodebatch.mvc.command.*;
import com.brivitra.qrcode.qrcodebatch.mvc.dto.*;
import com.brivitra.qrcode.qrcodebatch.mvc.service.QrcodeBatchService;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.QRCodeWriter;
import lombok.SneakyThrows;

import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RestController;

/**
 * 批量二维码服务实现
 */
@RestController
@Transactional
public class QrcodeBatchServiceImpl implements QrcodeBatchService {

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * 二维码内容的前缀，后接二维码识别码
     */
    @Value("${qrcode.url-prefix}")
    private String urlPrefix;

    @Override
    public Result generateQrcodeBatch(GenerateQrcodeBatchCommand command) {
        // After the loop in generate, these two fields hold only the last code, so the batch
        // response clears them and keeps the batch number and the zip.
        GenerateQrcodeBatchDTO dto = generate("batch", command.getGenerateNumber(), command.getManagerId(), command.getMerchantNo());
        dto.setQrcodeNumber(null);
        dto.setQrcodeContent(null);
        return Result.success(dto);
    }

    @Override
    public Result<GenerateQrcodeBatchDTO> generateSingleQrcodeBatch(GenerateSingleQrcodeBatchCommand command) {
        GenerateQrcodeBatchDTO dto = generate("single", 1, null, command.getMerchantNo());
        // Replaces the one-entry zip with the Base64 of the bare PNG, so a single code is rendered
        // twice.
        dto.setDownloadUrl(Base64.getEncoder().encodeToString(png(dto.getQrcodeContent())));
        return Result.success(dto);
    }

    @Override
    public Result deleteQrcodeBatch(DeleteQrcodeBatchCommand command) {
        // Code rows must go first, because the subquery finds the batch id only while the batch
        // row still exists.
        jdbc.update("DELETE FROM qrcode_info WHERE batch_id IN (SELECT id FROM qrcode_batch WHERE batch_no = ?)", command.getBatchNo());
        int deleted = jdbc.update("DELETE FROM qrcode_batch WHERE batch_no = ?", command.getBatchNo());
        // Only the batch delete count decides the result: an unknown batch deletes nothing and
        // gives code 1.
        return deleted == 0 ? Result.failure("批次不存在") : Result.success(null);
    }

    @Override
    public Result activateQrcodeBatch(ActivateQrcodeBatchCommand c) {
        // The status = 1 condition makes activation one-shot, since a second call matches no row.
        // The code may be found by number or by content URL; a null parameter compared with =
        // matches nothing, so sending only one of the two still works.
        int updated = jdbc.update("UPDATE qrcode_info SET status = 2, activate_time = NOW(), name = ?, amount = ?, detail = ?,"
                        + " store_user_id = ?, store_id = ?, merchant_id = ?, industry_url_id = ?, industry_qrcode_code = ?"
                        + " WHERE status = 1 AND (qrcode_number = ? OR qrcode_content = ?)",
                c.getName(), c.getAmount(), c.getDetail(), c.getStoreUserId(), c.getStoreId(), c.getMerchantNo(),
                c.getIndustryUrlId(), c.getIndustryQrcodeCode(), c.getQrcodeNumber(), c.getQrcodeBatchURL());
        return updated == 0 ? Result.failure("二维码不存在或已激活") : Result.success(null);
    }

    @Override
    public Result untiedQrcodeBatch(UntiedQrcodeBatchCommand c) {
        // The merchant_id condition means another merchant's request updates 0 rows and fails.
        // Status goes back to 1 so the code can be activated again, while name, amount and the
        // other activation fields are left as they were.
        int updated = jdbc.update("UPDATE qrcode_info SET status = 1, untied_time = NOW(), merchant_id = NULL"
                        + " WHERE status = 2 AND merchant_id = ? AND (qrcode_number = ? OR qrcode_content = ? OR id = ?)",
                c.getMerchantNo(), c.getQrcodeNumber(), c.getQrcodeBatchURL(), c.getQrcodeId());
        return updated == 0 ? Result.failure("二维码不存在、未激活或不属于该商户") : Result.success(null);
    }

    @Override
    public PageResponse<QrcodeBatchListDTO> searchQrcodeBatchList(QrcodeBatchListCommand c) {
        // Offset is (pageNum - 1) * pageSize; for example, pageNum 3 with pageSize 10 gives LIMIT
        // 10 OFFSET 20. ORDER BY id DESC puts the newest batch first, and the total counts every
        // batch.
        return new PageResponse<>(jdbc.query("SELECT id AS batch_id, batch_no, type, generate_number, create_time"
                        + " FROM qrcode_batch ORDER BY id DESC LIMIT ? OFFSET ?", new BeanPropertyRowMapper<>(QrcodeBatchListDTO.class),
                c.getPageSize(), (c.getPageNum() - 1) * c.getPageSize()),
                jdbc.queryForObject("SELECT COUNT(*) FROM qrcode_batch", Long.class));
    }

    @Override
    public PageResponse<QrcodeBatchInfoListByBatchNoDTO> searchQrcodeBatchInfoListByBatchNo(QrcodeBatchInfoListByBatchNoCommand c) {
        // The list and the count share this FROM and WHERE, so both filter the same batch; an
        // unknown batch number gives an empty list and a total of 0.
        String from = " FROM qrcode_info i JOIN qrcode_batch b ON b.id = i.batch_id WHERE b.batch_no = ?";
        return new PageResponse<>(jdbc.query("SELECT b.id AS batch_id, b.batch_no AS batch_name, i.qrcode_content" + from + " ORDER BY i.id LIMIT ? OFFSET ?",
                new BeanPropertyRowMapper<>(QrcodeBatchInfoListByBatchNoDTO.class), c.getBatchNo(), c.getPageSize(), (c.getPageNum() - 1) * c.getPageSize()),
                jdbc.queryForObject("SELECT COUNT(*)" + from, Long.class, c.getBatchNo()));
    }

    /**
     * 新建批次及其二维码（状态1未激活），返回批次号、二维码zip的Base64和最后一个二维码
     */
    @SneakyThrows
    private GenerateQrcodeBatchDTO generate(String type, int number, Long managerId, String merchantNo) {
        // The DTO's batchId carries the 32-character batch number, not the numeric id.
        GenerateQrcodeBatchDTO dto = new GenerateQrcodeBatchDTO();
        dto.setBatchId(uuid());
        jdbc.update("INSERT INTO qrcode_batch (batch_no, type, generate_number, manager_id, merchant_no, create_time) VALUES (?, ?, ?, ?, ?, NOW())",
                dto.getBatchId(), type, number, managerId, merchantNo);
        // The numeric id is needed for the foreign key in qrcode_info and is looked up by the
        // random batch number just inserted.
        Long batchId = jdbc.queryForObject("SELECT id FROM qrcode_batch WHERE batch_no = ?", Long.class, dto.getBatchId());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the zip writes its central directory, so the bytes are read only after this
        // block.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // A number of 0 still inserts the batch row and returns an empty zip.
            for (int i = 0; i < number; i++) {
                dto.setQrcodeNumber(uuid());
                dto.setQrcodeContent(urlPrefix + dto.getQrcodeNumber());
                jdbc.update("INSERT INTO qrcode_info (batch_id, qrcode_number, qrcode_content, status) VALUES (?, ?, ?, 1)",
                        batchId, dto.getQrcodeNumber(), dto.getQrcodeContent());
                // Each entry is named after its code number, so the file names inside the zip are
                // distinct.
                zip.putNextEntry(new ZipEntry(dto.getQrcodeNumber() + ".png"));
                zip.write(png(dto.getQrcodeContent()));
            }
        }
        dto.setDownloadUrl(Base64.getEncoder().encodeToString(bytes.toByteArray()));
        return dto;
    }

    @SneakyThrows
    private static byte[] png(String content) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        MatrixToImageWriter.writeToStream(new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300), "PNG", bytes);
        return bytes.toByteArray();
    }

    private static String uuid() {
        // Gives 32 hex characters, with the dashes of the UUID text removed.
        return UUID.randomUUID().toString().replace("-", "");
    }

}
