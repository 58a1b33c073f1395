/*
 * Data access for vatreturnce_t rows; every operation comes from JdbcDao, which is given only the
 * row class and the table name here.
 */
package ce.dravodor.accounting.persistency.vatreturnce;

import com.dravodor.base.persistency.JdbcDao;

public class VatreturnceDao extends JdbcDao<VatreturnceContainer> implements IVatreturnceDao {

	public VatreturnceDao() {
		super(VatreturnceContainer.class, "vatreturnce_t");
	}
}
