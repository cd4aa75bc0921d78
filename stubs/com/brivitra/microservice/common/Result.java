/*
 * Success gives code 0; failure gives code 1 and null data.
 */
package com.brivitra.microservice.common;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 共享库 Result 的替身（stand-in）：接口的统一返回，只含本项目用到的成员。
 */
@Data
@AllArgsConstructor
public class Result<T> {

    /**
     * 0 成功，非 0 失败
     */
    private int code;

    /**
     * 提示信息
     */
    private String message;

    /**
     * 数据
     */
    private T data;

    public static <T> Result<T> success(T data) {
        return new Result<>(0, "success", data);
    }

    public static <T> Result<T> failure(String message) {
        return new Result<>(1, message, null);
    }

}
