/*
 * Response envelope holding a code, message and payload. The success factory copies code and
 * description from StatusCode.SUCCESS and sets data. The error factory uses the caller's code and
 * message and leaves data null.
 */
package com.obtevo.common.model;

import com.obtevo.common.enums.StatusCode;

import lombok.Data;

/**
 * 接口返回结果
 */
@Data
public class ResponseResult {
    private String code;
    private String msg;
    private Object data;

    public static ResponseResult getSuccessResult(Object data) {
        ResponseResult result = new ResponseResult();
        result.setCode(StatusCode.SUCCESS.getStatusCode());
        result.setMsg(StatusCode.SUCCESS.getStatusDesc());
        result.setData(data);
        return result;
    }

    public static ResponseResult getErrorResult(String code, String msg) {
        ResponseResult result = new ResponseResult();
        result.setCode(code);
        result.setMsg(msg);
        return result;
    }
}
