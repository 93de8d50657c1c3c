/*
 * Groups an interface record, one request parameter and its parameter type in one holder; the
 * fields are package-private and have no accessors.
 */
package com.torritix.request.bean;

public class RequestInterface {
	InterfaceData interfaceData;
	RequestParam requestParam;
	RequestParamType requestParamType;
}
