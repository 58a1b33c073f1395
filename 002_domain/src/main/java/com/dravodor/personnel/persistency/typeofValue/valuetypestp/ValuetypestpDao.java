package com.dravodor.personnel.persistency.typeofValue.valuetypestp;

import com.dravodor.base.persistency.JdbcDao;

public class ValuetypestpDao extends JdbcDao<ValuetypestpContainer> implements IValuetypestpDao {

	public ValuetypestpDao() {
		super(ValuetypestpContainer.class, "valuetypestp_t");
	}
}
