/*
 * Stand-in for the scan kit's WriterException (com.huawei.hms.hmsscankit): a code bitmap could not
 * be built from the given parameters.
 */
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {
    public WriterException(String message) {
        super(message);
    }
}
