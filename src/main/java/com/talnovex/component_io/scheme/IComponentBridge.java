package com.talnovex.component_io.scheme;

/**
 * 组件对外桥接接口的标记接口：实现类通过 ComponentManager 以接口类名注册和获取
 */
public interface IComponentBridge {
}
