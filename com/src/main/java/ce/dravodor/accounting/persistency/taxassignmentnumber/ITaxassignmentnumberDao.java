/*
 * The DAO type under which the bean for form position rows is looked up.
 */
package ce.dravodor.accounting.persistency.taxassignmentnumber;

import com.dravodor.base.persistency.IDao;

public interface ITaxassignmentnumberDao extends IDao<TaxassignmentnumberContainer> {
}
