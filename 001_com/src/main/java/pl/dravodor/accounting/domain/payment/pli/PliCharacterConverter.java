package pl.dravodor.accounting.domain.payment.pli;

import java.text.Normalizer;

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
		String decomposed = Normalizer.normalize(text.replace('Ł', 'L').replace('ł', 'l'), Normalizer.Form.NFD);
		StringBuilder result = new StringBuilder(decomposed.length());
		for (int i = 0; i < decomposed.length(); i++) {
			char c = decomposed.charAt(i);
			if (Character.getType(c) == Character.NON_SPACING_MARK) {
				continue;
			}
			result.append(c >= ' ' && c <= '~' ? c : ' ');
		}
		return result.toString();
	}
}
