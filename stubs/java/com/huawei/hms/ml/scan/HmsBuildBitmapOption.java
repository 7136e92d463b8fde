/*
 * Stand-in for the scan kit's HmsBuildBitmapOption (com.huawei.hms.ml.scan): the margin (in
 * modules) and the optional centre logo of a code bitmap.
 */
package com.huawei.hms.ml.scan;

import android.graphics.Bitmap;

public class HmsBuildBitmapOption {
    public final int margin;
    public final Bitmap qrLogoBitmap;

    private HmsBuildBitmapOption(int margin, Bitmap qrLogoBitmap) {
        this.margin = margin;
        this.qrLogoBitmap = qrLogoBitmap;
    }

    public static class Creator {
        private int margin = 1;
        private Bitmap qrLogoBitmap;

        public Creator setBitmapMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public Creator setQRLogoBitmap(Bitmap logo) {
            qrLogoBitmap = logo;
            return this;
        }

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption(margin, qrLogoBitmap);
        }
    }
}
