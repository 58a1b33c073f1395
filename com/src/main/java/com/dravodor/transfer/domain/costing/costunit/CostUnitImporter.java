/*
 * Imports one transferred cost unit into costing. createCostUnit finds the company and picks or
 * creates the unit according to the action type. It then fills the unit from the transfer record,
 * flushes the persistency session and only then sends an add or change business object document.
 * fillCostUnit maps the fields along two paths: a new unit gets its code, default validity, type,
 * hierarchy groups and analysis codes, while an existing unit takes only supplied fields and may
 * move between groups. addCostUnitToGroup places the unit, and sometimes its group, according to
 * the company's costing setup. createAndGetCostUnit fills a new unit without flushing or sending.
 */
package com.dravodor.transfer.domain.costing.costunit;

import com.infor.igf.core.integration.BODService;
import com.infor.igf.core.integration.bod.BusinessObjectDocumentFactory;
import com.infor.igf.core.integration.bod.Fortress;
import com.infor.igf.core.integration.bod.Noun;
import com.infor.igf.core.integration.bod.SyncDocument;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.text.TextFactory;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.costing.base.costinghierarchy.HierarchyTypeEnum;
import com.dravodor.costing.base.costingsetup.UnitGroupOrderEnum;
import com.dravodor.costing.base.costingsetup.UnitOrderEnum;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.costing.base.domain.costingcompany.CostingCompany;
import com.dravodor.costing.base.domain.costingcompany.CostingCompanyPersistencyManager;
import com.dravodor.costing.base.domain.costinghierarchy.CostingGroup;
import com.dravodor.costing.base.domain.costinghierarchy.CostingGroupPersistencyManager;
import com.dravodor.costing.base.domain.costinghierarchy.CostingHierarchy;
import com.dravodor.costing.base.domain.costinghierarchy.CostingHierarchyPersistencyManager;
import com.dravodor.costing.base.domain.costingsetup.CostingSetup;
import com.dravodor.costing.base.domain.costtypebase.CostTypeBase;
import com.dravodor.costing.base.domain.costunit.CostUnit;
import com.dravodor.costing.base.domain.costunit.CostUnitGroup;
import com.dravodor.costing.base.domain.costunit.CostUnitPersistencyManager;
import com.dravodor.costing.base.domain.costunit.CostUnitRelationPersistencyManager;
import com.dravodor.costing.base.domain.korecustomer.KoreCustomer;
import com.dravodor.costing.base.domain.ordernotypes.OrderNoTypes;
import com.dravodor.costing.base.kostentraeger.KtrTypEnum;
import com.dravodor.framework.domain.analysiscode.AnalysisCodePreset;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.language.LocalizedStringStruct;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.application.localizedstring.LocalizedStringMapper;
import com.dravodor.transfer.base.TransferActionType;
import com.dravodor.transfer.base.TransferExceptionMapper;
import com.dravodor.transfer.base.TransferHelper;
import com.dravodor.transfer.domain.costing.common.CostingHelper;
import com.dravodor.transfer.domain.costing.common.TransferCostingExceptionMapper;
import com.dravodor.transfer.domain.costing.common.TransferHierarchy;

/**
 * Holds no state; the three protected methods are where a subclass can change how a unit is looked
 * up, how a new one is built, or which service sends the document.
 */
public class CostUnitImporter {

