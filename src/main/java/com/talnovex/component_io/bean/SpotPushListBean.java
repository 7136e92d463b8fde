package com.talnovex.component_io.bean;

/**
 * 推送中的列表
 */
public class SpotPushListBean {
    public String qmnum;// (string, optional): 通知单转工单号 ,
    public String type;//(string, optional): 0普通维修1紧急抢修 ,
    public String warpl;// (string, optional): 车间代号 ,
    public String equnr  ;//设备编号,    
    public String eqktx  ;//设备名称         ,
    /**
     * These are long values and read 0 when absent. The Str fields below hold the text forms.
     */
    public long  troubleSDate ;//故障开始时间    ,
    public long  troubleEDate ;//故障结束时间   ,
    public String troubleReason  ;//故障原因     ,
    public String solution  ;//解决措施    ,
    public String w1Pernr  ;//处理人    ,
    public String werks  ;//机构代码    ,
    public String respEmp  ;//接件人    ,
    public String respEmpname  ;//接件人姓名    ,
    public String shDate  ;//是否送检    ,
    public String shUser  ;//送检人    ,
    public String sjWcDate  ;//实际完成时间    ,
    public String xdMailSign  ;//是否下达邮件    ,
    public String status  ;//状态    ,

    public String reqType  ;//物料大类    ,
    public String reqId  ;//小类    ,
    public String reqNote  ;//维修需求    ,
    public String werksname  ;//工厂名称    ,
    public String maktx  ;//物料名称     ,
    public String qxNote  ;//区域名称     ,
    public String pstxt  ;//部位号    ,

    /**
     * createDate1 holds year-month-day only, and createDate holds the creation time.
     */
    public String createDate1  ;//创建时间 1：年月日    ,
    public String createDate  ;//: (string, optional): 创建时间 ,
    public String createUser  ;//: (string, optional): 创建人 ,
    public String  troubleSDateStr  ;//: (string, optional): 故障开始时间 ,
    public String  troubleEDateStr  ;//: (string, optional): 故障结束时间 ,
    public String troubleBx  ;//: (string, optional): 故障表象 ,
    public String reqTxt  ;//: (string, optional): 维修日志备注 ,
    public String orderId  ;//: (string, optional): 工单编号 ,
    public String positionMatnr  ;//: (string, optional): 相关部位 ,
    public String kostl  ;//: (string, optional): 成本中心 ,
    public String tjSign  ;//: (string, optional): 是否停机 ,
    public String troubleMinute  ;//: (string, optional): 故障时长 ,
    public String tjMinute  ;//: (string, optional): 停机时长 ,
    public String gdSign  ;//: (string, optional): 归档标识
    public String  w1Pernrname  ;//工单责任人名称     ,


    /**
     * Unlike sjWcDate, this is a long value, so it reads 0 when absent.
     */
    public long  planWcDate  ;//：计划完工时间    ,

}
