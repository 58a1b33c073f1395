/*
 * Splits a value position's result into a contribution-free part (type 129610) and a liable part
 * (types 130510 and 135200) when a partial pay period with absences applies, keeping a running
 * free amount on the shared calculation case. steuerung is the entry point: for the value position
 * whose effective and valid months match the calculation, and until the case is marked checked, it
 * runs checkFor23cSGBIV. That method reads the month's absences and value positions, gets a free
 * amount per absence from ermittleSLMonat and ermittleSVFreibetrag, and writes evaluation
 * positions through createWPExtended. Later value positions then draw the free amount down in
 * steuerung until it reaches zero. State passes only through the calculation case (free amount, SV
 * days, and the checked, signed and full-month flags) and through the value positions added to the
 * list.
 */
package com.dravodor.personnel.domain.evaluation.formula;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.library.GlobalLibrary;
import com.dravodor.personnel.domain.evaluation.library.IMultipleUsedMethods;
import com.dravodor.personnel.domain.evaluation.library.ValuePositionLibrary;
import com.dravodor.personnel.domain.evaluation.mapper.EvaluationExceptionMapper;
import com.dravodor.personnel.domain.evaluation.mapper.ValueTypeHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Date;

public class Steuerung23cSGBIVFormula {
	/**
	 * 30 serves as the default SV days, the day cap in ermittleSLMonat and the divisor for daily
	 * prorating.
	 */
	private static final BigDecimal DREISSIG = BigDecimal.valueOf(30);
	private final CalculationLibrary callib;
	private final EmployeeLibrary eelib;
	private final GlobalLibrary gllib;
	private final ValuePositionLibrary wplib;
	private final IMultipleUsedMethods mumlib;
	
	public Steuerung23cSGBIVFormula(CalculationLibrary calcLibrary,
			EmployeeLibrary eeLibrary, GlobalLibrary globalLibrary,
			IMultipleUsedMethods multiLibrary, ValuePositionLibrary valuePosLibrary) {
		this.callib = calcLibrary;
		this.eelib = eeLibrary;
		this.gllib = globalLibrary;
		this.mumlib = multiLibrary;
		this.wplib = valuePosLibrary;
	}

