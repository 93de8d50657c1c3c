package com.torritix.enums.interaction;

/**
 * Keys of the condition map given to AutoRap2Doc.generator and copied into CacheManager by
 * Operator.
 */
public enum CoreInterationDataEnum {
    COOKIE,
    URL,//当前请求Url的Key
    PACKAGENAME,//保存api包名的Id
    REPOSITORYID,//拉取rap2库的Id
    CREATORID//创建者的id
}
