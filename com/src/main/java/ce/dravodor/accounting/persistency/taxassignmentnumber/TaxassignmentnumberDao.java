/*
 * JDBC DAO that its constructor binds to the container class and the table taxassignmentnumber_t.
 */
package ce.dravodor.accounting.persistency.taxassignmentnumber;

import com.dravodor.base.persistency.JdbcDao;

public class TaxassignmentnumberDao extends JdbcDao<TaxassignmentnumberContainer> implements ITaxassignmentnumberDao {

	public TaxassignmentnumberDao() {
		super(TaxassignmentnumberContainer.class, "taxassignmentnumber_t");
	}
}
