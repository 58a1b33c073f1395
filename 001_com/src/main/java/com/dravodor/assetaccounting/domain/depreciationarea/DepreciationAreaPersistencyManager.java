package com.dravodor.assetaccounting.domain.depreciationarea;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.assetaccounting.persistency.depreciationarea.DepreciationareaContainer;
import com.dravodor.assetaccounting.persistency.depreciationarea.IDepreciationareaDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Stores and loads DepreciationArea objects (table depreciationarea_t).
 */
public class DepreciationAreaPersistencyManager {

	private static IDepreciationareaDao getDao() {
		return UtilitiesManager.getBean("depreciationareaDao", IDepreciationareaDao.class);
	}

	/**
	 * @return the DepreciationArea of the objectid, or null for none
	 */
	public static DepreciationArea getDepreciationArea(String objectid) {
		if (StringMapper.isNullString(objectid)) {
			return null;
		}
		try {
			DepreciationareaContainer container = getDao().getRowByObjectID(objectid);
			return container == null ? null : fill(container);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	static DepreciationArea fill(DepreciationareaContainer container) {
		DepreciationArea object = new DepreciationArea();
		object.setCode(container.code);
		object.setAccountCompany(AccountingCompanyPersistencyManager.getAccountingCompany(container.oidcompany));
		object.setBelongsToBalanceSheet(container.belongstobalancesheet);
		object.setTransferDataFin(container.transferdatafin);
		object.setLandOfDepreciation(container.landofdepreciation == null ? null : JurisdictionType.valueOf(container.landofdepreciation));
		PersistentObjectUtils.load(container, object);
		return object;
	}

	static void save(DepreciationArea object) {
		DepreciationareaContainer container = new DepreciationareaContainer();
		container.code = object.getCode();
		container.oidcompany = PersistentObjectUtils.getObjectidForContainer(object.getAccountCompany());
		container.belongstobalancesheet = object.getBelongsToBalanceSheet();
		container.transferdatafin = object.getTransferDataFin();
		container.landofdepreciation = object.getLandOfDepreciation() == null ? null : object.getLandOfDepreciation().name();
		PersistentObjectUtils.save(getDao(), object, container);
	}

	static void delete(DepreciationArea object) {
		PersistentObjectUtils.delete(getDao(), object);
	}

	/**
	 * @return the DepreciationArea of the company with the code, or null for none
	 */
	public static DepreciationArea getDepreciationAreaByCode(AccountingCompany company, String code) {
		try {
			DepreciationareaContainer[] rows = getDao().getRows(null, Restrictions.conjunction()
					.add(Restrictions.eq("oidcompany", company.getObjectid())).add(Restrictions.eq("code", code)));
			return rows.length == 0 ? null : fill(rows[0]);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
