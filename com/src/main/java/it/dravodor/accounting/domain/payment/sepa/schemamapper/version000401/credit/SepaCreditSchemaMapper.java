/*
 * Converts a SepaData aggregate into the version 401 credit transfer request body. toSchema builds
 * one envelope holding one request. That request holds the group header taken from the header
 * data, then one payment instruction per PaymentInfoData in iteration order. Each instruction
 * carries one transaction per PaymentData. Party blocks come from PartyMapper and amounts from
 * AmountMapper, and the country code from SepaData only steers the debtor identification issuer.
 * Payment method TRA, charge bearer SLEV and category purpose SUPP are fixed for every instruction
 * and transaction.
 */
package it.dravodor.accounting.domain.payment.sepa.schemamapper.version000401.credit;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.payment.sepa.base.DateAdapter;
import com.dravodor.framework.domain.payment.sepa.data.PaymentData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;
import com.dravodor.framework.domain.payment.sepa.data.SepaHeaderData;
import com.dravodor.framework.domain.payment.sepa.data.ServiceLevelType;
import com.dravodor.serverbase.mapper.StringMapper;

import it.sepa.version401.credit.CBIAccountIdentification1;
import it.sepa.version401.credit.CBIBdyPaymentRequest000401;
import it.sepa.version401.credit.CBIBranchAndFinancialInstitutionIdentification2;
import it.sepa.version401.credit.CBICashAccount2;
import it.sepa.version401.credit.CBICashAccount3;
import it.sepa.version401.credit.CBIChargeBearerTypeCode;
import it.sepa.version401.credit.CBIClearingSystemMemberIdentification1;
import it.sepa.version401.credit.CBICreditTransferTransactionInformation;
import it.sepa.version401.credit.CBIEnvelPaymentRequest000401;
import it.sepa.version401.credit.CBIFinancialInstitutionIdentification3;
import it.sepa.version401.credit.CBIGroupHeader;
import it.sepa.version401.credit.CBIPartyIdentification1;
import it.sepa.version401.credit.CBIPartyIdentification3;
import it.sepa.version401.credit.CBIPaymentInstructionInformation;
import it.sepa.version401.credit.CBIPaymentRequest000401;
import it.sepa.version401.credit.CBIPaymentTypeInformation1;
import it.sepa.version401.credit.CBIPaymentTypeInformation2;
import it.sepa.version401.credit.CBIServiceLevel1;
import it.sepa.version401.credit.CBIServiceLevel1Code;
import it.sepa.version401.credit.CategoryPurpose1Choice;
import it.sepa.version401.credit.DateAndDateTime2Choice;
import it.sepa.version401.credit.PaymentIdentification1;
import it.sepa.version401.credit.PaymentMethod3Code;
import it.sepa.version401.credit.RemittanceInformation16;
import it.dravodor.accounting.domain.payment.riba.RibaPaymentHelper;

import java.util.Iterator;

public class SepaCreditSchemaMapper
{
	
	public CBIBdyPaymentRequest000401 toSchema(SepaData sepaData)
		throws BusinessDomainException
	{
		CBIBdyPaymentRequest000401 result = new CBIBdyPaymentRequest000401();
		
		// Exactly one envelope is added to the body, and it holds all payment instructions of the
		// file.
		CBIEnvelPaymentRequest000401 envel = new CBIEnvelPaymentRequest000401();
		
		CBIPaymentRequest000401 paymentRequest = new CBIPaymentRequest000401();
		
		paymentRequest.setGrpHdr(mapHeader(sepaData.getHeader()));
		Iterator<PaymentInfoData> iter = sepaData.getPaymentInfos().iterator();
		PaymentInfoData element;
		// Payment instructions are appended in the iteration order of getPaymentInfos, so the
		// output order follows the input collection.
		while (iter.hasNext())
		{
			element = iter.next();
			paymentRequest.getPmtInf().add(
				mapPaymentInformation(element, sepaData.getCountryIsoCode()));
		}
		
		envel.setCBIPaymentRequest(paymentRequest);
		result.getCBIEnvelPaymentRequest().add(envel);
		return result;
	}

	private CBIPaymentInstructionInformation mapPaymentInformation(PaymentInfoData paymentInfo,
		String countryIsoCode)
		throws BusinessDomainException
	{
		CBIPaymentInstructionInformation result = new CBIPaymentInstructionInformation();
		result.setPmtInfId(paymentInfo.getPaymentInfoID());
		result.setPmtMtd(PaymentMethod3Code.TRA);
		result.setPmtTpInf(getPaymentTypeInformation(paymentInfo));
		// The execution date is reduced by DateAdapter to a date in YYYYMMDD form, while the
		// header creation time keeps its full date and time.
		result.setReqdExctnDt(getRequestedExecutionDate(paymentInfo));
		// The country code is passed through only here, where it decides whether the debtor's tax
		// number is issued as ADE or CBI.
		result.setDbtr(new PartyMapper().getCBIPartyIdentification4(
			paymentInfo.getPartyData(), countryIsoCode));
		// The debtor account is the company IBAN held on the payment instruction. Each transaction
		// below supplies its own creditor IBAN.
		result.setDbtrAcct(getDebtorAccount(paymentInfo));
		result.setDbtrAgt(getDebtorAgent(paymentInfo));
		result.setChrgBr(CBIChargeBearerTypeCode.SLEV);
		Iterator<PaymentData> iter = paymentInfo.getPayments().iterator();
		PaymentData tx;
		while (iter.hasNext())
		{
			tx = iter.next();
			result.getCdtTrfTxInf().add(getTxInfo(tx));
		}
		return result;
	}
	
