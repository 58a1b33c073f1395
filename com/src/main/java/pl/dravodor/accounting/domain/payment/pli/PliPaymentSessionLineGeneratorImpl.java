package pl.dravodor.accounting.domain.payment.pli;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.bankaccount.BankAccountPersistencyManager;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.payment.AdvancePayment;
import com.dravodor.accounting.domain.payment.GeneratePayment;
import com.dravodor.accounting.domain.payment.GeneratePaymentRemittance;
import com.dravodor.accounting.domain.payment.PaymentHelper;
import com.dravodor.accounting.domain.payment.SplitPayment;
import com.dravodor.accounting.domain.payment.SplitPaymentHelper;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.framework.basictypes.addresses.IPostalAddress;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.framework.domain.paymentbase.Payment;
import com.dravodor.framework.domain.paymentbase.PaymentSession;
import com.dravodor.framework.paymentbase.LedgerType;
import com.dravodor.interfaces.IBankAccount;
import com.dravodor.serverbase.domain.textoutput.BigDecimalField;
import com.dravodor.serverbase.domain.textoutput.IntegerField;
import com.dravodor.serverbase.domain.textoutput.LineGenerator;
import com.dravodor.serverbase.domain.textoutput.LineSeparator;
import com.dravodor.serverbase.domain.textoutput.OutputCharacterConverter;
import com.dravodor.serverbase.domain.textoutput.OutputField;
import com.dravodor.serverbase.domain.textoutput.OutputLine;
import com.dravodor.serverbase.domain.textoutput.TextField;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Zapewnia generowanie zdefiniowana struktura pliku plików dla Bankowego Systemu PLI.
 *
 * @see pl.dravodor.accounting.domain.payment.pli
 */
public class PliPaymentSessionLineGeneratorImpl implements LineGenerator {

  /**
   * Maksymalna liczba znaków w jednej linii dla pola 'Payment Details'.
   */
  private static final int MAX_LENGHT_OF_PAYMENT_DETAILS_LINE = 35;

  /**
   * Liczba linii reprezentujących to pole przy płatności podzielonej. Payment
   * details dla płatności podzielonych (split payment) (więcej informacji tu:
   * {@link #getSplitPaymentDetails(Payment)},
   * {@link #formatSplitPaymentDetails(java.lang.String)}).
   */
  private static final int NUMBER_OF_SPLIT_PAYMENT_DETAILS_LINES = 4;

  /**
   * Maksymalna dlugosc adresu odbiorcy, wysylajacego w przelewie.
   */
  private static final int MAX_LENGTH_OF_ADDRESS_FIELD = 34;

  /**
   * Maksymalna dlugosc pola 'txt' w przelewie.
   */
  private static final int MAX_LENGTH_OF_TXT_SUBFIELD = 32;

  /**
   * Quotation mark type for PLI file
   */
  private static final String QUOTATION_MARK = String.valueOf('"');

  /**
   * Separator używany pomiędzy liniami wewnątrz jednego pola danych.
   */
  private final static String LINE_SEPARATOR = "|";

  /**
   * Separator używany pomiędzy polami danych w linii pliku ({@link com.dravodor.serverbase.domain.textoutput.LineSeparator}).
   */
  private final static LineSeparator FIELD_SEPARATOR = new LineSeparator(',');
  /**
   * Reference no separator
   */
  private static final String REFERENCE_NO_SEPARATOR_DEFAULT = ";";
  private static final String REFERENCE_NO_SEPARATOR_KRONOSPAN_PL = " ";

  /**
   * Linie danych pliku PLI.
   * Domyślnie <code>null</code>.
   *
   * @see #getDataLines()
   * @see #getEndline()
   * @see #getHeadline()
   */
  private OutputLine[] mDataLines;

  /**
   * Rodzaj sesji płatniczej - <code>true</code> dotyczy obciążeń (debit),
   * <code>false</code> - uznań (kredyt).
   */
  private final boolean mIsDirectDebit;

  /**
   * Data realizacji - wymagana przez format pliku.
   */
  private Date mExecutionDate;

