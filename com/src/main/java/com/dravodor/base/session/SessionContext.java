package com.dravodor.base.session;

import java.sql.SQLException;

import javax.sql.DataSource;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.PersistencySession;

/**
 * The context of the session that runs on the current thread: the user's session and its
 * persistency session. The application server begins it for a user and ends it afterwards.
 */
public class SessionContext {

	private static final ThreadLocal<SessionContext> CURRENT = new ThreadLocal<SessionContext>();

	private final Session mSession;

	private final PersistencySession mPersistencySession;

	private SessionContext(Session session, PersistencySession persistencySession) {
		mSession = session;
		mPersistencySession = persistencySession;
	}

	/**
	 * @return the context of the current thread
	 * @throws IllegalStateException when no session was begun on this thread
	 */
	public static SessionContext getInstance() {
		SessionContext context = CURRENT.get();
		if (context == null) {
			throw new IllegalStateException("no session on this thread");
		}
		return context;
	}

	/**
	 * Begins a session for the user on the current thread, with its own database connection.
	 */
	public static SessionContext begin(String userCode) {
		if (CURRENT.get() != null) {
			end();
		}
		try {
			DataSource dataSource = UtilitiesManager.getBean("dataSource", DataSource.class);
			SessionContext context = new SessionContext(new Session(userCode),
					new PersistencySession(dataSource.getConnection()));
			CURRENT.set(context);
			return context;
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Ends the session of the current thread; what was not committed is rolled back.
	 */
	public static void end() {
		SessionContext context = CURRENT.get();
		CURRENT.remove();
		if (context != null) {
			context.mPersistencySession.close();
		}
	}

	public Session getSession() {
		return mSession;
	}

	public PersistencySession getPersistencySession() {
		return mPersistencySession;
	}
}
