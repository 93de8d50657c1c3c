/*
 * Stamps each request parameter with the cached repository and creator ids and the given module
 * and interface ids. It then wraps the list together with a summary naming a form-data body and
 * query parameters, and posts it to the parameter URL. The result is true only when the reply has
 * a non-blank "data" entry.
 */
package com.torritix.http.interaction;

import com.torritix.cache.CacheManager;
import com.torritix.httpUtils.HttpUtils;
import com.torritix.request.bean.RequestParam;
import com.torritix.request.bean.RequestParamType;
import com.torritix.utils.CollectionUtils;
import com.torritix.utils.Dict;
import com.torritix.utils.JsonUtils;
import com.torritix.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParamDataInteraction {
	public boolean generateParaList(String moduleId,String interfaceId,List<RequestParam> requestParam){
		// The counter gives ids in list order and restarts at 1 on each call; for example, three
		// parameters get memory-1, memory-2 and memory-3.
		int i=1;
		for(RequestParam param:requestParam){
			param.setRepositoryId(CacheManager.getRepositoryId());
			param.setInterfaceId(interfaceId);
			param.setCreatorId(CacheManager.getCreatorId());
			param.setModuleId(moduleId);
			// A parent id of "-1" puts every parameter at the top level, replacing any parent id
			// the caller set.
			param.setParentId("-1");
			param.setId("memory-"+i++);
			param.setMemory("true");
			// A scope set by the caller is kept, and a blank or null scope becomes "request".
			param.setScope(StringUtils.isNotBlank(param.getScope()) ? param.getScope() : "request");
			// A null or blank value is stored as the empty string, so each parameter serializes
			// with a value field.
			if (StringUtils.isBlank(param.getValue())){
				param.setValue("");
			}
			param.setPos(Dict.pos);
		}
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("properties", requestParam);
		RequestParamType paramType = new RequestParamType();
		paramType.setBodyOption("FORM_DATA");
		paramType.setRequestParamsType("QUERY_PARAMS");
		map.put("summary", paramType);
		String json = JsonUtils.ObjectToJson(map);
		// The interface id goes both into the itf query parameter and onto every parameter in the
		// body.
		String jsonData = HttpUtils.getJsonData(json, CacheManager.getParamUrl()+"?itf="+interfaceId, null);
		if (StringUtils.isNotBlank(jsonData)){
			Map respData = analysisRespData(jsonData);
			String data = CollectionUtils.matchingMapContent(respData, "data");
			if (StringUtils.isNotBlank(data)){
				return true;
			}
		}
		return false;
	}
	
	public Map analysisRespData(String jsonData) {
		return JsonUtils.JsonStrToMap(jsonData);
	}
}
