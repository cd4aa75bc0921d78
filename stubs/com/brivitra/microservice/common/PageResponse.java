package com.brivitra.microservice.common;

import lombok.AllArgsConstructor;
import lombok.Data;

import java.util.List;

/**
 * 共享库 PageResponse 的替身（stand-in）：一页数据和总条数，只含本项目用到的成员。
 */
@Data
@AllArgsConstructor
public class PageResponse<T> {

    /**
     * 当前页数据
     */
    private List<T> list;

    /**
     * 总条数
     */
    private long total;

}
