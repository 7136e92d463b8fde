package com.talnovex.component_io.bean;

/**
 * 我的点检维修单 列表
 */
public class SpotCheckMyBean {
    /**
     * One row of the user's orders. orderId identifies it, and equnr and eqktx name the device.
     */
    public String orderId;// (string, optional): 工单编号 ,
    public String planName;//(string, optional): 计划名称 ,
    public String equnr  ;//设备编号        ,
    public String eqktx  ;//设备名称           ,
}
