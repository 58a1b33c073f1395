/*
 * Checks how SchemaVersionManager picks a SEPA schema version from an execution date, a marker in
 * the bank account's note and a system property that switches to the previous version. Each test
 * builds a manager through the version helper, or from a GeneratePaymentSession that holds the
 * account, and compares getVersion with the expected constant. A session context is opened before
 * each test and closed after it. The property is cleared after each test so the fallback never
 * leaks into the next test.
 */
package com.dravodor.accounting.domain.payment.sepa;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Date;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.payment.GeneratePaymentSession;
import com.dravodor.accounting.domain.payment.sepa.SchemaVersionManager.SchemaType;
import com.dravodor.accounting.domain.payment.sepa.SchemaVersionManager.SchemaVersion;
import com.dravodor.base.session.SessionContext;
import com.dravodor.serverbase.mapper.DateMapper;

class SchemaVersionManagerTest {

	/**
	 * System property read by the manager; only the fallback test sets it, and end clears it.
	 */
	private static final String PREVIOUS = "com.dravodor.isoftware.EnablePreviosSepaVersion";

	@BeforeEach
	void begin() {
		SessionContext.begin("TEST");
	}

	@AfterEach
	void end() {
		System.clearProperty(PREVIOUS);
		SessionContext.end();
	}

	/**
	 * Parses the date with DateMapper and puts the note, which may be null, empty or hold a
	 * marker, on a fresh account, so one line states one case.
	 */
	private static SchemaVersion version(String date, String note, SchemaType type) {
		BankAccount account = new BankAccount();
		account.setNote(note);
		return new SchemaVersionManager(DateMapper.toDate(date), account, type).getVersion();
	}

	@Test
	void versionByDateAndByBankAccountMarker() {
		// 2024-03-16 is the last day of 00_04_00 and 2024-03-17 the first of 00_04_01, whether the
		// note is null or empty; a marker anywhere in the note overrides the date.
		assertEquals(SchemaVersion.SEPA_IT_00_04_00, version("2024-03-16", null, SchemaType.SEPA_IT));
		assertEquals(SchemaVersion.SEPA_IT_00_04_01, version("2024-03-17", "", SchemaType.SEPA_IT));
		assertEquals(SchemaVersion.SEPA_IT_00_03_09, version("2024-03-17", "pay #SEPA000309", SchemaType.SEPA_IT));

		BankAccount account = new BankAccount();
		account.setNote("#SEPA000308 first");
		GeneratePaymentSession session = new GeneratePaymentSession();
		session.setBankAccount(account);
		// The session constructor reads the account from the session, and the note is read again
		// for each new manager, so clearing it on the same account gives the marker-free result.
		assertEquals(SchemaVersion.SEPA_IT_00_03_08, new SchemaVersionManager(session, SchemaType.SEPA_IT).getVersion());
		account.setNote(null);
		assertEquals(SchemaVersion.SEPA_IT_00_04_01, new SchemaVersionManager(session, SchemaType.SEPA_IT).getVersion());
	}

	@Test
	void markerCountsOnlyForItsType() {
		// #SEPA33 is not a SEPA_IT marker, so the date decides there, while the SEPA_DE and
		// SEPA_CH cases expect their own constants for the same note.
		assertEquals(SchemaVersion.SEPA_IT_00_04_01, version("2024-03-17", "#SEPA33", SchemaType.SEPA_IT));
		assertEquals(SchemaVersion.SEPA_DE_33, version("2015-01-01", "#SEPA33", SchemaType.SEPA_DE));
		assertEquals(SchemaVersion.SEPA_CH_3, version("2015-01-01", "#SEPA33", SchemaType.SEPA_CH));
		// a longer marker does not hold a shorter one: #SEPA33 is not #SEPA3
		assertEquals(SchemaVersion.SEPA_ISO_V8, version("2024-01-01", "#SEPA33", SchemaType.SEPA_ISO));
		assertEquals(SchemaVersion.SEPA_ISO_V3, version("2024-01-01", "#SEPA3 bank", SchemaType.SEPA_ISO));
	}

	@Test
	void fallbackSwitchGivesThePreviousVersionExceptForIsoForeign() {
		// With the switch on, each date yields the version before its own, and the oldest range
		// keeps its version. ISO_FOREIGN is unaffected, and an explicit marker still wins over the
		// switch.
		System.setProperty(PREVIOUS, "true");
		assertEquals(SchemaVersion.SEPA_IT_00_04_00, version("2024-03-17", null, SchemaType.SEPA_IT));
		assertEquals(SchemaVersion.SEPA_IT_00_03_08, version("2012-01-01", null, SchemaType.SEPA_IT));
		assertEquals(SchemaVersion.ISO_FOREIGN_V10, version("2024-01-01", null, SchemaType.ISO_FOREIGN));
		assertEquals(SchemaVersion.SEPA_IT_00_04_01, version("2024-01-01", "#SEPA000401", SchemaType.SEPA_IT));
	}

	@Test
	void rangesAreInclusiveWholeDaysFromMinToMax() {
		// The first range starts on 1900-01-01 and the last is open up to 9999-12-31; 2012-11-16
		// and 2012-11-17 show that the bounds meet with no gap, and a date before the first range
		// gives null.
		assertEquals(SchemaVersion.SEPA_IT_00_03_08, version("1900-01-01", null, SchemaType.SEPA_IT));
		assertEquals(SchemaVersion.SEPA_IT_00_03_08, version("2012-11-16", null, SchemaType.SEPA_IT));
		assertEquals(SchemaVersion.SEPA_IT_00_03_09, version("2012-11-17", null, SchemaType.SEPA_IT));
		assertEquals(SchemaVersion.SEPA_IT_00_04_01, version("9999-12-31", null, SchemaType.SEPA_IT));
		assertEquals(null, version("1899-12-31", null, SchemaType.SEPA_IT));
		BankAccount account = new BankAccount();
		// 23 hours after the parsed date is still 2024-03-16, so the range check compares whole
		// days and not instants.
		Date lateOnLastDay = new Date(DateMapper.toDate("2024-03-16").getTime() + 23 * 3600 * 1000L);
		assertEquals(SchemaVersion.SEPA_IT_00_04_00,
				new SchemaVersionManager(lateOnLastDay, account, SchemaType.SEPA_IT).getVersion());
	}
}
