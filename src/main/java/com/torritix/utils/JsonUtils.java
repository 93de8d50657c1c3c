/*
 * Thin wrappers over fastjson. They parse a JSON string into a Map, serialize lists or objects
 * with an optional text prefix, and convert parsed JSON into trees of plain HashMap and ArrayList.
 * JSONObject2Map and JSONArray2List call each other to walk nested values, by serializing each
 * nested value with toString and parsing it again.
 */
package com.torritix.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * json工具类
 *
 */
public class JsonUtils {
    /**
     * 将json字符串转为map
     * @param jsonStr
     * @return
     */
    public static Map<String, Object> JsonStrToMap(String jsonStr) {
        // Nested objects and arrays are left as fastjson parsed them; use JSONObject2Map for a
        // fully converted tree.
        return JSON.parseObject(jsonStr, Map.class);
    }

    /**
     * 将列表处理成json并且添加前缀
     * @param prefix
     * @param list
     * @return
     */
    public static String ListToJsonAddPrefix(String prefix, List list) {
        // The prefix is joined with no separator; a null prefix becomes the text null in front of
        // the JSON.
        return prefix + JSON.toJSONString(list);
    }

    /**
     * 将对象转为json字符串并添加前缀
     * @param prefix
     * @param obj
     * @return
     */
    public static String ObjectToJsonAddPrefix(String prefix, Object obj) {
        return prefix + JSON.toJSONString(obj);
    }

    /**
     * 将对象转换为json字符串
     * @param obj
     * @return
     */
    public static String ObjectToJson(Object obj) {
        return JSON.toJSONString(obj);
    }

    /**
     * json字符串转map
     * @param str
     * @return
     */
    public static Map JSONObject2Map(String str) {
        // A new HashMap is used, so the key order of the input is not kept in the result.
        Map resultMap = new HashMap();
        Map jsonMap = JSON.parseObject(str, Map.class);
        Iterator iter = jsonMap.entrySet().iterator();
        while (iter.hasNext()) {

            Map.Entry entry = (Map.Entry) iter.next();
            // The cast holds because JSON object keys are strings.
            String entrykey = (String) entry.getKey();

            Object entryVal = jsonMap.get(entrykey);
            // Example: for {"a":{"b":[1]}}, a goes through the JSONObject branch and becomes a
            // HashMap, and inside it b becomes an ArrayList holding 1.
            if (entryVal instanceof JSONArray) {
                resultMap.put(entrykey, JSONArray2List(entryVal.toString()));
            } else if (entryVal instanceof JSONObject) {//如果内层是json对象的话，递归调用方法本身
                resultMap.put(entrykey, JSONObject2Map(entryVal.toString()));
            } else {

                resultMap.put(entrykey, entryVal);
            }

        }
        return resultMap;
    }

    /**
     * json字符串数组转 list
     * @param str
     * @return
     */
    public static List JSONArray2List(String str) {
        List list = new ArrayList();
        // Object elements are parsed as fastjson JSONObject, which implements Map, so they take
        // the conversion path below.
        List<Object> jsonList = JSONArray.parseArray(str);
        for (Object element : jsonList) {
            // Plain strings and numbers are kept as they are.
            if (!(element instanceof Map)) {
                list.add(element);
                continue;
            }
            Map jsonMap = (Map) element;
            Map resultMap = new HashMap();
            Iterator iter = jsonMap.entrySet().iterator();
            while (iter.hasNext()) {

                Map.Entry entry = (Map.Entry) iter.next();
                String entrykey = (String) entry.getKey();

                Object entryVal = jsonMap.get(entrykey);
                // Inside array elements, only nested arrays are converted; a nested object stays
                // as parsed, so [{"x":{"y":1}}] yields a HashMap whose x is still a JSONObject.
                if (entryVal instanceof JSONArray) {
                    resultMap.put(entrykey, JSONArray2List(entryVal.toString()));

                } else {

                    resultMap.put(entrykey, entryVal);
                }

            }
            // Each element map is rebuilt as a new HashMap, so element key order is not kept.
            list.add(resultMap);
        }
        return list;
    }
}
