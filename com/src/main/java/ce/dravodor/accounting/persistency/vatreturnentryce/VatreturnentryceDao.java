/*
 * Data access for vatreturnentryce_t rows; JdbcDao supplies every operation, given only the row
 * class and the table name here.
 */
package ce.dravodor.accounting.persistency.vatreturnentryce;

import com.dravodor.base.persistency.JdbcDao;

public class VatreturnentryceDao extends JdbcDao<VatreturnentryceContainer> implements IVatreturnentryceDao {

	public VatreturnentryceDao() {
		super(VatreturnentryceContainer.class, "vatreturnentryce_t");
	}
}
