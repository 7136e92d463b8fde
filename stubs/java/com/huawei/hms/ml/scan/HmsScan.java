/*
 * Stand-in for the scan kit's HmsScan (com.huawei.hms.ml.scan): one decoded code, with its text.
 */
package com.huawei.hms.ml.scan;

public class HmsScan {
    /** Format bit of QR codes (the formats are bits of one mask). */
    public static final int QRCODE_SCAN_TYPE = 1;

    public String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
    }
}
