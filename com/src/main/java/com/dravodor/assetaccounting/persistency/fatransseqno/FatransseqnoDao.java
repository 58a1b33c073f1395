package com.dravodor.assetaccounting.persistency.fatransseqno;

import com.dravodor.base.persistency.JdbcDao;

/**
 * Its only member gives JdbcDao FatransseqnoContainer and the table name "fatransseqno_t".
 */
public class FatransseqnoDao extends JdbcDao<FatransseqnoContainer> implements IFatransseqnoDao {

	public FatransseqnoDao() {
		super(FatransseqnoContainer.class, "fatransseqno_t");
	}
}
