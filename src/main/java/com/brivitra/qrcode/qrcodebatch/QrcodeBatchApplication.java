/*
 * Starts the Spring Boot application; auto-configuration and component scanning from this package
 * pick up the QR code batch controller.
 */
package com.brivitra.qrcode.qrcodebatch;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class QrcodeBatchApplication {

    public static void main(String[] args) {
        SpringApplication.run(QrcodeBatchApplication.class, args);
    }

}
