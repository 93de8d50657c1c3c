/*
 * Checks that JsonUtils.JSONObject2Map keeps an array's plain elements as they are (the string a
 * and the Integer 1), while an object inside an array can be read as a Map.
 */
package com.torritix.utils;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class JsonUtilsTest {

    @Test
    public void keepsPlainValuesOfAnArray() {
        Map map = JsonUtils.JSONObject2Map("{\"data\":{\"tags\":[\"a\",1],\"modules\":[{\"id\":7}]}}");
        Map data = (Map) map.get("data");
        assertEquals(Arrays.asList("a", 1), data.get("tags"));
        assertEquals(7, ((Map) ((List) data.get("modules")).get(0)).get("id"));
    }
}
