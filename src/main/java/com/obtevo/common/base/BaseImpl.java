/*
 * Adds typed number readers over a request parameter map, each guarded by the inherited isNumeric
 * check and falling back to zero.
 */
package com.obtevo.common.base;

import java.util.Map;

public class BaseImpl extends BaseController {

    /**
     * 从map中获取整型数字
     * @param paraMap
     * @param key
     * @return
     */
    protected Integer getInteger(Map<String, Object> paraMap, String key){

        if(isNumeric(paraMap, key)){
            // String.valueOf lets both number objects and numeric strings parse; a value beyond
            // int range still makes parseInt throw.
            return Integer.parseInt(String.valueOf(paraMap.get(key)));
        }
        // Whenever the check fails the caller gets 0, which looks the same as a stored zero.
        return 0;
    }

    /**
     * 从map中获取long数字
     * @param paraMap
     * @param key
     * @return
     */
    protected Long getLong(Map<String, Object> paraMap, String key){

        if(isNumeric(paraMap, key)){
            return Long.parseLong(String.valueOf(paraMap.get(key)));
        }
        return 0L;
    }

}
