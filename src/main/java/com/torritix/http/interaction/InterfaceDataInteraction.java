/*
 * Builds an interface record and posts it as JSON to the interface URL held in CacheManager, then
 * reads the "id" out of the reply. init must succeed first: it checks five cached settings and
 * copies the repository and creator ids onto the bean. getInterfaceId can drive the whole
 * post-and-parse path, or only parse a reply the caller already has.
 */
package com.torritix.http.interaction;

import com.alibaba.fastjson.JSON;
import com.torritix.cache.CacheManager;
import com.torritix.httpUtils.HttpUtils;
import com.torritix.request.bean.InterfaceData;
import com.torritix.utils.CollectionUtils;
import com.torritix.utils.JsonUtils;
import com.torritix.utils.StringUtils;

import java.util.Map;

/**
 * 
 *@function:生成接口
 */
public class InterfaceDataInteraction {
	public  String generatorInter(InterfaceData interfaceData){
			// Serialization runs only after init, so the repository and creator ids that init sets
			// are part of the posted JSON body.
			if (init(interfaceData)){
				String jsonString = JSON.toJSONString(interfaceData);
				System.out.println("\u9352\u6d98\u7f13\u93ba\u30e5\u5f5b\u7035\u7845\u8584\u6dc7\u2103\u4f05"+jsonString);
				String jsonData = HttpUtils.getJsonData(jsonString, CacheManager.getInterfaceUrl(), null);
				if (StringUtils.isNotBlank(jsonData)){
					return jsonData ;
				}
			}
		// An empty string stands for both a failed init and a blank reply, so callers cannot tell
		// the two apart.
		return "";
	}
	
	/**
	 * 
	 *@function:必须初始化的数据
	 *@param:InterfaceData
	 *@return:boolean
	 */
	public boolean init(InterfaceData  interfaceData){
		String repositoryId = CacheManager.getRepositoryId();
		String cookie = CacheManager.getCookie();
		String creatorId = CacheManager.getCreatorId();
		String packageName = CacheManager.getPackageName();
		String url = CacheManager.getInterfaceUrl();
		// Cookie and package name are only checked here and are not copied onto the bean. If any
		// of the five is empty, the bean is left unchanged.
		if (StringUtils.isAnyEmpty(repositoryId,cookie,creatorId,packageName,url)){
			return  false;
		}
		
		
		interfaceData.setRepositoryId(repositoryId);
		interfaceData.setCreatorId(creatorId);
		
		return true;
	}
	
	
	public  String getInterfaceId(InterfaceData interfaceData){
		String jsonData = generatorInter(interfaceData);
		Map respData = analysisRespData(jsonData);
		return CollectionUtils.matchingMapContent(respData, "id");
	}
	
	/**
	 * Overload for a reply string already returned by generatorInter, so it parses without posting
	 * again.
	 */
	public  String getInterfaceId(String jsonData){
		Map respData = analysisRespData(jsonData);
		return CollectionUtils.matchingMapContent(respData, "id");
	}
	
	
	private Map analysisRespData(String jsonData) {
		return JsonUtils.JsonStrToMap(jsonData);
	}
	
}
