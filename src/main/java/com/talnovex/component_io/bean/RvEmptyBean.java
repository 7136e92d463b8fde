package com.talnovex.component_io.bean;

/**
 * 列表空视图占位类型
 */
public class RvEmptyBean {
}
