package com.talnovex.component_io.bean;

/**
 * 空返回体占位类型
 */
public class RequestEmptyBean {
}