    /**
     * Fails before changing anything when the company code is unknown, when an add finds the code
     * already present, when a change finds no unit, or when the action type is any other value.
     * The document is built around the unit before fillCostUnit runs on it.
     */
    public void createCostUnit(final TransferCostUnit transferCostUnit) throws BusinessDomainException {
        final CostingCompany company = CostingCompanyPersistencyManager.getCostingCompanyByCode(transferCostUnit
                .getCompanyID());

        if (company == null) {
            throw TransferExceptionMapper.makeCompanyNotFoundDomainException(transferCostUnit.getCompanyID());
        }

        CostUnit costUnit;
        final SyncDocument<CostUnit> document;
        // action types: 0 = add, 1 = change, 2 = add or change
        switch (transferCostUnit.getActionType().value()) {
        case TransferActionType._ADD:
            // An add with a code that already exists fails rather than changing that unit;
            // add-or-change is the action that tolerates an existing code.
            if (CostUnitPersistencyManager.codeExists(company, transferCostUnit.getCode())) {
                throw TransferCostingExceptionMapper.makeCostUnitAlreadyExistsDomainException(transferCostUnit.getCode());
            }
            costUnit = createCostUnit(company);
            document = BusinessObjectDocumentFactory.createAddDocument(Fortress.COSTING, Fortress.PAYROLL,
                    Noun.COSTUNIT, costUnit);
            break;
        case TransferActionType._CHANGE:
            // Despite its name, the lookup does not update anything; every change to the found
            // unit is made by fillCostUnit below.
            costUnit = getCostUnitByCodeAndUpdate(transferCostUnit, company);
            if (costUnit == null) {
                throw TransferCostingExceptionMapper.makeCostUnitNotFoundDomainException(transferCostUnit.getCode());
            }
            document = BusinessObjectDocumentFactory.createChangeDocument(Fortress.COSTING, Fortress.PAYROLL,
                    Noun.COSTUNIT, costUnit);
            break;
        case TransferActionType._ADD_OR_CHANGE:
            // Falls back to a new unit when the code is not found, so the document kind follows
            // what actually happens: add for a new unit, change for a found one.
            costUnit = getCostUnitByCodeAndUpdate(transferCostUnit, company);
            if (costUnit == null) {
                costUnit = createCostUnit(company);
                document = BusinessObjectDocumentFactory.createAddDocument(Fortress.COSTING, Fortress.PAYROLL,
                        Noun.COSTUNIT, costUnit);
            } else {
                document = BusinessObjectDocumentFactory.createChangeDocument(Fortress.COSTING, Fortress.PAYROLL,
                        Noun.COSTUNIT, costUnit);
            }
            break;
        default:
            throw new IllegalArgumentException(TextFactory.makeArgumentNotSupported(transferCostUnit.getActionType()));
        }

        fillCostUnit(costUnit, transferCostUnit);
        // Marked saveable and flagged as created by transfer before the flush below, so both the
        // flag and the filled fields are part of what gets written.
        costUnit.makeSaveable();
        costUnit.setIsCreatedByTransfer(true);

        // The document is sent only after the unit has been filled, marked saveable and as created
        // by transfer, and written, so that a unit that cannot be written leaves no document.
        SessionContext.getInstance().getPersistencySession().flush();
        // Runs only if the flush did not throw, so a failed write sends no document.
        getBusinessObjectDocumentSendingService().process(document);
    }

    /**
     * Override point for the lookup used by the change and add-or-change actions; it returns null
     * when no unit has that code in the company.
     */
    protected CostUnit getCostUnitByCodeAndUpdate(final TransferCostUnit transferCostUnit,
            final CostingCompany company) throws BusinessDomainException {
        return CostUnitPersistencyManager.getCostUnitByCode(company, transferCostUnit.getCode());
    }

    protected CostUnit createCostUnit(final CostingCompany company) {
        return new CostUnit(company);
    }

    protected BODService getBusinessObjectDocumentSendingService() {
        // The sending service is fetched by bean name on each call rather than held in a field.
        return UtilitiesManager.getBean("igf.integration.internal.BODService", BODService.class);
    }

    /**
     * Unlike createCostUnit, this ignores the action type, does not check whether the code already
     * exists, and neither flushes nor sends a document. The unit is always freshly constructed, so
     * fillCostUnit takes its new-unit path and the caller decides what happens to the result.
     */
    public static CostUnit createAndGetCostUnit(final TransferCostUnit transferCostUnit) throws BusinessDomainException {
        final CostingCompany company = CostingHelper.getCostingCompany(transferCostUnit.getCompanyID());
        final CostUnit costUnit = new CostUnit(company);

        fillCostUnit(costUnit, transferCostUnit);

        return costUnit;
    }

