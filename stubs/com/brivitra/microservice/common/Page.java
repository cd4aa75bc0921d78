package com.brivitra.microservice.common;

import lombok.Data;

/**
 * 共享库 Page 的替身（stand-in）：列表查询的分页参数，只含本项目用到的成员。
 */
@Data
public class Page {

    /**
     * 页码
     */
    private Integer pageNum = 1;

    /**
     * 每页条数
     */
    private Integer pageSize = 10;

}
