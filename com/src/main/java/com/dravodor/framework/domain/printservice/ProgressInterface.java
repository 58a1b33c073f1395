package com.dravodor.framework.domain.printservice;

/**
 * Receives the progress of a report run, e.g. to drive the client's progress bar.
 */
public interface ProgressInterface {

	/**
	 * @param current rows done
	 * @param total rows to do
	 * @param message text for the user
	 * @param step the current step
	 * @param stepCount the number of steps
	 * @param isNewStep true when this call starts the step
	 */
	void updateProgress(int current, int total, String message, int step, int stepCount, boolean isNewStep);
}
