package com.talnovex.component_io.bean;

/**
 * 巡检内容
 */
public class SpotPositionSelectVO {
    /**
     * matnr is the material code, and maktx is the name shown for it.
     */
    public String maktx;// (string, optional): 物料名称 ,
    public String matnr;// (string, optional): 物料编号
}
