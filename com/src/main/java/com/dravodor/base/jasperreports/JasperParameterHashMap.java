package com.dravodor.base.jasperreports;

import java.util.HashMap;

/**
 * The parameters of a report fill, by parameter name.
 */
public class JasperParameterHashMap extends HashMap<String, Object> {

	private static final long serialVersionUID = 1L;
}
