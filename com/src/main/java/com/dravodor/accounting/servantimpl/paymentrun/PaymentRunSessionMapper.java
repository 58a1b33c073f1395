package com.dravodor.accounting.servantimpl.paymentrun;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.payment.AdvancePaymentSession;
import com.dravodor.accounting.domain.payment.FinancePayment;
import com.dravodor.accounting.domain.payment.FinancePaymentSession;
import com.dravodor.accounting.domain.payment.FinancePaymentUtils;
import com.dravodor.accounting.domain.payment.GeneratePaymentISoftware;
import com.dravodor.accounting.domain.payment.GeneratePaymentSession;
import com.dravodor.accounting.domain.payment.IFinancePaymentSessionPersistencyManager;
import com.dravodor.accounting.domain.payment.PaymentMapper;
import com.dravodor.accounting.domain.payment.PaymentSessionMapper;
import com.dravodor.accounting.payment.PaymentSessionStruct;
import com.dravodor.accounting.paymentrun.PaymentRunQueryStruct;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.framework.domain.paymentbase.Payment;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.query.ObjectStruct;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * This deals with mapping structs to domain objects for payment runs.
 * 
 */
public class PaymentRunSessionMapper {
  private static PaymentSessionStruct toIdl(FinancePaymentSession paymentSession, AuthorizationToken token) {

    return new PaymentSessionStruct(PaymentSessionMapper.toIdl(paymentSession, token),
            paymentSession.getGenerateSepa(),
            PaymentMapper.toIdl(paymentSession.getFinancePayments()));
  }

  /**
   * Array-extension for action toIdl method.
   *
   * @param paymentSessions FinancePaymentSession[]
   * @return PaymentSessionStruct[]
   */
  public static PaymentSessionStruct[] toIdl(FinancePaymentSession[] paymentSessions, AuthorizationToken token) {
    // One struct per session, in the same order. An empty input gives an empty array.
    PaymentSessionStruct[] result = new PaymentSessionStruct[paymentSessions.length];
    for (int i = 0; i < paymentSessions.length; i++) {
      result[i] = toIdl(paymentSessions[i], token);
    }
    return result;
  }

  /**
   * Gets the payment sessions of the company that are free for payment and match the query.
   *
   * @param company The company of the sessions.
   * @param paymentRunQuery The name and date range to filter by.
   * @return The matching sessions.
   */
  public static FinancePaymentSession[] getSessionsFreeForPayment(AccountingCompany company, PaymentRunQueryStruct paymentRunQuery) {
    final IFinancePaymentSessionPersistencyManager manager = UtilitiesManager.getBean("financePaymentSessionPersistencyManager", IFinancePaymentSessionPersistencyManager.class);
    // The query's date bounds are converted with DateMapper before the lookup.
    return manager.getSessionsFreeForPayment(false, company, paymentRunQuery.name, DateMapper.toDate(paymentRunQuery.dateFrom), DateMapper.toDate(paymentRunQuery.dateTo));
  }

  /**
   * @param oidTs The object id and timestamp of the session.
   * @return The payment session.
   */
  public static FinancePaymentSession getFinancePaymentSession(ObjectStruct oidTs) {
    final IFinancePaymentSessionPersistencyManager manager = UtilitiesManager.getBean("financePaymentSessionPersistencyManager", IFinancePaymentSessionPersistencyManager.class);
    return manager.getFinancePaymentSession(oidTs.objectid, oidTs.timestamp);
  }

  /**
   * @param objectid The object id of the session.
   * @return The payment session.
   */
  public static FinancePaymentSession getFinancePaymentSession(String objectid) {
    final IFinancePaymentSessionPersistencyManager manager = UtilitiesManager.getBean("financePaymentSessionPersistencyManager", IFinancePaymentSessionPersistencyManager.class);
    // No timestamp is passed here, unlike the ObjectStruct overload.
    return manager.getFinancePaymentSession(objectid, null);
  }

  /**
   * From an input session, create one or more sessions for export.
   * <p/>
   * If the payment session is a reverse factoring, the session itself is returned and no other payment session is created.
   * </p>
   *
   * @param paymentSession The input session for processing.
   * @return The resulting sessions.
   */
  public static List<FinancePaymentSession> makeExportPaymentSessions(FinancePaymentSession paymentSession) throws
          BusinessDomainException {
    List<FinancePaymentSession> result;
    result = new ArrayList<>();
    // A reverse factoring session is returned unchanged. It is neither split into groups nor
    // filtered to export payments.
    if (paymentSession.getIsReverseFactoring()) {
      result.add(paymentSession);
    } else {
      result.addAll(createExportPaymentSessions(paymentSession));
    }
    return result;
  }

  /**
   * Groups the export payments and creates a session per group.
   */
  private static List<FinancePaymentSession> createExportPaymentSessions(FinancePaymentSession paymentSession) throws BusinessDomainException {

    return createPaymentSessions(paymentSession, groupExportPayments(paymentSession));
  }

