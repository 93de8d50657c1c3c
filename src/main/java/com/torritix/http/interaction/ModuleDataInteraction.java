/*
 * Creates a module in the same way interfaces are created. init fills the bean from CacheManager,
 * createModule posts its JSON to the module URL, and getModuleId reads "id" from the reply.
 * getModuleId calls createModule itself, so each call posts a new module.
 */
package com.torritix.http.interaction;

import com.alibaba.fastjson.JSON;
import com.torritix.cache.CacheManager;
import com.torritix.httpUtils.HttpUtils;
import com.torritix.request.bean.ModuleData;
import com.torritix.utils.CollectionUtils;
import com.torritix.utils.JsonUtils;
import com.torritix.utils.StringUtils;

import java.util.Map;

public class ModuleDataInteraction {
	public String  createModule(ModuleData module){
			if (init(module)){
				String jsonString = JSON.toJSONString(module);
				System.out.println("\u9352\u6d98\u7f13\u59af\u2033\u6f61\u7035\u7845\u8584\u6dc7\u2103\u4f05"+jsonString);
				String jsonData = HttpUtils.getJsonData(jsonString, CacheManager.getModuleUrl(), null);
				if (StringUtils.isNotBlank(jsonData)){
					return jsonData ;
				}
			}
		return "";
	}
	
	public String getModuleId(ModuleData module){
		String jsonData = createModule(module);
		Map map = analysisRespData(jsonData);
		return CollectionUtils.matchingMapContent(map, "id");
	}
	
	public boolean init(ModuleData  module){
		String repositoryId = CacheManager.getRepositoryId();
		String cookie = CacheManager.getCookie();
		String creatorId = CacheManager.getCreatorId();
		String packageName = CacheManager.getPackageName();
		String url = CacheManager.getModuleUrl();
		// If any of the five cached values is empty, the method returns false and the bean stays
		// untouched. createModule then skips the post and returns "".
		if (StringUtils.isAnyEmpty(repositoryId,cookie,creatorId,packageName,url)){
			return  false;
		}
		
		
		module.setRepositoryId(repositoryId);
		module.setCreatorId(creatorId);
		// Every successful init overwrites the description with this fixed string, replacing
		// whatever the caller set.
		module.setDescription("\u7ee0\ufffd\u9357\u66df\u5f3f\u6769\ufffd");
		
		return true;
	}
	
	
	public Map  analysisRespData(String jsonData) {
		return JsonUtils.JsonStrToMap(jsonData);
	}

}
