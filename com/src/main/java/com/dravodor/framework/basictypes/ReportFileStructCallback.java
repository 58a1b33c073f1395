package com.dravodor.framework.basictypes;

import com.dravodor.serverbase.query.AllCallback;

/**
 * A callback that receives the progress of a report run.
 */
public interface ReportFileStructCallback extends AllCallback {

	void putData(String[] data);
}
