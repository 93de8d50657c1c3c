/*
 * Checks both scan routes: com.lorderio, whose ItemController sits one folder deeper, is found
 * through the class-folder walk, and io.swagger.annotations is found inside a library jar.
 */
package com.torritix.utils;

import com.lorderio.test.ItemController;

import io.swagger.annotations.Api;

import java.util.Set;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class ClassPathObjectScannerUtilsTest {

    @Test
    public void findsClassesInSubfoldersAndJars() {
        Set<Class<?>> fromFolders = new ClassPathObjectScannerUtils().findCandidateComponents("com.lorderio");
        assertTrue(fromFolders.contains(ItemController.class));
        Set<Class<?>> fromJar = new ClassPathObjectScannerUtils().findCandidateComponents("io.swagger.annotations");
        assertTrue(fromJar.contains(Api.class));
    }
}
