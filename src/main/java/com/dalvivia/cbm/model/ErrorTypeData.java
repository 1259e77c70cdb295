package com.dalvivia.cbm.model;

/**
 * Reply of the error-type request; nothing reads more than the envelope.
 */
public class ErrorTypeData extends BaseResult {
}