    /**
     * A field that TransferHelper.isDefault reports as not supplied leaves the unit's value as it
     * is. For the customer, order type, cost centres and closing unit, a supplied null-string ID
     * clears the reference. Any other ID must resolve, or the fill throws.
     */
    private static void fillCostUnit(final CostUnit bo, final TransferCostUnit costUnit) throws BusinessDomainException {

        // Only a new unit receives a code; an existing unit's code is never changed here.
        if (bo.isNew()) {
            if (!TransferHelper.isDefault(costUnit.getCode())) {
                bo.setCode(costUnit.getCode());
            }
            if (!TransferHelper.isDefault(costUnit.getShortName())) {
                bo.setShortName(costUnit.getShortName());
            }

            // Defaults are set first and then overridden: valid-from falls back to today and
            // valid-until to the maximum date. Valid-from is tested with isDefaultOrEmpty, so an
            // empty value also keeps today.
            bo.setValidFrom(DateHelper.today());
            if (!TransferHelper.isDefaultOrEmpty(costUnit.getValidFrom())) {
                bo.setValidFrom(DateMapper.toDate(costUnit.getValidFrom()));
            }

            bo.setValidUntil(VDate.getDateMax());
            if (!TransferHelper.isDefault(costUnit.getValidUntil())) {
                bo.setValidUntil(DateMapper.toDate(costUnit.getValidUntil()));
            }

            bo.setCostUnitType(KtrTypEnum.KTE_OTHER); // not handled in transfer
            // With the standard hierarchy flag, only the group ID of the first transfer hierarchy
            // is used, and it is placed in the company's default cost-unit hierarchy; the
            // hierarchy IDs in the transfer are not read.
            if (costUnit.isStandardHierarchy()) {

                final CostingHierarchy[] hierarchies = CostingHierarchy.getCostingHierarchies(
                        HierarchyTypeEnum.HT_COSTUNIT, bo.getCompany());
                CostingHierarchy defaultHierarchy = null;
                // The loop does not stop at the first match, so if several hierarchies are flagged
                // default the last one in the array is used.
                for (final CostingHierarchy hierarchy : hierarchies) {
                    if (hierarchy.getIsDefault()) {
                        defaultHierarchy = hierarchy;
                    }
                }

                // The group is looked up by code within that hierarchy; when it is missing, a new
                // group with that code is created under the hierarchy.
                CostUnitGroup group = (CostUnitGroup) CostingGroupPersistencyManager.getCostingGroupsByHierarchyAndCode(
                        bo.getCompany(), defaultHierarchy, costUnit.getHierarchies().get(0).getGroupID());
                if (group == null) {
                    group = new CostUnitGroup(defaultHierarchy);
                    group.setCode(costUnit.getHierarchies().get(0).getGroupID());
                    group.setHierarchyType(HierarchyTypeEnum.HT_COSTUNIT);
                    fillUnitGroupDescritionOfDefaultLanguage(bo, costUnit, group);
                }
                // Set whether the group was found or just created.
                group.setModifiedByTransfer(true);
                addCostUnitToGroup(bo, group);
            } else {
                // Each entry with a hierarchy ID places the unit in one group of that hierarchy,
                // and entries whose ID is a null string are skipped. An unknown hierarchy ID
                // throws, which stops the rest of the fill.
                for (final TransferHierarchy hierarchy : costUnit.getHierarchies()) {
                    if (!StringMapper.isNullString(hierarchy.getHierarchyID())) {
                        CostingHierarchy costingHierarchy = CostingHierarchyPersistencyManager
                                .getCostingHierarchyByCode(bo.getCompany(), HierarchyTypeEnum.HT_COSTUNIT,
                                        hierarchy.getHierarchyID());
                        if (costingHierarchy == null) {
                            throw TransferCostingExceptionMapper
                                    .makeCostingHierarchyNotFoundDomainException(hierarchy.getHierarchyID());
                        }
                        CostUnitGroup group = (CostUnitGroup) CostingGroupPersistencyManager
                                .getCostingGroupsByHierarchyAndCode(bo.getCompany(), costingHierarchy, hierarchy
                                        .getGroupID());
                        if (group == null) {
                            group = new CostUnitGroup(costingHierarchy);
                            group.setCode(hierarchy.getGroupID());
                            group.setHierarchyType(HierarchyTypeEnum.HT_COSTUNIT);
                            fillUnitGroupDescritionOfDefaultLanguage(bo, costUnit, group);
                        }
                        group.setModifiedByTransfer(true);
                        addCostUnitToGroup(bo, group);
                    }
                }
            }

            // On the new path the supplied analysis codes are set as given, including null. Each
            // preset is wrapped one for one; for example, two supplied presets give a two-element
            // array in the same order.
            bo.setAnalysisCodes(costUnit.getAnalysisCodes());

            if (costUnit.getAnalysisCodePresets() != null) {
                AnalysisCodePreset[] presets = new AnalysisCodePreset[costUnit.getAnalysisCodePresets().length];
                for (int i = 0; i < presets.length; i++) {
                    presets[i] = new AnalysisCodePreset(true, costUnit.getAnalysisCodePresets()[i]);
                }
                bo.setAnalysisCodePresets(presets);
            }

        } else {
            // Existing unit: here valid-from is checked with isDefault only, unlike the new path,
            // which also tests for empty.
            if (!TransferHelper.isDefault(costUnit.getShortName())) {
                bo.setShortName(costUnit.getShortName());
            }
            if (!TransferHelper.isDefault(costUnit.getValidFrom())) {
                bo.setValidFrom(DateMapper.toDate(costUnit.getValidFrom()));
            }
            if (!TransferHelper.isDefault(costUnit.getValidUntil())) {
                bo.setValidUntil(DateMapper.toDate(costUnit.getValidUntil()));
            }

            // The last change date is taken over only for existing units; new units never receive
            // it from the transfer.
            if (!TransferHelper.isDefault(costUnit.getLastChangeDate())) {
                bo.setLastChangeDate(DateMapper.toDate(costUnit.getLastChangeDate()));
            }
            // With the standard hierarchy flag set, an existing unit's group memberships are left
            // as they are.
            if (!costUnit.isStandardHierarchy()) {
                for (final TransferHierarchy hierarchy : costUnit.getHierarchies()) {
                    if (!StringMapper.isNullString(hierarchy.getHierarchyID())) {
                        CostingHierarchy costingHierarchy = CostingHierarchyPersistencyManager
                                .getCostingHierarchyByCode(bo.getCompany(), HierarchyTypeEnum.HT_COSTUNIT,
                                        hierarchy.getHierarchyID());
                        if (costingHierarchy == null) {
                            throw TransferCostingExceptionMapper
                                    .makeCostingHierarchyNotFoundDomainException(hierarchy.getHierarchyID());
                        }
                        CostUnitGroup group = (CostUnitGroup) CostingGroupPersistencyManager
                                .getCostingGroupsByHierarchyAndCode(bo.getCompany(), costingHierarchy, hierarchy
                                        .getGroupID());
                        if (group == null) {
                            group = new CostUnitGroup(costingHierarchy);
                            group.setCode(hierarchy.getGroupID());
                            group.setHierarchyType(HierarchyTypeEnum.HT_COSTUNIT);
                            fillUnitGroupDescritionOfDefaultLanguage(bo, costUnit, group);
                        }
                        // If the unit already sits in a different group of the same hierarchy, it
                        // is removed there first. addCostUnitToGroup is still called when the
                        // target group is the one it already belongs to.
                        CostUnitGroup currentGroup = bo.getCostUnitGroup(costingHierarchy);
                        if (currentGroup != null) {
                            if (!currentGroup.equals(group)) {
                                currentGroup.removeCostUnit(bo);
                            }
                        }

                        group.setModifiedByTransfer(true);
                        addCostUnitToGroup(bo, group);
                    }
                }
            }
            if (costUnit.getAnalysisCodes() != null) {
                // Passes both the current codes and the supplied codes to
                // TransferHelper.mapAnalysisCodes, whereas the new path sets the supplied array
                // directly; null leaves the codes unchanged.
                bo.setAnalysisCodes(TransferHelper.mapAnalysisCodes(bo.getAnalysisCodes(), costUnit.getAnalysisCodes()));
            }
            if (costUnit.getAnalysisCodePresets() != null) {
                bo.setAnalysisCodePresets(TransferHelper.mapACPresets(bo.getAnalysisCodePresets(), costUnit
                        .getAnalysisCodePresets()));
            }
        }

        // From here on both paths share the code; descriptions are filled against the company's
        // default language.
        CostingHelper.fillDescription(bo.getDescriptions(), costUnit.getDescriptions(), bo.getCompany()
                .getDefaultLanguage());

        // Status has no isDefault check, so every import sets it from the transfer record.
        bo.setCostUnitState(CostUnitStatusMapper.toKtrStateEnum(costUnit.getStatus()));
        if (!TransferHelper.isDefault(costUnit.getQuantityID())) {
            bo.setQuantityUnit(costUnit.getQuantityID());
        }
        // Three cases: not supplied keeps the current customer, a null-string ID clears it, and
        // any other ID must resolve to a customer of the company, or the import fails.
        if (!TransferHelper.isDefault(costUnit.getCustomerID())) {
            KoreCustomer customer = null;
            if (!StringMapper.isNullString(costUnit.getCustomerID())) {
                customer = KoreCustomer.getKoreCustomer(bo.getCompany(), true, costUnit.getCustomerID());
                if (customer == null) {
                    throw TransferCostingExceptionMapper
                            .makeCostingCustomerNotFoundDomainException(costUnit.getCustomerID());
                }
            }
            bo.setCustomer(customer);
        }

        if (!TransferHelper.isDefault(costUnit.getAdvisorOpening())) {
            bo.setAdvisorOpening(costUnit.getAdvisorOpening());
        }
        if (!TransferHelper.isDefault(costUnit.getAdvisorLastChange())) {
            bo.setAdvisorLastChange(costUnit.getAdvisorLastChange());
        }
        if (!TransferHelper.isDefault(costUnit.getNote())) {
            bo.setNote(costUnit.getNote());
        }

        if (!TransferHelper.isDefault(costUnit.getOrderNumber())) {
            bo.setExtOrderNumber(costUnit.getOrderNumber());
        }

        if (!TransferHelper.isDefault(costUnit.getOrderTypeID())) {
            OrderNoTypes orderType = null;
            if (!StringMapper.isNullString(costUnit.getOrderTypeID())) {
                // The order number type is looked up by code alone, without the company; a
                // supplied ID that is not found throws.
                orderType = OrderNoTypes.getOrderNoTypeByCodeRetNull(costUnit.getOrderTypeID());
                if (orderType == null) {
                    throw TransferCostingExceptionMapper.makeOrderNumberTypeNotFoundDomainException(costUnit
                            .getOrderTypeID());
                }
            }
            bo.setCostOrderNoType(orderType);
        }

        if (!TransferHelper.isDefault(costUnit.getWork())) {
            bo.setWork(costUnit.getWork());
        }
        if (!TransferHelper.isDefault(costUnit.getPartNumber())) {
            bo.setPartNumber(costUnit.getPartNumber());
        }
        if (!TransferHelper.isDefault(costUnit.getWorkOrderHierarchy())) {
            bo.setFactoryOrderHierar(costUnit.getWorkOrderHierarchy());
        }
        // In a check run the closing fields, the dates, the cost centres, the closing unit and the
        // cost types are all skipped.
        if (!costUnit.isCheckRun()) {
            // Closing type is tested for null rather than with isDefault.
            if (costUnit.getClosingType() != null) {
                bo.setClosingType(ClosingTypeMapper.mapClosingType(costUnit.getClosingType()));
            }

            // The transfer's closing date is stored as the unit's reorg date.
            if (!TransferHelper.isDefault(costUnit.getClosingDate())) {
                bo.setReorgDate(DateMapper.toDate(costUnit.getClosingDate()));
            }
            if (!TransferHelper.isDefault(costUnit.getStartDate())) {
                bo.setStartDate(DateMapper.toDate(costUnit.getStartDate()));
            }
            if (!TransferHelper.isDefault(costUnit.getEndDate())) {
                bo.setEndDate(DateMapper.toDate(costUnit.getEndDate()));
            }
            if (!TransferHelper.isDefault(costUnit.getWarehouseDeliveryDate())) {
                bo.setDeliveryStoreDate(DateMapper.toDate(costUnit.getWarehouseDeliveryDate()));
            }

            if (!TransferHelper.isDefault(costUnit.getClosingCostCentreID())) {
                CostCentreBase costCentre = null;
                if (!StringMapper.isNullString(costUnit.getClosingCostCentreID())) {
                    // The cost centre is looked up in the unit's company with today's date as the
                    // date argument; when none is found the import throws.
                    costCentre = CostCentreBase.getCostCentreBaseByCode(bo.getCompany(), costUnit
                            .getClosingCostCentreID(), DateHelper.today());
                    if (costCentre == null) {
                        throw TransferCostingExceptionMapper.makeCostCenterNotFoundDomainException(costUnit
                                .getClosingCostCentreID());
                    }
                }
                bo.setClosingCostCentre(costCentre);
            }

            if (!TransferHelper.isDefault(costUnit.getClosingCostUnitID())) {
                CostUnit cu = null;
                if (!StringMapper.isNullString(costUnit.getClosingCostUnitID())) {
                    // The closing unit must exist in the same company as this unit, or the import
                    // throws.
                    cu = CostUnit.getCostUnitByCode(bo.getCompany(), costUnit.getClosingCostUnitID());
                    if (cu == null) {
                        throw TransferCostingExceptionMapper.makeCostUnitNotFoundDomainException(costUnit
                                .getClosingCostUnitID());
                    }
                }
                bo.setClosingCostUnit(cu);
            }

            if (!TransferHelper.isDefault(costUnit.getDebitCostTypeID())) {
                CostTypeBase costType = null;
                if (!StringMapper.isNullString(costUnit.getDebitCostTypeID())) {
                    // The cost type is resolved together with its sub cost type; this method does
                    // no not-found check of its own and leaves that to CostingHelper.getCostType.
                    costType = CostingHelper.getCostType(bo.getCompany(), costUnit.getDebitCostTypeID(), costUnit
                            .getDebitSubCostTypeID());
                }
                bo.setDebitCostType(costType);
            }

            if (!TransferHelper.isDefault(costUnit.getCreditCostTypeID())) {
                CostTypeBase costType = null;
                if (!StringMapper.isNullString(costUnit.getCreditCostTypeID())) {
                    costType = CostingHelper.getCostType(bo.getCompany(), costUnit.getCreditCostTypeID(), costUnit
                            .getCreditSubCostTypeID());
                }
                bo.setCreditCostType(costType);
            }

            // The capitalization cost centre is stored through setActivateCostCentre, with the
            // same today-dated lookup and the same error as the closing cost centre.
            if (!TransferHelper.isDefault(costUnit.getCapitalizationCostCentreID())) {
                CostCentreBase costCentre = null;
                if (!StringMapper.isNullString(costUnit.getCapitalizationCostCentreID())) {
                    costCentre = CostCentreBase.getCostCentreBaseByCode(bo.getCompany(), costUnit
                            .getCapitalizationCostCentreID(), DateHelper.today());
                    if (costCentre == null) {
                        throw TransferCostingExceptionMapper.makeCostCenterNotFoundDomainException(costUnit
                                .getCapitalizationCostCentreID());
                    }
                }
                bo.setActivateCostCentre(costCentre);
            }
        }
    }

