/*
 * Helpers for controllers that take request parameters as a map. It offers a required-value check,
 * an integer check built on it, and a converter from a PageHelper page to a total/rows map.
 */
package com.obtevo.common.base;

import com.github.pagehelper.PageInfo;

import java.util.HashMap;
import java.util.Map;

public class BaseController {

    /**
     * 必填参数校验：每个参数都存在且不为空
     * @param paraMap
     * @param keys
     * @return
     */
    protected boolean requiredParam(Map<String, Object> paraMap, String... keys) {
        for (String key : keys) {
            Object value = paraMap.get(key);
            // Null or whitespace-only text counts as missing, so "  " fails. The first missing key
            // returns false, and an empty key list returns true.
            if (value == null || String.valueOf(value).trim().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 参数是否为整数
     * @param paraMap
     * @param key
     * @return
     */
    protected boolean isNumeric(Map<String, Object> paraMap, String key) {
        // Accepts an optional minus sign then digits, so " 12 " passes after trimming but "1.5"
        // and "+3" fail.
        return requiredParam(paraMap, key) && String.valueOf(paraMap.get(key)).trim().matches("-?\\d+");
    }

    /**
     * bootstrap-table 分页数据
     * @param pageInfo
     * @return
     */
    protected Map<String, Object> returnDataTable(PageInfo<?> pageInfo) {
        Map<String, Object> map = new HashMap<>();
        map.put("total", pageInfo.getTotal());
        map.put("rows", pageInfo.getList());
        return map;
    }
}
