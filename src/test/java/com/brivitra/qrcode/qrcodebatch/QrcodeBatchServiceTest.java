/*
 * Boots the full application with MockMvc and checks each endpoint through JSON posts under
 * /qrcode-batch, reading the replies with JsonPath. Each test first generates its own codes, then
 * feeds the returned batch number or code number into later calls, so the tests exercise real rows
 * end to end. Result codes are checked as 0 for success and 1 for failure.
 */
package com.brivitra.qrcode.qrcodebatch;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jayway.jsonpath.JsonPath;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import static org.junit.jupiter.api.Assertions.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

@SpringBootTest
@AutoConfigureMockMvc
class QrcodeBatchServiceTest {

    @Autowired
    private MockMvc mvc;

    private ResultActions post(String path, String json) throws Exception {
        return mvc.perform(MockMvcRequestBuilders.post("/qrcode-batch" + path).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /**
     * The caller fixes T; the body is read as UTF-8 so that Chinese messages and names compare
     * correctly.
     */
    private <T> T read(ResultActions result, String path) throws Exception {
        return JsonPath.read(result.andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8), path);
    }

    /**
     * Business failures still answer HTTP 200, so only the Result code tells them apart.
     */
    private void expectCode(int code, String path, String json) throws Exception {
        post(path, json).andExpect(status().isOk()).andExpect(jsonPath("$.code").value(code));
    }

    /**
     * Validation failures answer 400, and the constraint message is found inside the resolved
     * exception's message.
     */
    private void expectRejected(String path, String json, String message) throws Exception {
        post(path, json).andExpect(status().isBadRequest()).andExpect(r -> assertTrue(r.getResolvedException().getMessage().contains(message)));
    }

    @Test
    void generateZipsOnePngPerCode() throws Exception {
        String zip = read(post("/generate", "{\"generateNumber\":3}"), "$.data.downloadUrl");
        // Decodes the Base64 zip and counts its entries; three codes must give three PNGs.
        ZipInputStream entries = new ZipInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(zip)));
        int count = 0;
        while (entries.getNextEntry() != null) {
            count++;
        }
        assertEquals(3, count);
    }

    @Test
    void generateSinglePngDecodesToItsContent() throws Exception {
        ResultActions single = post("/generate-single", "{\"merchantNo\":\"M1\"}");
        // The explicit <String> is required because decode is overloaded for String and byte[], so
        // T cannot be inferred here.
        byte[] png = Base64.getDecoder().decode(this.<String>read(single, "$.data.downloadUrl"));
        BufferedImageLuminanceSource image = new BufferedImageLuminanceSource(ImageIO.read(new ByteArrayInputStream(png)));
        // Reads the PNG back with ZXing and compares the decoded text with the qrcodeContent
        // returned by the same call.
        assertEquals(read(single, "$.data.qrcodeContent"), new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(image))).getText());
    }

    @Test
    void searchListsNewestBatchFirst() throws Exception {
        // The response's batchId is the batch number, and with page size 1 the first page holds
        // only the newest batch.
        String batchNo = read(post("/generate", "{}"), "$.data.batchId");
        post("/search", "{\"pageNum\":1,\"pageSize\":1}").andExpect(jsonPath("$.list[0].batchNo").value(batchNo));
    }

    @Test
    void infoPagesTheBatchCodes() throws Exception {
        String batchNo = read(post("/generate", "{\"generateNumber\":3}"), "$.data.batchId");
        // Three codes with page 2 of size 2 gives offset 2, so one row is listed while the total
        // stays 3.
        post("/info", "{\"batchNo\":\"" + batchNo + "\",\"pageNum\":2,\"pageSize\":2}").andExpect(jsonPath("$.total").value(3))
                .andExpect(jsonPath("$.list.length()").value(1)).andExpect(jsonPath("$.list[0].batchName").value(batchNo));
        post("/info", "{\"batchNo\":\"unknown\"}").andExpect(jsonPath("$.total").value(0)).andExpect(jsonPath("$.list.length()").value(0));
    }

    @Test
    void deleteRemovesTheBatchOnce() throws Exception {
        String batchNo = read(post("/generate", "{\"generateNumber\":2}"), "$.data.batchId");
        expectCode(0, "/delete", "{\"batchNo\":\"" + batchNo + "\"}");
        // The second delete finds no batch row and gets code 1.
        expectCode(1, "/delete", "{\"batchNo\":\"" + batchNo + "\"}");
    }

    @Test
    void activateOnlyOnce() throws Exception {
        String number = read(post("/generate-single", "{}"), "$.data.qrcodeNumber");
        String activate = "{\"qrcodeNumber\":\"" + number + "\",\"name\":\"收款码\",\"amount\":9.99,\"merchantNo\":\"M1\"}";
        expectCode(0, "/activate", activate);
        // The code is already in status 2, so the repeat activation matches no row.
        expectCode(1, "/activate", activate);
    }

    @Test
    void untiedOnlyByTheBoundMerchant() throws Exception {
        ResultActions single = post("/generate-single", "{}");
        // Activates by content URL, then unties by code number, covering both ways of finding a
        // code.
        expectCode(0, "/activate", "{\"qrcodeBatchURL\":\"" + read(single, "$.data.qrcodeContent") + "\",\"name\":\"码\",\"merchantNo\":\"M1\"}");
        String number = read(single, "$.data.qrcodeNumber");
        // Merchant M2 is refused and the bound merchant M1 succeeds.
        expectCode(1, "/untied", "{\"qrcodeNumber\":\"" + number + "\",\"merchantNo\":\"M2\"}");
        expectCode(0, "/untied", "{\"qrcodeNumber\":\"" + number + "\",\"merchantNo\":\"M1\"}");
    }

    @Test
    void rejectedCommandsAnswer400WithTheirMessage() throws Exception {
        // Each body breaks one constraint: more than 1000 codes, a missing name, an amount above
        // 99999.99, or a missing merchantNo.
        expectRejected("/generate", "{\"generateNumber\":1001}", "生成数量最多1000");
        expectRejected("/activate", "{\"qrcodeNumber\":\"x\",\"merchantNo\":\"M1\"}", "二维码名称不能为空");
        expectRejected("/activate", "{\"name\":\"码\",\"merchantNo\":\"M1\",\"amount\":100000}", "二维码金额不能超过99999.99");
        expectRejected("/untied", "{\"qrcodeNumber\":\"x\"}", "merchantNo");
    }

    @Test
    void apiDocsListTheSevenOperations() throws Exception {
        // Collects the first tag of each POST operation in the Swagger 2 docs; seven of them must
        // carry the batch QR code tag.
        List<String> tags = read(mvc.perform(MockMvcRequestBuilders.get("/v2/api-docs")), "$.paths.*.post.tags[0]");
        assertEquals(7, Collections.frequency(tags, "批量二维码"));
    }

}
