/*
 * Resolves the ID of one module and then starts interface creation for it. The data comes from the
 * request's ModuleManage. The module is first matched against the repository whose ID CacheManager
 * holds; only when no match is found is it created remotely. Once an ID is found, it is stored on
 * that same ModuleManage, which is then passed to a new InterfaceDataManage step.
 */
package com.torritix.responsibillity.chain;

import com.torritix.cache.CacheManager;
import com.torritix.http.interaction.ModuleDataInteraction;
import com.torritix.http.interaction.ReponsitoryDataInteraction;
import com.torritix.request.bean.ModuleData;
import com.torritix.utils.StringUtils;

import java.util.Set;

/**
 * 模型的参数模型
 */
public class ModuleManage extends Approver {
    /**
     * 模块参数的模型解析文件
      */
    ModuleData moduleData;

    /**
     * 模块下的接口数据
     */
    Set<InterfaceDataManage> interfaceData;

    private String moduleId;

    public ModuleManage() {
        super(ModuleManage.class.getName());
    }

    public ModuleData getModuleData() {
        return moduleData;
    }

    public void setModuleData(ModuleData moduleData) {
        this.moduleData = moduleData;
    }

    public Set<InterfaceDataManage> getInterfaceData() {
        return interfaceData;
    }

    public void setInterfaceData(Set<InterfaceDataManage> interfaceData) {
        this.interfaceData = interfaceData;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }
    /**
     * 模型操作定义
     * @param request 获取模型的数据
     */
    @Override
    public void generateRequest(GenerateRequest request) {
        /**
         * 获取到处理的模块数据
         */
        ModuleManage moduleManage = request.getModuleManage();
        // Reads from the ModuleManage inside the request, not from this instance's own fields.
        ModuleData module = moduleManage.getModuleData();
        ReponsitoryDataInteraction reponsitoryDataInteraction = new ReponsitoryDataInteraction();
        // The lookup comes first so an existing module is reused; remote creation runs only when
        // this returns blank.
        String moduleId = reponsitoryDataInteraction.matchedModuleContent(CacheManager.getRepositoryId(),module);
        ModuleDataInteraction dataInteraction = new ModuleDataInteraction();
        if(StringUtils.isBlank(moduleId)){
            /**
             * 远程获取模块数据，生成新的参数
             */
             moduleId = dataInteraction.getModuleId(module);
        }
        // If both the lookup and the creation give a blank ID, nothing else happens: no ID is
        // stored and the interfaces are not processed.
        if (StringUtils.isNotBlank(moduleId)) {
            moduleManage.setModuleId(moduleId);
            /**
             * 模块对接口调用
             */
            Approver interfaceApprover = new InterfaceDataManage();
            GenerateRequest generateRequest = new GenerateRequest();
            // The same object, now holding its module ID, is passed down, because
            // InterfaceDataManage reads both the module ID and the interface set from it.
            generateRequest.setModuleManage(moduleManage);
            interfaceApprover.generateRequest(generateRequest);
        }
    }
}
