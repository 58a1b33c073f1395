package com.dravodor.framework.domain.reports;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.jasperreports.JasperParameterHashMap;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.shared.Version;

import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;

/**
 * Baseclass for all reports. Contains shared logic.
 */
public abstract class JasperReportDataSourceBase implements JRDataSource {

  /**
   * Constructs instance.
   * 
   * @param globalLanguage The language to use in the report, unless another one is supplied.
   * @param selectedLanguage The (optional) language to use for the report. If it has a locale, it is used instead of globalLanguage. If this
   *          parameter is null, globalLanguage is used as selected language too.
   */
  public JasperReportDataSourceBase(Language globalLanguage,
                                    Language selectedLanguage) {

    /**
     * Preparing of the languages input.
     * <ul>
     * <li>If selectedLanguage is specified and has a locale, it is used as mGlobalLanguage.
     * <li>If not, globalLanguage is used.
     * </ul>
     */

    // Basic assignations
    mSelectedLanguage = selectedLanguage;
    // Select GlobalLanguage depending on input
    if (mSelectedLanguage != null && mSelectedLanguage.hasLocale()) {
      // A selected language that has a locale overrides globalLanguage for everything translated
      // through mGlobalLanguage.
      mGlobalLanguage = mSelectedLanguage;
    } else {
      mGlobalLanguage = globalLanguage;
    }
    // A non-null selected language without a locale is kept as it is, while mGlobalLanguage stays
    // globalLanguage.
    if (mSelectedLanguage == null) {
      mSelectedLanguage = mGlobalLanguage;
    }

    mRelease = Version.getVersion();
    try {
      // The configured prefix is trimmed and then followed by exactly one space, e.g. "Release:  "
      // becomes "Release: ". If the setting is unset or empty, the field keeps its default of "".
      String prefix = StringMapper.toString(configuration.getString(PROPKEY_RELEASEINFOPREFIX)).trim();
      mReleaseInfoPrefix = prefix.isEmpty() ? "" : prefix + " ";
    } catch (Exception e) {
      // in case config is not set, just continue
    }
  }

  /**
   * Gets all parameters for reports.
   * 
   * @param jasperiseFields Not used by this base implementation.
   * @return The parameters.
   * @throws BusinessDomainException
   */
  protected Map<String, Object> getParameters(boolean jasperiseFields) throws BusinessDomainException {
    Map<String, Object> result = new JasperParameterHashMap();
    // With no prefix configured, P_Release is the bare version string. Otherwise it is, for
    // example, "Release: " followed by the version.
    result.put(JasperReportDataSourceBase.P_RELEASE, mReleaseInfoPrefix.concat(mRelease));
    result.put(JasperReportDataSourceBase.S_PAGEOF, JasperReportTranslateableResource.getPageOf(mGlobalLanguage));
    return result;
  }

  /**
   * True if there is data to print before report is run.
   *
   * @return True if there is data to print.
   */
  public abstract boolean getHasDataToPrintBeforeRun();

  /**
   * True if there is data to print after report was (presumably) run.
   *
   * @return True if there is data to print.
   */
  public abstract boolean getHasDataToPrintAfterRun();

  @SuppressWarnings("javadoc")
  public String mReleaseInfoPrefix = "";
  @SuppressWarnings("javadoc")
  public final String mRelease;
  
  @SuppressWarnings("javadoc")
  protected Language mGlobalLanguage;
  
  @SuppressWarnings("javadoc")
  protected Language mSelectedLanguage;

  @SuppressWarnings("javadoc")
  protected boolean mHasDataToPrint = false;

  /**
   * Field initializers run before the constructor body, so this bean is already resolved when the
   * constructor reads the prefix.
   */
  private final Configuration configuration = UtilitiesManager.getBean(
          "com.infor.igf.configuration", Configuration.class);

  @SuppressWarnings("javadoc")
  public static final String P_RELEASE = "P_Release";  
  @SuppressWarnings("javadoc")
  private static final String S_PAGEOF = "S_PageOf";

  private static final String PROPKEY_RELEASEINFOPREFIX =
          "com.dravodor.reports.ReleaseInfoPrefix";

}
