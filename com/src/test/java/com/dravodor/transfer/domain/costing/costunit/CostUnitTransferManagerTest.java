/*
 * Tests for importing transferred cost units. CostUnitImporter.createCostUnit validates one
 * TransferCostUnit and stores it. CostUnitTransferManager.run handles a whole TransferSession and
 * records which objects got in. Each stored import publishes an ADD or CHANGE sync document to the
 * outbox service. The begin method sets up costing company CU1 with hierarchies STD and H2,
 * customer C1, order-number type CUOT1 and cost centre CC1, and the helpers read rows back through
 * DAO beans to check the results.
 */
package com.dravodor.transfer.domain.costing.costunit;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Consumer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.IDao;
import com.dravodor.base.persistency.PersistencyContainer;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.service.TransactionStatusHolder;
import com.dravodor.base.service.TransactionalServiceAdapter;
import com.dravodor.base.session.SessionContext;
import com.dravodor.costing.base.domain.costingcompany.CostingCompanyPersistencyManager;
import com.dravodor.costing.base.domain.costinghierarchy.CostingGroupPersistencyManager;
import com.dravodor.costing.base.domain.costinghierarchy.CostingHierarchyPersistencyManager;
import com.dravodor.costing.base.costinghierarchy.HierarchyTypeEnum;
import com.dravodor.costing.base.domain.costunit.CostUnit;
import com.dravodor.costing.base.domain.costunit.CostUnitGroup;
import com.dravodor.costing.base.domain.costunit.CostUnitRelationPersistencyManager;
import com.dravodor.costing.base.kostentraeger.KtrTypEnum;
import com.dravodor.costing.persistency.costcentrebase.CostcentrebaseContainer;
import com.dravodor.costing.persistency.costingcompany.CostingcompanyContainer;
import com.dravodor.costing.persistency.costinggroup.CostinggroupContainer;
import com.dravodor.costing.persistency.costinghierarchy.CostinghierarchyContainer;
import com.dravodor.costing.persistency.costunit.CostunitContainer;
import com.dravodor.costing.persistency.costunitrelation.CostunitrelationContainer;
import com.dravodor.costing.persistency.korecustomer.KorecustomerContainer;
import com.dravodor.costing.persistency.ordernotypes.OrdernotypesContainer;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.persistency.language.LanguageContainer;
import com.dravodor.serverbase.persistency.localizedstring.LocalizedstringContainer;
import com.dravodor.transfer.base.TransferActionType;
import com.dravodor.transfer.domain.common.session.TransferSession;
import com.dravodor.transfer.domain.costing.common.TransferHierarchy;
import com.infor.igf.core.integration.OutboxBODService;
import com.infor.igf.core.integration.bod.Fortress;
import com.infor.igf.core.integration.bod.Noun;
import com.infor.igf.core.integration.bod.SyncDocument;

class CostUnitTransferManagerTest {

	/**
	 * Object id of the language inserted in begin, used as the companies' default language.
	 */
	private String mLanguage;

	/**
	 * Object ids of customer C1 and cost centre CC1, for checking the links a stored unit gets.
	 */
	private String mCustomer;

	private String mCostCentre;

	@BeforeEach
	void begin() throws Exception {
		// All inserts below need the open session, and company CU1 must exist before the rows that
		// point at it.
		SessionContext.begin("TEST");
		mLanguage = language();
		company("CU1", 0);
		KorecustomerContainer customer = new KorecustomerContainer();
		customer.oidcompany = oid("CU1");
		customer.code = "C1";
		mCustomer = insert("korecustomerDao", customer);
		OrdernotypesContainer orderType = new OrdernotypesContainer();
		orderType.code = "CUOT1";
		insert("ordernotypesDao", orderType);
		CostcentrebaseContainer costCentre = new CostcentrebaseContainer();
		costCentre.oidcompany = oid("CU1");
		costCentre.code = "CC1";
		costCentre.validfrom = VDate.getDateMin();
		costCentre.validuntil = VDate.getDateMax();
		mCostCentre = insert("costcentrebaseDao", costCentre);
	}

