package com.dravodor.framework.basictypes;

/**
 * The client callback that receives the rows of a print service run.
 */
public interface PrintServiceDataStructCallback {
}
