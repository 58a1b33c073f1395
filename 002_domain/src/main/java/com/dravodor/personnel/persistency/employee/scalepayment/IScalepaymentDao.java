package com.dravodor.personnel.persistency.employee.scalepayment;

import com.dravodor.base.persistency.IDao;

public interface IScalepaymentDao extends IDao<ScalepaymentContainer> {}
