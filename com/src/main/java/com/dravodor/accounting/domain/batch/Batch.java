package com.dravodor.accounting.domain.batch;

import java.util.Date;

import com.dravodor.accounting.persistency.batch.BatchContainer;

/**
 * A batch of postings, entered together under a name (table batch_t).
 */
public class Batch {

	private final BatchContainer mRow;

	Batch(BatchContainer row) {
		mRow = row;
	}

	/**
	 * @return the user who created the batch
	 */
	public Creator getCreator() {
		return new Creator(mRow.creatorcode);
	}

	public Date getCreationDate() {
		return mRow.creationdate;
	}

	/**
	 * The user who created a batch.
	 */
	public static class Creator {

		private final String mCode;

		Creator(String code) {
			mCode = code;
		}

		public String getCode() {
			return mCode;
		}
	}
}