  /**
   * Firma, do której należy rachunek bankowy sesji.
   * Wykorzystywana do pobrania jej adresu.
   */
  private final AccountingCompany mCompany;

  /**
   * Kod banku firmy.
   */
  private final String mCompanyBankSortingCode;

  /**
   * Numer rachunku bankowego firmy.
   */
  private final String mCompanyBankAccountNumber;

  /**
   * Numer konta bankowego (zdefiniowany w systemie Dravodor).
   */
  private final String mCompanyBankAccountCode;

  /**
   * Suma kwot przelewow.
   */
  private BigDecimal mPaymentSum;
  /**
   * Suma kodów banków odbiorców.
   */
  private BigInteger mBLZSum;
  /**
   * Suma numerów rachunków odbiorców.
   */
  private BigInteger mKontoSum;

  /**
   * Konwerter znaków szczególnych dla plików PLI.
   */
  private final OutputCharacterConverter characterConverter = new PliCharacterConverter();

  /**
   * Determines whether this paymentSessionLineGenerator is used for
   * generating files for Kronospan PL. Kronospan PL has a different
   * referenceNumberSeparator, so one has to do some additional steps.
   */
  private final boolean isKronospanPL;

  /**
   * Tworzy linie danych dla płatności z podanych sesji płatniczych.
   *
   * @param paymentSessions Sesje płatnicze, dla których ma zostać wygenerowany plik.
   */
  public PliPaymentSessionLineGeneratorImpl(PaymentSession[] paymentSessions) {
    // Debit or credit kind, execution date and company bank account come only from the first
    // session. An empty array throws ArrayIndexOutOfBoundsException.
    mIsDirectDebit = PaymentHelper.isDirectDebit(paymentSessions[0]);

    mExecutionDate = paymentSessions[0].getExecuteDate();
    // Without an execution date, the creation date is used as the value date in field 1.
    if (mExecutionDate == null) {
      mExecutionDate = paymentSessions[0].getCreationDate();
    }

    mPaymentSum = BigDecimalMapper.ZERO;
    mBLZSum = BigInteger.ZERO;
    mKontoSum = BigInteger.ZERO;

    IBankAccount ibankAccount = paymentSessions[0].getIBankAccount();

    mCompany = ibankAccount.getCompany();

    // When set, reference numbers are separated by a space instead of ';'.
    isKronospanPL = ibankAccount.getCompany().getJurisdictionType() == JurisdictionType.PL && ISoftware.isKronospan();

    // Brought to the same 8-character, '0'-filled form used for field 3.
    mCompanyBankSortingCode = new TextField(
            8, '0', true, 0,
            ibankAccount.getBankSortingCode()).getAsString();

    mCompanyBankAccountNumber = ibankAccount.getBankAccountNumber();

    BankAccountPersistencyManager bankAccountPersistencyManager =
            UtilitiesManager.getBean("bankAccountPersistencyManager", BankAccountPersistencyManager.class);
    BankAccount bankAccount = bankAccountPersistencyManager.getBankAccount(ibankAccount.getObjectid());
    // This ledger account code appears in parentheses in every payment's reference text.
    mCompanyBankAccountCode = bankAccount.getNominalAccount().getNominalLedgerAccount().getCode();

    Payment[] payments;
    List<Payment> paymentList = new ArrayList<>();

    for (int i = 0; i < paymentSessions.length; i++) {
      payments = PaymentHelper.getPayments(paymentSessions[i], mIsDirectDebit);

      for (int j = 0; j < payments.length; j++) {
        paymentList.add(payments[j]);

        mPaymentSum = mPaymentSum.add(payments[j].getAmount());
        mBLZSum = mBLZSum.add(new BigInteger(
                StringMapper.makeDecimalString(payments[j].getBankSortingCode())));
        mKontoSum = mKontoSum.add(new BigInteger(
                StringMapper.makeDecimalString(payments[j].getBankAccountNumber())));
      }
    }

    // With no payments, mDataLines stays null and getDataLines returns null.
    if (!paymentList.isEmpty()) {
      // Lines are built after sorting, so file order follows PliPaymentSessionComparator. The list
      // is sorted in place.
      paymentList = sortPaymentList(paymentList);

      mDataLines = new OutputLine[paymentList.size()];

      Iterator<Payment> it = paymentList.iterator();
      int i = 0;
      while (it.hasNext()) {
        mDataLines[i] = createPaymentLine(it.next());
        i++;
      }
    }
  }

