package com.torritix.enums.interaction;

/**
 * The toString() value is compared with the URL entry of the condition map in Operator.cacheData.
 */
public enum UrlEnum {
    taobao
}
