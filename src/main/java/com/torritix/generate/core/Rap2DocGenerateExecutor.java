/*
 * Scans the cached package for annotated controllers and passes each resulting module through its
 * Approver chain. executeTask does both steps in order, while getAnnotationData does only the scan
 * and is also called by AutoJmeterSriptExecutor. operateModuleData wraps each ModuleManage in a
 * new GenerateRequest and hands that request back to the same module through the Approver
 * interface.
 */
package com.torritix.generate.core;

import com.adapter.ScannerResourceData;
import com.torritix.factory.ClassResourceFacotry;
import com.torritix.observe.inter.Observer;
import com.torritix.responsibillity.chain.Approver;
import com.torritix.responsibillity.chain.GenerateRequest;
import com.torritix.responsibillity.chain.ModuleManage;

import java.util.Set;

/**
 * Rap2Doc文档自动生成工具
 */
public class Rap2DocGenerateExecutor implements Observer {

    public Rap2DocGenerateExecutor() {
    }

    @Override
    public boolean executeTask() {
        //扫描项目中包含@RestController或@Controller和@RequestMapping和@Api注解的类
        Set<ModuleManage> moduleManageList = getAnnotationData();
        operateModuleData(moduleManageList);
        return true;
    }

    /**
     * 获取注解信息
     *
     * @return
     */
    public Set<ModuleManage> getAnnotationData() {
        // Works on a copy of the cached classes, so scanning here does not change the cache.
        Set<Class<?>> newClassResources = ClassResourceFacotry.getNewClassResources();
        ScannerResourceData<ModuleManage> annotationInfo = new GainAnnotationInfo();
        return annotationInfo.scannerMatchesAnnotationInfo(newClassResources);
    }

    /**
     * 操作模块数据
     *
     * @param moduleManageList
     */
    private void operateModuleData(Set<ModuleManage> moduleManageList) {
        for (ModuleManage moduleManage : moduleManageList) {
            Approver moduleApprover = moduleManage;
            GenerateRequest generateRequest = new GenerateRequest();
            generateRequest.setModuleManage(moduleManage);
            // The module receives a request built around itself; what happens next is decided by
            // its Approver implementation.
            moduleApprover.generateRequest(generateRequest);
        }
    }
}
