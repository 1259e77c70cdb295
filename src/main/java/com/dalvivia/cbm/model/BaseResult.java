package com.dalvivia.cbm.model;

/**
 * The envelope of every backend reply: {"code":0,"message":"...","data":...}. code 0 is success,
 * code 1 a success without data (an empty page), any other code a failure whose message says why.
 * Subclasses add the typed data.
 */
public class BaseResult {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_DATA_EMPTY = 1;

    private int code;
    private String message;

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public boolean isDataEmpty() {
        return code == CODE_DATA_EMPTY;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
