package com.dravodor.personnel.persistency.typeofValue.valuetypestp;

import com.dravodor.base.persistency.IDao;

public interface IValuetypestpDao extends IDao<ValuetypestpContainer> {}
