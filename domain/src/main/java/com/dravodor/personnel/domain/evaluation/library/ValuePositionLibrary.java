package com.dravodor.personnel.domain.evaluation.library;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.employee.valueposition.ValuePositionPersistencyManager;
import com.dravodor.personnel.domain.typeofvalue.ValueType;

/**
 * What a formula knows of the value position it calculates, and of the other positions of the run
 * (its list) and of earlier runs (stored).
 */
public class ValuePositionLibrary {

	private final ValuePosition mCurrent;

	private final List<ValuePosition> mList;

	private final BigDecimal mSvTage;

	private final BigDecimal mSvTageLfd;

	/**
	 * @param list the positions of the run; new positions are added to it
	 * @param svTage the social-insurance days of the pay period
	 * @param svTageLfd the social-insurance days of the running pay, zero for a full month
	 */
	public ValuePositionLibrary(ValuePosition current, List<ValuePosition> list, BigDecimal svTage,
			BigDecimal svTageLfd) {
		mCurrent = current;
		mList = list;
		mSvTage = svTage;
		mSvTageLfd = svTageLfd;
	}

	public ValuePosition parent() throws BusinessDomainException {
		return (ValuePosition) mCurrent.getParentObject();
	}

	/**
	 * @return the first position of the current one's line of parents
	 */
	public ValuePosition genesisParent() throws BusinessDomainException {
		ValuePosition position = mCurrent;
		while (position.getParentObject() != null) {
			position = (ValuePosition) position.getParentObject();
		}
		return position;
	}

	/**
	 * @return the key of the current position's value type
	 */
	public int wertartenNummer() throws BusinessDomainException {
		return mCurrent.getValueType().getValueTypeKey();
	}

	public BigDecimal result() throws BusinessDomainException {
		return mCurrent.getResult();
	}

	public Date wirksamAb() throws BusinessDomainException {
		return mCurrent.getEffectiveFrom();
	}

	public Date wirksamBis() throws BusinessDomainException {
		return mCurrent.getEffectiveUntil();
	}

	public Date gueltigAb() throws BusinessDomainException {
		return mCurrent.getValidFrom();
	}

	public BigDecimal svTage() throws BusinessDomainException {
		return mSvTage;
	}

	public BigDecimal svTageLfd() throws BusinessDomainException {
		return mSvTageLfd;
	}

	/**
	 * Adds a position of the value type to the run, with the parent and the periods of the current
	 * one.
	 *
	 * @param factor1 not kept
	 * @param factor2 not kept
	 * @param svTage the social-insurance days the position carries
	 * @param buffer not kept
	 * @param extended true for a record position, false for a booking one; not kept
	 */
	public void addNeueWertPositionMitGleichemParent(int valueTypeKey, BigDecimal factor1, BigDecimal factor2,
			BigDecimal svTage, BigDecimal buffer, BigDecimal result, boolean extended) throws BusinessDomainException {
		ValuePosition position = new ValuePosition(null, mCurrent.getOidEmployee(), new ValueType(valueTypeKey), result,
				null, mCurrent.getEffectiveFrom(), mCurrent.getEffectiveUntil(), mCurrent.getValidFrom(),
				mCurrent.getValidUntil());
		position.setParent(parent());
		position.setSvTage(svTage);
		mList.add(position);
	}

	/**
	 * @return the positions of the value types whose periods overlap the given ones: from the run's
	 *         list, or when it has none, the stored ones of the employee
	 */
	public ValuePosition[] wpAusWPListeOderDB(Date effectiveFrom, Date effectiveUntil, Date validFrom,
			Date validUntil, ValueType[] valueTypes) throws BusinessDomainException {
		List<ValuePosition> result = new ArrayList<ValuePosition>();
		for (ValuePosition position : mList) {
			for (ValueType valueType : valueTypes) {
				if (position.getValueType().getValueTypeKey() == valueType.getValueTypeKey()
						&& DateHelper.beforeOrEqual(position.getEffectiveFrom(), effectiveUntil)
						&& DateHelper.afterOrEqual(position.getEffectiveUntil(), effectiveFrom)
						&& DateHelper.beforeOrEqual(position.getValidFrom(), validUntil)
						&& DateHelper.afterOrEqual(position.getValidUntil(), validFrom)) {
					result.add(position);
				}
			}
		}
		if (result.isEmpty()) {
			return ValuePositionPersistencyManager.query(mCurrent.getOidEmployee(), valueTypes, effectiveFrom,
					effectiveUntil, validFrom, validUntil);
		}
		return result.toArray(new ValuePosition[result.size()]);
	}

	/**
	 * Keeps the value in the current position's buffer 5.
	 */
	public void persistentBuffer5(BigDecimal value) throws BusinessDomainException {
		mCurrent.setBuffer5(value);
	}
}
