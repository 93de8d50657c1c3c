/*
 * Holds the inputs handed to a step's generateRequest: module data, interface data and a priority
 * value. It is a plain holder with no checks, so any field left unset stays null.
 */
package com.torritix.responsibillity.chain;

import com.torritix.enums.interaction.ProcessPriorityEnum;

/**
 * 请求所需的参数模型
 */
public class GenerateRequest {
    /**
     * 模型数据
     */
    private ModuleManage moduleManage;

    /**
     * 接口数据
     */
    private InterfaceDataManage interfaceDataManage;

    /**
     * 请求的优先级
     */
    private ProcessPriorityEnum processPriorityEnum;

    /**
     * 获取模型的参数模型
     * @return 模型参数类
     */
    public ModuleManage getModuleManage() {
        // Null until setModuleManage is called; ModuleManage.generateRequest and
        // InterfaceDataManage.generateRequest both use the returned object without checking for
        // null.
        return moduleManage;
    }

    /**
     * 设置模型的参数模型
     * @param moduleManage 模型参数模型
     */
    public void setModuleManage(ModuleManage moduleManage) {
        this.moduleManage = moduleManage;
    }

    /**
     * 获取接口的参数模型
     * @return 接口的参数模型
     */
    public InterfaceDataManage getInterfaceDataManage() {
        return interfaceDataManage;
    }

    /**
     * 设置接口的参数模型
     * @param interfaceDataManage 接口的参数模型
     */
    public void setInterfaceDataManage(InterfaceDataManage interfaceDataManage) {
        this.interfaceDataManage = interfaceDataManage;
    }

    /**
     * 获取请求优先级参数
     * @return
     */
    public ProcessPriorityEnum getProcessPriorityEnum() {
        return processPriorityEnum;
    }

    /**
     * 设置请求优先级
     * @param processPriorityEnum 请求优先级
     */
    public void setProcessPriorityEnum(ProcessPriorityEnum processPriorityEnum) {
        this.processPriorityEnum = processPriorityEnum;
    }
}
