package com.dravodor.accounting.domain.nlaccountreport;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;

import java.util.List;

/**
 * Captions of the filter and sort attributes of the nominal ledger account reports.
 */
public class NLAccountReportFilterMapper {

	/** the attributes, in the order of their captions */
	private static final List<String> ATTRIBUTES = List.of(NLAccountOpenItemReportSortContainer.ATTR_CODE,
			NLAccountOpenItemReportSortContainer.ATTR_SHORTNAME, NLAccountOpenItemReportSortContainer.ATTR_REFERENCENUMBER,
			NLAccountOpenItemReportSortContainer.ATTR_SEQUENCENUMBER, NLAccountOpenItemReportSortContainer.ATTR_DOCUMENTDATE,
			NLAccountOpenItemReportSortContainer.ATTR_TRANSACTIONDATE, NLAccountOpenItemReportSortContainer.ATTR_DUEDATE,
			NLAccountOpenItemReportSortContainer.ATTR_OPENBASEAMOUNT);

	private static final TranslateableResourceList TEXTS = TranslateableResourceList.createTranslateableResourceList(
			"NLAccountReportFilterList", new String[] { "Code", "Short Name", "Reference No", "Sequence No", "Doc.Date",
					"Transaction Date", "Due Date", "Open Amount BC" });

	/**
	 * @return the translated caption of the attribute, or the attribute itself when it has none
	 */
	public static String getFilterSortAttributeName(Language language, String attribute, AccountingCompany company) {
		int index = ATTRIBUTES.indexOf(attribute);
		return index < 0 ? attribute : TEXTS.getString(language, index);
	}
}
