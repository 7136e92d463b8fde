package com.talnovex.component_io.bean;

/**
 * 列表尾部占位类型
 */
public class RvFooterBean {
}
