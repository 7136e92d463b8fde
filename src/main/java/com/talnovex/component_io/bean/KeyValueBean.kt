package com.talnovex.component_io.bean

/**
 * 标题-内容 一对；内容可更新（如待办数量）
 */
class KeyValueBean(val key: String, var value: String)
