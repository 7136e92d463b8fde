package com.talnovex.component_io.bean;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;

import java.util.List;

/**
 * 查看点检列表
 */
public class SpotCheckDetailBean {
    public String orderId;  //(string, optional): 工单编号 ,
    public String createUser;  //(string, optional): 工单创建人 ,
    public String createTime;  //(string, optional): 工单创建时间 ,
    public String planId;  //(string, optional): 计划编号 ,
    public String planName;  //(string, optional): 计划名称 ,
    public String equnr;  //(string, optional): 设备编号 ,
    public String eqktx;  //(string, optional): 设备名称 ,
    public String orderType;  //(string, optional): 维修类型编号 ,
    public String ilart;  //(string, optional): 维修类型 ,
    public String  arbpl  ;//车间名称 ,
    public String  w1Pernr  ;//工单责任人id  ,
    public String  w1Pernrname  ;//工单责任人名称     ,
    public String  kostl  ;//成本中心     ,
    public String  planWcDate  ;//(string, optional): 计划完成时间 ,
    public String  werks  ;//所属工厂     ,
    public List<PmMroDjOrderItem> itemList;//(string, optional): 工单工序集合 ,
    /**
     * One process step of the order. Each step is checked on its own by isMyFileEmpty.
     */
    public static class PmMroDjOrderItem {
        public String  orderId  ;//(string, optional): 工单编号 ,
        public String  item  ;// (string, optional): 工序号 ,
        public String  reqNote  ;//(string, optional): 维修内容 ,
        public String  arbpl  ;//(string, optional): 车间编号 ,
        public String  ltxa1  ;//(string, optional): 车间名称 ,
        public String  createUser  ;//(string, optional): 工序创建人 ,
        public String  createDate  ;//(string, optional): 工序创建时间 ,
        public String  respEmp  ;//(string, optional): 维修人 ,
        public String  respEmpname  ;//(string, optional): 维修人姓名 ,
        public String  reqType  ;//(string, optional): 物料大类 ,
        public String  reqId  ;//(string, optional): 物料小类 ,
        /**
         * This is a primitive int, so it reads 0 when absent, while gzHour stays a string.
         */
        public int gzEmpNum;//: (integer, optional): 工作人数 ,
        public String  gzHour  ;//(string, optional): 工时 ,

        public String positionMatnr;// 相关部位'  ,
        public String bzname;//    '班次名称',
        public String ifErrors     ;//'是否正常' ,

        public String deviceStatus;
        public String deviceDetailInfo;
        public String handoverInfo;

        /**
         * Defaults to true, so every step starts selected until the user clears it.
         */
        public boolean native_select = true;// 是否被选

    }

    /**
     * 巡检内容是否有空选项
     * true：有空选项,false：无空选项
     */
    public boolean isMyFileEmpty() {
        // A null itemList counts as complete. Checks stop at the first step missing its part, then
        // its shift, then its normal flag, in that order. Only one toast is shown, and it names
        // that step's item number.
        if (itemList == null) return false;
        for (PmMroDjOrderItem itemBean : itemList) {
            if (TextUtils.isEmpty(itemBean.positionMatnr)) {
                ToastUtils.show("请选择工序" + itemBean.item + "的部位号");
                return true;
            } else if (TextUtils.isEmpty(itemBean.bzname)) {
                ToastUtils.show("请选择工序" + itemBean.item + "的班次");
                return true;
            } else if (TextUtils.isEmpty(itemBean.ifErrors)) {
                ToastUtils.show("请选择工序" + itemBean.item + "是否正常");
                return true;
            }

        }

        // An empty list also returns false, because no step is checked.
        return false;

    }
}
