package com.talnovex.component_io.bean;

/**
 * 主页功能模块选择列表
 */
public class SpotMyModelBean {
    /**
     * Every field is a string, counts included. djTodoNum, orderTodoNum, tzdTodoNum and
     * tzdSchedulingNum must be parsed before they are compared or summed. parentId and isLeaf
     * place a module in its hierarchy.
     */
    public String  appCode  ;//    '应用编码',
    public String  checkDept  ;//    '班组',
    public String  djTodoNum  ;//    '待处理数量',
    public String  hiAppUrl  ;//    '应用图标',
    public String  isLeaf  ;//    '是否末级',
    public String  moduleCode  ;//    '模块编码',
    public String  moduleDesc  ;//    '模块描述',
    public String  moduleIcon  ;//    '模块图标',
    public String  moduleId  ;//    '模块id',
    public String  moduleName  ;//    '模块名称',
    public String  moduleType  ;//    '模块类型',
    public String  moduleUrl  ;//    '模块url',
    public String  operDate  ;//    '被操作日期',
    public String  operUser  ;//    '被操作员工',
    public String  orderTodoNum  ;//    '待处理数量',
    public String  orderid  ;//    '排序id',
    public String  parentId  ;//    '上级id',
    public String  resourceApp  ;//    '应用',
    public String  tzdSchedulingNum  ;//    '发出数量',
    public String  tzdTodoNum  ;//    '待处理数量',
    public String  valid  ;//    '有效性',

}
