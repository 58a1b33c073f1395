/*
 * Binds the generic JdbcDao to VtcoefficientContainer and the name vtcoefficient_t, and declares
 * nothing more.
 */
package com.dravodor.personnel.persistency.typeofValue.vtcoefficient;

import com.dravodor.base.persistency.JdbcDao;

public class VtcoefficientDao extends JdbcDao<VtcoefficientContainer> implements IVtcoefficientDao {

	public VtcoefficientDao() {
		super(VtcoefficientContainer.class, "vtcoefficient_t");
	}
}
