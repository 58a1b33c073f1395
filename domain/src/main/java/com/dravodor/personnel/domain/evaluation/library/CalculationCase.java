package com.dravodor.personnel.domain.evaluation.library;

import java.math.BigDecimal;

/**
 * The state of one calculation case (an employee's month in a payroll run) that lasts across the
 * formula calls of the case: the § 23c SGB IV check and its allowance, and the social-insurance
 * days.
 */
public class CalculationCase {

	private boolean m23cSGBIVchecked;

	private boolean mSignedAs23cSGBIV;

	private boolean m23cVollerMonat;

	private BigDecimal mSVFrei23cSGBIV = BigDecimal.ZERO;

	private BigDecimal mSVTage = BigDecimal.ZERO;

	private BigDecimal mSVTageUnterbrechung = BigDecimal.ZERO;

	private boolean mSVTageEvaluate;

	private boolean mSVTageUnterbrechungEvaluated;

	public boolean is23cSGBIVchecked() {
		return m23cSGBIVchecked;
	}

	public void set23cSGBIVchecked(boolean checked) {
		m23cSGBIVchecked = checked;
	}

	public boolean isSignedAs23cSGBIV() {
		return mSignedAs23cSGBIV;
	}

	public void setSignedAs23cSGBIV(boolean signed) {
		mSignedAs23cSGBIV = signed;
	}

	public boolean is23cVollerMonat() {
		return m23cVollerMonat;
	}

	public void set23cVollerMonat(boolean vollerMonat) {
		m23cVollerMonat = vollerMonat;
	}

	/**
	 * @return the contribution-free allowance still open, never null
	 */
	public BigDecimal getSVFrei23cSGBIV() {
		return mSVFrei23cSGBIV;
	}

	public void setSVFrei23cSGBIV(BigDecimal svFrei) {
		mSVFrei23cSGBIV = svFrei;
	}

	public BigDecimal getSVTage() {
		return mSVTage;
	}

	public void setSVTage(BigDecimal svTage) {
		mSVTage = svTage;
	}

	/**
	 * @return the days of interruption not yet counted, never null
	 */
	public BigDecimal getSVTageUnterbrechung() {
		return mSVTageUnterbrechung;
	}

	public void setSVTageUnterbrechung(BigDecimal svTageUnterbrechung) {
		mSVTageUnterbrechung = svTageUnterbrechung;
	}


	public void setSVTageEvaluate(boolean evaluate) {
		mSVTageEvaluate = evaluate;
	}


	public void setSVTageUnterbrechungEvaluated(boolean evaluated) {
		mSVTageUnterbrechungEvaluated = evaluated;
	}
}
