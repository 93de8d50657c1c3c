/*
 * Mutable holder for a module's name and description and its repository and creator ids; all
 * fields are Strings, null until set, with no checks. GainAnnotationInfoTest expects name to be
 * the controller's Api tag, such as shop.
 */
package com.torritix.request.bean;

/**
 * 模块数据，作为创建模块的请求体
 */
public class ModuleData {
	private String name;
	private String description;
	private String repositoryId;
	private String creatorId;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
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
