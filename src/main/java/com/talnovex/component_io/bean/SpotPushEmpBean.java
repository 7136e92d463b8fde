package com.talnovex.component_io.bean;

/**
 * 推送人员列表
 */
public class SpotPushEmpBean {
    /**
     * userid carries the staff number, and userName is only for display.
     */
    public String userName;// (string, optional): 用户名称 ,
    public String userid;// (string, optional): 用户工号
}
