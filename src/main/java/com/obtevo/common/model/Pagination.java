package com.obtevo.common.model;

/**
 * 分页结果（BaseMapper 的返回类型）
 */
public class Pagination<T> {
}
