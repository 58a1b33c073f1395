package at.dravodor.accounting.domain.payment.paymul;

import com.dravodor.accounting.domain.payment.GeneratePaymentSession;
import com.dravodor.accounting.domain.payment.PaymentHelper;
import com.dravodor.accounting.domain.payment.dtaus.SplitEcTransfer;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.paymentbase.Payment;
import com.dravodor.framework.domain.paymentbase.PaymentSession;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Writes the AZV variant of the PAYMUL message by overriding the segment builders of
 * V3SegmentGenerator. Every payment gets its own level B group.
 */
public class PaymulAZVSegmentGenerator extends V3SegmentGenerator {

    /**
     * @param exporter the paymul exporter to be given to the segment generator.
     */
    public PaymulAZVSegmentGenerator(
        PaymulPaymentExporter exporter
    ) {
        super(exporter);
    }

    /**
     * Collects the payments of the session, splitting EC transfers if the session allows it.
     *
     * @return the payments to export - don't care if national or foreign bank account.
     */
    protected Payment[] getPayments(
        PaymentSession session
    )
        throws BusinessDomainException {
        // EC transfers are split only when the session is a GeneratePaymentSession with splitting
        // switched on. Any other session type passes false.
        boolean splittEUStandardAllowed = false;
        if (session instanceof GeneratePaymentSession) {
            splittEUStandardAllowed = ((GeneratePaymentSession) session).getSplitEcTransfer();
        }
        return SplitEcTransfer.splitEcTransfers(session.getPaymentsForBacs(), splittEUStandardAllowed);
    }

    /**
     * building the PAYMUL messages segments:
     * -----------------------------
     * CNT+2:test sessionpaymul.paymentcount'
     * -----------------------------
     *
     * @return the segment in question
     */
    protected Segment makeCNT2(
        Payment[] paymentsSorted
    ) {
        // create the segment
        Segment result = new Segment(
            "CNT"
            ,
            new SegmentElementGroup(new SegmentElementObject[] {new SegmentElement("2"), new SegmentElement(Integer.toString(paymentsSorted.length))})
        );

        // done
        return result;
    }

    /**
     * building the PAYMUL messages segments:
     * -----------------------------
     * LEVEL B - one per payment in AZV
     *
     * @param payments the list of payment to convert.
     *
     * @return the segment group in question
     */
    protected SegmentGroup makeLevelB(
        Payment[] payments
    )
        throws BusinessDomainException {
        // create the output array
        SegmentObject[] a = new SegmentObject[payments.length];

        // Each payment is wrapped alone in group 4 and numbered from 1. For example, three
        // payments get positions 1, 2 and 3.
        for (int i = 0; i < payments.length; i++) {
            Payment p = payments[i];
            a[i] = makeGroup4(
                new Payment[] {p}
                , i + 1
            );
        }

        // create the segment
        SegmentGroup result = new SegmentGroup(a);

        // done
        return result;
    }

    /**
     * building the PAYMUL messages segments:
     * -----------------------------
     * BUS+:IN::TRF'
     * -----------------------------
     *
     * @return the segment in question
     */
    protected Segment makeBUS() {
        // create the segment
        Segment result = new Segment(
            "BUS", new SegmentElementObject[] {
                new SegmentElement("")
                , new SegmentElement("IN")
                , new SegmentElement("")
                , new SegmentElementGroup(new SegmentElementObject[] {new SegmentElement("TRF")})
            }
        );

        // done
        return result;
    }

    /**
     * building the PAYMUL messages segments:
     * -----------------------------
     * FCA+14'
     * -----------------------------
     *
     * @return the segment in question
     */
    protected Segment makeFCA() {
        // create the segment
        Segment result = new Segment("FCA", new SegmentElementObject[] {new SegmentElement("14")});

        // done
        return result;
    }

    /**
     * building the PAYMUL messages segments:
     * -----------------------------
     * group 5
     *
     * @param payments the list of payment to convert.
     *
     * @return the segment group in question
     */
    protected SegmentGroup makeGroup5(
        Payment[] payments
    ) {
        // create the segments
        Payment p = payments[0];

        // payment total
        String paymentText = BigDecimalMapper.toString(
            roundAmount(
                p.getAmount()
                , p.getCurrency()
            )
        );
        // Only the first payment is read, so the array must hold at least one. The amount is
        // rounded by the payment's own currency, the one whose code is written beside it.
        String currencySwift = p.getCurrency().getSwift();
        Segment moa = new Segment(
            "MOA"
            ,
            new SegmentElementGroup(new SegmentElementObject[] {new SegmentElement("9"), new SegmentElement(paymentText), new SegmentElement(currencySwift)})
        );

        // create the group
        SegmentGroup result = new SegmentGroup(new SegmentObject[] {moa});

        // done
        return result;
    }