  /**
   * Sortuje listę płatności do eksportu. Kryteria sortowania definiuje
   * {@link PliPaymentSessionComparator}.
   *
   * @param list Lista płatności do sortowania.
   */
  private List<Payment> sortPaymentList(List<Payment> list) {
    Collections.sort(list, PliPaymentSessionComparator.getPliPaymentSessionComparator());
    return list;
  }

  /**
   * Szuka w tekście znaków mogących zakłócić poprawność pliku csv i zamienia
   * je na inne.
   */
  private String getCheckedFieldValue(String value) {
    // Null or empty input gives an empty string. Quotes become apostrophes and commas become
    // spaces because text fields are wrapped in quotes and fields are split on ','. Newlines
    // become '|', the separator between lines inside one field.
    if (StringMapper.isNullString(value)) {
      return "";
    }

    // Znak cudzysłowu zastępujemy pojedynczym apostrofem
    value = value.replace(QUOTATION_MARK, "'");
    // Eliminujemy przecinki
    value = value.replace(',', ' ');
    // Backspace
    value = value.replace('\b', ' ');
    // Tabulator
    value = value.replace('\t', ' ');
    // Znak nowego wiersza
    value = value.replace('\n', '|');
    // New page
    value = value.replace('\f', ' ');
    // Carriage Return
    value = value.replace('\r', ' ');
    // Backslash
    value = value.replace('\\', ' ');

    return characterConverter.convert(value);
  }

  /**
   * Creates the payment line for a single payment.
   */
  private OutputLine createPaymentLine(Payment payment) {
    List<OutputField> fieldList = new LinkedList<>();

    int transactionType = 110;
    if (mIsDirectDebit) {
      transactionType = 220;
    }
    // 0 [TYP] integer numeric(3) 110 - uznanie, 220 obciążenie
    fieldList.add(new IntegerField(3, '0', false, transactionType));
    fieldList.add(FIELD_SEPARATOR);

    // 1 [data_waluty] (yyyymmdd) text char(8)
    String text = new SimpleDateFormat("yyyyMMdd").format(mExecutionDate);
    fieldList.add(new TextField(8, ' ', true, 0, text));
    fieldList.add(FIELD_SEPARATOR);

    // 2 [kwota] (w groszach) numeric(15)
    BigDecimalField amount = new BigDecimalField(15, '0', false, 0, ' ',
            payment.getAmount().setScale(2).multiply(BigDecimal.valueOf(100)));
    fieldList.add( amount );
    fieldList.add(FIELD_SEPARATOR);

    // 3 [bank2] numeric(8) Numer banku nadawcy
    fieldList.add(new TextField(8, '0', true, 0, mCompanyBankSortingCode));
    fieldList.add(FIELD_SEPARATOR);

    // 4 [kodwaluty] domyślnie 0 integer numeric(1)
    fieldList.add(new IntegerField(1, '0', false, 0));
    fieldList.add(FIELD_SEPARATOR);

    // 5 RACH1 numer rachunku firmy
    text = QUOTATION_MARK.concat(mCompanyBankAccountNumber).concat(QUOTATION_MARK);
    fieldList.add(new TextField(text));
    fieldList.add(FIELD_SEPARATOR);

    // 6 RACH2 numer rachunku odbiorcy
    text = QUOTATION_MARK.concat(payment.getBankAccountNumber()).concat(QUOTATION_MARK);
    fieldList.add(new TextField(text));
    fieldList.add(FIELD_SEPARATOR);

    // 7 PaPocztowy firma
    fieldList.add(new TextField(getAddressString(mCompany.getCurrentAddress().getPostalAddress())));
    fieldList.add(FIELD_SEPARATOR);

    // 8 AdPocztowy adres odbiorcy
    fieldList.add(new TextField(getAddressString(payment.getPostalAddress())));
    fieldList.add(FIELD_SEPARATOR);

    // 9 Kod waluty, domyślnie 0
    fieldList.add(new IntegerField(1, '0', false, 0));
    fieldList.add(FIELD_SEPARATOR);

    // 10 Bank2 numer banku odbiorcy
    fieldList.add(new TextField(8, '0', true, 0, payment.getBankSortingCode()));
    fieldList.add(FIELD_SEPARATOR);

    // 11 Szczegóły płatności
    fieldList.add(new TextField(getPaymentDetails(payment)));
    fieldList.add(FIELD_SEPARATOR);

    // 12 IdPlatn puste
    fieldList.add(new TextField(2, '"', true, 0, QUOTATION_MARK));
    fieldList.add(FIELD_SEPARATOR);

    // 13 IdOdb puste
    fieldList.add(new TextField(2, '"', true, 0, QUOTATION_MARK));
    fieldList.add(FIELD_SEPARATOR);

    // 14 Konto z planu kont, puste
    text = "";
    fieldList.add(new TextField(text));

    // 15 Rodzaj operacji
    if (transactionType == 110) {
      if (isSplitPayment(payment)) {
        text = "53";
      } else {
        text = "51";
      }
    }
    else if (transactionType == 220) {
      text = "01";
    }

    fieldList.add(new TextField(QUOTATION_MARK.concat(text).concat(QUOTATION_MARK)));
    fieldList.add(FIELD_SEPARATOR);

    // 16 NazwaOOP puste
    fieldList.add(new TextField(2, '"', true, 0, QUOTATION_MARK));

    OutputField[] result = new OutputField[fieldList.size()];
    fieldList.toArray(result);
    return new OutputLine(result);
  }

