package com.dravodor.accounting.domain.openitem;

import com.dravodor.accounting.domain.personalaccount.PersonalAccount;

/**
 * An open item (invoice, credit note) of a personal account.
 */
public class OpenItem {

	private final String mObjectid;

	private final PersonalAccount mPersonalAccount;

	private final String mReferenceNumber;

	private final String mKsefNumber;

	/**
	 * @param objectid the key of the stored item (table personalaccountopenitem_t), or null
	 */
	public OpenItem(String objectid, PersonalAccount personalAccount, String referenceNumber, String ksefNumber) {
		mObjectid = objectid;
		mPersonalAccount = personalAccount;
		mReferenceNumber = referenceNumber;
		mKsefNumber = ksefNumber;
	}

	public String getObjectid() {
		return mObjectid;
	}

	public PersonalAccount getPersonalAccount() {
		return mPersonalAccount;
	}

	/**
	 * @return the invoice number
	 */
	public String getReferenceNumber() {
		return mReferenceNumber;
	}

	/**
	 * @return the number the Polish national e-invoice system (KSeF) gave the invoice, or null
	 */
	public String getKsefNumber() {
		return mKsefNumber;
	}
}
