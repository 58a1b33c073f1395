/*
 * Reads, writes, deletes and queries fixed asset transactions by translating between
 * FixedAssetTransaction business objects and FatransactionContainer rows of the fatransaction DAO.
 * Each query method builds a Criterion from asset oid, depreciation area oid, transaction enum
 * value, dates and cancel or booked flags. It then passes that Criterion either to query, which
 * maps every row through fillFixedAssetTransaction, or to queryRowCount, which backs the existence
 * checks. fillContainer and fillFixedAssetTransaction are the two directions of one mapping and
 * must change together: several int columns use Integer.MIN_VALUE to mean "no value", and some
 * columns hold different data depending on the transaction enum. The static state shared by all
 * methods is the two DAOs, a local cache of transactions keyed by object id, and three fixed sort
 * orders.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.infor.igf.core.util.PersistableEnumUtils;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.assetaccounting.domain.accountgroup.AccountGroup;
import com.dravodor.assetaccounting.domain.accountgroup.AccountGroupPersistencyManager;
import com.dravodor.assetaccounting.domain.accountingtransaction.TransactionTypeMapper;
import com.dravodor.assetaccounting.domain.assetaccsetup.AssetaccountingSetup;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethod;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethodPersistencyManager;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationAreaPersistencyManager;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationFromUntilMapper;
import com.dravodor.assetaccounting.domain.depreciationarea.FullDisposDeprecUntilMapper;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYearPersistencyManager;
import com.dravodor.assetaccounting.domain.falocation.Falocation;
import com.dravodor.assetaccounting.domain.falocation.FalocationPersistencyManager;
import com.dravodor.assetaccounting.fixedasset.AutomaticDepreciationTypeEnum;
import com.dravodor.assetaccounting.fixedasset.CreditNoteProcessingTimeEnum;
import com.dravodor.assetaccounting.fixedasset.DeterminationDisposalValueEnum;
import com.dravodor.assetaccounting.fixedasset.FixedAssetTransactionStruct;
import com.dravodor.assetaccounting.fixedasset.IncreaseLifeEnum;
import com.dravodor.assetaccounting.fixedasset.ReserveCreationEnum;
import com.dravodor.assetaccounting.fixedasset.TransactionEnum;
import com.dravodor.assetaccounting.persistency.fatransaction.FatransactionContainer;
import com.dravodor.assetaccounting.persistency.fatransaction.IFatransactionDao;
import com.dravodor.assetaccounting.persistency.transfatransact.ITransfatransactDao;
import com.dravodor.assetaccounting.persistency.transfatransact.TransfatransactContainer;
import com.dravodor.base.CacheUtil;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.cache.Cache;
import com.dravodor.base.cache.CacheProvider;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBasePersistencyManager;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.quantityunit.QuantityUnit;
import com.dravodor.framework.domain.quantityunit.QuantityUnitPersistencyManager;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.IPersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Every member is static and the class keeps no per-instance state, so callers use it only through
 * its static methods.
 */
public class FixedAssetTransactionPersistencyManager {

    /**
     * Resolved once by bean name when the class initialises. Every transaction read, count,
     * insert, update and delete in this class goes through it.
     */
    private static final IFatransactionDao dao = UtilitiesManager
            .getBean("fatransactionDao", IFatransactionDao.class);
    /**
     * Used only by removeOIDInTransferFATransaction, to clear the transaction reference held in
     * transfer rows.
     */
    private static final ITransfatransactDao daoTransfatransact = UtilitiesManager
            .getBean("transfatransactDao", ITransfatransactDao.class);
    /**
     * getFixedAssetTransaction keeps one shared FixedAssetTransaction instance per object id in
     * the cache named by FixedAssetTransaction.CLASSNAME from this provider.
     */
    private static final CacheProvider cacheManager = UtilitiesManager
            .getBean("localCacheManager", CacheProvider.class);

    /**
     * Sorts by processing date, then document date, enum value and sequence number, with the
     * cancellation flag as the last tie-break. Chosen when the setup note is "SORT_NEW", and
     * always used by the fixed-purpose lookups below.
     */
    private static Order[] standardSort = { Order.asc("processingdate"),
            Order.asc("documentdate"), Order.asc("transactenum"),
            Order.asc("transactnumber"), Order.asc("iscancellation") };

    /**
     * The same keys as standardSort without document date. Chosen when there is no setup or its
     * note is not "SORT_NEW", so two rows on one processing date are then ordered by enum value
     * rather than by document date.
     */
    private static Order[] oldStandardSort = { Order.asc("processingdate"),
            Order.asc("transactenum"), Order.asc("transactnumber"),
            Order.asc("iscancellation") };

    /**
     * Puts document date first. Only getTransactions(FixedAssetArea, Date, boolean) chooses it,
     * and only when its flag is true.
     */
    private static Order[] documentDateSort = { Order.asc("documentdate"),
            Order.asc("transactenum"), Order.asc("transactnumber"),
            Order.asc("iscancellation") };

    /**
     * An explicit order always wins, and the setup note decides only when order is null. For
     * example, with a null order and a null setup the rows come back in oldStandardSort.
     */
    public static FixedAssetTransaction[] getTransactions(AssetaccountingSetup aaSetup, Order[] order, Criterion filter) {

        if (order == null) {
            // A non-null setup has its note dereferenced directly, so its note must not be null
            // for this check.
            if (aaSetup != null && aaSetup.getNote().equals("SORT_NEW")) {
                order = standardSort;
            } else {
                order = oldStandardSort; // follow the old sorting mechanism
            }
        }
        return query(order, filter);
    }

    /**
     * Returns the raw containers in standardSort without mapping them to business objects. It
     * returns null, not an empty array, when nothing matches, so callers must test for null.
     */
    public static FatransactionContainer[] getFAContainersForArea(Criterion crit, FixedAssetArea faArea) {
        FatransactionContainer[] containers;
        try {
            containers = dao.getRows(standardSort, crit);
            if (containers.length != 0) {
                return containers;
            }
        } catch (Exception e) {
            // DAO failures are rethrown as application exceptions, the same as everywhere else in
            // this class.
            throw ExceptionMapper.makeApplicationException(e);
        }
        return null;
    }

    /**
     * Covers every area and every cancel state of the asset, and always uses standardSort whatever
     * the setup says.
     */
    public static FixedAssetTransaction[] getTransactions(FixedAsset fixedAsset) {
        return query(standardSort, Restrictions.eq("oidfixedasset", fixedAsset.getObjectid()));
    }

    /**
     * Restricts rows to one asset and one depreciation area, with an optional inclusive upper date
     * bound. The flag selects both the date column the bound applies to and the sort order. For
     * example, with the flag true and an untilDate of the 31st, a row whose document date is the
     * 31st is returned even if its processing date is later.
     */
    public static FixedAssetTransaction[] getTransactions(FixedAssetArea faArea, Date untilDate, boolean sortWithDocumentDate) {

        // filter by asset and depr. area oid
        Junction junction = Restrictions.conjunction(new Criterion[] { Restrictions.and(Restrictions.eq("oidfixedasset", faArea.getFixedAsset().getObjectid()),
                Restrictions.eq("oiddeprearea", faArea.getDeprArea().getObjectid()))});

        // filter by date
        if (untilDate != null) {
            // only transactions up to the specified date
            if (sortWithDocumentDate) {
                // le makes the bound inclusive. The date is passed in the string form produced by
                // DateMapper, the same form used by every other date restriction here.
                junction.add(Restrictions.le("documentdate", DateMapper.toString(untilDate)));
            } else {
                junction.add(Restrictions.le("processingdate", DateMapper.toString(untilDate)));
            }
        }

        // The setup comes from the asset's account company. It matters only when the flag is
        // false, because document-date sorting ignores it.
        AssetaccountingSetup aaSetup =
                AssetaccountingSetup.getValidAssetaccountingSetup(faArea.getFixedAsset().getAccountCompany());

        if (sortWithDocumentDate) {
            return query(documentDateSort, junction);
        } else if (aaSetup != null && aaSetup.getNote().equals("SORT_NEW")) {
            return query(standardSort, junction);
        } else {
            return query(oldStandardSort, junction); // follow the old sorting mechanism
        }
    }

