package pl.dravodor.accounting.domain.payment.pli;

import com.dravodor.serverbase.domain.textoutput.OutputCharacterConverter;

/**
 * Konwerter znaków szczególnych dla plików PLI: the file takes plain ASCII only, so Polish (and
 * other accented) letters lose their marks ("Łódź" becomes "Lodz") and any other character
 * outside printable ASCII becomes a space.
 */
public class PliCharacterConverter implements OutputCharacterConverter {

	@Override
	public String convert(String text) {
		if (text == null) {
			return null;
		}
		// Ł and ł have no decomposition into a letter and a mark.
		return OutputCharacterConverter.toPrintableAscii(text.replace('Ł', 'L').replace('ł', 'l'));
	}
}
