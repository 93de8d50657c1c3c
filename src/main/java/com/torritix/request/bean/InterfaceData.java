/*
 * Mutable holder for one interface's name, url, HTTP method and description, and the ids of the
 * module, repository and creator it belongs to. Every field is a String that stays null until set,
 * and nothing is checked here.
 */
package com.torritix.request.bean;

/**
 * 接口数据，作为创建接口的请求体
 */
public class InterfaceData {
	private String name;
	/**
	 * Holds the full path with the controller prefix, such as /shop/list in
	 * GainAnnotationInfoTest.
	 */
	private String url;
	private String method;
	private String description;
	private String moduleId;
	private String repositoryId;
	private String creatorId;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getMethod() {
		return method;
	}
	public void setMethod(String method) {
		this.method = method;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getModuleId() {
		return moduleId;
	}
	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}
	public String getRepositoryId() {
		return repositoryId;
	}
	public void setRepositoryId(String repositoryId) {
		this.repositoryId = repositoryId;
	}
	public String getCreatorId() {
		return creatorId;
	}
	public void setCreatorId(String creatorId) {
		this.creatorId = creatorId;
	}
}
