/*
 * Round-trip test for entity persistence through the session. A company saved and flushed loads
 * back with its fields and with "TEST", the session user, as last user. After a second copy of the
 * same row has been saved and flushed, saving the first copy fails at flush. A rollback then
 * removes the insert.
 */
package com.dravodor.base.persistency;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.domain.company.JurisdictionType;

class JdbcDaoTest {

	@BeforeEach
	void begin() {
		SessionContext.begin("TEST");
	}

	@AfterEach
	void end() {
		SessionContext.end();
	}

	@Test
	void savedEntityLoadsBackAndStaleVersionIsRefused() {
		AccountingCompany company = new AccountingCompany();
		company.setCode("DAO1");
		company.setJurisdictionType(JurisdictionType.IT);
		// makeSaveable only queues the entity; the flush writes it, so the lookup below finds the
		// row.
		company.makeSaveable();
		SessionContext.getInstance().getPersistencySession().flush();

		AccountingCompany loaded = AccountingCompanyPersistencyManager.getAccountingCompany(company.getObjectid());
		assertEquals(company.getObjectid(), loaded.getObjectid());
		assertEquals(JurisdictionType.IT, loaded.getJurisdictionType());
		assertEquals("TEST", loaded.getLastuser());

		// Saving the loaded copy moves the stored row on, leaving the first instance behind it.
		loaded.makeSaveable();
		SessionContext.getInstance().getPersistencySession().flush();
		company.setName("stale");
		company.makeSaveable();
		// The failure appears at the flush, not at makeSaveable.
		assertThrows(RuntimeException.class, () -> SessionContext.getInstance().getPersistencySession().flush());

		// Nothing was committed, so the rollback removes the inserted company as well.
		SessionContext.getInstance().getPersistencySession().rollback();
		assertNull(AccountingCompanyPersistencyManager.getAccountingCompany(company.getObjectid()));
	}
}
