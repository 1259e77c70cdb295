// Stand-in for GeTui push's message.GTTransmitMessage (push service, not available here).
package com.igexin.sdk.message;

/** A pass-through push message: the payload the sender put in it. */
public class GTTransmitMessage {

    private byte[] payload;

    public GTTransmitMessage() {
    }

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }
}