    /**
     * building the PAYMUL messages segments:
     * -----------------------------
     * group 8
     *
     * @param payments the list of payment to convert.
     *
     * @return the segment group in question
     */
    protected SegmentGroup makeGroup8(
        Payment[] payments
    ) {
        // create the segments
        Payment p = payments[0];
        // EU-standard payments get COL and all others get SIN.
        String weisung = p.getIsEUStandard() ? "COL" : "SIN";
        Segment inp = new Segment(
            "INP"
            , new SegmentElementObject[] {
                new SegmentElement("")
                ,
                new SegmentElementGroup(new SegmentElementObject[] {new SegmentElement("1"), new SegmentElement(weisung), new SegmentElement("ABO"), new SegmentElement("137")})
            }
        );

        // create the group
        SegmentGroup result = new SegmentGroup(new SegmentObject[] {inp});

        // done
        return result;
    }

    /**
     * building the PAYMUL messages segments:
     * -----------------------------
     * "SEQ++position'
     *
     * @param payment the payment to convert.
     * @param pos     the position of the payment.
     *
     * @return the segment in question
     */
    protected Segment makeSEQ(
        Payment payment
        , int pos
    ) {
        // create the segment
        Segment result = new Segment(
            "SEQ"
            , new SegmentElementObject[] {
                new SegmentElement("")
                , new SegmentElementGroup(new SegmentElementObject[] {new SegmentElement(Integer.toString(pos))})
            }
        );

        // done
        return result;
    }

    /**
     * building the PAYMUL messages segments:
     * -----------------------------
     * "MOA+9:amount:currency'
     *
     * @param payment the payment to convert
     *
     * @return the segment in question
     */
    protected Segment makeMOA(
        Payment payment
    ) {
        // create the segment
        String paymentText = BigDecimalMapper.toString(
            roundAmount(
                payment.getAmount()
                , payment.getCurrency()
            )
        );
        // Here the amount is rounded by the payment's own currency, the same one whose code is
        // written.
        String currencySwift = payment.getCurrency().getSwift();
        Segment result = new Segment(
            "MOA"
            ,
            new SegmentElementGroup(new SegmentElementObject[] {new SegmentElement("9"), new SegmentElement(paymentText), new SegmentElement(currencySwift)})
        );

        // done
        return result;
    }

    /**
     * building the PAYMUL messages segments:
     * -----------------------------
     * RFF+CR is not written for AZV.
     *
     * @return always null
     */
    protected Segment makeRFF_CR(
        Payment payment
    ) {
        return null;
    }

