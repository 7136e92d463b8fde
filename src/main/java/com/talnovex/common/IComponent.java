/*
 * Two-method lifecycle each sub-app component implements: onCreate starts it, onDestroy ends it.
 */
package com.talnovex.common;

/**
 * 组件生命周期，各个子app初始化方法入口
 *
 */

public interface IComponent {

    void onCreate();

    void onDestroy();
}