    /**
     * Reloads the costing company by object ID to read its setup, then applies two independent
     * settings. The group order decides whether the group gets a position; the unit order decides
     * whether the unit is appended at a computed position or added through addCostUnit.
     */
    private static void addCostUnitToGroup(final CostUnit bo, final CostUnitGroup group) throws BusinessDomainException {
        int positionForInsert = 0;
        final CostingCompany costingCompany = CostingCompanyPersistencyManager.getCostingCompany(bo.getCompany()
                .getObjectid());
        final CostingSetup costingSetup = costingCompany.getCostingSetup();

        if (costingSetup.getUnitGroupOrderEnum().value() == UnitGroupOrderEnum._UGO_AT_THE_END
                || costingSetup.getUnitGroupOrderEnum().value() == UnitGroupOrderEnum._UGO_BY_CODE) {
            // For end or by-code group ordering, the group's position is the number of groups
            // already under the hierarchy, even for a group that already exists. For example,
            // three child groups give position 3, while a null or empty array gives 0.
            final CostingGroup[] existingCostingGroups = group.getCostingHierarchy().getChildCostingGroups();
            final int positionInGroup;
            if (existingCostingGroups == null || existingCostingGroups.length <= 0) {
                positionInGroup = 0;
            } else {
                positionInGroup = existingCostingGroups.length;
            }
            group.setPositionInGroup(positionInGroup);
        }

        if (costingSetup.getUnitOrderEnum().value() == UnitOrderEnum._UO_AT_THE_END
                || costingSetup.getUnitOrderEnum().value() == UnitOrderEnum._UO_BY_CODE) {
            // A new group has no stored relations, so positionForInsert stays 0 and the first unit
            // goes to position 0.
            if (!group.isNew()) {
                positionForInsert = 0;
                final int maxPosition = CostUnitRelationPersistencyManager.getMaxPositionInGroup(group);
                // A maximum of 0 can mean an empty group or one unit at position 0, so
                // hasCostUnits tells them apart. For example, units at 0 and 1 give 2, a single
                // unit at 0 gives 1, and no units give 0.
                if (maxPosition == 0) {
                    if (CostUnitRelationPersistencyManager.hasCostUnits(group)) {
                        positionForInsert = maxPosition + 1;
                    } else {
                        positionForInsert = 0;
                    }
                } else {
                    positionForInsert = maxPosition + 1;
                }
            }
            bo.setPositionInGroupAtTheEnd(positionForInsert);
            bo.setIsPositonAtTheEnd(true);
            group.setAddedAtTheEndOrByCode(true);

            group.addCostUnitAtTheEnd(bo, positionForInsert);
        } else {
            // Other unit orders leave the placement to addCostUnit and clear the end-or-by-code
            // flag on the group.
            group.setAddedAtTheEndOrByCode(false);

            group.addCostUnit(bo);
        }
    }

    /**
     * Only called for newly created groups. The default-language description is set to the group's
     * code, its hierarchy's group ID, and every other language is blanked. A null or empty
     * description list leaves the group unchanged.
     */
    private static void fillUnitGroupDescritionOfDefaultLanguage(final CostUnit bo, final TransferCostUnit costUnit,
            final CostUnitGroup group) throws BusinessDomainException {
        // Works on the IDL form of the group's descriptions and writes the whole array back; the
        // unit is used only to reach the company's default language.
        final LocalizedStringStruct[] localizedStringStructs = LocalizedStringMapper.toIdl(group.getDescriptions());
        if (localizedStringStructs != null && localizedStringStructs.length > 0) {
            for (final LocalizedStringStruct localizedStringStruct : localizedStringStructs) {
                // Languages are matched by object ID.
                if (bo.getCompany().getDefaultLanguage().getObjectid().equals(localizedStringStruct.oidLanguage)) {
                    localizedStringStruct.text = group.getCode();
                } else {
                    localizedStringStruct.text = "";
                }
            }
            group.setDescriptions(localizedStringStructs);
        }
    }
}
