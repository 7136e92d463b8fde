package com.talnovex.component_io.bean;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;

import java.util.List;

/**
 * 详情里的工单内容
 */
public class SpotWorkOrderBean {
    public String orderId;  // (string, optional): 工单编号 ,
    public String orderType;  // (string, optional): 维修类型编号 ,
    public String reqType;  // (string, optional): 物料大类 ,
    public String djTypename;  // (string, optional): djTypename ,
    public String reqId;  // (string, optional): 物料小类 ,
    public String reqNote;  // (string, optional): 维修需求 ,
    public String eqktx;  // (string, optional): 设备名称 ,
    public String equnr;  // (string, optional): 设备编码 ,
    public String createUser;  // (string, optional): 创建人 ,
    public String createDate;  // (string, optional): 创建时间 ,
    public String status;  // (string, optional): 状态 ,
    public String qxNote;  // (string, optional): 区域名称 ,
    public String warpl;  // (string, optional): 车间代号 ,
    public String pstxt;  // (string, optional): 相关部位描述 ,
    public String rsnum;  // (string, optional): 触发备料Sap编号 ,
    public String xdMailSign;  // (string, optional): 是否下达邮件 ,
    public String shUser;  // (string, optional): 送检人 ,
    public String shDate;  // (string, optional): 送检时间 ,
    public String troubleBx;  // (string, optional): 故障表象 ,
    /**
     * These are long values. isMyFileEmpty treats 0 or any negative value as not yet chosen.
     */
    public long troubleSDate;  // (string, optional): 故障开始时间 ,
    public long troubleEDate;  // (string, optional): 故障结束时间 ,
    public String troubleReason;  // (string, optional): 故障原因 ,
    public String solution;  // (string, optional): 解决措施 ,
    public String planWcDate;  // (string, optional): 计划完成时间 ,
    public String sjWcDate;  // (string, optional): 实际完成时间 ,
    public List<SpotWorkItemBean> orderItemList;
    public String   tjSign  ;//       string, optional: 是否停机 ,
    public String  troubleMinute  ;//     string, optional: 故障时长 ,
    public String  tjMinute  ;//     string, optional: 停机时长 ,
    public String  sapQr  ;//     string, optional: 申请单
    public String  aufnr  ;//  工单号    ,
    public String  kostl  ;//  成本中心    ,
    public String  w1Pernr  ;//  工单责任人id    ,
    public String  w1Pernrname  ;//  工单责任人名称    ,
    public String  werks  ;//  机构代码    ,
    public String  ilart  ;//  维修类型代码    ,
    public String  ilartname  ;//  维修类型名称   ,
    public String  respEmp  ;//接件人   ,
    public String  wgUser  ;//完工工号   ,
    public String  wgDate  ;//完工时间   ,
    public String  wgSign  ;//完工状态 Y 已完工 N 进行中   ,
    public String  orderTxt  ;//工单描述   ,

    public String  respEmpname  ;//工单备注   ,
    public String  createDate1  ;//创建日期 1：年月日
    /**
     * One process step of the order. Each step must have whJg and jcJg filled before submit.
     */
    public static class SpotWorkItemBean{// 工序内容
        public String  orderId  ;//工单编号   ,
        public String  item  ;//工序号   ,
        public String  ltxa1  ;//车间名称   ,
        public String  arbpl  ;//车间号   ,
        public String  createDate  ;//创建日期   ,
        public String  createUser  ;//创建人员   ,
        public String  gzEmpNum  ;//工作人员数   ,
        public String  gzHour  ;//工作时长   ,
        public String  xzEmp  ;//是否下传   ,

        public String positionMatnr;  // (string, optional): 相关部位物料号 ,
        public String maktx;  // (string, optional): 相关部位物料名称 ,

        /**
         * Defaults to true, so every step starts selected.
         */
        public boolean native_select = true;// 是否被选
        /**
         * Defaults to false. It decides which screen opens when the step's material is edited.
         */
        public boolean showBj = false;//判断物料修改时跳转到哪个界面
        public String whJg;//    '维护结果',
        public String jcJg ;//   '检查结果',
    }

    /**
     * 维修中的提交内容是否有空项
     * true：有空项,false：无空项
     */
    public boolean isMyFileEmpty() {
        // Checks run in a fixed order and stop at the first empty field, showing one toast. The
        // order is: stop flag, start time, end time, symptom, cause, solution, reqNote, then each
        // step. The user therefore fixes one field at a time.
        if(TextUtils.isEmpty(tjSign)){
            ToastUtils.show("请选择是否停机");
            return true;
        }
        //故障时长及停机时长不判空
        if(troubleSDate<=0){
            ToastUtils.show("请选择工单开始时间");
            return true;
        }
        if(troubleEDate<=0){
            ToastUtils.show("请选择工单结束时间");
            return true;
        }

        if(TextUtils.isEmpty(troubleBx)){
            ToastUtils.show("请输入故障表象");
            return true;
        }
        if(TextUtils.isEmpty(troubleReason)){
            ToastUtils.show("请输入故障原因");
            return true;
        }
        if(TextUtils.isEmpty(solution)){
            ToastUtils.show("请输入解决措施");
            return true;
        }
        // The prompt for reqNote asks for preventive measures.
        if(TextUtils.isEmpty(reqNote)){
            ToastUtils.show("请输入预防措施");
            return true;
        }

        // A null or empty list skips the step checks. Within each step, whJg is checked before
        // jcJg, and the toast names the step's item number.
        if(orderItemList!=null&&orderItemList.size()>0){
            for (SpotWorkItemBean itemBean : orderItemList) {
                if(TextUtils.isEmpty(itemBean.whJg)){
                    ToastUtils.show("请输入工序"+itemBean.item+"的维护结果");
                    return true;
                }
                if(TextUtils.isEmpty(itemBean.jcJg)){
                    ToastUtils.show("请输入工序"+itemBean.item+"的检查结果");
                    return true;
                }
            }
        }

        // Reached only when every required field above is filled.
        return false;
    }
}
