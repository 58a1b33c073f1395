/*
 * Each getter reads one boolean setting from the configuration bean, named by the prefix plus the
 * switch name. The private constructor prevents instances, so every member is static.
 */
package com.dravodor.framework.domain.isoftware;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.configuration.Configuration;

/**
 * Installation switches. Each reads its value from the configuration; an unset switch is off.
 */
public final class ISoftware {

	/**
	 * Prepended to every switch name; for example, isLovat reads com.dravodor.isoftware.Lovat.
	 */
	private static final String PREFIX = "com.dravodor.isoftware.";

	private ISoftware() {
	}

	private static boolean isOn(String name) {
		// Nothing is cached: the bean is fetched and asked on each call, so a changed setting
		// shows on the next call.
		return UtilitiesManager.getBean("com.infor.igf.configuration", Configuration.class).getBoolean(PREFIX + name);
	}

	public static boolean getEnablePreviosSepaVersion() {
		// The key keeps the spelling EnablePreviosSepaVersion; changing it here would read a
		// different setting.
		return isOn("EnablePreviosSepaVersion");
	}

	public static boolean getCreatePaymentFilePerBankAccountAndCurrency() {
		return isOn("CreatePaymentFilePerBankAccountAndCurrency");
	}

	public static boolean getAlternativeGlobalFinalJournalIT() {
		return isOn("AlternativeGlobalFinalJournalIT");
	}

	public static boolean getGlobalJournalNumberPerTransaction() {
		return isOn("GlobalJournalNumberPerTransaction");
	}

	public static boolean getSpecialJournalPrintsForKronospanPL() {
		return isOn("SpecialJournalPrintsForKronospanPL");
	}

	public static boolean isDPV() {
		return isOn("DPV");
	}

	public static boolean isKronospan() {
		return isOn("Kronospan");
	}

	public static boolean isLovat() {
		return isOn("Lovat");
	}

	public static boolean isMedice() {
		return isOn("Medice");
	}
}
