package com.dravodor.dao.dcp;

import java.util.Map;

import com.dravodor.base.exception.BusinessDomainException;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;

/**
 * A report data source that also gives its values unformatted, for Excel and database output.
 */
public interface JRDataSourceWithRawValue extends JRDataSource {

	/**
	 * @return the unformatted value of the field of the current row
	 */
	Object getFieldRawValue(String fieldName) throws JRException;

	/**
	 * @return the unformatted report parameters
	 */
	Map<String, Object> getRawParameters() throws BusinessDomainException;
}
