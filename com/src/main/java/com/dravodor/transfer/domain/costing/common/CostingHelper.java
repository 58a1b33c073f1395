package com.dravodor.transfer.domain.costing.common;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.costing.base.domain.costingcompany.CostingCompany;
import com.dravodor.costing.base.domain.costingcompany.CostingCompanyPersistencyManager;
import com.dravodor.costing.base.domain.costtypebase.CostTypeBase;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.language.LocalizedStrings;
import com.dravodor.transfer.base.TransferExceptionMapper;
import com.dravodor.transfer.base.TransferHelper;

/**
 * Lookups and fillers of the costing transfer.
 */
public class CostingHelper {

	/**
	 * @return the company with the code
	 * @throws BusinessDomainException
	 *         when there is none
	 */
	public static CostingCompany getCostingCompany(String companyCode) throws BusinessDomainException {
		CostingCompany company = CostingCompanyPersistencyManager.getCostingCompanyByCode(companyCode);
		if (company == null) {
			throw TransferExceptionMapper.makeCompanyNotFoundDomainException(companyCode);
		}
		return company;
	}

	/**
	 * Sets the sent description as the text of the default language; one not sent leaves the
	 * descriptions alone.
	 */
	public static void fillDescription(LocalizedStrings descriptions, String description, Language defaultLanguage) {
		if (!TransferHelper.isDefault(description)) {
			descriptions.setText(defaultLanguage.getObjectid(), description);
		}
	}

	/**
	 * @return the company's cost type with the code and sub code, or null
	 */
	public static CostTypeBase getCostType(CostingCompany company, String costTypeCode, String subCostTypeCode) {
		return CostTypeBase.getCostTypeBase(company, costTypeCode, subCostTypeCode);
	}
}
