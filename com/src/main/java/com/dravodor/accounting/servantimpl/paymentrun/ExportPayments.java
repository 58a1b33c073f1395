package com.dravodor.accounting.servantimpl.paymentrun;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.payment.FinancePayment;
import com.dravodor.interfaces.ICurrency;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * This holds the payments for Export.
 */
class ExportPayments {

  /**
   * Constructs an instance.
   *
   * @param bankAccount The Company's bank account for these payments.
   * @param executeDate The execution date of these payments.
   * @param isSepa      True if these payments should be exported to file format for Sepa.
   * @param currency    The currency of these payments, or null if they are not grouped per currency.
   * @param isSplitPayment True if these are split payments.
   */
  ExportPayments(BankAccount bankAccount, Date executeDate, boolean isSepa, ICurrency currency, 
          boolean isSplitPayment) {
    this.bankAccount = bankAccount;
    this.executeDate = executeDate;
    this.isSepa = isSepa;
    this.currency = currency;
    this.isSplitPayment = isSplitPayment;
    // Starts empty, so hasPayments() stays false until add() is called.
    this.payments = new ArrayList<>();
  }

  BankAccount getBankAccount() {
    return bankAccount;
  }

  Date getExecuteDate() {
    return executeDate;
  }

  boolean isSepa() {
    return isSepa;
  }
  
  boolean isSplitPayment() {
    return isSplitPayment;
  }
  
  void add(FinancePayment payment) {
    payments.add(payment);
  }

  /**
   * Null when payments are not grouped per currency; cheque groups always carry null here.
   */
  ICurrency getCurrency() {
    return currency;
  }
  
  boolean hasPayments(){
    return !payments.isEmpty();
  }

  /**
   * Returns the internal list itself, not a copy, so changes made through it change this group.
   */
  List<FinancePayment> getPayments(){
    return this.payments;
  }
  
  private final BankAccount bankAccount;
  private final Date executeDate;
  private final boolean isSepa;
  private final ICurrency currency;
  private final boolean isSplitPayment;
  private final List<FinancePayment> payments;
}
