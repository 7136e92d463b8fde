/*
 * Stand-in for the scan kit's OnResultCallback (com.huawei.hms.hmsscankit): receives the codes the
 * camera view decodes.
 */
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
