/*
 * Abstract base for processing steps; each subclass passes a name to the constructor and
 * implements generateRequest, and a linked step can be set and read, though this class never calls
 * it.
 */
package com.torritix.responsibillity.chain;

/**
 * 各模块的父类
 */
public abstract class Approver {
    /**
     * 模块的名称
     */
    String name;

    /**
     * 父模块
     */
    Approver approver;

    public Approver(String name) {
        this.name = name;
    }

    /**
     * 模块执行的内容
     * @param request 传递的参数
     */
    public abstract void generateRequest(GenerateRequest request);


    /**
     * 设置父模块
     * @param approver
     */
    public void setApprover(Approver approver) { this.approver = approver; }

    public Approver getApprover() {
        return this.approver;
    }
}
