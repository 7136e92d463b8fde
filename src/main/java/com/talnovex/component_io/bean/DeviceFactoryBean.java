package com.talnovex.component_io.bean;

/**
 * 装置选择
 */
public class DeviceFactoryBean {
    /**
     * werks holds the organization code and werksname its display name.
     */
    public String werks;// (string, optional): 机构代码 ,
    public String werksname;//(string, optional): 机构名 ,
}
