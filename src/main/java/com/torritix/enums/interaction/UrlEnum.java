package com.torritix.enums.interaction;

/**
 * The toString() value is compared with the URL entry of the condition map in Operator.cacheDate.
 */
public enum UrlEnum {
    taobao
}