  /**
   * Zwraca sformatowany adres.
   * -name1|name2|street|postalCode town
   *
   * @param postalAddress
   */
  private String getAddressString(IPostalAddress postalAddress) {
    // The name must not be null, since its length is read.
    String name = postalAddress.getName();
    String nameLine1 = name;
    String nameLine2 = "";

    // podzielenie nazwy na dwa pola
    if (name.length() > MAX_LENGTH_OF_ADDRESS_FIELD) {
      // The remainder goes whole into the second line. For example, 50 characters give 34 + 16.
      nameLine1 = name.substring(0, MAX_LENGTH_OF_ADDRESS_FIELD);
      nameLine2 = name.substring(MAX_LENGTH_OF_ADDRESS_FIELD);
    }

    String street = new TextField(MAX_LENGTH_OF_ADDRESS_FIELD,
            '0', true, 0, postalAddress.getStreet()).getText();

    String postalCodeAndTown = new TextField(MAX_LENGTH_OF_ADDRESS_FIELD,
            '0', true, 0, postalAddress.getPostalCode() + " " + postalAddress.getTown()).getText();

    // Checked after joining, so a newline inside any part also becomes '|' and adds a line. Quotes
    // are added after the check, so embedded quotes cannot close them.
    String result = getCheckedFieldValue(nameLine1.concat(LINE_SEPARATOR)
            .concat(nameLine2).concat(LINE_SEPARATOR).concat(street)
            .concat(LINE_SEPARATOR).concat(postalCodeAndTown));

    return formatTextField(result);
  }

  /**
   * Zwraca sformatowane referencje płatności (nr rachunku, oddział, faktury).
   * Pilnuje by poszczególne numery nie dzieliły się między liniami.
   *
   * @see #getReferenceNos(AdvancePayment)
   */
  private String getPaymentPurpose(Payment payment) {
    // Types other than these three give empty details, which formatTextField leaves unquoted.
    switch(payment.getType()) {
      case GENERATE_PAYMENT: {
        return getReferenceNos((GeneratePayment) payment);
      }
      case ADVANCE_PAYMENT: {
        return getReferenceNos((AdvancePayment) payment);
      }
      case SPLIT_PAYMENT: {
        return getReferenceNos(((SplitPayment) payment).getGeneratePayment());
      }
      default: {
        return "";
      }
    }
  }

