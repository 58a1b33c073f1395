package com.dravodor.accounting.domain.nlaccountreport;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the nominal ledger account report presets.
 */
public class NLAccountReportPresetHelper {

	private static final TranslateableResourceList TEXTS = TranslateableResourceList.createTranslateableResourceList(
			"NLAccountReportPresetList", new String[] { "Company %s has no financial year %s and is not printed." });

	/**
	 * @return a copy of the preset for each further company of the preset that has a financial year of the same
	 *         code; a company without one is left out with a protocol message
	 */
	public static NLAccountReportPresetData[] getPresetsForFurtherCompanies(NLAccountReportPresetData preset, AuthorizationToken token,
			String right, List<String> protocolMessages, Language language) throws BusinessDomainException {
		List<NLAccountReportPresetData> presets = new ArrayList<NLAccountReportPresetData>();
		for (int i = 0; preset.getFurtherCompanies() != null && i < preset.getFurtherCompanies().length; i++) {
			AccountingCompany company = preset.getFurtherCompanies()[i];
			FinancialYear year = FinancialYear.getFinancialYear(company, preset.getFinancialYear().getCode());
			if (year == null) {
				protocolMessages.add(String.format(TEXTS.getString(language, 0), company.getCode(), preset.getFinancialYear().getCode()));
			} else {
				presets.add(preset.copyForCompany(company, year));
			}
		}
		return presets.toArray(new NLAccountReportPresetData[presets.size()]);
	}
}
