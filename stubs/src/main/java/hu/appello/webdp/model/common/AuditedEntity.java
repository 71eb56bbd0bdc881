// Stand-in for the webdp framework's audited entity: id, state, descriptor id and audit fields.
package hu.appello.webdp.model.common;

import java.util.Date;

public abstract class AuditedEntity<ID> extends BaseEntity implements BusinessEntityHolder<ID> {
	private static final long serialVersionUID = 1L;

	private ID id;
	private String state;
	private String businessEntityDescriptorId;
	private Date createTime;
	private Date lastTime;
	private String lastTransition;
	private String createUser;
	private String lastUser;

	@Override
	public ID getId() {
		return id;
	}

	public void setId(ID id) {
		this.id = id;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	@Override
	public String getBusinessEntityDescriptorId() {
		return businessEntityDescriptorId;
	}

	public void setBusinessEntityDescriptorId(String businessEntityDescriptorId) {
		this.businessEntityDescriptorId = businessEntityDescriptorId;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getLastTime() {
		return lastTime;
	}

	public void setLastTime(Date lastTime) {
		this.lastTime = lastTime;
	}

	public String getLastTransition() {
		return lastTransition;
	}

	public void setLastTransition(String lastTransition) {
		this.lastTransition = lastTransition;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public String getLastUser() {
		return lastUser;
	}

	public void setLastUser(String lastUser) {
		this.lastUser = lastUser;
	}
}
