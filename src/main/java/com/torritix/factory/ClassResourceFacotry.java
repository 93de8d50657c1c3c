/*
 * Gives each caller its own copy of the scanned class set, scanning the package name cached in
 * CacheManager only when no classes are cached yet and storing the scan there. The method is
 * synchronized, so two callers of it cannot scan at the same time.
 */
package com.torritix.factory;

import com.torritix.cache.CacheManager;
import com.torritix.utils.ClassPathObjectScannerUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * 工厂类
 */
public class ClassResourceFacotry {
    private ClassResourceFacotry(){}

    /**
     * 获取一份新的资源拷贝
     *
     * @return
     */
    public static synchronized Set<Class<?>> getNewClassResources() {
        Set resources = CacheManager.getResources();//从缓存中获取资源
        if(resources != null && resources.size() > 0){
            // A new HashSet is returned so callers can add or remove classes without changing the
            // cached set object.
            return new HashSet(resources);
        }else{
            ClassPathObjectScannerUtils scanner = new ClassPathObjectScannerUtils();
            Set<Class<?>> set = scanner.findCandidateComponents(CacheManager.getPackageName());
            CacheManager.setResources(set);
            return new HashSet(CacheManager.getResources());
        }
    }
}
