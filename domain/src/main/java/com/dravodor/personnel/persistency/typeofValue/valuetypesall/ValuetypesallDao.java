/*
 * Binds the generic JdbcDao to ValuetypesallContainer and the name valuetypesall_v, and declares
 * nothing more.
 */
package com.dravodor.personnel.persistency.typeofValue.valuetypesall;

import com.dravodor.base.persistency.JdbcDao;

public class ValuetypesallDao extends JdbcDao<ValuetypesallContainer> implements IValuetypesallDao {

	public ValuetypesallDao() {
		super(ValuetypesallContainer.class, "valuetypesall_v");
	}
}
