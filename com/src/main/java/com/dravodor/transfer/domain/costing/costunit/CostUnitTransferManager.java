/*
 * Feeds cost unit transfer records to the importer. getDatas supplies the session's records that
 * are not yet imported, and importData logs each record's code and company before handing it to
 * CostUnitImporter.createCostUnit.
 */
package com.dravodor.transfer.domain.costing.costunit;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.service.TransactionStatusHolder;
import com.dravodor.transfer.domain.common.AbstractTransferManager;
import com.dravodor.transfer.domain.common.session.TransferSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CostUnitTransferManager extends AbstractTransferManager<TransferCostUnit> {

    private static final Logger LOGGER = LoggerFactory.getLogger(CostUnitTransferManager.class);

    /**
     * Create a new <code>CostUnitTransferManager</code>.
     *
     * @param txHolder
     *        the transaction status holder to use
     */
    public CostUnitTransferManager(final TransactionStatusHolder txHolder) {
        super(txHolder);
    }

    /**
     * Create a new <code>CostUnitTransferManager</code> without a transaction status holder.
     */
    public CostUnitTransferManager() {
        // Passes null as the transaction status holder to the base class.
        super(null);
    }

    @Override
    public void importData(final TransferCostUnit costUnit) throws BusinessDomainException {

        LOGGER.debug("importing {} in company {}", costUnit.getCode(), costUnit.getCompanyID());

        // A new importer for each record; the importer keeps no fields, so nothing carries over
        // between records.
        new CostUnitImporter().createCostUnit(costUnit);
    }

    @Override
    protected TransferCostUnit[] getDatas(final TransferSession<TransferCostUnit> session) {
        return session.getObjectsNotImported();
    }
}
