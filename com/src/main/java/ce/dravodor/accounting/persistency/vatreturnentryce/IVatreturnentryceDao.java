/*
 * Typed IDao contract for VAT return entry rows, implemented by VatreturnentryceDao.
 */
package ce.dravodor.accounting.persistency.vatreturnentryce;

import com.dravodor.base.persistency.IDao;

public interface IVatreturnentryceDao extends IDao<VatreturnentryceContainer> {
}
