package it.dravodor.accounting.domain.payment.sepa.schemamapper.version000401.credit;

import java.math.BigDecimal;

import it.sepa.version401.credit.ActiveOrHistoricCurrencyAndAmount;
import it.sepa.version401.credit.CBIAmountType1;

/**
 * Maps amounts onto the version 00.04.01 amount type.
 */
public class AmountMapper {

	/**
	 * @return the instructed amount in the currency
	 */
	public CBIAmountType1 toCBIAmountType1(BigDecimal amount, String currencyCode) {
		ActiveOrHistoricCurrencyAndAmount instructed = new ActiveOrHistoricCurrencyAndAmount();
		instructed.setValue(amount);
		instructed.setCcy(currencyCode);
		CBIAmountType1 result = new CBIAmountType1();
		result.setInstdAmt(instructed);
		return result;
	}
}
