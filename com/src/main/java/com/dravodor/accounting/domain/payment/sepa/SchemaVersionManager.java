/*
 * Chooses which SEPA or ISO payment-file schema version to use for one schema type, bank account
 * and execution date. A marker in the bank account note can force a version. Otherwise the version
 * whose date window contains the execution date is taken, and a global ISoftware setting can step
 * it back one version. Versions are chained to their predecessors, so each window runs from the
 * day after the predecessor's validUntil to its own validUntil. The windows of one type follow
 * each other without gaps from the minimum date to the maximum date.
 */
package com.dravodor.accounting.domain.payment.sepa;

import com.infor.igf.core.util.StringUtil;
import com.dravodor.accounting.domain.payment.FinancePaymentSession;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.interfaces.IBankAccount;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;

import java.util.Arrays;
import java.util.Date;
import java.util.regex.Pattern;

public class SchemaVersionManager {

    /**
     * The only date that isValid tests against the version windows; it is fixed for the lifetime
     * of the manager.
     */
    private final Date executeDate;

    private final IBankAccount bankAccount;

    private final SchemaType schemaType;

    public enum SchemaType {
        SEPA_ISO,
        SEPA_DE,
        SEPA_IT,
        SEPA_AT,
        SEPA_CH,
        ISO_FOREIGN;
    }

    /**
     * Lookups return the first matching constant in declaration order, so constants of one type
     * must stay declared oldest first, each naming the constant just above it as predecessor. For
     * example, SEPA_DE_25 is valid from 2010-10-31 (the day after SEPA_DE_23 ends) to 2013-11-03.
     */
    public enum SchemaVersion {
        SEPA_ISO_V2(SchemaType.SEPA_ISO, null, "2012-04-02", "#SEPA2", false),
        SEPA_ISO_V3(SchemaType.SEPA_ISO, SEPA_ISO_V2, "2013-04-30", "#SEPA3", false),
        SEPA_ISO_V5(SchemaType.SEPA_ISO, SEPA_ISO_V3, "2015-12-31", "#SEPA5", false),
        SEPA_ISO_V7(SchemaType.SEPA_ISO, SEPA_ISO_V5, "2016-12-31", "#SEPA7", false),
        /**
         * The newest version of a type ends at the maximum date, which leaves its window
         * open-ended.
         */
        SEPA_ISO_V8(SchemaType.SEPA_ISO, SEPA_ISO_V7, VDate.getDateMaxAsString(), "#SEPA8", false),
        SEPA_DE_23(SchemaType.SEPA_DE, null, "2010-10-30", "#SEPA23", false),
        SEPA_DE_25(SchemaType.SEPA_DE, SEPA_DE_23, "2013-11-03", "#SEPA25", false),
        SEPA_DE_27(SchemaType.SEPA_DE, SEPA_DE_25, "2016-11-19", "#SEPA27", false),
        SEPA_DE_30(SchemaType.SEPA_DE, SEPA_DE_27, "2017-11-18", "#SEPA30", true),
        SEPA_DE_31(SchemaType.SEPA_DE, SEPA_DE_30, "2020-06-30", "#SEPA31", true),
        SEPA_DE_33(SchemaType.SEPA_DE, SEPA_DE_31, VDate.getDateMaxAsString(), "#SEPA33", true),
        SEPA_IT_00_03_08(SchemaType.SEPA_IT, null, "2012-11-16", "#SEPA000308", false),
        SEPA_IT_00_03_09(SchemaType.SEPA_IT, SEPA_IT_00_03_08, "2014-01-31", "#SEPA000309", false),
        SEPA_IT_00_04_00(SchemaType.SEPA_IT, SEPA_IT_00_03_09, "2024-03-16", "#SEPA000400", false),
        SEPA_IT_00_04_01(SchemaType.SEPA_IT, SEPA_IT_00_04_00, VDate.getDateMaxAsString(), "#SEPA000401", false),
        SEPA_AT_32(SchemaType.SEPA_AT, null, "2013-09-30", "#SEPA32", false),
        SEPA_AT_60(SchemaType.SEPA_AT, SEPA_AT_32, VDate.getDateMaxAsString(), "#SEPA60", false),
        /**
         * With a null marker this constant is never returned by getVersionByBankAccount; only its
         * date window can select it, and that window covers the whole date range.
         */
        SEPA_CH_3(SchemaType.SEPA_CH, null, VDate.getDateMaxAsString(), null, false),
        ISO_FOREIGN_V3(SchemaType.ISO_FOREIGN, null, "2022-11-19", "#ISO_FOREIGN_03", false),
        ISO_FOREIGN_V10(SchemaType.ISO_FOREIGN, ISO_FOREIGN_V3, VDate.getDateMaxAsString(), "#ISO_FOREIGN_10", false);

