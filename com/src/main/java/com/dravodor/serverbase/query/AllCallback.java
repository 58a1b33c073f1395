package com.dravodor.serverbase.query;

/**
 * A callback of the client that a long running query or report reports to.
 */
public interface AllCallback {
}
