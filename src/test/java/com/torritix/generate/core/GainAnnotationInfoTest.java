/*
 * Feeds hand-made classes to GainAnnotationInfo.scannerMatchesAnnotationInfo and checks which of
 * them become modules and interfaces. Only Shop, which has RestController, a class-level
 * RequestMapping and an Api tag, becomes a module; each of the other three lacks one of these.
 * Inside Shop, only handlers with a non-empty ApiOperation become interfaces. Each interface url
 * is the class path joined to the handler path.
 */
package com.torritix.generate.core;

import com.torritix.request.bean.InterfaceData;
import com.torritix.responsibillity.chain.InterfaceDataManage;
import com.torritix.responsibillity.chain.ModuleManage;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class GainAnnotationInfoTest {

    @RestController
    @RequestMapping(path = "/shop")
    @Api(tags = "shop")
    public static class Shop {
        /**
         * Has no leading slash, yet the expected url is /shop/list.
         */
        @RequestMapping(value = "list", method = RequestMethod.POST)
        @ApiOperation("list")
        public void list() {}

        @RequestMapping(value = "/put", method = RequestMethod.PUT)
        @ApiOperation("put")
        public void put() {}

        /**
         * An empty ApiOperation value excludes this handler, as does plain below, which has no
         * ApiOperation at all.
         */
        @RequestMapping(value = "/blank", method = RequestMethod.GET)
        @ApiOperation("")
        public void blank() {}

        @RequestMapping(value = "/plain", method = RequestMethod.GET)
        public void plain() {}

        /**
         * No method is given, so the interface is expected to default to GET.
         */
        @RequestMapping(path = "/any")
        @ApiOperation("any")
        public void any() {}
    }

    /**
     * Lacks a class-level RequestMapping.
     */
    @Controller
    @Api(tags = "noMapping")
    public static class NoMapping {}

    /**
     * Lacks an Api tag.
     */
    @Controller
    @RequestMapping("/noApi")
    public static class NoApi {}

    /**
     * Lacks a controller annotation.
     */
    @Api(tags = "noController")
    @RequestMapping("/noController")
    public static class NoController {}

    @Test
    public void mapsOnlyAnnotatedControllersAndHandlers() {
        Set<Class<?>> classes = new HashSet<Class<?>>(Arrays.asList(Shop.class, NoMapping.class, NoApi.class, NoController.class));
        Set<ModuleManage> modules = new GainAnnotationInfo().scannerMatchesAnnotationInfo(classes);

        assertEquals(1, modules.size());
        ModuleManage module = modules.iterator().next();
        assertEquals("shop", module.getModuleData().getName());
        Map<String, String> methods = new HashMap<String, String>();
        for (InterfaceDataManage interfaceDataManage : module.getInterfaceData()) {
            InterfaceData data = interfaceDataManage.getInterfaceData();
            methods.put(data.getUrl(), data.getMethod());
        }
        Map<String, String> expected = new HashMap<String, String>();
        expected.put("/shop/list", "POST");
        expected.put("/shop/put", "PUT");
        expected.put("/shop/any", "GET");
        assertEquals(expected, methods);
        // A null class set gives null, not an empty set.
        assertNull(new GainAnnotationInfo().scannerMatchesAnnotationInfo(null));
    }
}
