/*
 * Tracks which values are selected, in single or multiple mode, and tells registered listeners
 * when values enter or leave the selection. Each mutating method changes mSelecteds first and then
 * calls notifySelected or notifyDeselected. Those fire only listeners whose targetValue is null or
 * equal to the value. Whether to notify at all is decided once, at the start of each call, from
 * whether any listener is registered.
 */
package hk.com.solderia.backend.util.selection;

import com.annimon.stream.Stream;

import hk.com.solderia.backend.date.DateUtils;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Selectables<T>
{
	/**
	 * Selection in insertion order; select and selectAll skip values already present by equals,
	 * and in single mode select keeps at most one value.
	 */
	private final ArrayList<T> mSelecteds = new ArrayList<>();
	private final ArrayList<OnSelectedChanged<T>> mOnSelectedChangeds = new ArrayList<>();
	private final int mMode;

	/**
	 * Only Mode.SINGLE (0) and Mode.MULTIPLE (1) are accepted; any other int throws.
	 */
	public Selectables(final int mode)
	{
		if ((mode == Mode.SINGLE) || (mode == Mode.MULTIPLE))
		{
			mMode = mode;
		}
		else
		{
			throw new IllegalArgumentException("Invalid mode " + mode + ".");
		}
	}

	public void select(final T value)
	{
		if (value == null)
		{
			throw new IllegalArgumentException("value is null.");
		}

		final ArrayList<T> selecteds = mSelecteds;
		// Read before the list changes, so a listener registered from inside a callback does not
		// change whether this call notifies.
		final boolean shouldNotify = shouldNotify();

		if (selecteds.contains(value))
		{
			return;
		}

		if (mMode == Mode.SINGLE)
		{
			// In single mode the old value is removed and its deselect fires before the new value
			// is added and its select fires. For example, with [A] selected, select(B) clears the
			// list, fires onDeselected for A, then stores [B] and fires onSelected for B.
			if (isSelectedAtLeastOne())
			{
				final T last = selecteds.get(0);

				if (last.equals(value))
				{
					return;
				}

				selecteds.clear();

				if (shouldNotify)
				{
					notifyDeselected(last);
				}
			}
		}

		selecteds.add(value);

		if (shouldNotify)
		{
			notifySelected(value);
		}
	}

	public void deselect(final T value)
	{
		if (value == null)
		{
			throw new IllegalArgumentException("value is null.");
		}

		// remove matches with equals and drops the first match; when nothing is removed, no
		// listener fires.
		if (!mSelecteds.remove(value))
		{
			return;
		}

		if (shouldNotify())
		{
			notifyDeselected(value);
		}
	}

	public void toggle(final T value)
	{
		if (value == null)
		{
			throw new IllegalArgumentException("value is null.");
		}

		// The choice uses isSelected, which matches Date values by calendar date, while select and
		// deselect match with equals.
		if (isSelected(value))
		{
			deselect(value);
		}
		else
		{
			select(value);
		}
	}

	public void selectAll(final List<T> values)
	{
		if (values == null)
		{
			throw new IllegalArgumentException("values is null.");
		}

		// Multi-select of a whole list is allowed only in multiple mode; values already present
		// are skipped, so a value repeated in the input is added and announced once.
		if (mMode == Mode.SINGLE)
		{
			throw new IllegalStateException("Current mode is single.");
		}

		final List<T> selecteds = mSelecteds;
		final int size = values.size();
		final boolean shouldNotify = shouldNotify();

		for (int i = 0; i < size; i++)
		{
			final T value = values.get(i);

			if (selecteds.contains(value))
			{
				continue;
			}

			selecteds.add(value);

			if (shouldNotify)
			{
				notifySelected(value);
			}
		}
	}

	public void deselectAll()
	{
		final List<T> selecteds = mSelecteds;
		final boolean shouldNotify = shouldNotify();

		// Values are removed from the front one at a time, so each onDeselected runs after that
		// value has left the list.
		while (mSelecteds.size() != 0)
		{
			final T value = selecteds.get(0);
			selecteds.remove(0);

			if (shouldNotify)
			{
				notifyDeselected(value);
			}
		}
	}

	public void toggleSelectAll(final List<T> values)
	{
		// Any existing selection makes this a clear; only an empty selection leads to selectAll,
		// which throws in single mode.
		if (isSelectedAtLeastOne())
		{
			deselectAll();
		}
		else
		{
			selectAll(values);
		}
	}

	private boolean shouldNotify()
	{
		return (mOnSelectedChangeds.size() > 0);
	}

	private void notifySelected(final T value)
	{
		final int size = mOnSelectedChangeds.size();

		for (int i = 0; i < size; i++)
		{
			final OnSelectedChanged<T> onSelectedChanged = mOnSelectedChangeds.get(i);
			final T targetValue = onSelectedChanged.targetValue();

			// A null targetValue makes the listener receive events for every value.
			if ((targetValue == null) || (targetValue.equals(value)))
			{
				onSelectedChanged.onSelected();
			}
		}
	}

	private void notifyDeselected(final T value)
	{
		final int size = mOnSelectedChangeds.size();

		for (int i = 0; i < size; i++)
		{
			final OnSelectedChanged<T> onSelectedChanged = mOnSelectedChangeds.get(i);
			final T targetValue = onSelectedChanged.targetValue();

			if ((targetValue == null) || (targetValue.equals(value)))
			{
				onSelectedChanged.onDeselected();
			}
		}
	}

	public void registerOnSelectedChanged(final OnSelectedChanged<T> onSelectedChanged)
	{
		mOnSelectedChangeds.add(onSelectedChanged);
	}

	public void unregisterOnSelectedChanged(final OnSelectedChanged<T> onSelectedChanged)
	{
		mOnSelectedChangeds.remove(onSelectedChanged);
	}

	public void unregisterAllOnSelectedChanged()
	{
		mOnSelectedChangeds.clear();
	}

	public boolean isSelected(final T value)
	{
		// Date pairs are compared with DateUtils.isSameDate; all other pairs use
		// Objects.deepEquals, which also compares array contents element by element.
		return Stream.ofNullable(mSelecteds)
			.anyMatch(x -> {
				if ((x instanceof Date) && (value instanceof Date))
				{
					return DateUtils.isSameDate((Date) x, (Date) value);
				}
				else
				{
					return Objects.deepEquals(x, value);
				}
			});
	}

	public int selectedCount()
	{
		return mSelecteds.size();
	}

	public boolean isSelectedAtLeastOne()
	{
		return (mSelecteds.size() > 0);
	}

	public List<T> getSelecteds()
	{
		// Returns a copy, so callers cannot change the selection through the returned list.
		return new ArrayList<>(mSelecteds);
	}

	public int getMode()
	{
		return mMode;
	}

	/**
	 * Listener for one value, given by targetValue, or for all values when it returns null.
	 */
	public interface OnSelectedChanged<T>
	{
		T targetValue();

		void onSelected();

		void onDeselected();
	}

	public static class Mode
	{
		public static final int SINGLE = 0;
		public static final int MULTIPLE = 1;
	}
}
