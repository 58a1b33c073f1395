package com.dravodor.serverbase.language;

/**
 * IDL struct: a text in one language.
 */
public final class LocalizedStringStruct {

	public String oidLanguage;

	public String text;

	public LocalizedStringStruct() {
	}

	public LocalizedStringStruct(String oidLanguage, String text) {
		this.oidLanguage = oidLanguage;
		this.text = text;
	}
}
