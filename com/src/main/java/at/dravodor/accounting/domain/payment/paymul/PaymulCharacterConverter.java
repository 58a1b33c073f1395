package at.dravodor.accounting.domain.payment.paymul;

import com.dravodor.serverbase.domain.textoutput.OutputCharacterConverter;

/**
 * Brings texts to the character set of the PAYMUL message (plain ASCII): German umlauts and ß are
 * written out ("Müller" becomes "Mueller"), other letters lose their marks, and any other
 * character outside printable ASCII becomes a space.
 */
class PaymulCharacterConverter implements OutputCharacterConverter {

	private static final String[][] UMLAUTS = {{"Ä", "AE"}, {"Ö", "OE"}, {"Ü", "UE"}, {"ä", "ae"}, {"ö", "oe"},
			{"ü", "ue"}, {"ß", "ss"}};

	@Override
	public String convert(String text) {
		if (text == null) {
			return null;
		}
		for (String[] umlaut : UMLAUTS) {
			text = text.replace(umlaut[0], umlaut[1]);
		}
		return OutputCharacterConverter.toPrintableAscii(text);
	}
}
