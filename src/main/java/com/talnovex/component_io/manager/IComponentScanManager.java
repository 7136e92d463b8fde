/*
 * Contract for a scanning component reachable through the component bridge; it opens a scan screen
 * either for a result or as plain navigation.
 */
package com.talnovex.component_io.manager;

import androidx.fragment.app.FragmentActivity;

import com.talnovex.component_io.scheme.IComponentBridge;

public interface IComponentScanManager extends IComponentBridge {

    int SCAN_CODE_FOR_REQUEST_CODE = 3210;

    void showScanCodeForResult(FragmentActivity activity, int requestCode);

    void goToScanActivityJump(FragmentActivity activity);

}