  /**
   * Get reference nos
   */
  private String getReferenceNos(GeneratePayment generatePayment) {
    // array of reference nos
    GeneratePaymentRemittance[] remittances = generatePayment.getGeneratePaymentRemittances();

    String endString = "...";
    String referenceNoSeparator = isKronospanPL ? REFERENCE_NO_SEPARATOR_KRONOSPAN_PL : REFERENCE_NO_SEPARATOR_DEFAULT;

    // reference ids lines array to return
    String referenceIDs[] = new String[4];
    // This line can exceed 35 characters; getReferenceLine cuts it.
    referenceIDs[0] = generatePayment.getPersonalAccount().getShortAddress() + referenceNoSeparator + "(" + mCompanyBankAccountCode + ")";
    referenceIDs[1] = "";
    referenceIDs[2] = "";
    referenceIDs[3] = "";

    // line of referece nos
    String refno = "";

    for (int i = 0; i < remittances.length; i++) {
      refno = remittances[i].getOpenItem().getReferenceNumber().concat(referenceNoSeparator);

      // First-fit packing: each reference plus its separator goes to the first of lines 1 to 3
      // where the total stays under 35 characters. A later short number can therefore land on an
      // earlier line than a longer one before it. With 7-character entries like "FV/123;", line 1
      // takes four (28 characters), and a fifth would reach 35 and moves on.
      if ((referenceIDs[1].length() + refno.length()) < MAX_LENGHT_OF_PAYMENT_DETAILS_LINE) {
        referenceIDs[1] = referenceIDs[1].concat(refno);
      }
      else if ((referenceIDs[2].length() + refno.length()) < MAX_LENGHT_OF_PAYMENT_DETAILS_LINE) {
        referenceIDs[2] = referenceIDs[2].concat(refno);
      }
      else if ((referenceIDs[3].length() + refno.length() + endString.length()) < MAX_LENGHT_OF_PAYMENT_DETAILS_LINE) {
        referenceIDs[3] = referenceIDs[3].concat(refno);
      } else {
        referenceIDs[3] = referenceIDs[3].concat(endString);
        break;
      }
    }
    return getReferenceLine(referenceIDs);
  }

  /**
   * Does nearly the same as {@link #getReferenceNos(GeneratePayment)} but for advance
   * Payments
   */
  private String getReferenceNos(AdvancePayment advancePayment) {
    // reference ids lines array to return
    String referenceIDs[] = new String[3];
    // for personal account show short address otherwise show account name
    if (advancePayment.getLedgerType().value() == LedgerType._PERSONAL_LEDGER) {
      referenceIDs[0] = advancePayment.getPersonalAccount().getShortAddress();
    }
    else {
      referenceIDs[0] = advancePayment.getNominalAccount().getShortName();
    }
    referenceIDs[1] = "(" + mCompanyBankAccountCode + ")";
    referenceIDs[2] = advancePayment.getReferenceNumber();

    return getReferenceLine(referenceIDs);
  }

  /**
   * Simply adds a referenceline for all referenceIDs to one String that will later be added to the paymentLine
   */
  private String getReferenceLine(String referenceIDs[]) {
    StringBuilder line = new StringBuilder();

    // Overlong entries are cut to 35 in the caller's array itself. Entries are joined with '|'
    // with no trailing separator, and a null entry throws NullPointerException.
    for (int i = 0; i < referenceIDs.length; i++) {
      // trim line to MAX_LENGHT_OF_PAYMENT_DETAILS_LINE
      if (referenceIDs[i].length() > MAX_LENGHT_OF_PAYMENT_DETAILS_LINE) {
        referenceIDs[i] = referenceIDs[i].substring(0, MAX_LENGHT_OF_PAYMENT_DETAILS_LINE);
      }

      line.append(referenceIDs[i]);

      if (i < (referenceIDs.length - 1)) {
        line.append(LINE_SEPARATOR);
      }
    }

    return line.toString();
  }