  /**
   * Groups the payments into compatible groups.
   *
   * @param paymentSession The input session to process.
   * @return The resulting map of compatible groups, keyed by the fields that they have in common.
   */
  private static Map<String, ExportPayments> groupExportPayments(FinancePaymentSession paymentSession) {

    Map<String, ExportPayments> result = new HashMap<>();

    // The per-currency split is a global setting, while the per-execute-date split depends on the
    // session.
    boolean createPaymentFilePerCurrency = ISoftware.getCreatePaymentFilePerBankAccountAndCurrency();
    boolean createPaymentFilePerExecuteDate = getCreatePaymentFilePerExecuteDate(paymentSession);

    // Grouping works on the flattened payments, so one session entry can end up in several groups.
    List<FinancePayment> payments = getPayments(paymentSession);
    
    for (FinancePayment payment : payments) {
      // Payments that are not export payments appear in no resulting session.
      if (!payment.isExportPayment()) {
        continue;
      }

      Date executeDate = getExecuteDate(paymentSession, payment, createPaymentFilePerExecuteDate);
      BankAccount bankAccount = payment.getBankAccount();
      boolean isSepa = payment.isSepaPayment();
      // Split payments go into groups of their own, apart from ordinary payments with the same
      // account and date.
      boolean isSplitPayment = payment.getType() == Payment.PaymentType.SPLIT_PAYMENT;

      // We produce a key to identify the Session
      StringBuilder sessionKeyBuilder = new StringBuilder().append(bankAccount.getObjectid()).
              append("/").append(DateMapper.toString(executeDate)).
              append("/").append(isSepa).append("/").append(isSplitPayment);
      // Stays null when currency grouping is off, so payments in different currencies share a
      // group.
      ICurrency currency = null;
      if (createPaymentFilePerCurrency) {
        currency = payment.getCurrency();
        sessionKeyBuilder.append("/").append(currency.getCode());
      }
      //  Here the hashkey depends on account + execute date +  format + split payment (+ currency)
      String sessionKey = sessionKeyBuilder.toString();
      ExportPayments exportPayments = result.get(sessionKey);
      // The first payment for a key fixes the group's attributes. Later payments with the same key
      // match them by construction.
      if (exportPayments == null) {
        exportPayments = new ExportPayments(bankAccount, executeDate, isSepa, currency, isSplitPayment);
        result.put(sessionKey, exportPayments);
      }
      exportPayments.add(payment);
    }

    return result;
  }

  /**
   * Creates all the required payment sessions based on a mapping of payments.
   *
   * @param paymentSession     The payment session that is the basis for creation.
   * @param exportPaymentsMap  The payments.
   * @return The final resulting sessions.
   */
  private static List<FinancePaymentSession> createPaymentSessions(FinancePaymentSession paymentSession, Map<String, ExportPayments> exportPaymentsMap) throws BusinessDomainException {
    List<FinancePaymentSession> result = new ArrayList<>();
    // HashMap iteration order decides the order of the returned sessions, so it does not follow
    // the order of the payments.
    for (ExportPayments exportPayments : exportPaymentsMap.values()) {
      // Groups built in this class always receive a payment when created, so this only drops empty
      // groups.
      if (exportPayments.hasPayments()) {
        result.add(createPaymentSession(paymentSession, exportPayments));
      }
    }
    return result;
  }

  /**
   * Creates payment session(s) for cheque export generate.
   *
   * @param paymentSession The session to base the result on.
   * @return The final result for cheque payment generation
   */
  public static List<FinancePaymentSession> getChequePaymentSessions(FinancePaymentSession paymentSession) throws BusinessDomainException {
    return createPaymentSessions(paymentSession, groupChequePayments(paymentSession));
  }

  /**
   * Groups cheque payments into bank-account batches. Payments with the same bank account and the same execute date go into the same
   * batch.
   *
   * @param paymentSession The session to base the result on.
   * @return Grouped in {@link ExportPayments}.
   */
  private static Map<String, ExportPayments> groupChequePayments(FinancePaymentSession paymentSession) {

    Map<String, ExportPayments> result = new HashMap<>();

    // Cheques always use the session's execute date, whatever the per-due-date setting says.
    boolean createPaymentFilePerExecuteDate = false; // always use the session's execute date
    List<FinancePayment> payments = getPayments(paymentSession);

    for (FinancePayment payment : payments) {
      // Cheque grouping does not check isExportPayment. Only the mode of payment decides.
      if (!isCheque(payment)) {
        continue;
      }

      Date executeDate = getExecuteDate(paymentSession, payment, createPaymentFilePerExecuteDate);
      BankAccount bankAccount = payment.getBankAccount();

      // We produce a key to identify the Session
      StringBuilder sessionKeyBuilder = new StringBuilder().append(bankAccount.getObjectid()).
              append("/").append(DateMapper.toString(executeDate));

      //  Here the hashkey depends on account + execute date 
      String sessionKey = sessionKeyBuilder.toString();
      ExportPayments exportPayments = result.get(sessionKey);
      if (exportPayments == null) {
        // Cheque groups are always non-SEPA, split-free and without currency.
        exportPayments = new ExportPayments(bankAccount, executeDate, false, null, false);
        result.put(sessionKey, exportPayments);
      }
      exportPayments.add(payment);
    }

    return result;
  }

