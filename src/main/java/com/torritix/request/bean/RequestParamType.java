/*
 * Bean for the summary block of a parameter upload: bodyOption names the body encoding and
 * requestParamsType names the parameter kind, which ParamDataInteraction sets to "FORM_DATA" and
 * "QUERY_PARAMS".
 */
package com.torritix.request.bean;

public class RequestParamType  {
	    private String bodyOption;
	    private String requestParamsType;
		public String getBodyOption() {
			return bodyOption;
		}
		public void setBodyOption(String bodyOption) {
			this.bodyOption = bodyOption;
		}
		public String getRequestParamsType() {
			return requestParamsType;
		}
		public void setRequestParamsType(String requestParamsType) {
			this.requestParamsType = requestParamsType;
		}
	    
}
