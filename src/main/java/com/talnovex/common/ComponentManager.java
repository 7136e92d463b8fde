package com.talnovex.common;

import com.talnovex.common.log.WHHLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 组件管理：各组件在 onCreate 中以接口类名为 key 注册自己的 Manager，其他组件按同一 key 取用，
 * 互相之间不需要编译期依赖。
 */
public class ComponentManager {
    public static final String TAG = "ComponentManager";

    private static volatile ComponentManager instance;

    /**
     * key: 接口类名，value: 实现对象
     */
    private final Map<String, Object> mManagers = new ConcurrentHashMap<>();

    private ComponentManager() {
    }

    public static ComponentManager getInstance() {
        if (instance == null) {
            synchronized (ComponentManager.class) {
                if (instance == null) {
                    instance = new ComponentManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when nothing is registered under the key.
     */
    public Object getManager(String key) {
        return mManagers.get(key);
    }

    /**
     * A later registration under the same key replaces the earlier one.
     */
    public void addManager(String key, Object manager) {
        mManagers.put(key, manager);
    }

    public void removeManager(String key) {
        mManagers.remove(key);
    }

    /**
     * 按类名反射创建组件（需无参构造）并调用其 onCreate。
     * 类不存在或不是 IComponent 时只记日志，其余组件照常注册。
     */
    public static void registerComponent(String className) {
        try {
            Class<?> clazz = Class.forName(className);
            IComponent component = (IComponent) clazz.getDeclaredConstructor().newInstance();
            component.onCreate();
            WHHLog.i(TAG, "registerComponent " + className);
        } catch (ReflectiveOperationException | ClassCastException e) {
            WHHLog.e(TAG, "registerComponent failed " + className + " : " + e);
        }
    }
}
