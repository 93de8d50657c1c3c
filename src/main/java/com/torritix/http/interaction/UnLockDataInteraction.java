/*
 * Unlocks an interface by posting {"id": interfaceId} to the unlock URL from CacheManager. It
 * succeeds only when the reply's "isOK" entry reads exactly "true".
 */
package com.torritix.http.interaction;

import com.torritix.cache.CacheManager;
import com.torritix.httpUtils.HttpUtils;
import com.torritix.utils.CollectionUtils;
import com.torritix.utils.JsonUtils;
import com.torritix.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class UnLockDataInteraction {

	public boolean unLock(String interfaceId){
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("id", interfaceId);
		String interfaceIdJson  = JsonUtils.ObjectToJson(map);
		String jsonData = HttpUtils.getJsonData(interfaceIdJson, CacheManager.getUnlockUrl(), null);
		if (StringUtils.isNotBlank(jsonData)){
			Map respData = analysisRespData(jsonData);
			String data = CollectionUtils.matchingMapContent(respData, "isOK");
			// Unlike lock, which accepts any non-blank "data", this check needs the exact text
			// "true"; "false" or "TRUE" both give false.
			if (StringUtils.isNotBlank(data) && "true".equals(data)){
				return true;
			}
		}
		return false;
	}

	public  Map analysisRespData(String jsonData) {
		return JsonUtils.JsonStrToMap(jsonData);
	}
	
}