  private static boolean isCheque(FinancePayment payment) {
    // Payments without a mode of payment are never cheques.
    return payment.getTypeOfPayment() != null && payment.getTypeOfPayment() == ModeOfPayment.CHECK;
  }

  /**
   * Creates a {@link FinancePaymentSession payment session} based on the information in the supplied {@link ExportPayments payment details}.
   *
   * @param paymentSession  The paymentSession to base the result on.
   * @param exportPayments The current details of payments.
   * @return The resulting session.
   */
  private static FinancePaymentSession createPaymentSession(FinancePaymentSession paymentSession, ExportPayments exportPayments) throws
          BusinessDomainException {

    FinancePaymentSession newPaymentSession;
    // A session that is not a generate session is cast to AdvancePaymentSession, and any other
    // type fails here.
    if (paymentSession.isGeneratePaymentSession()) {
      newPaymentSession = new GeneratePaymentSession((GeneratePaymentSession) paymentSession, exportPayments.getBankAccount(),
              exportPayments.getExecuteDate(), exportPayments.isSepa(), exportPayments.getCurrency(), exportPayments.isSplitPayment());
    } else {
      // The advance constructor takes no execute date or split flag, so those group values are not
      // passed on.
      newPaymentSession = new AdvancePaymentSession((AdvancePaymentSession) paymentSession, exportPayments.getBankAccount(), exportPayments.isSepa(), exportPayments.getCurrency());
    }
    // Payments are attached before makeReadOnly, so the session is complete when it is made
    // read-only.
    newPaymentSession.setFinancePayments(exportPayments.getPayments());
    newPaymentSession.makeReadOnly();
    return newPaymentSession;
  }

  /**
   * 1. Get the original payment session(s). 2. For each create one or more instances for exported payments. Return the combined result.
   *
   * @param paymentSessionOIDs The input oids for payment sessions to be exported.
   * @return The combined export payment sessions.
   */
  public static FinancePaymentSession[] getExportPaymentSessions(String[] paymentSessionOIDs) throws BusinessDomainException {
    List<FinancePaymentSession> resultList = new ArrayList<>();
    for (int i = 0; i < paymentSessionOIDs.length; i++) {
      // Each session is loaded without a timestamp. Results are concatenated in input order, and
      // an empty id array gives an empty result.
      FinancePaymentSession paymentSession = getFinancePaymentSession(paymentSessionOIDs[i]);
      resultList.addAll(makeExportPaymentSessions(paymentSession));
    }
    return resultList.toArray(new FinancePaymentSession[]{});
  }

  /**
   * Determines if payment files should be produced per execute date, based on the generate-payment-per-due-date setting.
   *
   * @param paymentSession The payment session to base the determination on.
   * @return True if payment files should be created per execute date.
   */
  public static boolean getCreatePaymentFilePerExecuteDate(FinancePaymentSession paymentSession) {
    boolean result;
    // Advance sessions are never split per execute date.
    if (paymentSession.isAdvancePaymentSession()) {
      // Advance Payments don't have the extra details as the others, we don't need to go any further
      result = false;
    } else {
      // Case Generate Payments
      result = new GeneratePaymentISoftware((GeneratePaymentSession) paymentSession).getGeneratePaymentPerDueDate();
    }
    return result;
  }

  /**
   * Determines the relevant execution date for a payment.
   *
   * @param paymentSession            The session for the payment.
   * @param payment                   The payment.
   * @param createPaymentFilePerExecuteDate True to use the payment's own execute date, if it has one.
   * @return The resulting date.
   */
  private static Date getExecuteDate(FinancePaymentSession paymentSession, FinancePayment payment, boolean createPaymentFilePerExecuteDate) {
    Date executeDate;
    // When the flag is off, every payment gets the session's date, so the date adds nothing to the
    // grouping.
    if (!createPaymentFilePerExecuteDate) {
      executeDate = paymentSession.getExecuteDate();
    } else {
      executeDate = payment.getExecuteDate();
      // A payment without its own execute date falls back to the session's date and joins the
      // session-date group.
      if (executeDate == null) {
        executeDate = paymentSession.getExecuteDate();
      }
    }
    return executeDate;
  }

  /**
   * Gets all the payments. 
   * 
   * @param paymentSession The session for the payments.
   * @return Flat List of the payments in the session.
   */
  public static List<FinancePayment> getPayments(FinancePaymentSession paymentSession) {
    // Each top-level payment expands to the list from FinancePaymentUtils, so the result can be
    // longer than the session's array.
    return Arrays.stream(paymentSession.getFinancePayments())
      .flatMap(p -> FinancePaymentUtils.getFinancePayments(p).stream()).collect(Collectors.toList());
  }
  
}