    /**
     * building the PAYMUL messages segments:
     * -----------------------------
     * group 12
     *
     * @param payment the payment to convert.
     *
     * @return the segment group in question
     */
    protected SegmentGroup makeGroup12(
        Payment payment
    ) {
        // get info - which bank to use?
        SegmentElement[] paDataGroup = super.makePADataGroup(payment);
        // The first two elements from makePADataGroup follow the account number in the account
        // group, so that call must return at least two elements.
        SegmentElement field1 = paDataGroup[0];
        SegmentElement field2 = paDataGroup[1];

        String accountNumber = "";
        String bankCode = "";
        String tableQualifier = "";
        String respAgency = "";
        String nationalBankCode = "";
        String bankName = trimString(
            mConverter.convert(payment.getBankName())
            , 70
        );
        // Stays null unless the national-account branch below sets it, so only that branch writes
        // a country element.
        String countryCode = null;

        // check the various cases
        if (payment.getIsEUStandard()) {
            // iban
            accountNumber = PaymentHelper.getIbanForElectronicFormat(payment.getShortAddressOwner());
            bankCode = payment.getSwift();
            tableQualifier = "25";
            respAgency = "5";
            nationalBankCode = "";
        }
        else if (StringMapper.isNullString(payment.getShortAddressOwner())) {
            // short (national) account
            accountNumber = payment.getBankAccountNumber();

            if (!StringMapper.isNullString(payment.getSwift())) {
                // A leading "//" is stripped from the bank code, so "//123456789" becomes
                // "123456789". The table qualifier is 43 for a US bank and 44 otherwise, and the
                // agency is 114.
                if (payment.getSwift().startsWith("//")) {
                    bankCode = payment.getSwift().substring(2);

                    if ("US".equalsIgnoreCase(payment.getBankCountry().getIsoCode())) {
                        tableQualifier = "43";
                    }
                    else {
                        tableQualifier = "44";
                    }

                    respAgency = "114";
                }
                else if (payment.getSwift().startsWith("++")) {
                    bankCode = payment.getSwift().substring(2);
                    tableQualifier = "25";
                    respAgency = "19";
                }
                else {
                    bankCode = payment.getSwift();
                    tableQualifier = "25";
                    respAgency = "5";
                }

                nationalBankCode = "";
            }
            else {
                bankCode = "";
                tableQualifier = "";
                respAgency = "";
                nationalBankCode = payment.getBankSortingCode();
            }

            // in order for the country to appear we must enter a country
            countryCode = payment.getBankCountry().getIsoCode();
        }
        else {
            // iban taken from the short address owner
            accountNumber = PaymentHelper.getIbanForElectronicFormat(payment.getShortAddressOwner());
            bankCode = payment.getSwift();

            if (StringMapper.isNullString(bankCode)) {
                tableQualifier = "";
                respAgency = "";
            }
            else {
                tableQualifier = "25";
                respAgency = "5";
            }

            nationalBankCode = "";
        }

        // Each value is cut to its field's maximum length: account 35, bank code 11, qualifier 3,
        // agency 3, national code 17, bank name 70, country 3.
        accountNumber = trimString(
            accountNumber
            , 35
        );
        bankCode = trimString(
            bankCode
            , 11
        );
        tableQualifier = trimString(
            tableQualifier
            , 3
        );
        respAgency = trimString(
            respAgency
            , 3
        );
        nationalBankCode = trimString(
            nationalBankCode
            , 17
        );
        bankName = trimString(
            mConverter.convert(payment.getBankName())
            , 70
        );
        countryCode = trimString(
            countryCode
            , 3
        );

        SegmentElement countryCodeElement = null;

        if (!StringMapper.isNullString(countryCode)) {
            countryCodeElement = new SegmentElement(countryCode);
        }

        // assemble the structure
        SegmentElement qualifier = new SegmentElement(getGroup12Qualifier());
        SegmentElementGroup accountGroup = new SegmentElementGroup(
            new SegmentElement[] {new SegmentElement(accountNumber), field1, field2}
        );
        // The bank fields are collected from last to first. Once one field is non-empty, every
        // earlier field is also added, even when empty, so the positions hold. Trailing empty
        // fields are dropped. For example, a BIC with 25/5 and no name gives [BIC, 25, 5].
        List<SegmentElement> bankElementList = new LinkedList<SegmentElement>();
        boolean addEmpty = false;

        if (!StringMapper.isNullString(bankName)) {
            bankElementList.add(new SegmentElement(bankName));
            bankElementList.add(new SegmentElement(""));
            bankElementList.add(new SegmentElement(""));
            addEmpty = true;
        }

        // national bank code, if swift empty
        if (addEmpty || !StringMapper.isNullString(nationalBankCode)) {
            bankElementList.add(new SegmentElement(nationalBankCode));
            addEmpty = true;
        }

        // responsible agency
        if (addEmpty || !StringMapper.isNullString(respAgency)) {
            bankElementList.add(new SegmentElement(respAgency));
            addEmpty = true;
        }

        // table qualifier
        if (addEmpty || !StringMapper.isNullString(tableQualifier)) {
            bankElementList.add(new SegmentElement(tableQualifier));
            addEmpty = true;
        }

        // swift
        if (addEmpty || !StringMapper.isNullString(bankCode)) {
            bankElementList.add(new SegmentElement(bankCode));
            addEmpty = true;
        }

        // After reversing, the order is bank code, qualifier, agency, national code, two empty
        // fields, bank name.
        Collections.reverse(
            bankElementList
        );

        SegmentElementGroup bankGroup = null;

        if (!bankElementList.isEmpty()) {
            SegmentElement[] bankA = new SegmentElement[bankElementList.size()];
            bankElementList.toArray(
                bankA
            );
            bankGroup = new SegmentElementGroup(bankA);
        }

        // create the segment
        List<SegmentElementObject> groupList = new ArrayList<SegmentElementObject>(4);
        groupList.add(qualifier);
        groupList.add(accountGroup);

        // When a country is present, the bank group is added even if null, so that the country
        // element stays in fourth place.
        if ((bankGroup != null) || (countryCodeElement != null)) {
            groupList.add(bankGroup);
        }

        if (countryCodeElement != null) {
            groupList.add(countryCodeElement);
        }

        SegmentElementObject[] sea = new SegmentElementObject[groupList.size()];
        groupList.toArray(
            sea
        );

        Segment fii = new Segment(
            "FII"
            , sea
        );

        // create the group
        SegmentGroup result = new SegmentGroup(new SegmentObject[] {fii});

        // done
        return result;
    }

    /**
     * the qualifier for group 12, will it be BF for AZV or BF+ for V3?
     *
     * @return BF
     */
    protected String getGroup12Qualifier() {
        return "BF";
    }

    /**
     * building the PAYMUL messages segments:
     * -----------------------------
     * group 15
     *
     * @param payment the payment to convert.
     *
     * @return the segment group in question
     */
    protected SegmentGroup makeGroup15(
        Payment payment
    ) {
        // Group 15 is written only for non-EU payments. For EU-standard payments the method
        // returns null.
        SegmentGroup result = null;

        // can only be none-EU
        if (!payment.getIsEUStandard()) {
            Segment gis = new Segment(
                "GIS"
                , new SegmentElementObject[] {
                    new SegmentElementGroup(
                        new SegmentElement[] {
                            new SegmentElement("1")
                            , new SegmentElement("ONB")
                            , new SegmentElement("137")
                            , new SegmentElement("003")
                        }
                    )
                }
            );

            // the result
            result = new SegmentGroup(new SegmentObject[] {gis});
        }

        // done
        return result;
    }

    /**
     * The number of lines for free text data within group 10 - 4 for AZV.
     */
    protected int getMaxLinesFreeText() {
        return 4;
    }

    /**
     * The maximum  length of a line of free text data within group 10 - 35 for AZV.
     */
    protected int getMaxLinesLengthFreeText() {
        return 35;
    }
}
