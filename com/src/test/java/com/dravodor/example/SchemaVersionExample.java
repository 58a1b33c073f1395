package com.dravodor.example;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.payment.sepa.SchemaVersionManager;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.mapper.DateMapper;

/**
 * A caller of the library: starts the context and chooses the Italian SEPA schema version for an
 * execution date (yyyy-MM-dd) and a bank-account note, given as arguments.
 */
public class SchemaVersionExample {

	public static void main(String[] args) {
		UtilitiesManager.getApplicationContext();
		BankAccount account = new BankAccount();
		account.setNote(args.length > 1 ? args[1] : null);
		System.out.println(new SchemaVersionManager(DateMapper.toDate(args[0]), account,
				SchemaVersionManager.SchemaType.SEPA_IT).getVersion());
	}
}
