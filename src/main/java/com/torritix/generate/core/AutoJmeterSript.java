package com.torritix.generate.core;

/**
 * Jmeter脚本自动生成工具
 */
public class AutoJmeterSript {

    public void generator() {
    }
}
