/*
 * Collects the classes of a package and its subpackages from every classpath root that the context
 * class loader reports for it. Folder roots (file: URLs) are walked recursively, and jar roots
 * (jar: URLs) have their entries filtered by path prefix. Both routes end in addClass, which loads
 * each name with the same loader into one HashSet. An IOException ends the scan and returns what
 * was gathered so far, and a class that fails to load is printed and skipped.
 */
package com.torritix.utils;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * 扫描包下的所有类，支持class目录和jar包
 */
public class ClassPathObjectScannerUtils {

    /**
     * 获取包下的所有类
     * @param packageName 包名
     * @return 扫描到的类
     */
    public Set<Class<?>> findCandidateComponents(String packageName) {
        Set<Class<?>> classes = new HashSet<Class<?>>();
        // Resource paths use slashes, so com.lorderio becomes com/lorderio.
        String packagePath = packageName.replace('.', '/');
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try {
            Enumeration<URL> resources = loader.getResources(packagePath);
            while (resources.hasMoreElements()) {
                URL url = resources.nextElement();
                if (UtilsDict.FILE.equals(url.getProtocol())) {
                    // Decodes escapes in the URL path such as %20, so folders whose names contain
                    // spaces are found.
                    findInDirectory(loader, packageName, new File(URLDecoder.decode(url.getFile(), "UTF-8")), classes);
                } else if (UtilsDict.JAR.equals(url.getProtocol())) {
                    JarFile jarFile = ((JarURLConnection) url.openConnection()).getJarFile();
                    Enumeration<JarEntry> entries = jarFile.entries();
                    while (entries.hasMoreElements()) {
                        String name = entries.nextElement().getName();
                        // The trailing slash keeps a sibling such as com/lorderio2 out, while
                        // subpackage entries pass: io/swagger/annotations/Api.class becomes
                        // io.swagger.annotations.Api.class, and addClass strips the suffix.
                        if (name.startsWith(packagePath + Dict.SLASH) && name.endsWith(UtilsDict.CLASS_SUFFIX)) {
                            addClass(loader, name.replace('/', '.'), classes);
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return classes;
    }

    private void findInDirectory(ClassLoader loader, String packageName, File dir, Set<Class<?>> classes) {
        File[] files = dir.listFiles();
        // listFiles gives null when the path is not a readable directory, and the folder is then
        // skipped.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Example: com.lorderio with the file test/ItemController.class yields
                // com.lorderio.test.ItemController.class.
                findInDirectory(loader, packageName + "." + file.getName(), file, classes);
            } else if (file.getName().endsWith(UtilsDict.CLASS_SUFFIX)) {
                addClass(loader, packageName + "." + file.getName(), classes);
            }
        }
    }

    private void addClass(ClassLoader loader, String classFile, Set<Class<?>> classes) {
        String className = classFile.substring(0, classFile.length() - UtilsDict.CLASS_SUFFIX.length());
        try {
            classes.add(loader.loadClass(className));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
