/*
 * Keeps a fixed two-way mapping between three c_2 constants and the ints 0, 1 and 2. The static
 * block fills the HashMap first and then derives the SparseArray from it, so the two lookups
 * always agree.
 */
package app.transport.priority;

import android.util.SparseArray;

import com.google.android.gms.internal.ads.Or;

import java.util.HashMap;

import s2.c_2;

public abstract class PriorityMapping
{

	public static final SparseArray <c_2> priorityByValue = new SparseArray <c_2>();
	public static final HashMap <c_2, Integer> valueByPriority = new HashMap <c_2, Integer>();

	static
	{
		valueByPriority.put (c_2.DEFAULT, 0);
		valueByPriority.put (c_2.VERY_LOW, 1);
		valueByPriority.put (c_2.HIGHEST, 2);

		// SparseArray.append falls back to an ordinary insert when keys arrive out of order, so
		// HashMap iteration order does not matter here.
		for (c_2 priority : valueByPriority.keySet())
			priorityByValue.append (valueByPriority.get (priority), priority);
	}

	public static int toIntValue (c_2 priority)
	{
		Integer intValue = valueByPriority.get (priority);
		// Any c_2 constant other than the three mapped ones, and null, ends up here.
		if (intValue == null)
			throw new IllegalStateException ("PriorityMapping is missing known Priority value " + priority);
		return intValue;
	}

	public static c_2 fromIntValue (int intValue)
	{
		// For example, 1 returns VERY_LOW, while 3 or -1 have no entry and throw.
		c_2 priority = priorityByValue.get (intValue);
		if (priority == null)
			throw new IllegalArgumentException (Or.j (intValue, "Unknown Priority for value "));
		return priority;
	}

}