    /**
     * Returns every transaction of the area across all assets, including cancelled ones, in
     * standardSort.
     */
    public static FixedAssetTransaction[] getTransactions(DepreciationArea deprArea) {
        return query(standardSort, Restrictions.eq("oiddeprearea", deprArea.getObjectid()));
    }

    /**
     * Behaves like the first overload called with a null order: "SORT_NEW" on a non-null setup
     * selects standardSort, and anything else selects oldStandardSort.
     */
    public static FixedAssetTransaction[] getTransactions(AssetaccountingSetup aaSetup, Criterion filter) {
        if (aaSetup != null && aaSetup.getNote().equals("SORT_NEW")) {
            return query(standardSort, filter);
        } else {
            return query(oldStandardSort, filter); // follow the old sorting mechanism
        }
    }

    /**
     * Matches either addition enum (new or existing) for the asset in the area and returns the
     * first row in standardSort, or null if there is none. Cancel flags are not filtered, so a
     * cancelled addition can be returned.
     */
    public static FixedAssetTransaction getNewAddition(FixedAssetArea faArea) {
        FixedAssetTransaction[] transaction = query(standardSort, Restrictions.conjunction()
                .add(Restrictions.eq("oidfixedasset", faArea.getFixedAsset().getObjectid()))
                .add(Restrictions.eq("oiddeprearea", faArea.getDeprArea().getObjectid())).add(
                        Restrictions.or(Restrictions.eq("transactenum", Integer.toString(TransactionEnum.TRE_NEW_ADDITION
                                .value())), Restrictions.eq("transactenum", Integer.toString(TransactionEnum.TRE_EXISTING_ADDITION
                                .value())))));
        if (transaction.length > 0) {
            return transaction[0];
        }
        return null;
    }

