/*
 * JDBC DAO over the view scalepaymentall_v; JdbcDao supplies all reading and writing.
 */
package com.dravodor.personnel.persistency.employee.scalepaymentall;

import com.dravodor.base.persistency.JdbcDao;

public class ScalepaymentallDao extends JdbcDao<ScalepaymentallContainer> implements IScalepaymentallDao {

	public ScalepaymentallDao() {
		super(ScalepaymentallContainer.class, "scalepaymentall_v");
	}
}
