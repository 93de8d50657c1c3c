package com.adapter;

import java.util.Set;

/**
 * Converts scanned classes to T; equal results collapse into one Set entry.
 */
public interface ScannerResourceData<T> {


	/**
	 * 获取注解信息后包装成统一对外信息
	 */
	Set<T> scannerMatchesAnnotationInfo(Set<Class<?>> set);
}