	private DateAndDateTime2Choice getRequestedExecutionDate(PaymentInfoData paymentInfo)
	{
		DateAndDateTime2Choice result = new DateAndDateTime2Choice();
		result.setDt(new DateAdapter().getCalendarInYYYYMMDD(
			paymentInfo.getRequestedExecutionDate()));
		return result;
	}
	
	private CBIPaymentTypeInformation1 getPaymentTypeInformation(
		PaymentInfoData paymentInfo)
	{
		CBIPaymentTypeInformation1 result = new CBIPaymentTypeInformation1();
		CBIServiceLevel1 level = new CBIServiceLevel1();
		// Only URGENT_PAYMENT maps to URGP. Any other service level type, including null, becomes
		// SEPA, because the comparison is by reference on the enum.
		level.setCd(paymentInfo.getServiceLevelType() ==
            ServiceLevelType.URGENT_PAYMENT ?
                CBIServiceLevel1Code.URGP : CBIServiceLevel1Code.SEPA);
		result.setSvcLvl(level);
		return result;
	}
	
	private CBICreditTransferTransactionInformation getTxInfo(PaymentData txFrom)
	{
		CBICreditTransferTransactionInformation result =
			new CBICreditTransferTransactionInformation();
		PaymentIdentification1 pi = new PaymentIdentification1();
		pi.setEndToEndId(txFrom.getPaymentEndToEndID());
		pi.setInstrId(txFrom.getPaymentInstrID());
		result.setPmtId(pi);
		// Every transaction gets its own new payment type information carrying category purpose
		// SUPP, separate from the instruction-level service level.
		result.setPmtTpInf(getCBIPaymentTypeInformation2());
		result.setAmt(new AmountMapper().toCBIAmountType1(
			txFrom.getAmount(), txFrom.getCurrencyCode()));
		result.setCdtr(new PartyMapper().getCreditor(txFrom));
		result.setCdtrAcct(getCreditAccount(txFrom));
		// A deviating owner becomes an ultimate creditor that carries only a name. When no such
		// owner is present, UltmtCdtr stays unset.
		if (!StringMapper.isNullString(txFrom.getDeviatingOwner()))
		{
			CBIPartyIdentification3 deviatingOwner =
				new CBIPartyIdentification3();
			deviatingOwner.setNm(txFrom.getDeviatingOwner());
			result.setUltmtCdtr(deviatingOwner);
		}
		// Remittance information is a single unstructured line, and it is added only when the
		// source value is present.
		if (!StringMapper.isNullString(txFrom.getUnstructuredRemittanceInfoID()))
		{
			RemittanceInformation16 ri = new RemittanceInformation16();
			ri.getUstrd().add(txFrom.getUnstructuredRemittanceInfoID());
			result.setRmtInf(ri);
		}
		return result;
	}
	
	private CBIPaymentTypeInformation2 getCBIPaymentTypeInformation2()
	{
		CBIPaymentTypeInformation2 result = new CBIPaymentTypeInformation2();
		CategoryPurpose1Choice purp = new CategoryPurpose1Choice();
		purp.setCd("SUPP");
		result.setCtgyPurp(purp);
		return result;
	}
	
	private CBICashAccount2 getDebtorAccount(PaymentInfoData paymentInfo)
	{
		CBICashAccount2 result = new CBICashAccount2();
		CBIAccountIdentification1 accountId =
			new CBIAccountIdentification1();
		accountId.setIBAN(paymentInfo.getCompanyIban());
		result.setId(accountId);
		return result;
	}
	
	private CBIBranchAndFinancialInstitutionIdentification2 getDebtorAgent
		(PaymentInfoData paymentInfo)
			throws BusinessDomainException
	{
		CBIBranchAndFinancialInstitutionIdentification2 result =
			new CBIBranchAndFinancialInstitutionIdentification2();
		CBIClearingSystemMemberIdentification1 memberId =
			new CBIClearingSystemMemberIdentification1();
		// The debtor agent is identified only by the ABI that RibaPaymentHelper extracts from the
		// bank sorting code. No BIC is set for the debtor agent.
		memberId.setMmbId(RibaPaymentHelper.getABI(paymentInfo.getBankSortingCode()));
		CBIFinancialInstitutionIdentification3 instID =
			new CBIFinancialInstitutionIdentification3();
		instID.setClrSysMmbId(memberId);
		result.setFinInstnId(instID);
		return result;
	}
	
	private CBICashAccount3 getCreditAccount(PaymentData txFrom)
	{
		CBICashAccount3 result = new CBICashAccount3();
		CBIAccountIdentification1 accountId =
			new CBIAccountIdentification1();
		accountId.setIBAN(txFrom.getIban());
		result.setId(accountId);
		return result;
	}
	
	private CBIGroupHeader mapHeader(SepaHeaderData header)
	{
		CBIGroupHeader result = new CBIGroupHeader();
		result.setCreDtTm(
			new DateAdapter().getCalendar(header.getCreationDateTime()));
		// A null initiating party in the header yields a null InitgPty, because PartyMapper
		// returns null for null input.
		CBIPartyIdentification1 company = new PartyMapper().
			getCBIPartyIdentification1(header.getInitiatingParty());
		result.setInitgPty(company);
		result.setMsgId(header.getMessageID());
		// NbOfTxs and CtrlSum are copied from the header data as given, not counted or summed from
		// the transactions built in this mapper. The header must therefore already match the
		// payments. For example, a header count of 3 is written as "3" however many transactions
		// follow.
		result.setNbOfTxs(Integer.toString(header.getNumberOfTransactions()));
		result.setCtrlSum(header.getControlSum());
		return result;
	}
	
}
