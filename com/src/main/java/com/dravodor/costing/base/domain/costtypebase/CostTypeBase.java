package com.dravodor.costing.base.domain.costtypebase;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.costing.base.domain.costingcompany.CostingCompany;
import com.dravodor.costing.persistency.costtypebase.CosttypebaseContainer;
import com.dravodor.costing.persistency.costtypebase.ICosttypebaseDao;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.IPersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * A cost type of a costing company (table costtypebase_t), or a sub cost type of one.
 */
public class CostTypeBase implements IPersistentObject {

	private final String mObjectid;

	private CostTypeBase(String objectid) {
		mObjectid = objectid;
	}

	public String getObjectid() {
		return mObjectid;
	}

	/**
	 * @return the company's cost type with the code and sub code (none for an empty one), or null
	 */
	public static CostTypeBase getCostTypeBase(CostingCompany company, String code, String subCode) {
		CosttypebaseContainer row = PersistentObjectUtils.getFirstRow(getDao(), Restrictions.conjunction(
				new Criterion[] { Restrictions.eq("oidcompany", company.getObjectid()), Restrictions.eq("code", code),
						StringMapper.isNullString(subCode) ? Restrictions.isNull("subcode")
								: Restrictions.eq("subcode", subCode) }));
		return row == null ? null : new CostTypeBase(row.getObjectid());
	}

	private static ICosttypebaseDao getDao() {
		return UtilitiesManager.getBean("costtypebaseDao", ICosttypebaseDao.class);
	}
}
