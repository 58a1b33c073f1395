package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.assetaccounting.persistency.fatransseqno.FatransseqnoContainer;
import com.dravodor.assetaccounting.persistency.fatransseqno.IFatransseqnoDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * The counter of the fixed-asset transaction numbers of each company (table fatransseqno_t).
 */
public class FATransactionSequenceNoPersistencyManager {

	/**
	 * Increments the company's counter in the current transaction; a row changed meanwhile by
	 * another session is refused.
	 *
	 * @return the next transaction number of the company, 1 for its first
	 */
	public static long getNextNumber(AccountingCompany company) {
		IFatransseqnoDao dao = UtilitiesManager.getBean("fatransseqnoDao", IFatransseqnoDao.class);
		String user = SessionContext.getInstance().getSession().getUserCode();
		try {
			FatransseqnoContainer[] rows = dao.getRows(null, Restrictions.eq("oidcompany", company.getObjectid()));
			if (rows.length == 0) {
				FatransseqnoContainer row = dao.getInitializedInstance();
				row.oidcompany = company.getObjectid();
				row.lastnumber = 1;
				dao.insert(user, row);
				return 1;
			}
			rows[0].lastnumber++;
			dao.update(user, rows[0]);
			return rows[0].lastnumber;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
