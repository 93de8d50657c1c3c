/*
 * Creates the interfaces of one module and then writes their parameters. Each InterfaceDataManage
 * serves two roles: as a step, it runs generateRequest, and as an element of the module's
 * interface set, it carries one interface's data and IDs. generateRequest walks that set and skips
 * entries with no InterfaceData or that the repository already matches. For each remaining entry,
 * it creates the interface remotely, stores the returned ID and the module ID on the entry, then
 * calls operateParam. operateParam takes the interface lock, bumps the shared CacheManager count,
 * writes any parameters and unlocks.
 */
package com.torritix.responsibillity.chain;

import com.torritix.cache.CacheManager;
import com.torritix.http.interaction.InterfaceDataInteraction;
import com.torritix.http.interaction.LockDataInteraction;
import com.torritix.http.interaction.ParamDataInteraction;
import com.torritix.http.interaction.ReponsitoryDataInteraction;
import com.torritix.http.interaction.UnLockDataInteraction;
import com.torritix.request.bean.InterfaceData;
import com.torritix.request.bean.RequestParam;
import com.torritix.utils.StringUtils;

import java.util.List;
import java.util.Set;

public class InterfaceDataManage extends Approver {
    /**
     * 接口的数据
     */
    InterfaceData interfaceData;

    /**
     * 接口参数的数据
     */
    List<RequestParam> requestParam;

    /**
     * 模块ID
     */
    private String moduleId;

    /**
     * 接口ID
     */
    private String interfaceId;

    public InterfaceDataManage() { super(InterfaceDataManage.class.getName()); }

    public List<RequestParam> getRequestParam() {
        return requestParam;
    }

    public void setRequestParam(List<RequestParam> requestParam) {
        this.requestParam = requestParam;
    }

    public InterfaceData getInterfaceData() {
        return interfaceData;
    }

    public void setInterfaceData(InterfaceData interfaceData) {
        this.interfaceData = interfaceData;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getInterfaceId() {
        return interfaceId;
    }

    public void setInterfaceId(String interfaceId) {
        this.interfaceId = interfaceId;
    }

    /**
     * 接口模型处理结构
     * @param request 模型的父模块传递下来的参数模型
     */
    @Override
    public void generateRequest(GenerateRequest request) {
        // The request must carry a ModuleManage whose interface set is non-null; a null set makes
        // the for-each loop throw NullPointerException.
        ModuleManage moduleManage = request.getModuleManage();
        /**
         * 当前接口所在的父模型中的内容
         */
        Set<InterfaceDataManage> interfaceDataManages = moduleManage.getInterfaceData();
        String moduleId = moduleManage.getModuleId();
        // One repository lookup object is created and reused for every interface in the set.
        ReponsitoryDataInteraction reponsitoryDataInteraction = new ReponsitoryDataInteraction();
        for (InterfaceDataManage interfaceDataManage : interfaceDataManages){
            InterfaceData interfaceData = interfaceDataManage.getInterfaceData();
            if(interfaceData != null){
                /**
                 * 生成当前的接口
                 */
                InterfaceDataInteraction interaction = new InterfaceDataInteraction();
                // The module ID is written onto the interface data before the existence check, so
                // the check receives data tagged with this module.
                interfaceData.setModuleId(moduleId);
                boolean exist = reponsitoryDataInteraction.matchedInterfaceExist(interfaceData);
                if(exist){
                    // Interfaces that already exist are skipped entirely: no ID is assigned to the
                    // entry, and no lock or parameter write happens.
                    continue;
                }else {
                    String generatorInter =  interaction.generatorInter(interfaceData);
                    // The ID is extracted from the generation response; if it comes back blank,
                    // operateParam does nothing for this entry.
                    String interfaceId = interaction.getInterfaceId(generatorInter);
                    interfaceDataManage.setInterfaceId(interfaceId);
                    interfaceDataManage.setModuleId(moduleId);
                    // Acts on the set element, not on this instance; operateParam reads only the
                    // element passed in.
                    operateParam(interfaceDataManage);
                }
            }
        }
    }

    /**
     * 处理相关的参数内容
     * @param interfaceDataManage 接口的请求数据
     */
    private void operateParam(InterfaceDataManage interfaceDataManage) {
        String moduleId = interfaceDataManage.getModuleId();
        String interfaceId = interfaceDataManage.getInterfaceId();
        // A blank interface ID means no lock, no count increment and no parameter write.
        if(StringUtils.isNotBlank(interfaceId)){
            LockDataInteraction lock = new LockDataInteraction();
            // If the lock is not obtained, the interface is skipped silently and no unlock is
            // attempted.
            if (lock.lock(interfaceId)){
                // Incremented once for each interface locked here, even when that interface has no
                // parameters to write.
                CacheManager.setCountFlag(CacheManager.getCountFlag() + 1);
                List<RequestParam> requestParam = interfaceDataManage.getRequestParam();
                // A null or empty parameter list skips the remote write, but the lock is still
                // released below.
                if (requestParam!= null && requestParam.size() != 0){
                    ParamDataInteraction paramDataInteraction = new ParamDataInteraction();
                    paramDataInteraction.generateParaList(moduleId, interfaceId, requestParam);
                }
                // Unlocked whether or not parameters were written, so no interface stays locked.
                UnLockDataInteraction unLockDataInteraction = new UnLockDataInteraction();
                boolean unLock = unLockDataInteraction.unLock(interfaceId);
                // The unlock result is only printed; a false result does not stop processing of
                // the remaining interfaces.
                System.out.println(unLock);
            }
        }
    }
}
