package com.dravodor.accounting.domain.nlaccountopenitem;

import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.persistency.nlaccountopenitem.INlaccountoiallocationDao;
import com.dravodor.accounting.persistency.nlaccountopenitem.INlaccountopenitemDao;
import com.dravodor.accounting.persistency.nlaccountopenitem.NlaccountoiallocationContainer;
import com.dravodor.accounting.persistency.nlaccountopenitem.NlaccountopenitemContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.util.Date;

/**
 * An open item of a nominal ledger account (table nlaccountopenitem_t) and the allocations that settle it
 * (nlaccountoiallocation_t).
 */
public class NLAccountOpenItem {

	private final NlaccountopenitemContainer mContainer;

	private NLAccountOpenItem(NlaccountopenitemContainer container) {
		mContainer = container;
	}

	/**
	 * @return the open item, or null when there is none with this objectid
	 */
	public static NLAccountOpenItem getNLAccountOpenItem(String objectid) {
		try {
			NlaccountopenitemContainer container = UtilitiesManager.getBean("nlaccountopenitemDao", INlaccountopenitemDao.class)
					.getRowByObjectID(objectid);
			return container == null ? null : new NLAccountOpenItem(container);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * @return the allocations of the item up to and including the key date, oldest first
	 */
	public static NlaccountoiallocationContainer[] getAllocations(String oidOpenItem, Date keyDate) {
		return PersistentObjectUtils.getRows(UtilitiesManager.getBean("nlaccountoiallocationDao", INlaccountoiallocationDao.class),
				new Order[] { Order.asc("allocationdate") },
				Restrictions.and(Restrictions.eq("oidopenitem", oidOpenItem), Restrictions.le("allocationdate", keyDate)));
	}

	/**
	 * @return the original amount less the allocations up to the key date, in base currency or, with
	 *         baseCurrency false, in entered currency
	 */
	public static BigDecimal getOpenAmount(BigDecimal originalAmount, String oidOpenItem, Date keyDate, boolean baseCurrency) {
		BigDecimal open = originalAmount;
		for (NlaccountoiallocationContainer allocation : getAllocations(oidOpenItem, keyDate)) {
			open = open.subtract(baseCurrency ? allocation.baseamount : allocation.amount);
		}
		return open;
	}

	public String getObjectid() {
		return mContainer.getObjectid();
	}

	public ICurrency getEnteredCurrency() {
		try {
			return CurrencyPersistencyManager.getCurrency(mContainer.oidcurrency);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public String getReferenceNumber() {
		return mContainer.referencenumber;
	}

	public String getSequenceNumber() {
		return mContainer.sequencenumber;
	}

	public Date getDocumentDate() {
		return mContainer.documentdate;
	}

	public Date getTransactionDate() {
		return mContainer.transactiondate;
	}

	public Date getDueDate() {
		return mContainer.duedate;
	}

	/**
	 * @return the type, or null for a remainder item
	 */
	public TransactionType getTransactionType() {
		return mContainer.transactiontype == null ? null : TransactionType.valueOf(mContainer.transactiontype);
	}

	public boolean getIsRemainder() {
		return mContainer.isremainder;
	}

	public boolean getIsDebit() {
		return mContainer.isdebit;
	}

	public boolean getIsCarriedForwardOpenItem() {
		return mContainer.iscarriedforward;
	}

	public BigDecimal getBaseOriginalAmount() {
		return mContainer.baseoriginalamount;
	}

	public BigDecimal getOriginalAmount() {
		return mContainer.originalamount;
	}

	public String getProcessID() {
		return mContainer.processid;
	}

	public String getNote() {
		return mContainer.note;
	}
}