  /**
   * Returns the data lines of this paymentSessionLine.
   */
  @Override
  public OutputLine[] getDataLines() {
    return mDataLines;
  }

  /**
   * Metoda niewykorzystywana dla potrzeb pli.
   * Zwraca zawsze <code>null</code>.
   */
  @Override
  public OutputLine getEndline() {
    // The file has only data lines, so head and end lines are null.
    return null;
  }

  /**
   * Metoda niewykorzystywana dla potrzeb pli.
   * Zwraca zawsze <code>null</code>.
   */
  @Override
  public OutputLine getHeadline() {
    return null;
  }

  /**
   * Returns true if given payment is part of splitpayment.
   */
  private boolean isSplitPayment(Payment payment) {
    // True for a generate payment flagged as split and for a split payment wrapping one. Advance
    // payments are never split.
    return getGeneratePayment(payment) != null && getGeneratePayment(payment).isSplitPayment();
  }

  /**
   * Get split payment details
   */
  private String getSplitPaymentDetails(Payment payment) {
    String splitPaymentDetails = getSplitPaymentDetails(getGeneratePayment(payment));
    return formatSplitPaymentDetails(splitPaymentDetails);
  }

  /**
   * Return split payment or a generate payment for a payment
   */
  private GeneratePayment getGeneratePayment(Payment payment) {
    switch(payment.getType()) {
      case GENERATE_PAYMENT: {
        return (GeneratePayment) payment;
      }
      case SPLIT_PAYMENT: {
        return ((SplitPayment) payment).getGeneratePayment();
      }
      default: {
        return null;
      }
    }
  }


  /**
   * Get split payment details. Format of string: <br>
   * ------------------------------------- <br>
   * /VAT/vatValueOfInvoiceWithComma/IDC/vatNumberOfReceiver/INV/invoiceNumber
   * /TXT/shortAddress (bankAccountCode)
   */
  private String getSplitPaymentDetails(GeneratePayment generatePayment) {
    StringBuilder paymentDetails = new StringBuilder();

    paymentDetails.append("/VAT/");
    // The VAT is appended without getCheckedFieldValue, which would turn its decimal comma into a
    // space. The quotes added later by getPaymentDetails keep that comma from acting as a field
    // separator.
    paymentDetails.append(getSplitPaymentVAT(generatePayment));
    paymentDetails.append("/IDC/");
    paymentDetails.append(getCheckedFieldValue(getTaxNumber(generatePayment)));
    paymentDetails.append("/INV/");
    paymentDetails.append(getCheckedFieldValue(getSplitPaymentInvoiceNumber(generatePayment)));
    paymentDetails.append("/TXT/");
    paymentDetails.append(getCheckedFieldValue(getTxtSubfieldValue(generatePayment)));

    return paymentDetails.toString();
  }

  /**
   * Get tax number of a generatepayment
   */
  private String getTaxNumber(GeneratePayment generatePayment) {
    // Only the first remittance is read; a payment without remittances throws
    // ArrayIndexOutOfBoundsException.
    return SplitPaymentHelper.getTaxNumber(
            generatePayment.getGeneratePaymentRemittances()[0].getOpenItem());
  }

  /**
   * Splits the payment details into lines of at most
   * MAX_LENGHT_OF_PAYMENT_DETAILS_LINE characters, each followed by
   * LINE_SEPARATOR, and pads with empty lines.
   *
   * @param paymentDetails
   */
  private String formatSplitPaymentDetails(String paymentDetails) {
    String[] splittedPaymentDetails = StringMapper.split(paymentDetails, MAX_LENGHT_OF_PAYMENT_DETAILS_LINE);

    StringBuilder paymentDetailsSection = new StringBuilder();
    int currentNumberOfLines = 0;
    for (int i = 0; i < splittedPaymentDetails.length; i++) {
      paymentDetailsSection.append(splittedPaymentDetails[i]);
      paymentDetailsSection.append(LINE_SEPARATOR);
      currentNumberOfLines++;
    }

    // Each piece already ends with '|', so padding stops at three separators. One piece gives
    // "a|||" and two give "a|b||", four lines each. Four or more pieces get no padding and are not
    // cut.
    for (int i = currentNumberOfLines; i < NUMBER_OF_SPLIT_PAYMENT_DETAILS_LINES - 1; i++) {
      paymentDetailsSection.append(LINE_SEPARATOR);
    }

    return paymentDetailsSection.toString();
  }

