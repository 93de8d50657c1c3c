/*
 * Mutable holder for one parameter: its own id, name, type, scope, value and description, the
 * fields pos and memory, a parentId, and the ids of the module, interface, repository and creator
 * it belongs to. Every field is a String that stays null until set, and nothing is converted or
 * checked here, so a number such as 2018 travels as text.
 */
package com.torritix.request.bean;

/**
 * 接口参数，作为更新参数的请求体中的一项
 */
public class RequestParam {
	private String id;
	private String name;
	private String type;
	/**
	 * The properties read back in AutoRap2DocTest carry request or response here: month is request
	 * and repyear is response.
	 */
	private String scope;
	private String value;
	private String description;
	private String pos;
	private String memory;
	private String parentId;
	private String moduleId;
	private String interfaceId;
	private String repositoryId;
	private String creatorId;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getScope() {
		return scope;
	}
	public void setScope(String scope) {
		this.scope = scope;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getPos() {
		return pos;
	}
	public void setPos(String pos) {
		this.pos = pos;
	}
	public String getMemory() {
		return memory;
	}
	public void setMemory(String memory) {
		this.memory = memory;
	}
	public String getParentId() {
		return parentId;
	}
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
	public String getModuleId() {
		return moduleId;
	}
	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}
	public String getInterfaceId() {
		return interfaceId;
	}
	public void setInterfaceId(String interfaceId) {
		this.interfaceId = interfaceId;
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
