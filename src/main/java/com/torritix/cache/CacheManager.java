package com.torritix.cache;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This is a process-wide holder: all state is in static fields, so every caller in the JVM shares
 * one copy.
 */
public class CacheManager {

	/**
	 * 仓库信息
	 */
	private static Map repository;

	private static int countFlag = 1;

	/**
	 * There are no instances; use the static members.
	 */
	private CacheManager() {}

	/**
     * 保存一个请求的对象集合
     */
	private static Set<Map<String,Object>> cacheSet = new HashSet<>();

	/**
     * 保存所有请求对象
     */
	private static Set<Set<Map<String,Object>>> cacheAllReq  = Collections.synchronizedSet(new HashSet<Set<Map<String,Object>>>());


    /**
     * 移除 cache 下一个请求对象
     */
    public synchronized static boolean clear(Object obj) {
        // Set.remove matches by Map equals. Any map with the same entries is removed, not only the
        // same instance.
        if (cacheSet.remove(obj)) {
            return true;
        }
        return false;
    }

    /**
     * 清空 cache 下所有数据
     */
    public synchronized static boolean clearAll() {
        cacheSet.clear();
        // After clear() the size is always zero, so this always returns true.
        if (cacheSet.size() <= 0) {
            return true;
        }
        return false;
    }

    /**
     * 获取 cache 下一个请求对象，不存在时返回 null
     */
    public synchronized static Object getElement(Object obj) {
        // When an equal map is present, this returns the argument, not the stored instance.
        if (cacheSet.contains(obj)) {
            return obj;
        }
        return null;
    }

    /**
     * This returns the live set. Changes made through it skip the class lock that clear, clearAll
     * and getElement hold.
     */
    public synchronized static Set<Map<String, Object>> getCacheSet() {
        return cacheSet;
    }

    public synchronized static void setCacheSet(Set<Map<String, Object>> cacheSet) {
        CacheManager.cacheSet = cacheSet;
    }

    /**
     * The default set is wrapped by Collections.synchronizedSet. A set passed to the setter keeps
     * whatever locking it already has, and these accessors take no lock.
     */
    public static Set<Set<Map<String, Object>>> getCacheAllReq() {
        return cacheAllReq;
    }

    public static void setCacheAllReq(Set<Set<Map<String, Object>>> cacheAllReq) {
        CacheManager.cacheAllReq = cacheAllReq;
    }

	private static String cookie;

	public static boolean logOutFlag = false;

	public static String getCookie() {
		return cookie;
	}

	public static void setCookie(String cookie) {
		CacheManager.cookie = cookie;
	}

	/*
	 * 扫描根包
	 */
	private static String packageName;

    /**
     * 项目仓库唯一标识
     */
	private static String repositoryId;

	public static String getPackageName() {
		return packageName;
	}

	public static void setPackageName(String packageName) {
		CacheManager.packageName = packageName;
	}

	public static String getRepositoryId() {
		return repositoryId;
	}

	public static void setRepositoryId(String repositoryId) {
		CacheManager.repositoryId = repositoryId;
	}

	/**
	 * 创建者账号标识
	 */
	private static String creatorId;


    public static String getCreatorId() {
		return creatorId;
	}

	public static void setCreatorId(String creatorId) {
		CacheManager.creatorId = creatorId;
	}

	/**
     * 模块管理地址
     */
	private static String moduleUrl;

    /**
     * 接口管理地址
     */
	private static String interfaceUrl;

    /**
     * 接口加锁地址
     */
	private static String lockUrl;

    /**
     * 接口参数管理地址
     */
	private static String paramUrl;

	/**
	 * 接口解锁地址
	 */
	private static String unlockUrl;


	/**
	 * 仓库地址
	 */
	private static String repositoryUrl;

	/**
	 * 接口数据
	 */
	private static List interfaceData;


	public static String getModuleUrl() {
		return moduleUrl;
	}

	public static void setModuleUrl(String moduleUrl) {
		CacheManager.moduleUrl = moduleUrl;
	}

	public static String getInterfaceUrl() {
		return interfaceUrl;
	}

	public static void setInterfaceUrl(String interfaceUrl) {
		CacheManager.interfaceUrl = interfaceUrl;
	}

	public static String getLockUrl() {
		return lockUrl;
	}

	public static void setLockUrl(String lockUrl) {
		CacheManager.lockUrl = lockUrl;
	}

	public static String getParamUrl() {
		return paramUrl;
	}

	public static void setParamUrl(String paramUrl) {
		CacheManager.paramUrl = paramUrl;
	}

	public static int getCountFlag() {
		return countFlag;
	}

	public static void setCountFlag(int countFlag) {
		CacheManager.countFlag = countFlag;
	}

	public static String getUnlockUrl() {
		return unlockUrl;
	}

	public static void setUnlockUrl(String unlockUrl) {
		CacheManager.unlockUrl = unlockUrl;
	}

	public static String getRepositoryUrl() {
		return repositoryUrl;
	}

	public static void setRepositoryUrl(String repositoryUrl) {
		CacheManager.repositoryUrl = repositoryUrl;
	}

	public static Map getRepository() {
		return repository;
	}

	public static void setRepository(Map repository) {
		CacheManager.repository = repository;
	}

	public static List getInterfaceData() {
		return interfaceData;
	}

	public static void setInterfaceData(List interfaceData) {
		CacheManager.interfaceData = interfaceData;
	}

	public static Set<Class<?>> getResources() {
		return resources;
	}

	public static void setResources(Set<Class<?>> resources) {
		CacheManager.resources = resources;
	}

	/**
	 * This field is public and also has a getter and setter. It starts as an empty HashSet rather
	 * than null.
	 */
	public static Set<Class<?>> resources = new HashSet<>();
}
