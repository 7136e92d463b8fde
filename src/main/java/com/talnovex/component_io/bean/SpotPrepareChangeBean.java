package com.talnovex.component_io.bean;

/**
 * 获取工单一般工序的物料列表
 */
public class SpotPrepareChangeBean {
    public String orderId;// (integer, optional): 工单号 ,
    public String item;// (string, optional): 工序编号 ,
    public String matnr;// (string, optional): 物料编码 ,
    public String maktx;// (string, optional): 物料名称 ,
    /**
     * bdmng and llQty are strings, so parse them before any arithmetic.
     */
    public String bdmng;// (string, optional): 数量 ,
    public String unit;// (string, optional): 单位 ,
    public String bjNo;// (string, optional): 配件编号 ,
    public String llQty;// (string, optional): 使用数量 ,
    public String createUser;// (string, optional): 创建人 ,
    public String createDate;// (string, optional): 创建日期
    /**
     * Defaults to true, so every material starts selected.
     */
    public boolean native_select = true;// 是否被选，默认被选

}