  /**
   * Returns the invoice number of the invoice paid by the split payment (generate payment):
   * its KSeF number, or its reference number if it has no KSeF number.
   */
  private String getSplitPaymentInvoiceNumber(GeneratePayment generatePayment) {
    OpenItem invoice = getSplitPaymentInvoice(generatePayment);
    return !StringMapper.isNullString(invoice.getKsefNumber()) ? invoice.getKsefNumber() : invoice.getReferenceNumber();
  }

  /**
   * Returns the invoice paid by the split payment (generate payment)
   */
  private OpenItem getSplitPaymentInvoice(GeneratePayment generatePayment) {
    return generatePayment.getGeneratePaymentRemittances()[0].getOpenItem();
  }

  /**
   * Returns VAT of the split payment (payment base amount) with substituted dots with commas
   */
  private String getSplitPaymentVAT(GeneratePayment generatePayment) {
    // setScale(2) without rounding throws ArithmeticException for more than two decimals. For
    // example, 1234.5 becomes "1234,50".
    String splitPaymentVAT = BigDecimalMapper.toString(generatePayment.getSplitPaymentBaseVatAmount().setScale(2));
    return StringMapper.replaceSubString(splitPaymentVAT, ".", ",");
  }

  /**
   * For SplitPayments, we need to call these two methods differently.
   *
   * @see #getPaymentPurpose(Payment)
   * @see #getSplitPaymentDetails(Payment)
   *
   * @param payment
   */
  private String getPaymentDetails(Payment payment) {
    // Split details escape each subfield themselves, while other details are escaped as a whole.
    String paymentDetails = isSplitPayment(payment) ? getSplitPaymentDetails(payment) : getCheckedFieldValue(getPaymentPurpose(payment));
    return formatTextField(paymentDetails);
  }

  /**
   * Otacza niepusty tekst cudzysłowami, pusty zamienia na "".
   */
  private String formatTextField(String textField) {
    // Null or empty text yields an empty string, not a quoted pair.
    return StringMapper.isNullString(textField) ? "" : QUOTATION_MARK.concat(textField).concat(QUOTATION_MARK);
  }

  private String getTxtSubfieldValue(GeneratePayment generatePayment) {
    String shortAddress = StringMapper.toStringWithTrim(generatePayment.getPersonalAccount().getShortAddress());
    String bankAccountCode = " (" + StringMapper.toStringWithTrim(mCompanyBankAccountCode) + ")";
    int txtFieldLength = shortAddress.length() + bankAccountCode.length();

    if (txtFieldLength <= MAX_LENGTH_OF_TXT_SUBFIELD) {
      return shortAddress + bankAccountCode;
    }
    // Example: a 30-character short address with " (1234)" is 37 long, so diff is 5. The address
    // is cut to 25 and the account code stays whole.
    int diffLength = txtFieldLength - MAX_LENGTH_OF_TXT_SUBFIELD;

    // skracamy krotki adres tak, aby kod konta bankowego zmiescil sie w calosci
    if (shortAddress.length() > diffLength) {
      String subShortAddress = shortAddress.substring(0, shortAddress.length() - diffLength);
      return subShortAddress + bankAccountCode;
    }
    //jakby shortAddress i bankAccountCode bylyby na siebie kiepsko dobrane
    String txtField = shortAddress + bankAccountCode;
    return txtField.substring(0, MAX_LENGTH_OF_TXT_SUBFIELD);
  }

}
