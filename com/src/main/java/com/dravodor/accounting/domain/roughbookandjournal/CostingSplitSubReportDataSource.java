package com.dravodor.accounting.domain.roughbookandjournal;

import java.util.Map;

import com.dravodor.accounting.persistency.actcostingsplit.ActcostingsplitContainer;
import com.dravodor.accounting.persistency.actcostingsplit.IActcostingsplitDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.jasperreports.JasperParameterHashMap;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.dao.dcp.JRDataSourceWithRawValue;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import net.sf.jasperreports.engine.JRField;

/**
 * The rows of the costing split subreport: how the amount of an actual-costing record is split
 * onto cost centres and cost units (table actcostingsplit_t), the amounts rounded in the
 * currency. Fields F_CostCentre, F_CostUnit, F_Amount.
 */
public class CostingSplitSubReportDataSource implements JRDataSourceWithRawValue {

	private final ICurrency mCurrency;

	private final ActcostingsplitContainer[] mRows;

	private int mIndex = -1;

	/**
	 * @param language not used: the subreport has no texts of its own
	 */
	public CostingSplitSubReportDataSource(ICurrency currency, String oidActCosting, Language language) {
		mCurrency = currency;
		mRows = PersistentObjectUtils.getRows(UtilitiesManager.getBean("actcostingsplitDao", IActcostingsplitDao.class),
				new Order[] { Order.asc("costcentrecode"), Order.asc("costunitcode") }, Restrictions.eq("oidactcosting", oidActCosting));
	}

	public boolean next() {
		return ++mIndex < mRows.length;
	}

	public Object getFieldValue(JRField field) {
		return getFieldRawValue(field.getName());
	}

	public Object getFieldRawValue(String fieldName) {
		if ("F_CostCentre".equals(fieldName)) {
			return mRows[mIndex].costcentrecode;
		}
		if ("F_CostUnit".equals(fieldName)) {
			return mRows[mIndex].costunitcode;
		}
		if ("F_Amount".equals(fieldName)) {
			return mCurrency.round(mRows[mIndex].amount);
		}
		return null;
	}

	public Map<String, Object> getRawParameters() {
		return new JasperParameterHashMap();
	}
}
