/*
 * Runs AutoRap2Doc against a local HTTP server on a free port, then reads the repository back
 * through HttpUtils.sendGet to check what was written. A fresh server is started before each test
 * and stopped after it, so written modules never carry into the next test. The cookie in
 * CacheManager, by contrast, is static and is set again wherever a read needs it. The tests cover
 * a full write that a second run leaves unchanged, no writes without a cookie or creator id, and
 * an interface without parameters ending unlocked.
 */
package com.torritix.generate.core;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorderio.test.ItemController;
import com.lorderio.test.ItemController2;
import com.torritix.cache.CacheManager;
import com.torritix.enums.interaction.CoreInterationDataEnum;
import com.torritix.enums.interaction.UrlEnum;
import com.torritix.httpUtils.HttpUtils;
import com.torritix.responsibillity.chain.GenerateRequest;
import com.torritix.responsibillity.chain.ModuleManage;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

import rap2.Rap2StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class AutoRap2DocTest {
    private Rap2StandIn standIn;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, and getPort reports the one chosen.
        standIn = new Rap2StandIn(0);
        // The tests rely on rap2.host to send the tool's requests to this server; it is set before
        // any generator call.
        System.setProperty("rap2.host", "http://127.0.0.1:" + standIn.getPort());
    }

    @After
    public void stop() {
        standIn.stop();
    }

    /**
     * Builds the generator input. The repository id must match the one read in modules(), and
     * cookie may be null to test the missing-cookie case.
     */
    private Map<CoreInterationDataEnum, String> condition(String cookie) {
        Map<CoreInterationDataEnum, String> map = new HashMap<CoreInterationDataEnum, String>();
        map.put(CoreInterationDataEnum.URL, UrlEnum.taobao.toString());
        map.put(CoreInterationDataEnum.COOKIE, cookie);
        map.put(CoreInterationDataEnum.REPOSITORYID, "26123");
        map.put(CoreInterationDataEnum.CREATORID, "27505");
        map.put(CoreInterationDataEnum.PACKAGENAME, "com.lorderio.test");
        return map;
    }

    private JSONArray modules() {
        // This server returns no data for a request without a Cookie header, which would make
        // getJSONObject("data") below return null, so a cookie is set first. This also overwrites
        // whatever cookie the generator left.
        CacheManager.setCookie("koa.sid=test");
        // Reading repository 26123 creates it empty on this server when nothing was written, so
        // the modules array is then empty rather than missing.
        String answer = HttpUtils.sendGet(CacheManager.getRepositoryUrl(), Collections.singletonMap("id", "26123"));
        return JSON.parseObject(answer).getJSONObject("data").getJSONArray("modules");
    }

    @Test
    public void writesModulesInterfacesAndParametersOnce() {
        new AutoRap2Doc().generator(condition("koa.sid=test"));

        JSONArray modules = modules();
        Set<String> names = new HashSet<String>();
        Map<String, JSONObject> interfaces = new HashMap<String, JSONObject>();
        for (int i = 0; i < modules.size(); i++) {
            names.add(modules.getJSONObject(i).getString("name"));
            JSONArray itfs = modules.getJSONObject(i).getJSONArray("interfaces");
            for (int j = 0; j < itfs.size(); j++) {
                interfaces.put(itfs.getJSONObject(j).getString("url"), itfs.getJSONObject(j));
            }
        }
        // Module names are the first Api tag of each of the two controllers.
        assertEquals(new HashSet<String>(Arrays.asList(ItemController.class.getAnnotation(Api.class).tags()[0],
                ItemController2.class.getAnnotation(Api.class).tags()[0])), names);
        assertEquals(new HashSet<String>(Arrays.asList("/test/item/{itemId}", "/test/item/del", "/test/item/add",
                "/test2/item/{itemId}", "/test2/item/del", "/test2/item/add")), interfaces.keySet());
        // This server accepts a property update only while the interface is locked, so locked
        // false after the run shows the lock, update and unlock steps finished.
        for (JSONObject itf : interfaces.values()) {
            assertEquals("GET", itf.getString("method"));
            assertFalse(itf.getBooleanValue("locked"));
        }
        JSONArray properties = interfaces.get("/test/item/{itemId}").getJSONArray("properties");
        Map<String, String> scopes = new HashMap<String, String>();
        Map<String, String> values = new HashMap<String, String>();
        for (int i = 0; i < properties.size(); i++) {
            scopes.put(properties.getJSONObject(i).getString("name"), properties.getJSONObject(i).getString("scope"));
            values.put(properties.getJSONObject(i).getString("name"), properties.getJSONObject(i).getString("value"));
        }
        // Seven properties: month is a request field and repyear a response field, with values
        // stored as strings such as 2018 and 0; the del handler has five.
        assertEquals(7, properties.size());
        assertEquals("request", scopes.get("month"));
        assertEquals("response", scopes.get("repyear"));
        assertEquals("2018", values.get("repyear"));
        assertEquals("0", values.get("repmonth"));
        assertEquals(5, interfaces.get("/test/item/del").getJSONArray("properties").size());

        // A second run on the same repository must change nothing: the server gives each created
        // item a new id, so any module or interface created again would change the JSON string.
        new AutoRap2Doc().generator(condition("koa.sid=test"));
        assertEquals(modules.toJSONString(), modules().toJSONString());
    }

    @Test
    public void writesNothingWithoutCookieOrCreator() {
        // condition(null) leaves the generator without a cookie; modules() sets its own cookie
        // only to read, and the repository must still be empty.
        new AutoRap2Doc().generator(condition(null));
        assertEquals(0, modules().size());
        Map<CoreInterationDataEnum, String> noCreator = condition("koa.sid=test");
        // Only the creator id is missing here, and that alone must also prevent any write.
        noCreator.remove(CoreInterationDataEnum.CREATORID);
        new AutoRap2Doc().generator(noCreator);
        assertEquals(0, modules().size());
    }

    /**
     * Has one GET handler with no parameters; it is mapped directly by GainAnnotationInfo rather
     * than found by the package scan.
     */
    @RestController
    @RequestMapping("/bare")
    @Api(tags = "bare")
    public static class Bare {
        @RequestMapping(value = "/ping", method = RequestMethod.GET)
        @ApiOperation("ping")
        public void ping() {}
    }

    @Test
    public void unlocksAnInterfaceWithoutParameters() {
        // Writes the package's modules first, so Bare's module is added after them.
        new AutoRap2Doc().generator(condition("koa.sid=test"));
        for (ModuleManage module : new GainAnnotationInfo().scannerMatchesAnnotationInfo(Collections.<Class<?>>singleton(Bare.class))) {
            GenerateRequest request = new GenerateRequest();
            request.setModuleManage(module);
            // Each module goes down the chain with a GenerateRequest that carries that same
            // module.
            module.generateRequest(request);
        }
        JSONArray modules = modules();
        // This server appends modules in creation order, so Bare's module is last, and ping, its
        // only handler, is interface 0.
        JSONObject ping = modules.getJSONObject(modules.size() - 1).getJSONArray("interfaces").getJSONObject(0);
        assertEquals("/bare/ping", ping.getString("url"));
        // Must end unlocked even though there were no properties to write.
        assertFalse(ping.getBooleanValue("locked"));
    }
}
