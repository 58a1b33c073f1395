package com.dravodor.personnel.persistency.employee.scalepayment;

import com.dravodor.base.persistency.JdbcDao;

public class ScalepaymentDao extends JdbcDao<ScalepaymentContainer> implements IScalepaymentDao {

	public ScalepaymentDao() {
		super(ScalepaymentContainer.class, "scalepayment_t");
	}
}
