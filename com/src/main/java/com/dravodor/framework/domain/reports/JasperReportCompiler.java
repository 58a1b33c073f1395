package com.dravodor.framework.domain.reports;

import java.io.InputStream;

import com.dravodor.base.exception.ApplicationException;

import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Compiles report templates (.jrxml) from the classpath.
 */
public final class JasperReportCompiler {

	private JasperReportCompiler() {
	}

	/**
	 * @param classpathJrxml the template's path on the classpath, e.g. "com/dravodor/x/Report.jrxml"
	 * @return the compiled report
	 */
	public static JasperReport compileReport(String classpathJrxml) {
		try (InputStream in = JasperReportCompiler.class.getClassLoader().getResourceAsStream(classpathJrxml)) {
			if (in == null) {
				throw new ApplicationException("report template not found: " + classpathJrxml, null);
			}
			return JasperCompileManager.compileReport(in);
		} catch (ApplicationException e) {
			throw e;
		} catch (Exception e) {
			throw new ApplicationException("report template not compiled: " + classpathJrxml, e);
		}
	}
}