	@AfterEach
	void end() {
		SessionContext.end();
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static String insert(String dao, PersistencyContainer row) throws Exception {
		// Inserts through the named DAO bean as user "TEST" and returns the new object id.
		return UtilitiesManager.getBean(dao, IDao.class).insert("TEST", row).getObjectid();
	}

	@SuppressWarnings("unchecked")
	private static <C extends PersistencyContainer> C[] rows(String dao, String column, Object value) throws Exception {
		// Reads every row whose column equals the value; the unchecked cast relies on the caller
		// naming the container type of that DAO.
		return (C[]) UtilitiesManager.getBean(dao, IDao.class).getRows(null, Restrictions.eq(column, value));
	}

	private static String oid(String company) {
		return CostingCompanyPersistencyManager.getCostingCompanyByCode(company).getObjectid();
	}

	private static String language() throws Exception {
		LanguageContainer language = new LanguageContainer();
		return insert("languageDao", language);
	}

	/** A company with the order setting and a default and a second cost-unit hierarchy, STD and H2. */
	private String company(String code, int order) throws Exception {
		CostingcompanyContainer company = new CostingcompanyContainer();
		company.code = code;
		company.oiddefaultlanguage = mLanguage;
		company.unitgrouporder = order;
		company.unitorder = order;
		String oid = insert("costingcompanyDao", company);
		for (String hierarchyCode : new String[] { "STD", "H2" }) {
			CostinghierarchyContainer hierarchy = new CostinghierarchyContainer();
			hierarchy.oidcompany = oid;
			hierarchy.code = hierarchyCode;
			hierarchy.hierarchytype = HierarchyTypeEnum._HT_COSTUNIT;
			hierarchy.isdefault = hierarchyCode.equals("STD");
			insert("costinghierarchyDao", hierarchy);
		}
		return oid;
	}

	/**
	 * Without hierarchy arguments, the unit goes into group G1 of the standard hierarchy with a
	 * null hierarchy code. Otherwise the unit names its hierarchy and group and is not standard.
	 * Company CU1 is preset.
	 */
	private static TransferCostUnit unit(TransferActionType action, String code, String... hierarchyAndGroup) {
		TransferCostUnit unit = new TransferCostUnit();
		unit.setCompanyID("CU1");
		unit.setActionType(action);
		unit.setCode(code);
		unit.setStandardHierarchy(hierarchyAndGroup.length == 0);
		unit.setHierarchies(List.of(hierarchyAndGroup.length == 0 ? new TransferHierarchy(null, "G1")
				: new TransferHierarchy(hierarchyAndGroup[0], hierarchyAndGroup[1])));
		return unit;
	}

	private static void flush() {
		SessionContext.getInstance().getPersistencySession().flush();
	}

	private static CostunitContainer stored(String code) throws Exception {
		CostunitContainer[] rows = rows("costunitDao", "code", code);
		// First stored unit with that code, searched over all companies; null when there is none.
		return rows.length == 0 ? null : rows[0];
	}

	private static List<SyncDocument<?>> documents() {
		return UtilitiesManager.getBean("igf.integration.internal.BODService", OutboxBODService.class).getDocuments();
	}

	private static SyncDocument<?> lastDocument() {
		List<SyncDocument<?>> documents = documents();
		// The newest published document; it throws if none has been published.
		return documents.get(documents.size() - 1);
	}

	private static String error(TransferCostUnit unit) {
		// Expects the import to fail with a domain exception and returns its error code for
		// comparison.
		return assertThrows(BusinessDomainException.class, () -> new CostUnitImporter().createCostUnit(unit))
				.getErrorCode();
	}

	@Test
	void runAddsThenChangesACostUnitAndPublishesBoth() throws Exception {
		TransferCostUnit add = unit(TransferActionType.ADD, "U1");
		add.setShortName("first");
		TransferCostUnit again = unit(TransferActionType.ADD, "U1");
		// Both objects add U1 in one session, so the second meets the stored first one and is left
		// out.
		TransferSession<TransferCostUnit> session = new TransferSession<TransferCostUnit>(new TransferCostUnit[] {
				add, again });

		new CostUnitTransferManager().run(session);

		assertTrue(session.isImported(add));
		assertArrayEquals(new TransferCostUnit[] { again }, session.getObjectsNotImported());
		CostunitContainer row = stored("U1");
		assertEquals("first", row.shortname);
		// Fields the transfer does not send get defaults: the other unit type, validity up to the
		// maximum date and the created-by-transfer mark.
		assertEquals(KtrTypEnum._KTE_OTHER, row.costunittype);
		assertEquals(VDate.getDateMax(), row.validuntil);
		assertTrue(row.iscreatedbytransfer);
		String oidGroup = this.<CostunitrelationContainer> rows("costunitrelationDao", "oidcostunit",
				row.getObjectid())[0].oidgroup;
		assertEquals("G1", this.<CostinggroupContainer> rows("costinggroupDao", "objectid", oidGroup)[0].code);
		// The add publishes a cost-unit ADD document sent from costing to payroll.
		SyncDocument<?> document = lastDocument();
		assertEquals(SyncDocument.ADD, document.getVerb());
		assertEquals(Noun.COSTUNIT, document.getNoun());
		assertEquals(Fortress.COSTING, document.getSender());
		assertEquals(Fortress.PAYROLL, document.getReceiver());

		TransferCostUnit change = unit(TransferActionType.CHANGE, "U1");
		change.setShortName("second");
		// A second run changes the same unit; its CHANGE document carries the stored unit.
		new CostUnitTransferManager().run(new TransferSession<TransferCostUnit>(new TransferCostUnit[] { change }));

		assertEquals("second", stored("U1").shortname);
		assertEquals(SyncDocument.CHANGE, lastDocument().getVerb());
		assertEquals(row.getObjectid(), ((CostUnit) lastDocument().getPayload()).getObjectid());
	}

	@Test
	void withATransactionHolderEachObjectIsCommittedOrRolledBack() throws Exception {
		// what this test commits must not meet the other tests' data
		SessionContext.getInstance().getPersistencySession().rollback();
		mLanguage = language();
		company("CUTX", 0);
		TransactionalServiceAdapter adapter = new TransactionalServiceAdapter();
		// With a holder, the manager commits or rolls back each object on its own.
		TransactionStatusHolder holder = new TransactionStatusHolder(adapter.getUpdateTransaction());
		TransferCostUnit good = unit(TransferActionType.ADD, "TXU1");
		TransferCostUnit bad = unit(TransferActionType.ADD, "TXU2");
		good.setCompanyID("CUTX");
		bad.setCompanyID("CUTX");
		// The unknown customer makes TXU2 fail during import.
		bad.setCustomerID("NONE");
		// a change that sends no hierarchy, and an add that fails only at the flush
		TransferCostUnit note = new TransferCostUnit();
		note.setCompanyID("CUTX");
		note.setActionType(TransferActionType.CHANGE);
		note.setCode("TXU1");
		note.setNote("new note");
		TransferCostUnit tooLong = unit(TransferActionType.ADD, "TXU3");
		tooLong.setCompanyID("CUTX");
		// A 250-character short name passes the import but is expected to fail at the flush.
		tooLong.setShortName("x".repeat(250));
		int documents = documents().size();

		TransferSession<TransferCostUnit> session = new TransferSession<TransferCostUnit>(new TransferCostUnit[] {
				good, bad, note, tooLong });
		new CostUnitTransferManager(holder).run(session);
		// Discards whatever is still uncommitted, so only what the manager committed per object
		// stays.
		SessionContext.getInstance().getPersistencySession().rollback();

		assertTrue(stored("TXU1") != null);
		assertNull(stored("TXU2"));
		assertArrayEquals(new TransferCostUnit[] { bad, tooLong }, session.getObjectsNotImported());
		assertEquals("new note", stored("TXU1").note);
		assertNull(stored("TXU3"));
		// Two documents are expected: the ADD of TXU1 and the CHANGE of its note; the failed
		// objects publish none.
		assertEquals(documents + 2, documents().size());
		assertEquals(SyncDocument.CHANGE, lastDocument().getVerb());
		// Ends the transaction the holder was built on.
		adapter.commit(holder.getTransactionStatus());
	}

	@Test
	void actionTypeDecidesWhetherTheCodeMustBeNewOrMustExist() throws Exception {
		new CostUnitImporter().createCostUnit(unit(TransferActionType.ADD, "E1"));
		flush();
		int documents = documents().size();

		// ADD needs a new code and CHANGE needs an existing one; an action type outside the known
		// values gives an IllegalArgumentException.
		assertEquals("TransferCosting.costUnitAlreadyExists", error(unit(TransferActionType.ADD, "E1")));
		assertEquals("TransferCosting.costUnitNotFound", error(unit(TransferActionType.CHANGE, "N1")));
		assertThrows(IllegalArgumentException.class, () -> new CostUnitImporter().createCostUnit(unit(
				TransferActionType.from_int(7), "N1")));
		// None of the failed attempts published a document.
		assertEquals(documents, documents().size());

		// ADD_OR_CHANGE adds while the code is new and, once the unit is flushed, changes it.
		new CostUnitImporter().createCostUnit(unit(TransferActionType.ADD_OR_CHANGE, "N1"));
		assertEquals(SyncDocument.ADD, lastDocument().getVerb());
		flush();
		new CostUnitImporter().createCostUnit(unit(TransferActionType.ADD_OR_CHANGE, "N1"));
		assertEquals(SyncDocument.CHANGE, lastDocument().getVerb());

		// createAndGetCostUnit only builds the unit: after a flush it is still new and no row
		// exists.
		CostUnit built = CostUnitImporter.createAndGetCostUnit(unit(TransferActionType.ADD, "N2"));
		flush();
		assertTrue(built.isNew());
		assertNull(stored("N2"));
	}

	@Test
	void unknownReferenceGivesItsDomainError() {
		// Each case spoils one reference of an otherwise valid unit and names the error code it
		// must cause.
		Object[][] cases = { { (Consumer<TransferCostUnit>) u -> u.setCompanyID("NONE"), "Transfer.companyNotFound" },
				{ (Consumer<TransferCostUnit>) u -> u.setCustomerID("NONE"), "TransferCosting.costingCustomerNotFound" },
				{ (Consumer<TransferCostUnit>) u -> u.setOrderTypeID("NONE"), "TransferCosting.orderNumberTypeNotFound" },
				{ (Consumer<TransferCostUnit>) u -> u.setClosingCostCentreID("NONE"), "TransferCosting.costCenterNotFound" },
				{ (Consumer<TransferCostUnit>) u -> u.setClosingCostUnitID("NONE"), "TransferCosting.costUnitNotFound" },
				{ (Consumer<TransferCostUnit>) u -> u.setHierarchies(List.of(new TransferHierarchy("NONE", "G"))),
						"TransferCosting.costingHierarchyNotFound" } };
		for (Object[] c : cases) {
			TransferCostUnit unit = unit(TransferActionType.ADD, "R1");
			// The standard hierarchy is turned off only for the hierarchy case, so that the
			// unknown hierarchy NONE gets looked up.
			unit.setStandardHierarchy(c[1].toString().endsWith("HierarchyNotFound") ? false : true);
			@SuppressWarnings("unchecked")
			Consumer<TransferCostUnit> spoil = (Consumer<TransferCostUnit>) c[0];
			spoil.accept(unit);
			assertEquals(c[1], error(unit));
		}
	}

	@Test
	void unsentFieldsStayEmptyReferencesClearAndCheckRunSkipsClosingFields() throws Exception {
		TransferCostUnit add = unit(TransferActionType.ADD, "F1");
		add.setCustomerID("C1");
		add.setOrderTypeID("CUOT1");
		add.setNote("note");
		add.setClosingCostCentreID("CC1");
		add.setClosingDate("2025-03-01");
		new CostUnitImporter().createCostUnit(add);
		flush();
		assertEquals(mCustomer, stored("F1").oidcustomer);
		assertEquals(mCostCentre, stored("F1").oidclosingcostcentre);

		TransferCostUnit change = unit(TransferActionType.CHANGE, "F1");
		// An empty ID clears the customer, while an order type that is not sent stays as stored,
		// and so does the note.
		change.setCustomerID("");
		// With checkRun the closing cost centre and closing date are kept, so the first values
		// stay: CC1 and 2025-03-01, here written as VDate(2025, 2, 1).
		change.setCheckRun(true);
		change.setClosingCostCentreID("");
		change.setClosingDate("2026-01-01");
		new CostUnitImporter().createCostUnit(change);
		flush();

		CostunitContainer row = stored("F1");
		assertNull(row.oidcustomer);
		assertTrue(row.oidordernotype != null);
		assertEquals("note", row.note);
		assertEquals(mCostCentre, row.oidclosingcostcentre);
		assertEquals(new VDate(2025, 2, 1).getDate(), row.reorgdate);
	}

	@Test
	void groupAndUnitPositionsFollowTheCostingSetup() throws Exception {
		new CostUnitImporter().createCostUnit(unit(TransferActionType.ADD, "P1"));
		flush();
		// Company CU1 has order 0, and its new relation gets position Integer.MIN_VALUE.
		assertEquals(Integer.MIN_VALUE, this.<CostunitrelationContainer> rows("costunitrelationDao", "oidcostunit",
				stored("P1").getObjectid())[0].position);

		// CU2 has order 1, and its group G1 already holds members at positions 0, 1 and 2.
		String company = company("CU2", 1);
		CostinggroupContainer group = new CostinggroupContainer();
		group.oidcompany = company;
		group.oidhierarchy = this.<CostinghierarchyContainer> rows("costinghierarchyDao", "oidcompany", company)[0]
				.getObjectid();
		group.code = "G1";
		group.hierarchytype = HierarchyTypeEnum._HT_COSTUNIT;
		String oidGroup = insert("costinggroupDao", group);
		for (int position = 0; position < 3; position++) {
			CostunitrelationContainer member = new CostunitrelationContainer();
			member.oidgroup = oidGroup;
			member.oidcostunit = "other" + position;
			member.position = position;
			insert("costunitrelationDao", member);
		}
		TransferCostUnit unit = unit(TransferActionType.ADD, "P2");
		unit.setCompanyID("CU2");
		new CostUnitImporter().createCostUnit(unit);
		flush();

		CostunitrelationContainer relation = this.<CostunitrelationContainer> rows("costunitrelationDao",
				"oidcostunit", this.<CostunitContainer> rows("costunitDao", "oidcompany", company)[0].getObjectid())[0];
		assertEquals(oidGroup, relation.oidgroup);
		// The new unit goes after the three members, at 3, and the group gets position 1 in its
		// hierarchy.
		assertEquals(3, relation.position);
		assertEquals(1, this.<CostinggroupContainer> rows("costinggroupDao", "objectid", oidGroup)[0].positioningroup);
	}

	@Test
	void changeMovesTheUnitToItsNewGroupAndMergesAnalysisCodes() throws Exception {
		// The unit goes into group A of hierarchy H2, which the import creates.
		TransferCostUnit add = unit(TransferActionType.ADD, "M1", "H2", "A");
		add.setAnalysisCodes(new String[] { "a1", "a2" });
		new CostUnitImporter().createCostUnit(add);
		flush();
		CostinggroupContainer groupA = this.<CostinggroupContainer> rows("costinggroupDao", "code", "A")[0];
		LocalizedstringContainer[] descriptions = rows("localizedstringDao", "oidowner", groupA.getObjectid());
		assertTrue(descriptions.length > 0);
		for (LocalizedstringContainer description : descriptions) {
			// The new group's description is its code in the company's default language and empty
			// in every other language.
			assertEquals(description.oidlanguage.equals(mLanguage) ? "A" : "", description.text);
		}

		TransferCostUnit change = unit(TransferActionType.CHANGE, "M1", "H2", "B");
		// A null entry keeps the stored code in that slot, so a1, a2 merged with null, b2, b3
		// gives a1, b2, b3.
		change.setAnalysisCodes(new String[] { null, "b2", "b3" });
		new CostUnitImporter().createCostUnit(change);
		flush();

		CostUnit unit = CostUnit.getCostUnitByCode(CostingCompanyPersistencyManager.getCostingCompanyByCode("CU1"), "M1");
		assertArrayEquals(new String[] { "a1", "b2", "b3" }, unit.getAnalysisCodes());
		CostUnitGroup group = unit.getCostUnitGroup(CostingHierarchyPersistencyManager.getCostingHierarchyByCode(
				unit.getCompany(), HierarchyTypeEnum.HT_COSTUNIT, "H2"));
		assertEquals("B", group.getCode());
		// The move leaves group A with no units, and the unit has no group in STD because it was
		// never placed in the standard hierarchy.
		assertFalse(CostUnitRelationPersistencyManager.hasCostUnits((CostUnitGroup) CostingGroupPersistencyManager
				.getCostingGroupsByHierarchyAndCode(unit.getCompany(), group.getCostingHierarchy(), "A")));
		assertSame(null, unit.getCostUnitGroup(CostingHierarchyPersistencyManager.getCostingHierarchyByCode(
				unit.getCompany(), HierarchyTypeEnum.HT_COSTUNIT, "STD")));
	}
}
