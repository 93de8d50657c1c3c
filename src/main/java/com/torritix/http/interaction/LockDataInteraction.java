/*
 * Locks one interface by posting {"id": interfaceId} as JSON to the lock URL from CacheManager,
 * and reports success when the reply carries a non-blank "data" entry.
 */
package com.torritix.http.interaction;

import com.torritix.cache.CacheManager;
import com.torritix.httpUtils.HttpUtils;
import com.torritix.utils.CollectionUtils;
import com.torritix.utils.JsonUtils;
import com.torritix.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class LockDataInteraction {
	public boolean  lock(String interfaceId){
		Map<String,Object> map = new  HashMap<String, Object>();
		map.put("id", interfaceId);
		String interfaceIdJson  = JsonUtils.ObjectToJson(map);
		String jsonData = HttpUtils.getJsonData(interfaceIdJson, CacheManager.getLockUrl(), null);
		// Returns false for a blank reply or a missing or blank "data" entry; what "data" holds is
		// not checked.
		if (StringUtils.isNotBlank(jsonData)){
			Map respData = analysisRespData(jsonData);
			String data = CollectionUtils.matchingMapContent(respData, "data");
			if (StringUtils.isNotBlank(data)){
				return true;
			}
		}
		return false;
	}
	
	
	
	public  Map analysisRespData(String jsonData) {
		return JsonUtils.JsonStrToMap(jsonData);
	}
}
