/*
 * Fetches a repository by id with a GET, caches the whole parsed reply and its module list in
 * CacheManager, and looks up a module by name. matchedInterfaceExist then scans the interfaces
 * inside those cached modules for a matching URL. It therefore sees only the modules cached by the
 * latest matchedModuleContent call.
 */
package com.torritix.http.interaction;

import com.torritix.cache.CacheManager;
import com.torritix.httpUtils.HttpUtils;
import com.torritix.request.bean.InterfaceData;
import com.torritix.request.bean.ModuleData;
import com.torritix.utils.JsonUtils;
import com.torritix.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReponsitoryDataInteraction {
	
	/**
	 * 
	 *@function: 获取指定仓库中的模块数据
	 *@param:仓库id
	 *@return String
	 */
	private String getRepositoryData(String repositoryId){
		Map<String,String> map = new HashMap<String, String>();
		map.put("id", repositoryId);
		return HttpUtils.sendGet(CacheManager.getRepositoryUrl(), map);
	}
	
	
	
	/**
	 * 
	 *@function:解析获取到的模块
	 */
	private Map resolverData(String repositoryId){
		return JsonUtils.JSONObject2Map(this.getRepositoryData(repositoryId));
	}



	/**
	 * 
	 *@function:在指定的仓库中，模块在仓库中是否存在
	 *@param:repositoryId 仓库id，moduleData 模块数据信息
	 *@return 模块信息匹配的模块id,
	 */
	public String matchedModuleContent(String repositoryId,ModuleData moduleData){
		// The parsed reply is cached as the repository before its shape is checked, so it is
		// stored even when it holds no modules.
		Map resolverData = resolverData(repositoryId);
		CacheManager.setRepository(resolverData);
		Object repositoryMap = resolverData.get("data");
		// The expected shape is data → modules, a list of maps each carrying name, id and
		// interfaces. If data is not a map or modules is not a list, the interface cache keeps its
		// old value.
		if(repositoryMap instanceof Map){
			Object modules = ((Map) repositoryMap).get("modules");
			if(modules instanceof List){
				// The module list cached here is what matchedInterfaceExist searches. Run this
				// method first.
				CacheManager.setInterfaceData((List)modules);
				for(Object module:(List)modules){
					if(module instanceof Map){
						// The first module whose name exactly equals the requested name wins, and
						// the comparison is case-sensitive. Modules with a null name are skipped.
						if(((Map) module).get("name")!=null&&((Map) module).get("name").toString().equals(moduleData.getName())){
							return ((Map) module).get("id").toString();
						}
					}
				}
			}
		}
		// An empty string means no module with that name exists in the repository.
		return "";
	}
	
	/**
	 * 
	 *@function:缓存的模块中是否已存在相同url的接口
	 */
	public boolean matchedInterfaceExist(InterfaceData interfaceData){
		List interfaceDataList = CacheManager.getInterfaceData();
		// A null or empty cache means nothing to search, so the answer is false.
		if (interfaceDataList != null&&interfaceDataList.size()>0){
			for(Object object:interfaceDataList){
				if (object instanceof Map){
					Object interfaces = ((Map) object).get("interfaces");
					if (interfaces instanceof List){
						List interfaceDes = (List) interfaces;
						for(Object inter:interfaceDes){
							if (inter  instanceof  Map){
								// The URLs must be exactly equal, and blank stored URLs never
								// match. The search stops at the first hit across all cached
								// modules.
								if (StringUtils.isNotBlank((String)((Map) inter).get("url")) && ((String)((Map) inter).get("url")).equals(interfaceData.getUrl())){
									System.out.println("\u5a0c\u2103\u6e41\u9422\u71b8\u579a,\u701b\u6a3a\u6e6a\u9429\u7a3f\u6093\u9428\u52ec\u5e34\u9359\ue5bbrl\u7487\u950b\u7730\u951b\ufffd"+((Map) inter).get("url"));
									return true;
								}
							}
						}
					}
				}
			}
		}

		return false;
	}
	

}
