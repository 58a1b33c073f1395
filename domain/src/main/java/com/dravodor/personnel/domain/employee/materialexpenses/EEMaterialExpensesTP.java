package com.dravodor.personnel.domain.employee.materialexpenses;

/**
 * A time portion of an employee's material expenses.
 */
public class EEMaterialExpensesTP {

	private final EEMaterialExpenses mEEMaterialExpenses;

	public EEMaterialExpensesTP(EEMaterialExpenses eeMaterialExpenses) {
		mEEMaterialExpenses = eeMaterialExpenses;
	}

	public EEMaterialExpenses getEEMaterialExpenses() {
		return mEEMaterialExpenses;
	}
}
