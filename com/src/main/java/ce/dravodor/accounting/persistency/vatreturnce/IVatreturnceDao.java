/*
 * DAO type of the VAT return rows, looked up as the bean vatreturnceDao.
 */
package ce.dravodor.accounting.persistency.vatreturnce;

import com.dravodor.base.persistency.IDao;

public interface IVatreturnceDao extends IDao<VatreturnceContainer> {
}
