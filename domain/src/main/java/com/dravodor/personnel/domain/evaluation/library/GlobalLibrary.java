package com.dravodor.personnel.domain.evaluation.library;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * What a formula knows beyond the employee: the legal figures of the month calculated, and the
 * follow-ups that the run creates.
 */
public class GlobalLibrary {

	/**
	 * The monthly contribution ceilings of pension and unemployment insurance, by year.
	 */
	private static final String BBG_RV_AV = "personnel/svbbgrvav.properties";

	private final Date mGueltigAb;

	private final List<EEAbsentTimeTP> mWiedervorlagen23c = new ArrayList<EEAbsentTimeTP>();

	public GlobalLibrary(Date gueltigAb) {
		mGueltigAb = gueltigAb;
	}

	/**
	 * @return the monthly contribution ceiling of pension and unemployment insurance (RV/AV) in the
	 *         year calculated
	 */
	public BigDecimal svBbgRvAv() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(mGueltigAb);
		Properties ceilings = new Properties();
		try (InputStream in = GlobalLibrary.class.getClassLoader().getResourceAsStream(BBG_RV_AV)) {
			ceilings.load(in);
		} catch (IOException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// a ceiling holds until the table's next year, so a year after the table reads its last one
		int lastYear = Integer.parseInt(Collections.max(ceilings.stringPropertyNames()));
		return new BigDecimal(ceilings.getProperty(String.valueOf(Math.min(calendar.get(Calendar.YEAR), lastYear))));
	}

	/**
	 * Creates a follow-up for an absence whose § 23c SGB IV values (sick pay) are missing.
	 */
	public void erzeugeWiedervorlage23cWerteFehlzeit(EEAbsentTimeTP absentTime) {
		mWiedervorlagen23c.add(absentTime);
	}

	/**
	 * @return the absences for which a follow-up was created
	 */
	public List<EEAbsentTimeTP> getWiedervorlagen23c() {
		return mWiedervorlagen23c;
	}
}
