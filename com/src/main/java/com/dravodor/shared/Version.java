package com.dravodor.shared;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.configuration.Configuration;

/**
 * The release of the installed software, as the setting com.dravodor.version names it.
 */
public final class Version {

	private Version() {
	}

	public static String getVersion() {
		return UtilitiesManager.getBean("com.infor.igf.configuration", Configuration.class).getString("com.dravodor.version");
	}
}
