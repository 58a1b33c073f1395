package com.dravodor.base.jasperreports;

/**
 * Flags that a report template sets and reads while it is filled; handed to it as a parameter.
 */
public class ReportFlags {
}