    /**
     * Despite the name, it counts any transaction of the area, whatever its type or cancel state.
     */
    public static boolean getExistsDepreciationsForDeprArea(DepreciationArea deprArea) {
        long counter = 0;
        Criterion crit = Restrictions.eq("oiddeprearea", deprArea.getObjectid());
        try {
            counter = dao.getRowCount(crit);
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        return counter > 0;
    }

    /**
     * Counts only the four depreciation enums (manual, automatic, manual special, automatic
     * special). Cancelled rows and cancellations are still counted.
     */
    public static boolean getExistsDepreciations(DepreciationArea deprArea) {
        long counter = 0;
        Criterion crit = Restrictions.conjunction()
                .add(Restrictions.eq("oiddeprearea", deprArea.getObjectid()))
                .add(Restrictions.disjunction(new Criterion[] {
                        Restrictions.eq("transactenum", Integer.toString(TransactionEnum.TRE_MANUAL_DEPR.value())),
                        Restrictions.eq("transactenum", Integer.toString(TransactionEnum.TRE_AUTOMATIC_DEPR.value())),
                        Restrictions.eq("transactenum", Integer.toString(TransactionEnum.TRE_MANUAL_SPEC_DEPR.value())),
                        Restrictions.eq("transactenum", Integer.toString(TransactionEnum.TRE_AUTOMATIC_SPEC_DEPR.value())) }));
        try {
            counter = dao.getRowCount(crit);
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        return counter > 0;
    }

    /**
     * Excluding with ne against the true form means any row whose flags are not stored as true is
     * counted.
     */
    public static boolean getExistsAutomSpecDepreciations(FixedAsset fixedAsset, DepreciationArea deprArea) {
        long counter = 0;
        Criterion crit = Restrictions.conjunction()
                .add(Restrictions.eq("oidfixedasset", fixedAsset.getObjectid()))
                .add(Restrictions.eq("oiddeprearea", deprArea.getObjectid())).add(
                        Restrictions.eq("transactenum", String.valueOf(TransactionEnum.TRE_AUTOMATIC_SPEC_DEPR.value())))
                .add(Restrictions.ne("iscancelled", BooleanMapper.toString(true))).add(
                        Restrictions.ne("iscancellation", BooleanMapper.toString(true)));
        try {
            counter = dao.getRowCount(crit);
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        return counter > 0;
    }

    /**
     * Finds a full disposal of the asset in the area whose processing date lies inside the
     * financial year, both bounds inclusive. Here the flags must equal the false form, while most
     * other lookups only exclude true. It returns the earliest match in standardSort, or null.
     */
    public static FixedAssetTransaction checkExistenceOfDisposal(FixedAssetArea faArea, FAFinancialYear finYear) {
        FixedAssetTransaction[] transaction = query(standardSort, Restrictions.conjunction()
                .add(Restrictions.eq("oidfixedasset", faArea.getFixedAsset().getObjectid()))
                .add(Restrictions.eq("oiddeprearea", faArea.getDeprArea().getObjectid()))
                .add(Restrictions.ge("processingdate", DateMapper.toString(finYear.getValidFrom())))
                .add(Restrictions.le("processingdate", DateMapper.toString(finYear.getValidUntil())))
                .add(Restrictions.eq("iscancelled", BooleanMapper.toString(false))).add(
                        Restrictions.eq("iscancellation", BooleanMapper.toString(false))).add(
                        Restrictions.eq("transactenum", String.valueOf(TransactionEnum.TRE_FULL_DISPOSAL.value()))));
        if (transaction.length > 0) {
            return transaction[0];
        }

        return null;
    }

    /**
     * Returns true only when at least two uncancelled full disposals exist and any one of them is
     * processed before actionDate. For example, with a single disposal dated before actionDate the
     * length test fails and the result is false.
     */
    public static boolean checkExistenceOfFurtherDisposal(FixedAssetArea faArea, Date actionDate) {
        FixedAssetTransaction[] transactions = query(standardSort, Restrictions.conjunction()
                .add(Restrictions.eq("oidfixedasset", faArea.getFixedAsset().getObjectid()))
                .add(Restrictions.eq("oiddeprearea", faArea.getDeprArea().getObjectid()))
                .add(Restrictions.eq("iscancelled", BooleanMapper.toString(false)))
                .add(Restrictions.eq("iscancellation", BooleanMapper.toString(false)))
                .add(Restrictions.eq("transactenum", String.valueOf(TransactionEnum.TRE_FULL_DISPOSAL.value()))));

        if (transactions.length > 1) {
            for (FixedAssetTransaction transaction : transactions) {

                // Date order is decided by DateHelper.before, so a disposal processed exactly on
                // actionDate does not count.
                if (DateHelper.before(transaction.getProcessingDate(), actionDate)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * For each struct, resolves the area by code in the asset's account company and skips areas
     * that neither transfer data to financials nor belong to the balance sheet. It then looks for
     * an unbooked full disposal of the asset in that area inside the financial year of the
     * struct's processing date. An empty array returns false, and cancel flags play no part in the
     * search.
     */
    public static boolean checkFullDisposalsNotBooked(FixedAssetTransactionStruct[] transactionStruct,
            FixedAssetData fad) throws BusinessDomainException {
        boolean notBooked = false;
        DepreciationArea deprArea;
        Date procDate;
        FAFinancialYear finYear = null;

        for (int i = 0; i < transactionStruct.length; i++) {
            // An unknown area code yields null, and that struct is then skipped by the check below
            // rather than failing.
            deprArea = DepreciationArea.getDepreciationAreaByCode(fad.getAccountCompany(),
                    transactionStruct[i].area.code);

            if (deprArea != null &&
                    (deprArea.getTransferDataFin() || deprArea.getBelongsToBalanceSheet())) {
                procDate = DateMapper.toDate(transactionStruct[i].processingDate);
                // The financial year is dereferenced right after this, so every qualifying
                // struct's processing date must fall in a financial year of the company.
                finYear = FAFinancialYear.getFAFinancialYearForDate(fad.getAccountCompany(), procDate);
                FixedAssetTransaction[] transaction = query(standardSort, Restrictions.conjunction()
                        .add(Restrictions.eq("oidfixedasset", fad.getObjectid()))
                        .add(Restrictions.eq("oiddeprearea", deprArea.getObjectid()))
                        .add(Restrictions.ge("processingdate", DateMapper.toString(finYear.getValidFrom())))
                        .add(Restrictions.le("processingdate", DateMapper.toString(finYear.getValidUntil())))
                        .add(Restrictions.eq("isbooked", BooleanMapper.toString(false)))
                        .add(Restrictions.eq("transactenum", String.valueOf(TransactionEnum.TRE_FULL_DISPOSAL.value()))));

                if (transaction.length > 0) {
                    notBooked = true;
                    break; // stop at the first unbooked full disposal
                }
            }
        }

        return notBooked;
    }

    /**
     * Matches only an automatic depreciation whose processing date equals endDate exactly and
     * which is neither cancelled nor a cancellation. A period ending on another day returns null.
     */
    public static FixedAssetTransaction getDepreciationForToPeriod(FixedAssetArea faArea, Date endDate) {
        FixedAssetTransaction[] transaction = query(standardSort, Restrictions.conjunction()
                .add(Restrictions.eq("oidfixedasset", faArea.getFixedAsset().getObjectid()))
                .add(Restrictions.eq("oiddeprearea", faArea.getDeprArea().getObjectid()))
                .add(Restrictions.eq("transactenum", String.valueOf(TransactionEnum.TRE_AUTOMATIC_DEPR.value())))
                .add(Restrictions.eq("processingdate", DateMapper.toString(endDate)))
                .add(Restrictions.ne("iscancelled", BooleanMapper.toString(true)))
                .add(Restrictions.ne("iscancellation", BooleanMapper.toString(true))));

        if (transaction.length > 0) {
            return transaction[0];
        }

        return null;
    }

    /**
     * A plain existence test over any caller-built filter, backed by queryRowCount.
     */
    public static boolean checkTransactionExistence(Criterion filter) {
        long counter = queryRowCount(filter);
        if (counter > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True when the area holds at least one non-cancelled post-capitalisation whose processing
     * date lies within the financial year, both bounds inclusive.
     */
    public static boolean checkTransactionExistence(FixedAssetArea faArea, FAFinancialYear faFinYear) {
        long counter = queryRowCount(Restrictions.conjunction()
                .add(Restrictions.eq("oidfixedasset", faArea.getFixedAsset().getObjectid()))
                .add(Restrictions.eq("oiddeprearea", faArea.getDeprArea().getObjectid()))
                .add(Restrictions.eq("transactenum", String.valueOf(TransactionEnum.TRE_POST_CAPITALIZATION.value())))
                .add(Restrictions.ge("processingdate", DateMapper.toString(faFinYear.getValidFrom())))
                .add(Restrictions.le("processingdate", DateMapper.toString(faFinYear.getValidUntil())))
                .add(Restrictions.ne("iscancelled", BooleanMapper.toString(true))).add(
                        Restrictions.ne("iscancellation", BooleanMapper.toString(true))));

        if (counter > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The two ne restrictions exclude both addition enums, so an asset whose only live
     * transactions are additions gives false. All areas of the asset are counted.
     */
    public static boolean checkTransactionExistence(FixedAsset fixedAsset) {
        long counter = queryRowCount(Restrictions.conjunction().add(
                Restrictions.eq("oidfixedasset", fixedAsset.getObjectid()))
                .add(Restrictions.ne("transactenum", String.valueOf(TransactionEnum.TRE_NEW_ADDITION.value())))
                .add(Restrictions.ne("transactenum", String.valueOf(TransactionEnum.TRE_EXISTING_ADDITION.value())))
                .add(Restrictions.ne("iscancelled", BooleanMapper.toString(true))).add(
                        Restrictions.ne("iscancellation", BooleanMapper.toString(true))));

        if (counter > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The same rule as the asset-wide overload above, limited to one depreciation area.
     */
    public static boolean checkDeprAreaTransactionExistence(FixedAsset fixedAsset, DepreciationArea deprArea) {
        long counter = queryRowCount(Restrictions.conjunction()
                .add(Restrictions.eq("oidfixedasset", fixedAsset.getObjectid()))
                .add(Restrictions.eq("oiddeprearea", deprArea.getObjectid()))
                .add(Restrictions.ne("transactenum", String.valueOf(TransactionEnum.TRE_NEW_ADDITION.value())))
                .add(Restrictions.ne("transactenum", String.valueOf(TransactionEnum.TRE_EXISTING_ADDITION.value())))
                .add(Restrictions.ne("iscancelled", BooleanMapper.toString(true))).add(
                        Restrictions.ne("iscancellation", BooleanMapper.toString(true))));

        if (counter > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Looks only at rows whose derivation is exactly "Import" and whose enum is automatic
     * depreciation, automatic special depreciation or interests. Cancel flags are not filtered
     * here.
     */
    public static boolean checkDepreciationsExistenceFromMigration(FixedAsset fixedAsset, DepreciationArea deprArea) {
        long counter = queryRowCount(Restrictions.conjunction()
                .add(Restrictions.eq("oidfixedasset", fixedAsset.getObjectid()))
                .add(Restrictions.eq("oiddeprearea", deprArea.getObjectid()))
                .add(Restrictions.eq("derivation", "Import"))
                .add(Restrictions.disjunction(new Criterion[] {
                        Restrictions.eq("transactenum", Integer.toString(TransactionEnum.TRE_AUTOMATIC_DEPR.value())),
                        Restrictions.eq("transactenum", Integer.toString(TransactionEnum.TRE_AUTOMATIC_SPEC_DEPR.value())),
                        Restrictions.eq("transactenum", Integer.toString(TransactionEnum.TRE_INTERESTS.value())) })));

        if (counter > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True if the asset has any row in the area at all, including additions and cancelled rows.
     */
    public static boolean checkTransactionExistenceForFixedAssetArea(FixedAsset fixedAsset, DepreciationArea deprArea) {
        long counter = queryRowCount(Restrictions.and(Restrictions.eq("oidfixedasset", fixedAsset.getObjectid()),
                Restrictions.eq("oiddeprearea", deprArea.getObjectid())));
        if (counter > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shared counting path for the existence checks, so each of them maps DAO failures the same
     * way.
     */
    private static long queryRowCount(Criterion filters) {
        try {
            return dao.getRowCount(filters);
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    /**
     * Maps each container, in DAO order, into a new FixedAssetTransaction, so the result has the
     * same length and order as the rows. Any failure while filling, including a failed lookup of a
     * referenced object, is also wrapped as an application exception.
     */
    private static FixedAssetTransaction[] query(Order[] order, Criterion filters) {
        try {
            FatransactionContainer[] containers = dao.getRows(order, filters);
            int count = containers.length;
            FixedAssetTransaction[] result = new FixedAssetTransaction[count];

            for (int i = 0; i < count; i++) {
                // Each row gets its own new object; query does not go through the
                // getFixedAssetTransaction cache, so two queries return distinct instances for the
                // same row.
                result[i] = new FixedAssetTransaction(true);
                fillFixedAssetTransaction(result[i], containers[i]);
            }
            return result;
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    /**
     * Refreshes the given object in place from the row with its object id, overwriting all mapped
     * fields.
     */
    public static void load(FixedAssetTransaction transaction) {
        FatransactionContainer container = null;
        try {
            container = dao.getRowByObjectID(transaction.getObjectid());
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        if (container != null) {
            fillFixedAssetTransaction(transaction, container);
        } else {
            // This throw sits outside the try, so a missing row surfaces as a data-not-found
            // exception rather than being rewrapped as an application exception.
            throw ExceptionMapper.makeDataNotFoundPersistencyException(transaction.getObjectid());
        }
    }

    /**
     * Deletes by object id and passes the version held by the object along with the session's user
     * code.
     */
    public static void delete(FixedAssetTransaction transaction) {
        try {
            dao.delete(SessionContext.getInstance().getSession().getUserCode(), transaction.getObjectid(),
                    transaction.getVersion());
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    /**
     * Always starts from a freshly initialised container, so any column that fillContainer leaves
     * alone keeps the initialised value for both insert and update.
     */
    public static void save(FixedAssetTransaction bo) {
        FatransactionContainer container;

        // The container is filled outside the try, so an exception thrown while filling (for
        // example a missing required reference) reaches the caller without being wrapped.
        container = dao.getInitializedInstance();
        fillContainer(container, bo);

        try {
            // isNew selects insert versus update. The object's own object id and version are in
            // the container for the update.
            if (bo.isNew()) {
                container = dao.insert(SessionContext.getInstance().getSession().getUserCode(), container);
            } else {
                container = dao.update(SessionContext.getInstance().getSession().getUserCode(), container);
            }
            // Copies back the user, object id, timestamp and version returned by the write, so a
            // following save or delete sends the values of this write.
            bo.setLastuser(container.getLastUserid());
            bo.setObjectid(container.getObjectid());
            bo.setTimestamp(container.getObjectTS());
            bo.setVersion(container.getVersion());
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    /**
     * Fill transaction container based on its business object
     * 
     * @param container
     *            the container to fill
     * @param transaction
     *            the bo to get values from
     */
    private static void fillContainer(FatransactionContainer container, FixedAssetTransaction transaction) {
        // The fixed asset, depreciation area, financial year and transaction enum are dereferenced
        // without null checks, so they must be set before save.
        container.oidfixedasset = transaction.getFixedAsset().getObjectid();
        // The long sequence number is stored as a BigDecimal, and fillFixedAssetTransaction turns
        // it back with longValue.
        container.transactnumber = new BigDecimal(transaction.getTransactionSeqNumber());
        container.transactenum = TransactionMapper.toInt(transaction.getTransactionEnum());
        container.oiddeprearea = transaction.getDeprArea().getObjectid();
        container.processingdate = transaction.getProcessingDate();
        container.documentdate = transaction.getDocumentDate();
        container.transactdate = transaction.getTransactionDate();
        container.referencenumber = transaction.getReferenceNumber();
        container.sequencenumber = transaction.getSequenceNumber();
        container.ordernumber = transaction.getOrderNumber();
        // fillFixedAssetTransaction loads the referenced object for this and the other optional
        // reference columns only when StringMapper.isNullString is false for the stored oid.
        container.oidassetaccount = PersistentObjectUtils.getObjectidForContainer(transaction.getAssetAccountSetting());
        container.postingtext = transaction.getPostingText();
        container.quantity = BigDecimalMapper.toBigDecimal(transaction.getQuantity());
        container.oidquantityunit = PersistentObjectUtils.getObjectidForContainer(transaction.getQuantityUnit());
        // Stored from getPersonalAccount_2 and read back into the supplier account of the data
        // object.
        container.oidpersonalaccount = PersistentObjectUtils.getObjectidForContainer(transaction
                .getPersonalAccount_2());
        container.oidfinancialyear = transaction.getFinancialYear().getObjectid();
        container.amount = transaction.getAmount();
        container.depreamount = transaction.getDepreciationAmount();
        container.specdepreamount = transaction.getSpecDepreciationAmount();
        container.grantamount = transaction.getGrant();
        container.partdispospercent = transaction.getPartDisposalPercent();
        container.reserveamount = transaction.getReserveAmount();
        container.salesamount = transaction.getSalesAmount();
        container.incperiodinmonth = transaction.getIncreasePeriodInMonth();
        container.isbooked = transaction.getIsBooked();
        container.iscancelled = transaction.getIsCanceled();
        container.iscancellation = transaction.getIsCancelation();
        // Integer.MIN_VALUE marks a null enum in this column and in the others below.
        // fillFixedAssetTransaction checks the same value to leave the field null, so the two
        // methods must keep the same marker.
        if (transaction.getReserveCreationType() != null) {
            container.reservcreationtype = ReserveCreationTypeMapper
                    .toInt(transaction.getReserveCreationType());
        } else {
            container.reservcreationtype = Integer.MIN_VALUE;
        }
        if (transaction.getDeterminationDisposalValueType() != null) {
            container.determdispvaltype = DeterminationDisposalValueTypeMapper.toInt(transaction
                    .getDeterminationDisposalValueType());
        } else {
            container.determdispvaltype = Integer.MIN_VALUE;
        }
        container.oiddepremethod = PersistentObjectUtils.getObjectidForContainer(transaction.getCalcMethod());
        container.note = transaction.getNote();
        // The analysis codes are spread over the ten columns ac0 to ac9 by index, and are read
        // back as a ten-element array. A code past index 9 has no column.
        String[] analysisCodes = transaction.getAnalysisCodes();
        container.ac0 = StringMapper.extractValue(analysisCodes, 0);
        container.ac1 = StringMapper.extractValue(analysisCodes, 1);
        container.ac2 = StringMapper.extractValue(analysisCodes, 2);
        container.ac3 = StringMapper.extractValue(analysisCodes, 3);
        container.ac4 = StringMapper.extractValue(analysisCodes, 4);
        container.ac5 = StringMapper.extractValue(analysisCodes, 5);
        container.ac6 = StringMapper.extractValue(analysisCodes, 6);
        container.ac7 = StringMapper.extractValue(analysisCodes, 7);
        container.ac8 = StringMapper.extractValue(analysisCodes, 8);
        container.ac9 = StringMapper.extractValue(analysisCodes, 9);
        container.oidfatransffrom = PersistentObjectUtils.getObjectidForContainer(transaction
                .getFixedAssetTransferFrom());
        container.oidfatransfto = PersistentObjectUtils.getObjectidForContainer(transaction
                .getFixedAssetTransferTo());
        container.isquantityfortofa = transaction.getIsQuantityFor_ToFixedAsset();
        container.derivation = transaction.getDerivation();
        container.lastdeprdate = transaction.getLastDeprDate();
        // type 19 stores the partial disposal net book value in the same column
        if (transaction.getTransactionEnum().value() == TransactionEnum._TRE_PARTIAL_DISPOSAL) {
            // On reading a partial disposal, this column is applied both as NetBookValueBeginFY
            // and, after setData, as PartDisposalNetBookValue.
            container.netbookvalbeginfy = transaction.getPartDisposalNetBookValue();
        } else {
            container.netbookvalbeginfy = transaction.getNetBookValueBeginFY();
        }
        // These accumulated values are converted through BigDecimalMapper.toBigDecimal in both
        // directions.
        container.accumdepr = BigDecimalMapper.toBigDecimal(transaction.getAccumDepr());
        container.accumdeprcancel = BigDecimalMapper.toBigDecimal(transaction.getAccumDeprCancel());
        container.accumspecdepr = BigDecimalMapper.toBigDecimal(transaction.getAccumSpecDepr());
        container.accumspecdeprcanc = BigDecimalMapper.toBigDecimal(transaction.getAccumSpecDeprCancel());
        container.incomeorexpense = BigDecimalMapper.toBigDecimal(transaction.getIncomeOrExpense());
        container.incomeorexpcancel = BigDecimalMapper.toBigDecimal(transaction.getIncomeOrExpenseCancel());
        if (transaction.getAutomaticDepreciationTyp() != null) {
            container.automdeprectype = AutomaticDepreciationTypeMapper.toInt(transaction
                    .getAutomaticDepreciationTyp());
        } else {
            container.automdeprectype = Integer.MIN_VALUE;
        }
        // Only enum values 21 and 8 write the old account, old and new asset group, valuation
        // accounts and account groups. For every other enum these columns keep their initialised
        // values.
        if (transaction.getTransactionEnum().value() == 21
                || transaction.getTransactionEnum().value() == 8) {
            container.oidassetaccountold = PersistentObjectUtils.getObjectidForContainer(transaction
                    .getAssetAccountOldSetting());

            container.oidassetgroupold = PersistentObjectUtils
                    .getObjectidForContainer(transaction.getAssetGroupOld());
            container.oidassetgroup = PersistentObjectUtils
                    .getObjectidForContainer(transaction.getAssetGroupNew());

            container.oidvalaccdeprold = PersistentObjectUtils.getObjectidForContainer(transaction
                    .getAccValuationDeprOldSetting());
            container.oidvalaccdepr = PersistentObjectUtils.getObjectidForContainer(transaction
                    .getAccValuationDeprNewSetting());

            container.oidaccountgroupold = PersistentObjectUtils.getObjectidForContainer(transaction
                    .getAccountGroupOld());
            container.oidaccountgroup = PersistentObjectUtils.getObjectidForContainer(transaction
                    .getAccountGroupNew());
        }

        // For the three repost enums, in areas that belong to the balance sheet, only the old
        // valuation account is written, from the same getter used in the block above.
        if ((transaction.getTransactionEnum().value() == TransactionEnum._TRE_PARTIAL_REPOST
                || transaction.getTransactionEnum().value() == TransactionEnum._TRE_REPOST_ADDITION
                || transaction.getTransactionEnum().value() == TransactionEnum._TRE_FULL_REPOST)
                && transaction.getDeprArea().getBelongsToBalanceSheet()) {

            container.oidvalaccdeprold = PersistentObjectUtils.getObjectidForContainer(transaction
                    .getAccValuationDeprOldSetting());
        }

        // For enum value 21 this column is overwritten further down with the change-asset-number
        // flag.
        container.externalaudit = transaction.getBasedOnExternalAudit();
        container.amountnudepr_it = BigDecimalMapper.toBigDecimal(transaction.getAmountNotUsedDeprIT());

        // Unlike the other enum columns, a null here is stored as 0, not Integer.MIN_VALUE. The
        // reader skips conversion only for Integer.MIN_VALUE, so this 0 is passed to
        // IncreaseLifeTypeMapper when the row is read.
        if (transaction.getIncreaseLifeType() != null) {
            container.increaselifetype = IncreaseLifeTypeMapper.toInt(transaction.getIncreaseLifeType());
        } else {
            container.increaselifetype = 0;
        }

        // Cost centre and location, old and new, are written only for enum value 9 in areas that
        // belong to the balance sheet.
        if (transaction.getTransactionEnum().value() == 9
                && transaction.getDeprArea().getBelongsToBalanceSheet()) {
            container.oidcostcentre = PersistentObjectUtils.getObjectidForContainer(transaction.getCostCentreNew());
            container.oidcostcentreold = PersistentObjectUtils.getObjectidForContainer(transaction.getCostCentreOld());
            container.oidlocation = PersistentObjectUtils.getObjectidForContainer(transaction.getLocationNew());
            container.oidlocationold = PersistentObjectUtils.getObjectidForContainer(transaction.getLocationOld());
        }
        container.comissioningdate = transaction.getCommissioningDate();
        container.oidaccounttransact = transaction.getOidFATransactionFromAccounting();
        // One processing time is stored in one of two columns: writeupdownroctime for enum values
        // 14, 15 and 26, creditnoteproctime otherwise, and the other column gets 0. The reader
        // uses the same split, so the enum sets in both methods must match.
        if (transaction.getCreditNoteProcessingTime() != null) {
            if ((transaction.getTransactionEnum().value() == 14)
                    || (transaction.getTransactionEnum().value() == 15)
                    || (transaction.getTransactionEnum().value() == 26)) {
                container.writeupdownroctime = (CreditNoteProcessingTimeMapper
                        .toInt(transaction.getCreditNoteProcessingTime()));
                container.creditnoteproctime = 0;
            } else {
                container.creditnoteproctime = CreditNoteProcessingTimeMapper.toInt(transaction
                        .getCreditNoteProcessingTime());
                container.writeupdownroctime = 0;
            }
        } else {
            // With no value set, defaults are stored: 5 for enum 14, 2 for 15 and 26, and 0
            // otherwise. For example, enum 15 with a null time is saved as 2 and later read back
            // as CreditNoteProcessingTimeMapper.toCreditNoteProcessingTime(2), not as null.
            if (transaction.getTransactionEnum().value() == 14) {
                container.writeupdownroctime = 5;
                container.creditnoteproctime = 0;
            } else if ((transaction.getTransactionEnum().value() == 15)
                    || (transaction.getTransactionEnum().value() == 26)) {
                container.writeupdownroctime = 2;
                container.creditnoteproctime = 0;
            } else {
                container.creditnoteproctime = 0;
                container.writeupdownroctime = 0;
            }
        }
        // The depreciation and interest enums always store 0 in both transaction-type columns,
        // whatever the object holds.
        if ((transaction.getTransactionEnum().value() == TransactionEnum._TRE_AUTOMATIC_DEPR)
                || (transaction.getTransactionEnum().value() == TransactionEnum._TRE_AUTOMATIC_SPEC_DEPR)
                || (transaction.getTransactionEnum().value() == TransactionEnum._TRE_INTERESTS)
                || (transaction.getTransactionEnum().value() == TransactionEnum._TRE_MANUAL_DEPR)
                || (transaction.getTransactionEnum().value() == TransactionEnum._TRE_MANUAL_SPEC_DEPR)) {
            container.transactiontype = 0;
            container.nltransactiontype = 0;
        } else {
            if (transaction.getTransactionType() != null) {
                // A negative mapped value is clamped to 0. For example, a mapper result of -1 is
                // stored as 0.
                container.transactiontype = TransactionTypeMapper.toInt(transaction.getTransactionType());
                if (container.transactiontype < 0) {
                    container.transactiontype = 0;
                }
            } else {
                container.transactiontype = 0;
            }
            if (transaction.getNLTransactionType() != null) {
                // Stored through PersistableEnumUtils and read back with
                // PersistableEnumUtils.toEnum for TransactionType, with the same clamp of negative
                // values to 0.
                container.nltransactiontype = PersistableEnumUtils.toPersistentValue(transaction
                        .getNLTransactionType());
                if (container.nltransactiontype < 0) {
                    container.nltransactiontype = 0;
                }
            } else {
                container.nltransactiontype = 0;
            }
        }

        container.barcode = transaction.getBarcodeNumber();
        container.oidcompany = transaction.getOidCompany();
        container.withdisposaldepr = transaction.getWithDisposalDepr();
        // The disposal-until setting is converted through FullDisposDeprecUntilMapper, whose
        // toDepreciationUntilType reverses it when reading.
        container.processdisposals = FullDisposDeprecUntilMapper.toInt(transaction.getFullDisposDeprecUntil());
        container.showasaddition = transaction.getShowAsAddition();

        // type 21 keeps the change-asset-number flag in the external audit column
        if (transaction.getTransactionEnum().value() == 21) {
            container.externalaudit = transaction.getChangeAssetNumber();

            // When no asset number change applies, both code columns are set to empty strings.
            // Other enums leave them at their initialised values.
            if (transaction.getChangeAssetNumber()) {
                container.assetcodenew = transaction.getNewAssetNumber();
                container.assetcodeold = transaction.getOldAssetNumber();
            } else {
                container.assetcodenew = "";
                container.assetcodeold = "";
            }
        }

        container.processpartialdisp = DepreciationFromUntilMapper.toInt(transaction.getPartialDisposDeprecUntil());
        container.posttransaction = transaction.getPostTransaction();
        container.postingtextsummar = transaction.getSummarizedPostingText();
        container.lifeinmonth = transaction.getLifeInMonth();
        container.reslifeinmonth = transaction.getResLifeInMonth();
        container.oidcorrtransaction = PersistentObjectUtils.getObjectidForContainer(transaction
                .getCorrespondingTransaction());
        container.oiddeprmethodold = PersistentObjectUtils.getObjectidForContainer(transaction
                .getDepreciationMethodOld());
        container.depresvaluenew = transaction.getDepResValueNew();
        container.depresvalueold = transaction.getDepResValueOld();
        container.createdbytransfer = transaction.getCreatedByTransfer();
        // The metadata comes from the business object, so an update targets the row and version
        // the object was last loaded or saved with.
        container.setLastUserid(transaction.getLastuser());
        container.setObjectid(transaction.getObjectid());
        container.setObjectTS(transaction.getTimestamp());
        container.setVersion(transaction.getVersion());
    }

    /**
     * Fill transaction business object based on its container
     * 
     * @param transaction
     *            the bo to fill
     * @param container
     *            the container to get values from
     */
    public static void fillFixedAssetTransaction(FixedAssetTransaction transaction,
            FatransactionContainer container) {
        // Resolves each optional reference by loading its object only when the stored oid is not a
        // null string, builds a FixedAssetTransactionData from the columns, and sets it on the
        // transaction. A few fields are then adjusted on the transaction itself, which is why
        // those steps come after setData.
        NLAccountCompanySetting nominalAccount = null;
        if (!StringMapper.isNullString(container.oidassetaccount)) {
            nominalAccount = NLItemCompanySettingPersistencyManager
                    .getNLAccountCompanySetting(container.oidassetaccount);
        }
        // An Integer.MIN_VALUE enum is normalised to 0 in the passed container itself, so every
        // later comparison and TransactionMapper.toTransactionType see 0. The caller's container
        // is changed as a side effect.
        if (container.transactenum == Integer.MIN_VALUE) {
            container.transactenum = 0;
        }

        QuantityUnit quantityUnit = null;
        if (!StringMapper.isNullString(container.oidquantityunit)) {
            quantityUnit = QuantityUnitPersistencyManager.getQuantityUnit(container.oidquantityunit);
        }

        PersonalAccount supplierAccount = null;
        if (!StringMapper.isNullString(container.oidpersonalaccount)) {
            supplierAccount = PersonalAccountPersistencyManager.getPersonalAccount(container.oidpersonalaccount);
        }

        short increasePeriodInMonth = 0;
        if (container.incperiodinmonth != Integer.MIN_VALUE) {
            // The int column is narrowed to short, so it must fit in the short range. For example,
            // 40000 would become -25536.
            increasePeriodInMonth = Integer.valueOf(container.incperiodinmonth).shortValue();
        }

        CalcMethod deprMethod = null;
        if (!StringMapper.isNullString(container.oiddepremethod)) {
            deprMethod = CalcMethodPersistencyManager.getCalcMethod(container.oiddepremethod);
        }

        CalcMethod deprMethodOld = null;
        if (!StringMapper.isNullString(container.oiddeprmethodold)) {
            deprMethodOld = CalcMethodPersistencyManager.getCalcMethod(container.oiddeprmethodold);
        }

        ReserveCreationEnum reserveCreationType = null;
        if (container.reservcreationtype != Integer.MIN_VALUE) {
            reserveCreationType = ReserveCreationTypeMapper
                    .toReserveCreationType(container.reservcreationtype);
        }

        DeterminationDisposalValueEnum determDisposValueType = null;
        if (container.determdispvaltype != Integer.MIN_VALUE) {
            determDisposValueType = DeterminationDisposalValueTypeMapper
                    .toDeterminationDisposalValueType(container.determdispvaltype);
        }

        // Rebuilds the fixed ten-slot array written by fillContainer, one column per index.
        String[] analysisCodes = new String[10];
        analysisCodes[0] = container.ac0;
        analysisCodes[1] = container.ac1;
        analysisCodes[2] = container.ac2;
        analysisCodes[3] = container.ac3;
        analysisCodes[4] = container.ac4;
        analysisCodes[5] = container.ac5;
        analysisCodes[6] = container.ac6;
        analysisCodes[7] = container.ac7;
        analysisCodes[8] = container.ac8;
        analysisCodes[9] = container.ac9;

        FixedAssetData fixedAssetTransferFrom = null;
        if (!StringMapper.isNullString(container.oidfatransffrom)) {
            // Transfer source and target are loaded as FixedAssetData through getFixedAssetData,
            // not through the cached FixedAsset lookup used for asset groups below.
            fixedAssetTransferFrom = FixedAssetPersistencyManager.getFixedAssetData(container.oidfatransffrom);
        }

        FixedAssetData fixedAssetTransferTo = null;
        if (!StringMapper.isNullString(container.oidfatransfto)) {
            fixedAssetTransferTo = FixedAssetPersistencyManager.getFixedAssetData(container.oidfatransfto);
        }

        AutomaticDepreciationTypeEnum automDeprType = null;
        if (container.automdeprectype != Integer.MIN_VALUE) {
            automDeprType = AutomaticDepreciationTypeMapper.toAutomaticDepreciationType(container.automdeprectype);
        }

        NLAccountCompanySetting assetAccountOld = null;
        if (!StringMapper.isNullString(container.oidassetaccountold)) {
            assetAccountOld = NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(container
                    .oidassetaccountold);
        }

        // Accumulated and part-disposal amounts have no column read here, so all of them start
        // from this shared zero value.
        BigDecimal zeroAmount = BigDecimalMapper.ZERO;

        IncreaseLifeEnum increaseLifeType = null;
        if (container.increaselifetype != Integer.MIN_VALUE) {
            increaseLifeType = IncreaseLifeTypeMapper.toIncreaseLifeType(container.increaselifetype);
        }

        // For a post-capitalisation, the increase life type is taken from the reserve-creation
        // column instead, replacing any value from the increaselifetype column when that column is
        // not Integer.MIN_VALUE.
        if ((container.transactenum == TransactionEnum._TRE_POST_CAPITALIZATION)
                && (container.reservcreationtype != Integer.MIN_VALUE)) {
            increaseLifeType = IncreaseLifeTypeMapper.toIncreaseLifeType(container.reservcreationtype);
        }

        FixedAsset assetGroupOld = null;
        if (!StringMapper.isNullString(container.oidassetgroupold)) {
            // Asset groups are loaded as FixedAsset through getFixedAssetWithCache.
            assetGroupOld = FixedAssetPersistencyManager.getFixedAssetWithCache(container.oidassetgroupold);
        }

        FixedAsset assetGroupNew = null;
        if (!StringMapper.isNullString(container.oidassetgroup)) {
            assetGroupNew = FixedAssetPersistencyManager.getFixedAssetWithCache(container.oidassetgroup);
        }

        NLAccountCompanySetting accValuationDeprOld = null;
        if (!StringMapper.isNullString(container.oidvalaccdeprold)) {
            accValuationDeprOld = NLItemCompanySettingPersistencyManager
                    .getNLAccountCompanySetting(container.oidvalaccdeprold);
        }

        NLAccountCompanySetting accValuationDeprNew = null;
        if (!StringMapper.isNullString(container.oidvalaccdepr)) {
            accValuationDeprNew = NLItemCompanySettingPersistencyManager
                    .getNLAccountCompanySetting(container.oidvalaccdepr);
        }

        AccountGroup accountGroupOld = null;
        if (!StringMapper.isNullString(container.oidaccountgroupold)) {
            accountGroupOld = AccountGroupPersistencyManager.getAccountGroup(container.oidaccountgroupold);
        }

        AccountGroup accountGroupNew = null;
        if (!StringMapper.isNullString(container.oidaccountgroup)) {
            accountGroupNew = AccountGroupPersistencyManager.getAccountGroup(container.oidaccountgroup);
        }

        CostCentreBase costCentreNew = null;
        if (!StringMapper.isNullString(container.oidcostcentre)) {
            costCentreNew = CostCentreBasePersistencyManager.getCostCentreBase(container.oidcostcentre);
        }

        CostCentreBase costCentreOld = null;
        if (!StringMapper.isNullString(container.oidcostcentreold)) {
            costCentreOld = CostCentreBasePersistencyManager.getCostCentreBase(container.oidcostcentreold);
        }

        Falocation locationNew = null;
        if (!StringMapper.isNullString(container.oidlocation)) {
            locationNew = FalocationPersistencyManager.getFalocation(container.oidlocation);
        }

        Falocation locationOld = null;
        if (!StringMapper.isNullString(container.oidlocationold)) {
            locationOld = FalocationPersistencyManager.getFalocation(container.oidlocationold);
        }

        CreditNoteProcessingTimeEnum creditNoteProcessingTimeType = null;
        // Mirrors fillContainer: enum values 14, 15 and 26 use writeupdownroctime. If that column
        // holds Integer.MIN_VALUE, the creditnoteproctime column is used instead, and the field
        // stays null only if both hold the marker.
        if (((container.transactenum == 14)
                || (container.transactenum == 15) || (container.transactenum == 26))
                && (container.writeupdownroctime != Integer.MIN_VALUE)) {
            creditNoteProcessingTimeType = CreditNoteProcessingTimeMapper
                    .toCreditNoteProcessingTime(container.writeupdownroctime);
        } else if (container.creditnoteproctime != Integer.MIN_VALUE) {
            creditNoteProcessingTimeType = CreditNoteProcessingTimeMapper
                    .toCreditNoteProcessingTime(container.creditnoteproctime);
        }

        FixedAssetTransaction correspondingTransaction = null;
        if (!StringMapper.isNullString(container.oidcorrtransaction)) {
            // Resolved through the cache-backed getFixedAssetTransaction, so a linked transaction
            // is the shared instance for its object id rather than a fresh query result.
            correspondingTransaction = getFixedAssetTransaction(container.oidcorrtransaction);
        }

        FixedAssetTransactionData data = new FixedAssetTransactionData();
        data.setTransactionType(TransactionMapper.toTransactionType(container.transactenum));
        // transactnumber is dereferenced, so a row with a null sequence number fails here.
        data.setTransactionSeqNumber(container.transactnumber.longValue());
        data.setFixedAsset(FixedAssetPersistencyManager.getFixedAssetData(container.oidfixedasset));
        data.setDeprArea(DepreciationAreaPersistencyManager.getDepreciationArea(container.oiddeprearea));
        data.setProcessingDate(container.processingdate);
        data.setDocumentDate(container.documentdate);
        data.setTransactionDate(container.transactdate);
        data.setReferenceNumber(container.referencenumber);
        data.setSequenceNumber(container.sequencenumber);
        data.setOrderNumber(container.ordernumber);
        data.setNominalAccount(nominalAccount);
        data.setPostingText(container.postingtext);
        data.setQuantity(BigDecimalMapper.toString(container.quantity));
        data.setQuantityUnit(quantityUnit);
        data.setSupplierAccount(supplierAccount);
        data.setFinancialYear(FAFinancialYearPersistencyManager.getFAFinancialYear(container.oidfinancialyear));
        data.setAmount(container.amount);
        data.setDepreciationAmount(container.depreamount);
        data.setSpecDepreciationAmount(container.specdepreamount);
        data.setGrant(container.grantamount);
        data.setPartDisposalPercent(container.partdispospercent);
        data.setReserveAmount(container.reserveamount);
        data.setSalesAmount(container.salesamount);
        data.setIncreasePeriodInMonth(increasePeriodInMonth);
        data.setDepreciationMethod(deprMethod);
        data.setNote(container.note);
        data.setAnalcodes(analysisCodes);
        data.setBooked(container.isbooked);
        data.setCanceled(container.iscancelled);
        data.setCancelation(container.iscancellation);
        data.setQuantityFor_ToFixedAsset(container.isquantityfortofa);
        // Currency amounts are not stored in this table and are left null.
        data.setCurrencyAmounts(null);
        data.setReserveCreationType(reserveCreationType);
        data.setDeterminationDisposalValueType(determDisposValueType);
        data.setAccumulatedAcquisitionAmount(zeroAmount);
        data.setAccumulatedDepreciationAmount(zeroAmount);
        data.setAccumulatedSpecDepreciationAmount(zeroAmount);
        data.setAccumulatedGrant(zeroAmount);
        data.setAccumulatedInterest(zeroAmount);
        data.setNetBookValue(zeroAmount);
        data.setAccumulatedQuantity(zeroAmount);
        data.setPartDisposAccumDeprecAmount(zeroAmount);
        data.setPartDisposAccumSpecDeprecAmount(zeroAmount);
        data.setPartDisposAccumGrant(zeroAmount);
        data.setPartDisposNetBookValue(zeroAmount);
        data.setFixedAssetTransferFrom(fixedAssetTransferFrom);
        data.setFixedAssetTransferTo(fixedAssetTransferTo);
        data.setDerivation(container.derivation);
        data.setLastDeprDate(container.lastdeprdate);
        data.setNetBookValueBeginFY(container.netbookvalbeginfy);
        data.setAccumDepr(BigDecimalMapper.toBigDecimal(container.accumdepr));
        data.setAccumDeprCancel(BigDecimalMapper.toBigDecimal(container.accumdeprcancel));
        data.setAccumSpecDepr(BigDecimalMapper.toBigDecimal(container.accumspecdepr));
        data.setAccumSpecDeprCancel(BigDecimalMapper.toBigDecimal(container.accumspecdeprcanc));
        data.setIncomeOrExpense(BigDecimalMapper.toBigDecimal(container.incomeorexpense));
        data.setIncomeOrExpenseCancel(BigDecimalMapper.toBigDecimal(container.incomeorexpcancel));
        // Set to zero here and replaced from the stored column after setData, but only for Italian
        // depreciation.
        data.setAmountNotUsedDeprIT(zeroAmount);
        data.setAutomDeprType(automDeprType);
        data.setAssetAccountOld(assetAccountOld);
        // Stays zero except for partial disposals, where the check after setData fills it from the
        // net-book-value column.
        data.setPartDisposalNetBookValue(zeroAmount);
        // For enum value 21 the same column also holds the change-asset-number flag, so for those
        // rows both fields reflect one stored value.
        data.setBasedOnExternalAudit(container.externalaudit);
        data.setIncreaseLifeType(increaseLifeType);
        data.setCommissioningDate(container.comissioningdate);
        data.setAssetGroupOld(assetGroupOld);
        data.setAssetGroupNew(assetGroupNew);
        data.setAccValuationDeprOld(accValuationDeprOld);
        data.setAccValuationDeprNew(accValuationDeprNew);
        data.setAccountGroupOld(accountGroupOld);
        data.setAccountGroupNew(accountGroupNew);
        data.setCostCentreOld(costCentreOld);
        data.setCostCentreNew(costCentreNew);
        data.setLocationOld(locationOld);
        data.setLocationNew(locationNew);
        data.setCreditNoteProcessingTimeType(creditNoteProcessingTimeType);
        data.setOidFATransactionFromAccounting(container.oidaccounttransact);
        // A transactiontype column of 0, which fillContainer writes for depreciation and interest
        // enums, is handed to the mapper like any other value.
        data.setTransactionTypeAcc(TransactionTypeMapper.toTransactionType(container.transactiontype));
        data.setNlTransactionTypeAcc(PersistableEnumUtils.toEnum(TransactionType.class,
                container.nltransactiontype));
        data.setBarcodeNumber(container.barcode);
        data.setOidCompany(container.oidcompany);
        data.setWithDisposalDepr(container.withdisposaldepr);
        data.setFullDisposDeprecUntil(FullDisposDeprecUntilMapper.toDepreciationUntilType(container.processdisposals));
        data.setShowAsAddition(container.showasaddition);
        // Defaults to false and is read from the external-audit column only for enum value 21,
        // matching how fillContainer writes it.
        data.setChangeAssetNumber(false);
        if (container.transactenum == 21) {
            data.setChangeAssetNumber(container.externalaudit);
        }
        data.setNewAssetNumber(container.assetcodenew);
        data.setOldAssetNumber(container.assetcodeold);
        data.setPartialDisposDeprecUntil(DepreciationFromUntilMapper.toDepreciationFromUntilType(container.processpartialdisp));
        data.setPostTransaction(container.posttransaction);
        data.setSummarizedPostingText(container.postingtextsummar);
        data.setLifeInMonth(container.lifeinmonth);
        data.setResLifeInMonth(container.reslifeinmonth);
        data.setCorrespondingTransaction(correspondingTransaction);
        data.setDepreciationMethodOld(deprMethodOld);
        data.setDepResValueNew(BigDecimalMapper.toBigDecimal(container.depresvaluenew));
        data.setDepResValueOld(BigDecimalMapper.toBigDecimal(container.depresvalueold));
        data.setCreatedByTransfer(container.createdbytransfer);

        // The adjustments below read the transaction enum and accounting company through the
        // transaction's getters, so they run after setData.
        transaction.setData(data);

        // Partial disposals keep their net book value in the netbookvalbeginfy column, as
        // fillContainer writes it.
        if (transaction.getTransactionEnum().value() == TransactionEnum._TRE_PARTIAL_DISPOSAL) {
            transaction.setPartDisposalNetBookValue(container.netbookvalbeginfy);
        }

        // The Italian amount is applied when the area's land of depreciation is IT, or when the
        // area has none and the accounting company's jurisdiction is IT. For example, an area with
        // a land of depreciation other than IT never gets it, even in an Italian company.
        if (((DepreciationAreaPersistencyManager.getDepreciationArea(container.oiddeprearea).getLandOfDepreciation() == null)
                && (transaction.getAccountingCompany().getJurisdictionType() == JurisdictionType.IT))
                || ((DepreciationAreaPersistencyManager.getDepreciationArea(container.oiddeprearea)
                .getLandOfDepreciation() != null) && (DepreciationAreaPersistencyManager.getDepreciationArea(
                        container.oiddeprearea).getLandOfDepreciation() == JurisdictionType.IT))) {
            transaction.setAmountNotUsedDeprIT(BigDecimalMapper.toBigDecimal(container.amountnudepr_it));
        }

        // The persistence metadata is set last so the object carries the row's object id and
        // version for a following save or delete.
        transaction.setLastuser(container.getLastUserid());
        transaction.setObjectid(container.getObjectid());
        transaction.setTimestamp(container.getObjectTS());
        transaction.setVersion(container.getVersion());
    }

    /**
     * Returns the cached instance for the object id, or creates one with that id and puts it in
     * the cache. Later calls with the same id therefore return the same object.
     */
    public static FixedAssetTransaction getFixedAssetTransaction(String objectid) {
        Cache cache = cacheManager.getCache(FixedAssetTransaction.CLASSNAME);
        IPersistentObject po = CacheUtil.value(cache.get(objectid));
        FixedAssetTransaction result;
        if (po == null) {
            result = new FixedAssetTransaction(objectid);
            cache.put(CacheUtil.element(result));
        } else {
            result = (FixedAssetTransaction) po;
        }
        return result;
    }

    /**
     * A null transaction is ignored. Otherwise the transaction reference is cleared to an empty
     * string in the first matching transfer row only, and that row is updated.
     */
    public static void removeOIDInTransferFATransaction(FixedAssetTransaction faTransaction) {
        try {
            if (faTransaction != null) {
                TransfatransactContainer[] containers = daoTransfatransact.getRows(null, Restrictions.eq(
                        "oidfatransaction", faTransaction.getObjectid()));
                if (containers.length > 0) { // container can be one or none
                    containers[0].oidfatransaction = "";
                    daoTransfatransact.update(SessionContext.getInstance().getSession().getUserCode(), containers[0]);
                }
            }
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    /**
     * The transaction's corresponding transaction must be set, because its object id is read
     * without a check.
     */
    public static void removeOIDInCorrespondingTransaction(FixedAssetTransaction faTransaction) {
        try {
            if (faTransaction != null) {
                // First clears the back-reference on the corresponding transaction's own row, if
                // that row exists.
                FatransactionContainer faContainer = dao.getRowByObjectID(faTransaction
                        .getCorrespondingTransaction().getObjectid());
                if (faContainer != null) {
                    faContainer.oidcorrtransaction = "";
                    dao.update(SessionContext.getInstance().getSession().getUserCode(), faContainer);
                }

                // Then clears the reference on every other row that points to the same
                // corresponding transaction, excluding the given transaction's own row, which is
                // not updated here.
                FatransactionContainer[] faContainers = dao.getRows(null, Restrictions.conjunction().add(
                        Restrictions.eq("oidcorrtransaction", faTransaction.getCorrespondingTransaction()
                                .getObjectid()))
                        .add(Restrictions.ne("objectid", faTransaction.getObjectid())));
                if (faContainers.length > 0) {
                    for (FatransactionContainer fatContainer : faContainers) {
                        fatContainer.oidcorrtransaction = "";
                        dao.update(SessionContext.getInstance().getSession().getUserCode(), fatContainer);
                    }
                }
            }
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    /**
     * Each struct is matched against live rows of the asset by enum value, reference number and
     * barcode. Every match is added, and only a struct with no match gets a transaction built from
     * the struct itself. The result follows struct order, and a row matched by two structs appears
     * twice.
     */
    public static FixedAssetTransaction[] getCorrespondingTransactions(
            FixedAssetTransactionStruct[] transactionStructs, FixedAssetData fad)
            throws BusinessDomainException {
        List<FixedAssetTransaction> transactList = new ArrayList<FixedAssetTransaction>();
        for (FixedAssetTransactionStruct transactionStruct : transactionStructs) {
            FixedAssetTransaction[] correspondingTransactions = query(standardSort,
                    Restrictions.conjunction()
                            .add(Restrictions.eq("oidfixedasset", fad.getObjectid()))
                            .add(Restrictions.eq("transactenum",
                                    String.valueOf(transactionStruct.transactionType.value())))
                            .add(Restrictions.eq("referencenumber", transactionStruct.referenceNumber))
                            .add(Restrictions.eq("barcode", transactionStruct.barCode))
                            .add(Restrictions.ne("iscancelled", BooleanMapper.toString(true)))
                            .add(Restrictions.ne("iscancellation", BooleanMapper.toString(true))));

            if (correspondingTransactions.length > 0) {

                for (FixedAssetTransaction correspondingTransaction : correspondingTransactions) {
                    transactList.add(correspondingTransaction);
                }
            } else { // transaction doesn't exist, create new one
                // The new object comes from the cache under the struct's object id, so a repeated
                // id reuses the same instance, which the mapper fills again from this struct.
                FixedAssetTransaction transaction = getFixedAssetTransaction(
                        transactionStruct.oidTs.objectid);
                FixedAssetTransactionMapper.fillFixedAssetTransaction(transaction, transactionStruct, fad);
                transactList.add(transaction);
            }
        }
        FixedAssetTransaction[] allCorrespondingTransactions = new FixedAssetTransaction[transactList.size()];
        return transactList.toArray(allCorrespondingTransactions);
    }

    /**
     * The transactNumber argument is compared with the barcode column. The first live match in
     * standardSort is returned, or null.
     */
    public static FixedAssetTransaction getSameTransactionFromOtherArea(FixedAssetData fad,
            String oidDepreArea, String referenceNumber, String transactNumber) throws BusinessDomainException {
        FixedAssetTransaction[] transaction = query(standardSort, Restrictions.conjunction()
                .add(Restrictions.eq("oidfixedasset", fad.getObjectid()))
                .add(Restrictions.eq("oiddeprearea", oidDepreArea))
                .add(Restrictions.eq("referencenumber", referenceNumber))
                .add(Restrictions.eq("barcode", transactNumber))
                .add(Restrictions.ne("iscancelled", BooleanMapper.toString(true)))
                .add(Restrictions.ne("iscancellation", BooleanMapper.toString(true))));
        if (transaction.length > 0) {
            return transaction[0];
        }
        return null;
    }

    /**
     * Returns live and cancelled rows alike that share the struct's company, asset, financial
     * year, enum value and barcode, excluding the struct's own object id. No depreciation area
     * restriction is applied.
     */
    public static FixedAssetTransaction[] getCorrespondingTransactionsFromOtherAreas(
            FixedAssetTransactionStruct faTransaction, FixedAssetData fad) throws BusinessDomainException {

        return query(standardSort, Restrictions.conjunction().add(
                Restrictions.ne("objectid", faTransaction.oidTs.objectid))
                .add(Restrictions.eq("oidcompany", fad.getAccountCompany().getObjectid()))
                .add(Restrictions.eq("oidfixedasset", fad.getObjectid()))
                .add(Restrictions.eq("oidfinancialyear", faTransaction.financialYear.oidTs.objectid))
                .add(Restrictions.eq("transactenum", String.valueOf(faTransaction.transactionType.value())))
                .add(Restrictions.eq("barcode", faTransaction.barCode)));
    }
}
