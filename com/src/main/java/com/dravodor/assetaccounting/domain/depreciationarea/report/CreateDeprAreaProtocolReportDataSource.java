package com.dravodor.assetaccounting.domain.depreciationarea.report;

import com.dravodor.serverbase.domain.resource.TranslateableResourceList;

/**
 * The protocol report of creating a depreciation area: its translatable texts, read by index.
 * Indices 13 to 22 head the summary rows, 24 precedes the asset code in the progress messages.
 */
public class CreateDeprAreaProtocolReportDataSource {

	public static TranslateableResourceList mAACreateDeprAreaProtocolList = TranslateableResourceList
			.createTranslateableResourceList("AACreateDeprAreaProtocolList", new String[] { "Protokoll",
					"Abschreibungsbereich anlegen", "Firma", "Datum", "Zeit", "Benutzer", "Seite", "Abschreibungsbereich",
					"Meldung", "Anzahl", "Text", "Fehler", "Information", "Kopiert:", "Periodendetails", "Anlagengruppen",
					"Anlagegüter", "Neu angelegt:", "Kontengruppen", "Bewegungen", "Abschreibungsmethoden",
					"Leistungseinheiten", "IT-AfA-Pläne", "Ende Protokoll", "Kopiere Anlagegut " });

	public static TranslateableResourceList getMAACreateDeprAreaProtocolList() {
		return mAACreateDeprAreaProtocolList;
	}
}
