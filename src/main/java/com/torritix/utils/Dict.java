/*
 * Shared string constants for the project. They cover HTTP method names and separators, upper-case
 * setting keys, lower-case field names used in JSON, type labels for request bodies and
 * parameters, and relative endpoint paths. The paths are for creating modules and interfaces,
 * updating properties, locking and unlocking interfaces, and reading a repository.
 */
package com.torritix.utils;

/**
 * 项目中的相关字段处理的静态模型
 *
 */
public class Dict {
    public static final String SLASH = "/";//斜杠

    /**
     * HTTP method names in upper case.
     */
    public static final String GET = "GET";

    public static final String POST = "POST";

    public static final String MINUS = "-";

    /**
     * Upper-case keys, kept separate from the lower-case field names further down because the two
     * sets differ in case.
     */
    public static final String TYPE = "TYPE";

    public static final String DEFVALUE ="DEFVALUE";

    public static final String REQURIED = "REQURIED";

    public static final String INTERFACE = "INTERFACE";

    public static final String REQUEST = "request";

    public static final String RESPONSE = "response";

    public static final String PARAM = "param";

    public static final String MODE = "mode";

    public static final String COOKIE = "COOKIE";

    public static final String URL = "URL";

    public static final String PACKAGENAME = "PACKAGENAME";

    public static final String REPOSITORYID = "REPOSITORYID";

    public static final String CREATORID = "CREATORID";

    public static final String DATA = "data";

    public static final String ID = "";

    public static final String MEMORY = "memory";

    public static final String PROPERTIES = "properties";

    public static final String TBrap2Prefix = "";

    /**
     * Endpoint paths; each begins with the same character as SLASH, so they can be appended to a
     * base that has no trailing slash.
     */
    public static final String moduleUrl = "/module/create";

    public static final String interfaceUrl = "/interface/create";

    public static final String paramUrl = "/properties/update";

    public static final String lockUrl = "/interface/lock";

    public static final String unLockUrl = "/interface/unlock";

    public static final String repositoryUrl = "/repository/get";

    public static final String SUMMARY ="summary";

    /**
     * Label strings sent as values, not used as keys.
     */
    public static final String bodyOption = "FORM_DATA";

    public static final String requestParamsType = "QUERY_PARAMS";

    public static final String isOk = "";

    /**
     * Lower-case field names, such as modules, name, url and interfaces, that make up a module and
     * interface listing.
     */
    public static final String modules ="modules";

    public static final String name ="name";

    public static final String url ="url";

    public static final String interfaces ="interfaces";

    public static final String pos="2";
}
