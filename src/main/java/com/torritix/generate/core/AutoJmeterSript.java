/*
 * Notifies the executor without Operator.setData, so the package name must already be cached in
 * CacheManager.
 */
package com.torritix.generate.core;

/**
 * Jmeter脚本自动生成工具
 */
public class AutoJmeterSript {

    /**
     * 扫描CacheManager中已设置的包，生成Jmeter脚本
     */
    public void generator() {
        Operator operator = new Operator();
        operator.registerObserver(new AutoJmeterSriptExecutor());//注册执行器
        operator.notifyObserver();
    }
}
