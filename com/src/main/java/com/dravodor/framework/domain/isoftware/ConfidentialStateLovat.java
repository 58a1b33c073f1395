package com.dravodor.framework.domain.isoftware;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.configuration.Configuration;

/**
 * The confidentiality notes that the installation prints at the foot of its reports, per report
 * (setting com.dravodor.isoftware.ConfidentialState.&lt;report&gt;).
 */
public class ConfidentialStateLovat {

	public static String getConfidentialState(String reportKey) {
		return UtilitiesManager.getBean("com.infor.igf.configuration", Configuration.class)
				.getString("com.dravodor.isoftware.ConfidentialState." + reportKey);
	}
}
