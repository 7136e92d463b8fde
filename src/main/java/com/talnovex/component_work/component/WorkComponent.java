/*
 * Registers the account manager and the scan manager with the shared ComponentManager when the
 * component is created, each keyed by its interface class name. It removes the same two keys when
 * the component is destroyed.
 */
package com.talnovex.component_work.component;

import com.talnovex.common.ComponentManager;
import com.talnovex.common.IComponent;
import com.talnovex.component_io.manager.IComponentScanManager;
import com.talnovex.component_io.scheme.IAccountManager;
import com.talnovex.component_scan.manager.ComponentScanImpl;

public class WorkComponent implements IComponent {


    @Override
    public void onCreate() {
        //里面带有一些Manager
        ComponentManager instance = ComponentManager.getInstance();
        instance.addManager(IAccountManager.class.getName(), new AccountsManager());
        //设备扫码
        instance.addManager(IComponentScanManager.class.getName(), new ComponentScanImpl());
    }

    @Override
    public void onDestroy() {
        ComponentManager instance = ComponentManager.getInstance();
        // Removal uses the same interface-name keys as onCreate, so both methods must change
        // together.
        instance.removeManager(IAccountManager.class.getName());
        instance.removeManager(IComponentScanManager.class.getName());
    }
}
