/*
 * Picks the service object that builds an Italian SEPA payment file, based on the schema version
 * and on whether the session holds direct debits or credit transfers. The constructor ties the
 * base exporter to the SEPA_IT schema type. getSepaService then switches on getSchemaVersion and
 * returns a new service instance on every call.
 */
package it.dravodor.accounting.domain.payment.sepa;

import com.dravodor.accounting.domain.payment.FinancePaymentSession;
import com.dravodor.accounting.domain.payment.sepa.CountrySchemaVersion;
import com.dravodor.accounting.domain.payment.sepa.SchemaVersionManager;
import com.dravodor.accounting.domain.payment.sepa.SepaPaymentExporter;
import com.dravodor.accounting.domain.payment.sepa.schemamapper.version3.debit.SepaDebitService3;
import com.dravodor.accounting.domain.payment.sepa.schemamapper.version5.debit.SepaDebitService5;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.text.TextFactory;
import com.dravodor.framework.domain.payment.sepa.base.SepaService;

import it.dravodor.accounting.domain.payment.sepa.schemamapper.version000308.credit.SepaCreditService000308;
import it.dravodor.accounting.domain.payment.sepa.schemamapper.version000309.credit.SepaCreditService000309;
import it.dravodor.accounting.domain.payment.sepa.schemamapper.version000400.credit.SepaCreditService000400;
import it.dravodor.accounting.domain.payment.sepa.schemamapper.version000401.credit.SepaCreditService000401;

public class SepaPaymentExporterIT extends SepaPaymentExporter
{
	
	// --------------------------------------------------------------------------
	// Constructors
	// --------------------------------------------------------------------------

	public SepaPaymentExporterIT(FinancePaymentSession session)
			throws BusinessDomainException
	{
		// The schema type passed here fixes the family this subclass serves, and getSepaService
		// only recognises SEPA_IT version constants.
		super(session, SchemaVersionManager.SchemaType.SEPA_IT);
	}

	// --------------------------------------------------------------------------
	// Public
	// --------------------------------------------------------------------------
	@Override
	public SepaService getSepaService()
	{
		SepaService service = null;
		// Debits for 00.04.01, 00.03.09 and 00.04.00 all use SepaDebitService5. Only 00.03.08 uses
		// SepaDebitService3, built with the standard country schema. Each version has its own
		// credit service.
		switch (getSchemaVersion())
		{
			case SEPA_IT_00_04_01:
				if (isDirectDebit())
				{
					service = new SepaDebitService5();
				}
				else
				{
					service = new SepaCreditService000401();
				}
				break;
			case SEPA_IT_00_03_08:
				if (isDirectDebit())
				{
					// The version 3 debit service is told to use the standard SEPA country schema
					// instead of an Italian variant.
					service = new SepaDebitService3(CountrySchemaVersion.SEPA_STANDARD);
				}
				else
				{
					service = new SepaCreditService000308();
				}
				break;
			case SEPA_IT_00_03_09:
				if (isDirectDebit())
				{
					service = new SepaDebitService5();
				}
				else
				{
					service = new SepaCreditService000309();
				}
				break;
			case SEPA_IT_00_04_00:
				if (isDirectDebit())
				{
					service = new SepaDebitService5();
				}
				else
				{
					service = new SepaCreditService000400();
				}
				break;
			// Any unlisted version throws instead of falling through, so for a recognised version
			// the method never returns the initial null.
			default:
				throw new IllegalArgumentException(
					TextFactory.makeArgumentNotSupported(getSchemaVersion()));
		}
		return service;
	}
	
}
