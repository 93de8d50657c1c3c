/*
 * Searches a map tree depth-first for a key and returns the first value found, as text.
 */
package com.torritix.utils;

import java.util.Map;

/**
 * 集合工具类
 */
public class CollectionUtils {

    /**
     * 在map及其嵌套的map中查找key对应的值
     * @param map 解析后的响应数据，可为null
     * @param key 要查找的key
     * @return 值的字符串形式，找不到时为null
     */
    public static String matchingMapContent(Map map, String key) {
        if (map == null) {
            return null;
        }
        Object value = map.get(key);
        if (value != null) {
            return value.toString();
        }
        // A key mapped to null counts as missing, and only nested maps are searched, not lists.
        // For {data={id=7}} and key id, the top level misses and the nested map gives 7.
        for (Object inner : map.values()) {
            if (inner instanceof Map) {
                String content = matchingMapContent((Map) inner, key);
                if (content != null) {
                    return content;
                }
            }
        }
        return null;
    }
}
