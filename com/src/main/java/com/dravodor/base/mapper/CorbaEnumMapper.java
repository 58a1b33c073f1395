package com.dravodor.base.mapper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Maps Java enums to their IDL twins and back by the name of the constant.
 */
public class CorbaEnumMapper {

	private static final CorbaEnumMapper INSTANCE = new CorbaEnumMapper();

	public static CorbaEnumMapper getInstance() {
		return INSTANCE;
	}

	/**
	 * @return the constant of the IDL enum class named as the Java enum constant, or null for null
	 */
	public Object toIDLEnum(Class<?> idlEnumClass, Object javaEnum) {
		if (javaEnum == null) {
			return null;
		}
		try {
			return idlEnumClass.getField(((Enum<?>) javaEnum).name()).get(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(javaEnum + " has no twin in " + idlEnumClass.getName(), e);
		}
	}

	/**
	 * @return the constant of the Java enum class named as the IDL constant, or null for null
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Object toJavaEnum(Class<?> javaEnumClass, Object idlEnum) {
		if (idlEnum == null) {
			return null;
		}
		try {
			for (Field field : idlEnum.getClass().getFields()) {
				if (Modifier.isStatic(field.getModifiers()) && field.get(null) == idlEnum) {
					return Enum.valueOf((Class) javaEnumClass, field.getName());
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		throw new IllegalArgumentException(idlEnum + " has no twin in " + javaEnumClass.getName());
	}
}
