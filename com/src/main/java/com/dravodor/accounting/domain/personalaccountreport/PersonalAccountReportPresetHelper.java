package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the customer and supplier report presets.
 */
public class PersonalAccountReportPresetHelper {

	private static final TranslateableResourceList TEXTS = TranslateableResourceList.createTranslateableResourceList(
			"PersonalAccountReportPresetList", new String[] { "Company %s has no financial year %s and is not printed.",
					"Company %s does not exist and is not printed." });

	/**
	 * @param oidsCheckedFurtherCompanies the companies checked for the scheduled print, or null
	 * @return a copy of the preset for each checked company other than the preset's that has a financial year of
	 *         the same code; the others are left out with a protocol message
	 */
	public static PersonalAccountReportPresetData[] getPresetsForFurtherCompaniesScheduler(PersonalAccountReportPresetData preset,
			List<String> protocolMessages, Language language, List<String> oidsCheckedFurtherCompanies) throws BusinessDomainException {
		List<PersonalAccountReportPresetData> presets = new ArrayList<PersonalAccountReportPresetData>();
		for (int i = 0; oidsCheckedFurtherCompanies != null && i < oidsCheckedFurtherCompanies.size(); i++) {
			String oid = oidsCheckedFurtherCompanies.get(i);
			if (oid.equals(preset.getCompany().getObjectid())) {
				continue;
			}
			AccountingCompany company = AccountingCompanyPersistencyManager.getAccountingCompany(oid);
			FinancialYear year = company == null ? null : FinancialYear.getFinancialYear(company, preset.getFinancialYear().getCode());
			if (company == null) {
				protocolMessages.add(String.format(TEXTS.getString(language, 1), oid));
			} else if (year == null) {
				protocolMessages.add(String.format(TEXTS.getString(language, 0), company.getCode(), preset.getFinancialYear().getCode()));
			} else {
				presets.add(preset.copyForCompany(company, year));
			}
		}
		return presets.toArray(new PersonalAccountReportPresetData[presets.size()]);
	}
}
