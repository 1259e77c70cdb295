package com.dalvivia.cbm.model;

/**
 * Reply of the IM user signature request; nothing reads more than the envelope.
 */
public class IMUserSigResult extends BaseResult {
}
