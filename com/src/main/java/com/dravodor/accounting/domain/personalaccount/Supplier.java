package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;

/**
 * A personal account of a supplier.
 */
public class Supplier extends PersonalAccount {

	/**
	 * @return the supplier account of the company with the code, or null for none
	 */
	public static Supplier getSupplierByCode(AccountingCompany company, String code) {
		return PersonalAccountPersistencyManager.getSupplierByCode(company, code);
	}
}