	/**
	 * Marks the parent as gross wage for 23c and ends every non-throwing path by passing the
	 * position's own result to callib.result; the branching only adds positions and updates the
	 * calculation case.
	 */
	public void steuerung() throws BusinessDomainException {
		wplib.parent().setGrossWageFor23c(true);
		switch (wplib.wertartenNummer()) {
		// Type 129505 is forwarded unchanged and never triggers the check here, although
		// checkFor23cSGBIV counts it.
		case 129505:
			callib.result(wplib.result());
			break;
		default:
			wplib.genesisParent().set23cPflichtig(true);
			// The check runs only for a position in the calculation's effective and valid month,
			// and only until ermittleSVFreibetrag sets the checked flag, so later positions in the
			// month reuse the stored free amount instead of recomputing it.
			if ((DateHelper.equal(DateHelper.getFirstDayOfMonth(callib.berchnungWirksamAb()), DateHelper.getFirstDayOfMonth(wplib.wirksamAb())))
					&& (DateHelper.equal(DateHelper.getFirstDayOfMonth(callib.berchnungGueltigAb()), DateHelper.getFirstDayOfMonth(wplib.gueltigAb())))
					&& !callib.getCalculationCase().is23cSGBIVchecked()) {
				checkFor23cSGBIV();
			}
			// Zero or null results add no positions and leave the free amount untouched.
			if (!BigDecimalMapper.isZeroOrNull(wplib.result())) {
				if (eelib.isTeilLZZVorhanden()) {
					// Once the case is signed, each result consumes the remaining free amount: the
					// free part goes to 129610, any excess to both 130510 and 135200. Example:
					// free 100, result 150 gives 129610 of 100, 130510 and 135200 of 50 each, and
					// free 0.
					if (callib.getCalculationCase().isSignedAs23cSGBIV()) {
						if (BigDecimalMapper.isZeroOrNull(wplib.svTage()))
							callib.getCalculationCase().setSVTage(DREISSIG);
						// Strictly greater, so a result equal to the free amount takes the else
						// branch, which posts it fully as 129610, adds no liable part since the
						// difference is zero, and sets the free amount to zero.
						if (callib.getCalculationCase().getSVFrei23cSGBIV().compareTo(wplib.result()) > 0) {
							wplib.addNeueWertPositionMitGleichemParent(129610, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, wplib.result(), false);
							callib.getCalculationCase().setSVFrei23cSGBIV(callib.getCalculationCase().getSVFrei23cSGBIV().subtract(wplib.result()));
						} else {
							BigDecimal differenz = wplib.result().subtract(callib.getCalculationCase().getSVFrei23cSGBIV()).setScale(2, RoundingMode.HALF_UP);
							if (!BigDecimalMapper.isZeroOrNull(callib.getCalculationCase().getSVFrei23cSGBIV())) {
								wplib.addNeueWertPositionMitGleichemParent(129610, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, callib.getCalculationCase().getSVFrei23cSGBIV(), false);
							}
							if (!BigDecimalMapper.isZeroOrNull(differenz)) {
								wplib.addNeueWertPositionMitGleichemParent(130510, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, differenz, false);
								wplib.addNeueWertPositionMitGleichemParent(135200, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, differenz, false);
							}
							callib.getCalculationCase().setSVFrei23cSGBIV(BigDecimal.ZERO);
						}
					} else {
						boolean lfdBezug = false;
						// 129510 and 129511 set lfdBezug and fall through without a break into the
						// shared handling of 129512 and 129513; any other type passes its result
						// through and returns early.
						switch (wplib.wertartenNummer()) {
						case 129510:
						case 129511:
							lfdBezug = true;
						case 129512:
						case 129513:
							// A result above the free amount is posted fully liable, and the free
							// amount is not reduced on that branch.
							if (BigDecimalMapper.compareTo(callib.getCalculationCase().getSVFrei23cSGBIV(), wplib.result()) < 0) {
								// With fewer than 30 running SV days, the SV days become running
								// days plus the stored interruption days, and the interruption is
								// reset so it counts only once; a zero sum falls back to 30.
								// Example: 12 running plus 5 interruption gives 17.
								if (BigDecimalMapper.compareTo(wplib.svTageLfd(), DREISSIG) < 0) {
									BigDecimal svTage = wplib.svTageLfd().add(callib.getCalculationCase().getSVTageUnterbrechung());
									callib.getCalculationCase().setSVTageUnterbrechung(BigDecimal.ZERO);
									if (BigDecimalMapper.isZeroOrNull(svTage)) {
										callib.getCalculationCase().setSVTage(DREISSIG);
									} else {
										callib.getCalculationCase().setSVTage(svTage);
									}
								}
								wplib.addNeueWertPositionMitGleichemParent(130510, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, wplib.result(), false);
								wplib.addNeueWertPositionMitGleichemParent(135200, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, wplib.result(), false);
							}  else {
								// Within the free amount, a running payment (129510/129511)
								// outside a full month is still posted liable, otherwise it goes
								// to 129610; either way the free amount drops by the result but
								// not below zero.
								if (!callib.getCalculationCase().is23cVollerMonat() && lfdBezug) {
									wplib.addNeueWertPositionMitGleichemParent(130510, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, wplib.result(), false);
									wplib.addNeueWertPositionMitGleichemParent(135200, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, wplib.result(), false);
								} else {
									wplib.addNeueWertPositionMitGleichemParent(129610, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, wplib.result(), false);
								}
								if (BigDecimalMapper.compareTo(callib.getCalculationCase().getSVFrei23cSGBIV().subtract(wplib.result()), BigDecimal.ZERO) > 0) {
									callib.getCalculationCase().setSVFrei23cSGBIV(callib.getCalculationCase().getSVFrei23cSGBIV().subtract(wplib.result()));
								} else {
									callib.getCalculationCase().setSVFrei23cSGBIV(BigDecimal.ZERO);
								}
							}
							break;
						default:
							callib.result(wplib.result());
							return;
						}
					}
				} else {
					// Without a partial pay period, types 129510 to 129513 are posted fully
					// liable, and SV days default to 30 when no running SV days exist.
					switch (wplib.wertartenNummer()) {
						case 129510:
						case 129511:
						case 129512:
						case 129513:
							if (BigDecimalMapper.isZeroOrNull(wplib.svTageLfd())) {
								callib.getCalculationCase().setSVTage(DREISSIG);
							}
							wplib.addNeueWertPositionMitGleichemParent(130510, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, wplib.result(), false);
							wplib.addNeueWertPositionMitGleichemParent(135200, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, wplib.result(), false);
							break;
						default:
							break;
					}
				}
			}
			callib.result(wplib.result());
			break;
		}
	}

