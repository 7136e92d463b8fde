/*
 * Registers a Scheme under the ISchemeManager class name when the component is created and removes
 * that same key when destroyed, so lookups work only between the two calls.
 */
package com.talnovex.mro.manager;

import com.talnovex.common.ComponentManager;
import com.talnovex.common.IComponent;
import com.talnovex.component_io.scheme.ISchemeManager;
import com.talnovex.component_io.scheme.Scheme;

public class WHHComponent implements IComponent{

    @Override
    public void onCreate() {
        ComponentManager.getInstance().addManager(ISchemeManager.class.getName(), new Scheme());
    }

    @Override
    public void onDestroy() {
        ComponentManager.getInstance().removeManager(ISchemeManager.class.getName());
    }
}