        private final SchemaType schemaType;
        private final SchemaVersion previousVersion;
        private final Date validUntil;
        private final String versionByBankAccount;
        private final boolean replaceCOR1ByCORE; // true in case by bank account version and after CORE definition does not contain COR1

        private SchemaVersion(SchemaType schemaType, SchemaVersion previousVersion, String validUntil, String versionByBankAccount, boolean replaceCOR1ByCORE) {
            this.schemaType = schemaType;
            this.validUntil = DateMapper.toDate(validUntil);
            this.previousVersion = previousVersion;
            this.versionByBankAccount = versionByBankAccount;
            this.replaceCOR1ByCORE = replaceCOR1ByCORE;
        }

        public SchemaType getSchemaType() {
            return schemaType;
        }

        public Date getValidUntil() {
            return validUntil;
        }

        public SchemaVersion getPreviousVersion() {
            return previousVersion;
        }

        public String getVersionByBankAccount() {
            return versionByBankAccount;
        }

        public boolean getReplaceCOR1ByCORE() {
            return replaceCOR1ByCORE;
        }

        /**
         * The first version of a type starts at the minimum date, and later ones start the day
         * after the previous validUntil, e.g. SEPA_ISO_V3 starts on 2012-04-03.
         */
        public Date getValidFrom() {
            return previousVersion != null ? DateHelper.tomorrow(previousVersion.getValidUntil()) : VDate.getDateMin();
        }
    }

    public SchemaVersionManager(FinancePaymentSession session, SchemaType schemaType) {
        // Takes the execution date from SepaPaymentHelper and the bank account from the session.
        this(SepaPaymentHelper.getExecutionDate(session), session.getIBankAccount(), schemaType);
    }

    public SchemaVersionManager(Date executeDate, IBankAccount bankAccount, SchemaType schemaType) {
        this.executeDate = executeDate;
        this.bankAccount = bankAccount;
        this.schemaType = schemaType;
    }

    /**
     * A marker in the bank account note takes priority over the date rules, and the
     * previous-version setting is not applied to it.
     */
    public SchemaVersion getVersion() {
        SchemaVersion schemaVersion = getVersionByBankAccount();
        return schemaVersion != null ? schemaVersion : getValidOrPrevoiusVersion();
    }

    /**
     * This is a substring test restricted to this schemaType, so the marker may appear anywhere in
     * the note; a marker followed by a further digit is a longer one (#SEPA33 is not #SEPA3). If
     * several markers match, the earliest declared constant wins. An empty note or no match gives
     * null.
     */
    public SchemaVersion getVersionByBankAccount() {
        return StringUtil.isNotEmpty(bankAccount.getNote())
                ? Arrays.stream(SchemaVersion.values())
                .filter(version -> version.getSchemaType() == schemaType && StringUtil.isNotEmpty(version.getVersionByBankAccount()) && Pattern.compile(Pattern.quote(version.getVersionByBankAccount()) + "(?!\\d)").matcher(bankAccount.getNote()).find())
                .findFirst()
                .orElse(null)
                : null;
    }

    /**
     * Returns the first constant of this manager's type whose window contains executeDate
     * according to DateHelper.between, or null if none does.
     */
    public SchemaVersion getValidVersion() {
        return Arrays.stream(SchemaVersion.values())
                .filter(version -> version.getSchemaType() == schemaType && isValid(version))
                .findFirst()
                .orElse(null);
    }

    /**
     * Example: SEPA_DE with execution date 2019-01-01 falls in SEPA_DE_31 (2017-11-19 to
     * 2020-06-30). With the setting enabled the result is SEPA_DE_30; a first version such as
     * SEPA_DE_23 has no predecessor and is returned as it is.
     */
    public SchemaVersion getValidOrPrevoiusVersion() {
        SchemaVersion schemaVersion = getValidVersion();
        // ISO foreign always uses the valid version; other types fall back to the previous version if enabled
        return schemaVersion != null && schemaVersion.getSchemaType() != SchemaType.ISO_FOREIGN && schemaVersion.getPreviousVersion() != null && ISoftware.getEnablePreviosSepaVersion()
                ? schemaVersion.getPreviousVersion()
                : schemaVersion;
    }

    private boolean isValid(SchemaVersion schemaVersion) {
        return DateHelper.between(executeDate, schemaVersion.getValidFrom(), schemaVersion.getValidUntil());
    }
}
