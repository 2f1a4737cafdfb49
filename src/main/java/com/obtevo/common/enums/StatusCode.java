/*
 * Defines the result codes and descriptions for responses; four-digit codes cover business and
 * call outcomes, while the three-digit pair is for AJAX JSON replies.
 */
package com.obtevo.common.enums;

public enum StatusCode {

    SUCCESS("0000", "成功"),
    ERROR("0001", "失败"),
    ERROR_CALL_API("1001", "接口调用异常"),
    ERROR_CALL_DB("1002", "数据库调用异常"),
    ERROR_PARAM_EMPTY("3001", "入参为空"),
    ERROR_PARAM_VALID("3002", "入参非法"),
    ERROR_OTHER("9001", "其他逻辑异常"),
    SUCCESS_AJAX_JSON("200", "成功"),
    /**
     * The trailing comma before the semicolon is legal enum syntax.
     */
    ERROR_AJAX_JSON("300", "失败"),;

    private String statusCode;
    private String statusDesc;

    StatusCode(String statusCode, String statusDesc) {
        this.statusCode = statusCode;
        this.statusDesc = statusDesc;
    }

    public String getStatusCode() {
        return statusCode;
    }

    /**
     * Enum constants are single shared instances, so this setter changes the code for every user
     * in the running JVM.
     */
    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    /**
     * Like the code setter, this alters the description globally for the constant.
     */
    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }
}
