package com.dravodor.base.service;

import com.dravodor.base.persistency.PersistencySession;
import com.dravodor.base.session.SessionContext;

/**
 * Gives an update service the persistency session of the current session.
 */
public class ApplicationServiceAdapter {

	private PersistencySession mContext;

	public void beginUpdateService() {
		mContext = SessionContext.getInstance().getPersistencySession();
	}

	public PersistencySession getContext() {
		return mContext;
	}
}