	/**
	 * Computes and stores the month's free amount; returns without effect when no partial pay
	 * period exists or no absence overlaps the calculation month.
	 */
	private void checkFor23cSGBIV() throws BusinessDomainException {
		BigDecimal vergleichsNt, monatlBruttoEinnahmen, agZuschuesseEEL, summeAGSL, inAGSLEnthaltenerBeitragsFreierAGZ;
		inAGSLEnthaltenerBeitragsFreierAGZ = BigDecimal.ZERO;
		summeAGSL = BigDecimal.ZERO;
		if (!eelib.isTeilLZZVorhanden())
			return;
		boolean bereitsBewertet = false;
		vergleichsNt = monatlBruttoEinnahmen = agZuschuesseEEL = BigDecimal.ZERO;
		EEAbsentTimeTP fehlzeiten[] = getFehlzeiten(callib.berchnungWirksamAb(), DateHelper.getFirstDayOfMonth(callib.berchnungGueltigAb()), DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb()));
		if (fehlzeiten.length > 0) {
			BigDecimal entgeltAusAGZ = BigDecimal.ZERO;
			// Loads the month's positions of the summed types; a 129530 among them only signals
			// that evaluation positions were already written for this month.
			ValuePosition vpArray[] = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(),
					DateHelper.getFirstDayOfMonth(wplib.gueltigAb()),
					DateHelper.getLastDayOfMonth(wplib.gueltigAb()),
					ValueTypeHelper.getValueTypes(new int[] { 129505, 129510, 129511, 129512, 129513, 129530 }));
			for (ValuePosition vp : vpArray) {
				// Results whose parent carries a non-zero buffer result add up to entgeltAusAGZ,
				// which later serves as a lower limit for the free amount.
				if (kommtAusAGZFormel(vp))
					entgeltAusAGZ = entgeltAusAGZ.add(vp.getResult());
				switch (vp.getValueType().getValueTypeKey()) {
				// 129505 is recorded in inAGSLEnthaltenerBeitragsFreierAGZ and then falls through,
				// so it also counts as an AG subsidy.
				case 129505:
					inAGSLEnthaltenerBeitragsFreierAGZ = inAGSLEnthaltenerBeitragsFreierAGZ.add(vp.getResult());
					// zählt zusätzlich wie ein AG-Zuschuss
				case 129512:
				case 129513:
					// Subsidies are summed over the whole month only for a single absence or
					// before the cutoff date; otherwise they are recomputed per absence window
					// inside the loop below.
					if ((fehlzeiten.length <= 1) || (DateHelper.before(wplib.gueltigAb(), new VDate(2023,Calendar.JUNE,1).getDate()))) {
						agZuschuesseEEL = agZuschuesseEEL.add(vp.getResult());
						summeAGSL = summeAGSL.add(vp.getResult());
					}
					break;
				case 129510:
				case 129511:
					monatlBruttoEinnahmen = monatlBruttoEinnahmen.add(vp.getResult());
					summeAGSL = summeAGSL.add(vp.getResult());
					break;
				case 129530:
					bereitsBewertet = true;
					break;
				}
			}
			if (!bereitsBewertet) {
				// With zero SV days the scaled limit is 0.00, so this passes for any non-zero SV
				// days or, failing that, for any positive sum.
				if (wplib.svTage().compareTo(BigDecimal.ZERO) != 0 || (summeAGSL.compareTo(gllib.svBbgRvAv().multiply(wplib.svTage()).divide(DREISSIG, 2, RoundingMode.HALF_UP)) > 0)) {
					// SV days are captured before the loop so createWPExtended can write them into
					// 129530.
					BigDecimal tempSVTage = wplib.svTage();
					BigDecimal sLFehlzeit = BigDecimal.ZERO;
					BigDecimal svFreibetrag = BigDecimal.ZERO;
					// The loop stops as soon as ermittleSVFreibetrag marks a full month, so a full
					// month yields the free amount of the first absence with sick pay only.
					for (int i = 0; (i < fehlzeiten.length) && (!callib.getCalculationCase().is23cVollerMonat()); i++) 
						if (!BigDecimalMapper.isZero(fehlzeiten[i].getStickPay())) {
							// ermittleSLMonat averages over all absences, so every iteration gets
							// the same value; the comparison net comes per absence, with the
							// previous month's net as fallback when it is zero and sick pay
							// exists.
							sLFehlzeit = ermittleSLMonat(fehlzeiten);
							vergleichsNt = (fehlzeiten[i].getComparisonNet() == null) ? BigDecimal.ZERO : fehlzeiten[i].getComparisonNet();
							if (BigDecimalMapper.isZero(vergleichsNt) && !BigDecimalMapper.isZero(sLFehlzeit))
								vergleichsNt = mumlib.vergleichsnettoAufBasisVormonat(fehlzeiten[i].getValidFrom());
							wplib.persistentBuffer5(vergleichsNt);
							// For several absences from the cutoff date on, subsidies are
							// recomputed for this absence's validity clipped to the month, and
							// summeAGSL is rebuilt from monthly gross plus those subsidies.
							if ((fehlzeiten.length > 1) && (DateHelper.afterOrEqual(wplib.gueltigAb(), new VDate(2023,Calendar.JUNE,1).getDate()))) {
								Date gueltigAb = DateHelper.before(fehlzeiten[i].getValidFrom(), DateHelper.getFirstDayOfMonth(wplib.gueltigAb())) ? DateHelper.getFirstDayOfMonth(wplib.gueltigAb()) : fehlzeiten[i].getValidFrom();
								Date gueltigBis = DateHelper.after(fehlzeiten[i].getValidUntil(), DateHelper.getLastDayOfMonth(wplib.gueltigAb())) ? DateHelper.getLastDayOfMonth(wplib.gueltigAb()) : fehlzeiten[i].getValidUntil();
								agZuschuesseEEL = getAGZuschuesseEEL(gueltigAb, gueltigBis);
								summeAGSL = monatlBruttoEinnahmen.add(agZuschuesseEEL);
							}
							svFreibetrag = svFreibetrag.add(ermittleSVFreibetrag(fehlzeiten[i], sLFehlzeit, vergleichsNt, summeAGSL, agZuschuesseEEL, entgeltAusAGZ));
						}
					// The evaluation positions take the comparison net and sums left by the last
					// processed absence.
					createWPExtended(vergleichsNt, sLFehlzeit, summeAGSL, monatlBruttoEinnahmen, agZuschuesseEEL, tempSVTage);
					// When signed, the free amount is reduced by the 129505 amount, not below
					// zero, and the case's SV day and interruption values are reset. Example: free
					// 300 with 129505 of 120 gives 180; with 400 it gives 0.
					if (callib.getCalculationCase().isSignedAs23cSGBIV()) {
						if (inAGSLEnthaltenerBeitragsFreierAGZ.compareTo(BigDecimal.ZERO) > 0) {
							if (inAGSLEnthaltenerBeitragsFreierAGZ.compareTo(svFreibetrag) > 0) {
								callib.getCalculationCase().setSVFrei23cSGBIV(BigDecimal.ZERO);
							} else {
								callib.getCalculationCase().setSVFrei23cSGBIV(svFreibetrag.subtract(inAGSLEnthaltenerBeitragsFreierAGZ));
							}
						} else {
							callib.getCalculationCase().setSVFrei23cSGBIV(svFreibetrag);
						}
						callib.getCalculationCase().setSVTageEvaluate(false);
						callib.getCalculationCase().setSVTage(BigDecimal.ZERO);
						callib.getCalculationCase().setSVTageUnterbrechungEvaluated(false);
						callib.getCalculationCase().setSVTageUnterbrechung(BigDecimal.ZERO);
					} else
						callib.getCalculationCase().setSVFrei23cSGBIV(svFreibetrag);
				}
			} else {
				inAGSLEnthaltenerBeitragsFreierAGZ = BigDecimal.ZERO;
				summeAGSL = BigDecimal.ZERO;
			}
		}
	}

	/**
	 * Sums types 129512 and 129513 within the given window; the switch ignores any other type the
	 * query returns.
	 */
	private BigDecimal getAGZuschuesseEEL(Date gueltigAb, Date gueltigBis)
			throws BusinessDomainException {
		BigDecimal agZuschuesseEEL = BigDecimal.ZERO;
		ValuePosition vpArray[] = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(),
				gueltigAb,	gueltigBis,
				ValueTypeHelper.getValueTypes(new int[] {129512, 129513}));
		for (ValuePosition vp : vpArray) {
			switch (vp.getValueType().getValueTypeKey()) {
			case 129512:
			case 129513:
				agZuschuesseEEL = agZuschuesseEEL.add(vp.getResult());
				break;
			}
		}
		return agZuschuesseEEL;
	}

	/**
	 * Returns a 30-day monthly equivalent of sick pay, treating getStickPay as a daily amount
	 * weighted by the days each absence covers in the calculation month. Example: one absence over
	 * a whole 31-day month at 40 gives 1240 over 31 days; the cap cuts this to 1200 over 30, so
	 * 40.00000 per day and 1200.00.
	 */
	private BigDecimal ermittleSLMonat(EEAbsentTimeTP fehlzeiten[]) throws BusinessDomainException {
		BigDecimal tageImMonat = BigDecimal.valueOf(new VDate(DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb())).getDay());
		BigDecimal gesamtTage = BigDecimal.ZERO;
		BigDecimal result = BigDecimal.ZERO;
		BigDecimal slFuerDieLetzteFZ = BigDecimal.ZERO;
		for (EEAbsentTimeTP absentTimeTP : fehlzeiten) {
			if (!BigDecimalMapper.isZeroOrNull(absentTimeTP.getStickPay())) {
				BigDecimal tage = tageImMonat;
				// An absence ending inside the month counts up to its end day, one starting after
				// the first drops the days before it; the 10th to the 20th gives 20 - 9 = 11 days.
				if (DateHelper.before(absentTimeTP.getValidUntil(), DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb()))) {
					tage = BigDecimal.valueOf(new VDate(absentTimeTP.getValidUntil()).getDay());
				}
				if (DateHelper.after(absentTimeTP.getValidFrom(), DateHelper.getFirstDayOfMonth(callib.berchnungGueltigAb()))) {
					tage = tage.subtract(BigDecimal.valueOf(new VDate(absentTimeTP.getValidFrom()).getDay() - 1));
				}
				// Keeps the daily rate of an absence reaching the month end; that one day is
				// removed when the total exceeds 30 days.
				if (DateHelper.afterOrEqual(absentTimeTP.getValidUntil(), DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb()))) {
					slFuerDieLetzteFZ = absentTimeTP.getStickPay();
				}
				result = result.add(absentTimeTP.getStickPay().multiply(tage));
				gesamtTage = gesamtTage.add(tage);
			}
		}
		// mehr als 30 Tage: auf 30 Tage begrenzen und einen Tagessatz der letzten FZ abziehen
		if (BigDecimalMapper.compareTo(gesamtTage, DREISSIG) > 0) {
			gesamtTage = DREISSIG;
			result = result.subtract(slFuerDieLetzteFZ);
		}
		// No covered days yields zero instead of a division by zero.
		BigDecimal slFehlzeit = BigDecimalMapper.isZeroOrNull(gesamtTage) ? BigDecimal.ZERO : result.divide(gesamtTage, 5, RoundingMode.HALF_UP);
		// Tagesdurchschnitt auf 30 Tage hochrechnen und auf 2 Nachkommastellen runden
		slFehlzeit = slFehlzeit.multiply(DREISSIG).setScale(2, RoundingMode.HALF_UP);
		return slFehlzeit;
	}

	/**
	 * Sets the full-month flag when no running SV days exist, marks the case checked, and marks it
	 * signed when the prorated free amount plus the limit falls below aGSL; returns the free
	 * amount for this absence.
	 */
	private BigDecimal ermittleSVFreibetrag(EEAbsentTimeTP fehlzeit, BigDecimal sLFehlzeit, BigDecimal vergleichsNetto, BigDecimal summeAGSL, BigDecimal aGZEEL, BigDecimal entgeltAusAGZ) throws BusinessDomainException {
		BigDecimal geringfuegigkeitsGrenze;
		BigDecimal svFreibetrag, svFrei;
		if (wplib.svTageLfd().compareTo(BigDecimal.ZERO) == 0)
			callib.getCalculationCase().set23cVollerMonat(true);
		geringfuegigkeitsGrenze = BigDecimal.ZERO;
		// The limit of 50 applies only from a fixed cutoff date on; before it the limit stays
		// zero.
		if (DateHelper.afterOrEqual(wplib.gueltigAb(), new VDate(2008, Calendar.JANUARY, 1).getDate()))
			geringfuegigkeitsGrenze = BigDecimal.valueOf(50);
		BigDecimal aGSL = summeAGSL;
        if (aGSL.compareTo(BigDecimal.ZERO) < 0) aGSL = BigDecimal.ZERO;
		svFrei = BigDecimal.ZERO;
		if (pruefeFehlzeitWerte(fehlzeit, vergleichsNetto)) {
			// A zero sick pay average still yields a free amount before the later cutoff date;
			// svFrei is comparison net minus sick pay, raised to entgeltAusAGZ and then to at
			// least zero.
			if ((!BigDecimalMapper.isZero(sLFehlzeit)) || (DateHelper.before(callib.berchnungGueltigAb(), (new VDate(2017, Calendar.JANUARY, 1)).getDate()))) {
				svFrei = vergleichsNetto.subtract(sLFehlzeit);
				if (BigDecimalMapper.compareTo(svFrei, entgeltAusAGZ) < 0) {
					svFrei = entgeltAusAGZ;
				}
				if (svFrei.compareTo(BigDecimal.ZERO) < 0) {
					svFrei = BigDecimal.ZERO;
				}
				// Outside a full month, svFrei, the limit and aGSL are prorated to the absence's
				// inclusive days within the month, with the subsidies in aGSL taken out and added
				// back unprorated. Example: svFrei 600 over 11 days gives 220.00, the limit 18.33,
				// aGSL 900 with subsidies 300 gives 520.00, and 238.33 < 520.00 signs the case.
				if (!callib.getCalculationCase().is23cVollerMonat()) {
					Date beginDate, endDate;
					if (DateHelper.before(fehlzeit.getValidFrom(), DateHelper.getFirstDayOfMonth(callib.berchnungGueltigAb()))) {
						beginDate = DateHelper.getFirstDayOfMonth(callib.berchnungGueltigAb());
					} else {
						beginDate = fehlzeit.getValidFrom();
					}
					if (DateHelper.after(fehlzeit.getValidUntil(), DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb()))) {
						endDate = DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb());
					} else {
						endDate = fehlzeit.getValidUntil();
					}
					BigDecimal beginDay = BigDecimal.valueOf(new VDate(beginDate).getDay());
					BigDecimal endDay = BigDecimal.valueOf(new VDate(endDate).getDay());
					BigDecimal anzahlTage = endDay.subtract(beginDay).add(BigDecimal.ONE);
					svFrei = svFrei.divide(DREISSIG, 4, RoundingMode.HALF_UP);
					svFrei = svFrei.multiply(anzahlTage).setScale(2, RoundingMode.HALF_UP);
					geringfuegigkeitsGrenze = geringfuegigkeitsGrenze.divide(DREISSIG, 4, RoundingMode.HALF_UP);
					geringfuegigkeitsGrenze = geringfuegigkeitsGrenze.multiply(anzahlTage).setScale(2, RoundingMode.HALF_UP);
					if (!BigDecimalMapper.isZero(aGZEEL)) {
						aGSL = aGSL.subtract(aGZEEL);
						aGSL = aGSL.divide(DREISSIG, 4, RoundingMode.HALF_UP);
						aGSL = aGSL.multiply(anzahlTage).setScale(2, RoundingMode.HALF_UP);
						aGSL = aGSL.add(aGZEEL);
					} else {
						aGSL = aGSL.divide(DREISSIG, 4, RoundingMode.HALF_UP);
						aGSL = aGSL.multiply(anzahlTage).setScale(2, RoundingMode.HALF_UP);
					}
				}
				if (svFrei.add(geringfuegigkeitsGrenze).compareTo(aGSL) < 0) {
                    callib.getCalculationCase().setSignedAs23cSGBIV(true);
                }
			}
		} else {
			// Without comparison values, running SV days drop the limit to zero.
			if (wplib.svTageLfd().compareTo(BigDecimal.ZERO) != 0)
				geringfuegigkeitsGrenze = BigDecimal.ZERO;
		}
		callib.getCalculationCase().set23cSGBIVchecked(true);
		svFreibetrag = BigDecimal.ZERO;
		// A signed case gets svFrei alone; otherwise the limit is added, or, when svFrei is zero,
		// the limit is granted alone if aGSL does not exceed it.
		if (callib.getCalculationCase().isSignedAs23cSGBIV()) {
			svFreibetrag = svFrei;
		} else {
			if (BigDecimalMapper.isZeroOrNull(svFrei)) {
				if (aGSL.compareTo(geringfuegigkeitsGrenze) <= 0) {
					svFreibetrag = geringfuegigkeitsGrenze;
				}
			} else {
				svFreibetrag = svFrei.add(geringfuegigkeitsGrenze);
			}
		}
		return svFreibetrag;
	}

	/**
	 * Queries the employee's non-deleted absences whose effective range overlaps the month of
	 * effectiveDate and whose validity overlaps validFrom to validUntil, ordered by start date
	 * ascending.
	 */
	private EEAbsentTimeTP[] getFehlzeiten(Date effectiveDate, Date validFrom, Date validUntil) {
		return eelib.marb().getEEAbsentTimesTP(
				new Order[] { Order.asc("validfrom") },
				Restrictions.conjunction(new Criterion[] {
						Restrictions.eq("oidemployee", eelib.marb().getObjectid()),
						Restrictions.eq("deleted", "F"),
						Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveDate))), Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(effectiveDate))),
						Restrictions.le("validfrom", DateMapper.toString(validUntil)), Restrictions.ge("validUntil", DateMapper.toString(validFrom)) }), true);
	}

	/**
	 * Returns false when no comparison net exists, throwing instead when the absence has sick pay;
	 * with a comparison net but no sick pay it calls gllib.erzeugeWiedervorlage23cWerteFehlzeit
	 * and still returns true.
	 */
	private boolean pruefeFehlzeitWerte(EEAbsentTimeTP eAbs,
			BigDecimal vergleichsnetto) throws BusinessDomainException {
		boolean hatWerte = true;
		if (BigDecimalMapper.isZeroOrNull(vergleichsnetto)) {
			if (!BigDecimalMapper.isZeroOrNull(eAbs.getStickPay())) {
				throw EvaluationExceptionMapper.makeNoCompareableNetWageDomainException(
						eAbs.getDomainKey());
			}
			hatWerte = false;
		} else {
			if (BigDecimalMapper.isZeroOrNull(eAbs.getStickPay())) {
				gllib.erzeugeWiedervorlage23cWerteFehlzeit(eAbs);
			}
		}
		return hatWerte;
	}

	/**
	 * Writes 129515 (comparison net), 129520 (sick pay) and 129525 (their difference, not below
	 * zero); signed cases also get 129530 with SV days and aGSL, and from a later cutoff date the
	 * split into 129531 and 129532. A 129530 found by checkFor23cSGBIV marks the month as already
	 * evaluated.
	 */
	private void createWPExtended(BigDecimal vergleichsNt, BigDecimal sLBezug,
			BigDecimal aGSL, BigDecimal monatlBruttoEinnahmen, BigDecimal agZuschuesseEEL, BigDecimal tempSVTage)
					throws BusinessDomainException {
		wplib.addNeueWertPositionMitGleichemParent(129515, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, vergleichsNt, true);
		wplib.addNeueWertPositionMitGleichemParent(129520, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, sLBezug, true);
		BigDecimal freibetrag = vergleichsNt.subtract(sLBezug);
		if (BigDecimalMapper.compareTo(freibetrag, BigDecimal.ZERO) < 0)
			freibetrag = BigDecimal.ZERO;
		wplib.addNeueWertPositionMitGleichemParent(129525, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, freibetrag, true);
		if (callib.getCalculationCase().isSignedAs23cSGBIV()) {
			wplib.addNeueWertPositionMitGleichemParent(129530, BigDecimal.ZERO, BigDecimal.ZERO, tempSVTage, BigDecimal.ZERO, aGSL, true);
			if (DateHelper.afterOrEqual(wplib.gueltigAb(), new VDate(2017, Calendar.JULY, 1).getDate())) {
				wplib.addNeueWertPositionMitGleichemParent(129531, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, monatlBruttoEinnahmen, true);
				wplib.addNeueWertPositionMitGleichemParent(129532, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, agZuschuesseEEL, true);
			}
		}
	}
	
	/**
	 * True only when the parent exists and has a non-zero buffer result; a position without a
	 * parent yields false.
	 */
	private boolean kommtAusAGZFormel(ValuePosition vp) {
		boolean kommtAusAGZFormel = false;
		ValuePosition parent = (ValuePosition) vp.getParentObject();
		if ((parent != null) && (!BigDecimalMapper.isZeroOrNull(parent.getBufferResult()))) {
			kommtAusAGZFormel = true;
		}
		return kommtAusAGZFormel;
	}
}
