CREATE TABLE IF NOT EXISTS qrcode_batch (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    batch_no VARCHAR(64) NOT NULL UNIQUE,
    type VARCHAR(16) NOT NULL,
    generate_number INT NOT NULL,
    manager_id BIGINT,
    merchant_no VARCHAR(64),
    create_time DATETIME NOT NULL
);

CREATE TABLE IF NOT EXISTS qrcode_info (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    batch_id BIGINT NOT NULL,
    qrcode_number VARCHAR(64) NOT NULL UNIQUE,
    qrcode_content VARCHAR(255) NOT NULL,
    status TINYINT NOT NULL,
    name VARCHAR(10),
    amount DECIMAL(10, 2),
    detail VARCHAR(20),
    store_user_id BIGINT,
    store_id BIGINT,
    merchant_id VARCHAR(64),
    industry_url_id BIGINT,
    industry_qrcode_code VARCHAR(64),
    activate_time DATETIME,
    untied_time DATETIME
);
