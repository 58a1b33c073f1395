/*
 * Builds the party blocks of the version 401 credit transfer message from the framework's party
 * and payment data. These are the initiating party with its CUC number, the debtor with its EC tax
 * number, and each creditor with name, optional BIC identification and postal address. Each public
 * method returns null for null input. Otherwise it builds a fresh tree in which a generic
 * identification sits inside an organisation identification inside an id type. The debtor's issuer
 * code depends on the country code passed in, while the initiating party always uses CBI.
 */
package it.dravodor.accounting.domain.payment.sepa.schemamapper.version000401.credit;

import com.dravodor.framework.domain.payment.sepa.data.LocationData;
import com.dravodor.framework.domain.payment.sepa.data.PartyData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentData;
import com.dravodor.serverbase.mapper.StringMapper;

import it.sepa.version401.credit.CBIGenericIdentification1;
import it.sepa.version401.credit.CBIIdType1;
import it.sepa.version401.credit.CBIIdType2;
import it.sepa.version401.credit.CBIOrganisationIdentification1;
import it.sepa.version401.credit.CBIOrganisationIdentification2;
import it.sepa.version401.credit.CBIOrganisationIdentification3;
import it.sepa.version401.credit.CBIParty1Choice;
import it.sepa.version401.credit.CBIPartyIdentification1;
import it.sepa.version401.credit.CBIPartyIdentification3;
import it.sepa.version401.credit.CBIPartyIdentification4;
import it.sepa.version401.credit.CBIPostalAddress24;

import java.util.List;

public class PartyMapper
{
	
	public CBIPartyIdentification1 getCBIPartyIdentification1(
		PartyData pt)
	{
		if (pt == null)
		{
			return null;
		}
		CBIPartyIdentification1 result = new CBIPartyIdentification1();
		result.setNm(pt.getName());
		CBIIdType1 idType = new CBIIdType1();
		CBIOrganisationIdentification1 organisationId =
			new CBIOrganisationIdentification1();
		CBIGenericIdentification1 genericId = new CBIGenericIdentification1();
		genericId.setId(pt.getCUCNumber());
		// The initiating party's identification always gets issuer CBI, whatever the country of
		// the file.
		genericId.setIssr("CBI");
		// Othr is a list on this organisation type, so the id is appended. The type used for the
		// debtor below has a single Othr that is set instead.
		organisationId.getOthr().add(genericId);
		idType.setOrgId(organisationId);
		result.setId(idType);
		return result;
	}
	
	public CBIPartyIdentification3 getCreditor(PaymentData data)
	{
		if (data == null)
		{
			return null;
		}
		CBIPartyIdentification3 result = new CBIPartyIdentification3();
		// Name and postal address both come from the payment's party data, so that data must be
		// set even though only the payment itself is null-checked.
		result.setNm(data.getPartyData().getName());
		// When the payment has no BIC, mapId returns null and the Id element is left out entirely
		// instead of being set to an empty choice.
		CBIParty1Choice id = mapId(data);
		if (id != null)
		{
			result.setId(id); 
		}
		result.setPstlAdr(mapPostalAddress(data.getPartyData()));
		return result;
	}
	
	private CBIParty1Choice mapId(PaymentData data)
	{
		if (!StringMapper.isNullString(data.getBic()))
		{
			CBIParty1Choice idType = new CBIParty1Choice();
			CBIOrganisationIdentification2 organisationId =
				new CBIOrganisationIdentification2();
			organisationId.setAnyBIC(data.getBic());
			idType.setOrgId(organisationId);
			return idType;
		}
		return null;
	}
	
	private CBIPostalAddress24 mapPostalAddress(PartyData data)
	{
		// The country is set even when there are no locations, so the address always carries at
		// least Ctry.
		CBIPostalAddress24 result = new CBIPostalAddress24();
		result.setCtry(data.getBeneficiaryCountry());
		List<LocationData> locations = data.getLocations();
		if ((locations != null) && !locations.isEmpty())
		{
			// Only the first location is used. Its two address fields become two AdrLine entries
			// in that order, and both are added without being checked.
			LocationData location = locations.get(0);
			result.getAdrLine().add(location.getAddress());
			result.getAdrLine().add(location.getAddress1());
		}
		return result;
	}
	
	public CBIPartyIdentification4 getCBIPartyIdentification4(
		PartyData pt, String countryIsoCode)
	{
		if (pt == null)
		{
			return null;
		}
		CBIPartyIdentification4 result = new CBIPartyIdentification4();
		result.setNm(pt.getName());
		CBIIdType2 idType = new CBIIdType2();
		CBIOrganisationIdentification3 organisationId =
			new CBIOrganisationIdentification3();
		CBIGenericIdentification1 genericId = new CBIGenericIdentification1();
		// The debtor is identified by its EC tax number, not by the CUC number used for the
		// initiating party.
		genericId.setId(pt.getCompanyECTaxNumber());
		// The comparison is exact and case-sensitive, and countryIsoCode must not be null. For
		// example, "IT" gives issuer ADE, while "it" or "DE" gives CBI.
		if (countryIsoCode.equals("IT"))
		{
			genericId.setIssr("ADE");
		}
		else
		{
			genericId.setIssr("CBI");
		}
		organisationId.setOthr(genericId);
		idType.setOrgId(organisationId);
		result.setId(idType);
		return result;
	}
}
