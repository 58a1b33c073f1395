package com.dravodor.base.configuration;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The settings of the installation, read from a properties file on the classpath. A system
 * property of the same key overrides the file.
 */
public class Configuration {

	private final Properties mProperties = new Properties();

	public Configuration(String resource) throws IOException {
		try (InputStream in = Configuration.class.getClassLoader().getResourceAsStream(resource)) {
			if (in != null) {
				mProperties.load(in);
			}
		}
	}

	/**
	 * @return the value of the key, or null when the key is not set
	 */
	public String getString(String key) {
		return System.getProperty(key, mProperties.getProperty(key));
	}

	public boolean getBoolean(String key) {
		return Boolean.parseBoolean(getString(key));
	}

	/**
	 * @return the folder for the swap files of large reports (setting
	 *         com.dravodor.reports.VirtualizerWorkDir, else the temporary folder)
	 */
	public String getVirtualizerWorkDir() {
		String dir = getString("com.dravodor.reports.VirtualizerWorkDir");
		return dir == null || dir.isEmpty() ? System.getProperty("java.io.tmpdir") : dir;
	}
}
