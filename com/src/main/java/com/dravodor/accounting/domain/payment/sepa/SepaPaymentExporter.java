package com.dravodor.accounting.domain.payment.sepa;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.payment.FinancePayment;
import com.dravodor.accounting.domain.payment.FinancePaymentSession;
import com.dravodor.accounting.domain.payment.PaymentHelper;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.basictypes.addresses.IPostalAddress;
import com.dravodor.framework.domain.payment.sepa.base.SepaService;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;
import com.dravodor.framework.domain.payment.sepa.data.PartyData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;
import com.dravodor.framework.domain.payment.sepa.data.SepaHeaderData;
import com.dravodor.framework.domain.payment.sepa.data.ServiceLevelType;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Writes the SEPA payment file of a payment session. The schema version is chosen for the session's
 * execution date and bank account; a country's exporter picks the service that writes that version.
 */
public abstract class SepaPaymentExporter {

	/**
	 * The setting that names the folder of the payment files; unset, the temporary folder is used.
	 */
	public static final String OUTPUT_FOLDER = "com.dravodor.payment.outputfolder";

	private final FinancePaymentSession mSession;

	private final SchemaVersionManager.SchemaVersion mSchemaVersion;

	protected SepaPaymentExporter(FinancePaymentSession session, SchemaVersionManager.SchemaType schemaType) {
		mSession = session;
		mSchemaVersion = new SchemaVersionManager(session, schemaType).getVersion();
	}

	public SchemaVersionManager.SchemaVersion getSchemaVersion() {
		return mSchemaVersion;
	}

	public boolean isDirectDebit() {
		return PaymentHelper.isDirectDebit(mSession);
	}

	/**
	 * @return the service that writes the file of the schema version
	 */
	public abstract SepaService getSepaService();

	/**
	 * Writes the session's payment file, named by its message id, into the output folder; the file is
	 * created only once the service has written the whole content.
	 *
	 * @return the file written
	 */
	public File export() throws BusinessDomainException {
		SepaData data = makeSepaData();
		String folder = UtilitiesManager.getBean("com.infor.igf.configuration", Configuration.class).getString(OUTPUT_FOLDER);
		File file = new File(folder == null ? System.getProperty("java.io.tmpdir") : folder,
				data.getHeader().getMessageID() + ".xml");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		getSepaService().write(data, out);
		try {
			Files.write(file.toPath(), out.toByteArray());
		} catch (IOException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		return file;
	}

	/**
	 * @return the data of the file: one payment info of the session's payments, from its bank account
	 */
	protected SepaData makeSepaData() {
		BankAccount bankAccount = mSession.getBankAccount();
		AccountingCompany company = bankAccount.getCompany();
		String countryIsoCode = company.getJurisdictionType() == null ? null : company.getJurisdictionType().name();
		Date now = new Date();
		String messageId = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(now);
		List<PaymentData> payments = new ArrayList<PaymentData>();
		BigDecimal controlSum = BigDecimal.ZERO;
		for (FinancePayment payment : mSession.getPaymentsForBacs()) {
			controlSum = controlSum.add(payment.getAmount());
			payments.add(toPaymentData(payment, messageId + "-" + (payments.size() + 1)));
		}
		PartyData companyParty = new PartyData(company.getName(), bankAccount.getCUCNumber(), countryIsoCode, null,
				company.getECTaxNumber());
		PaymentInfoData paymentInfo = new PaymentInfoData(messageId, ServiceLevelType.SEPA,
				SepaPaymentHelper.getExecutionDate(mSession), companyParty, payments,
				PaymentHelper.getIbanForElectronicFormat(bankAccount.getIban()),
				bankAccount.getBankSortingCode());
		return new SepaData(new SepaHeaderData(now, companyParty, messageId, payments.size(), controlSum),
				Collections.singletonList(paymentInfo), countryIsoCode);
	}

	private static PaymentData toPaymentData(FinancePayment payment, String instructionId) {
		IPostalAddress address = payment.getPostalAddress();
		PartyData recipient = new PartyData(address.getName(), null, address.getCountryCode(),
				Collections.singletonList(new LocationData(address.getStreet(),
						Stream.of(address.getPostalCode(), address.getTown()).filter(Objects::nonNull)
								.collect(Collectors.joining(" ")))),
				null);
		return new PaymentData(payment.getObjectid(), instructionId, payment.getAmount(), payment.getCurrency().getCode(),
				recipient, PaymentHelper.getIbanForElectronicFormat(payment.getIban()), payment.getSwift(),
				payment.getDeviatingOwner(), payment.getRemittanceInformation());
	}
}
