package com.dravodor.personnel.persistency.employee.eematerialexpensestp;

import com.dravodor.base.persistency.IDao;

public interface IEematerialexpensestpDao extends IDao<EematerialexpensestpContainer> {}
