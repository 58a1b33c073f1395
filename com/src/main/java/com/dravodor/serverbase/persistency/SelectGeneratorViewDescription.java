package com.dravodor.serverbase.persistency;

/**
 * One table or view of a {@link SelectGenerator}: its name, its alias in the select, the columns it
 * contributes to each row and their Java type. A container class as the type makes the view
 * contribute its whole row as one container.
 */
public class SelectGeneratorViewDescription {

	private final String mView;

	private final String mAlias;

	private final String[] mColumns;

	private final Class<?> mResultType;

	/**
	 * @param columnExtra runs parallel to the columns; not used in the select
	 */
	public SelectGeneratorViewDescription(String view, String alias, String[] columns, Class<?> resultType,
			String[] columnExtra) {
		mView = view;
		mAlias = alias;
		mColumns = columns == null ? new String[0] : columns;
		mResultType = resultType;
	}

	public String getView() {
		return mView;
	}

	public String getAlias() {
		return mAlias;
	}

	public String[] getColumns() {
		return mColumns;
	}

	public Class<?> getResultType() {
		return mResultType;
	}
}
