/*
 * Runs AutoJmeterSript for the package com.lorderio.test and parses the JMeter plan it leaves in
 * the working directory. It then checks for one test plan, a thread group per controller, and one
 * GET sampler per handler path. The file is deleted in finally, so a failed assertion does not
 * leave it behind for the next run.
 */
package com.torritix.generate.core;

import com.torritix.cache.CacheManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import static org.junit.Assert.assertEquals;

public class AutoJmeterSriptTest {

    @Test
    public void writesAThreadGroupPerControllerAndASamplerPerHandler() throws Exception {
        // Set in CacheManager before the generator runs; the file checked below is named after the
        // same package.
        CacheManager.setPackageName("com.lorderio.test");
        File file = new File("com.lorderio.test.jmx");
        try {
            new AutoJmeterSript().generator();
            Document plan = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);

            assertEquals(1, plan.getElementsByTagName("TestPlan").getLength());
            assertEquals(2, plan.getElementsByTagName("ThreadGroup").getLength());
            NodeList samplers = plan.getElementsByTagName("HTTPSamplerProxy");
            Map<String, Integer> paths = new HashMap<String, Integer>();
            for (int i = 0; i < samplers.getLength(); i++) {
                Element sampler = (Element) samplers.item(i);
                String path = null;
                NodeList props = sampler.getElementsByTagName("stringProp");
                for (int j = 0; j < props.getLength(); j++) {
                    Element prop = (Element) props.item(j);
                    if ("HTTPSampler.path".equals(prop.getAttribute("name"))) {
                        path = prop.getTextContent();
                    } else if ("HTTPSampler.method".equals(prop.getAttribute("name"))) {
                        assertEquals("GET", prop.getTextContent());
                    }
                }
                // Counting per path makes a duplicated sampler show up as 2 and fail the map
                // comparison; a sampler without a path counts under null.
                paths.put(path, paths.containsKey(path) ? paths.get(path) + 1 : 1);
                // the five request parameters, not the two response fields
                assertEquals(5, sampler.getElementsByTagName("collectionProp").item(0).getChildNodes().getLength());
            }
            Map<String, Integer> expected = new HashMap<String, Integer>();
            // Three handlers under each of the two controller prefixes give six paths, each
            // expected exactly once, with {itemId} left unreplaced.
            for (String prefix : new String[] {"/test", "/test2"}) {
                expected.put(prefix + "/item/{itemId}", 1);
                expected.put(prefix + "/item/del", 1);
                expected.put(prefix + "/item/add", 1);
            }
            assertEquals(expected, paths);
        } finally {
            file.delete();
        }
    }
}
