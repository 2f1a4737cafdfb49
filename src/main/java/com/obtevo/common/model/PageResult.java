/*
 * Paging input, defaulting to page one with ten rows.
 */
package com.obtevo.common.model;

import lombok.Data;

/**
 * 分页参数，取自请求的 pageNum、pageSize
 */
@Data
public class PageResult {
    private int pageNum = 1;
    private int pageSize = 10;
}
