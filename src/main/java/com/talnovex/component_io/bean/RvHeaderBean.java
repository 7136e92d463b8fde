package com.talnovex.component_io.bean;

/**
 * 列表头部占位类型
 */
public class RvHeaderBean {
}
