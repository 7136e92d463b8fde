package com.talnovex.component_io.bean;

/**
 * 点检计划列表
 */
public class SpotCheckBean {
    /**
     * planId identifies the plan, and equiId ties it to one device.
     */
    public String  planId  ;//计划编号 ,
    public String  planName  ;//计划名称 ,
    public String planText  ;//计划描述 ,
    public String  equiId  ;//设备Id ,
    public String  zqTime;// (string, optional): 上传周期 ,
}
