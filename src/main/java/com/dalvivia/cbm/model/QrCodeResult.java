package com.dalvivia.cbm.model;

/**
 * Wraps the user's QR code image; data stays null until it is set.
 */
public class QrCodeResult extends BaseResult {
    private QrCodeData data;

    public QrCodeData getData() {
        return data;
    }

    public void setData(QrCodeData data) {
        this.data = data;
    }

    /**
     * URL of the QR code image.
     */
    public static class QrCodeData {
        private String qrcode;

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }
    }
}
