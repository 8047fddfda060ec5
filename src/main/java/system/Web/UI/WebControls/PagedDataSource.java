/*
 * Wraps an enumerable data source and exposes one page of it as a collection and as an enumerator.
 * Paging applies only when allowPaging is set and pageSize is nonzero. The page is then chosen by
 * currentPageIndex and pageSize. Under custom paging, the source is taken to hold just the current
 * page, and virtualCount supplies the full row count. GetEnumerator picks an enumerator by the
 * source's runtime type, bounded by get_FirstIndexInPage and get_Count where that type allows. All
 * settings are plain fields read on every call, so changing one changes later counts and
 * enumerations.
 */
package system.Web.UI.WebControls;

import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.IList;
import system.ComponentModel.ITypedList;
import system.ComponentModel.PropertyDescriptor;
import system.ComponentModel.PropertyDescriptorCollection;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Web.HttpException;
import system.array;

public final class PagedDataSource extends Objectpeer implements ICollection, IEnumerable, ITypedList
{
	/**
	 * Rows per page. A value of 0 turns paging off entirely, which also keeps get_PageCount from
	 * dividing by zero.
	 */
	public int pageSize = 10;
	public IEnumerable dataSource;
	public boolean allowPaging = false;
	public int currentPageIndex = 0;
	public boolean allowCustomPaging = false;
	/**
	 * Total row count reported under custom paging, used in place of the source's own count.
	 */
	public int virtualCount = 0;
	
	public PagedDataSource()
	{
	}
	
	public int get_PageCount()
	{
		if (dataSource == null) 
		{
			return 0;
		}
		int SrcCount = get_DataSourceCount();
		// Example: 25 rows with pageSize 10 give (25 + 10 - 1) / 10 = 3 pages. With paging off, or
		// with an empty source, the result is 1, not 0.
		if (get_IsPagingEnabled() && SrcCount > 0) 
		{
			// number of pages, rounded up
			return ((SrcCount + pageSize) - 1) / pageSize;
		}
		return 1;
	}
	
	public int get_DataSourceCount()
	{
		if (dataSource == null) 
		{
			return 0;
		}
		// Under custom paging the source holds only the current page, so the total comes from
		// virtualCount. Otherwise the source must be an ICollection or this throws, and
		// get_PageCount and get_Count then throw too, since both depend on this count.
		if (get_IsCustomPagingEnabled()) 
		{
			return virtualCount;
		}
		if (dataSource instanceof ICollection) 
		{
			return ((ICollection)dataSource).get_Count_ICollection();
		}
		throw new HttpException("PagedDataSource_Cannot_Get_Count");
	}
	
	public boolean get_IsCustomPagingEnabled()
	{
		// Custom paging counts only while paging itself is enabled; allowCustomPaging on its own
		// has no effect.
		if (get_IsPagingEnabled()) 
		{
			return allowCustomPaging;
		}
		return false;
	}
	
	public int get_FirstIndexInPage()
	{
		if (dataSource != null) 
		{
			if (!get_IsPagingEnabled()) 
			{
				return 0;
			}
			// Under custom paging the source already begins at the current page, so reading starts
			// at 0. Otherwise page 2 with pageSize 10 starts at index 20.
			if (get_IsCustomPagingEnabled()) 
			{
				return 0;
			}
			return (currentPageIndex * pageSize);
		}
		return 0;
	}
	
	public boolean get_AllowCustomPaging()
	{
		return allowCustomPaging;
	}
	
	public boolean get_AllowPaging()
	{
		return allowPaging;
	}
	
	public final int get_Count()
	{
		if (dataSource == null) 
		{
			return 0;
		}
		if (get_IsPagingEnabled()) 
		{
			if (!get_IsCustomPagingEnabled()) 
			{
				// Every page but the last is full, and the last holds the remainder. Example: 25
				// rows, pageSize 10, page 2 gives 25 - 20 = 5.
				if (!get_IsLastPage()) 
				{
					return pageSize;
				}
				return (get_DataSourceCount() - get_FirstIndexInPage());
			}
			// Under custom paging the full pageSize is reported whatever the source holds. The
			// enumerators clamp to, or stop at, what the source actually contains.
			return pageSize;
		}
		// With paging off, the whole source counts as a single page.
		return get_DataSourceCount();
	}
	
	public int get_CurrentPageIndex()
	{
		return currentPageIndex;
	}
	
	public IEnumerable get_DataSource()
	{
		return dataSource;
	}
	
	public boolean get_IsFirstPage()
	{
		if (get_IsPagingEnabled()) 
		{
			if (get_CurrentPageIndex() == 0) 
			{
				return true;
			}
			return false;
		}
		return true;
	}
	
	public boolean get_IsLastPage()
	{
		if (get_IsPagingEnabled()) 
		{
			// A currentPageIndex beyond the final page is reported as not last. With an empty
			// source and paging on, page 0 is last, because get_PageCount returns 1.
			if (get_CurrentPageIndex() == (get_PageCount() - 1)) 
			{
				return true;
			}
			return false;
		}
		return true;
	}
	
	public boolean get_IsPagingEnabled()
	{
		if (allowPaging) 
		{
			// A zero pageSize disables paging even when allowPaging is set.
			if (pageSize == 0) 
			{
				return false;
			}
			return true;
		}
		return false;
	}
	
	public int get_PageSize()
	{
		return pageSize;
	}
	
	public int get_VirtualCount()
	{
		return virtualCount;
	}
	
	public void set_AllowCustomPaging(boolean value)
	{
		this.allowCustomPaging = value;
	}
	
	public void set_AllowPaging(boolean value)
	{
		this.allowPaging = value;
	}
	
	public void set_CurrentPageIndex(int value)
	{
		this.currentPageIndex = value;
	}
	
	public void set_DataSource(IEnumerable value)
	{
		this.dataSource = value;
	}
	
	public void set_PageSize(int value)
	{
		this.pageSize = value;
	}
	public void set_VirtualCount(int value)
	{
		this.virtualCount = value;
	}
	
	public final int get_Count_ICollection()
	{
		return get_Count();
	}
	
	public final boolean get_IsSynchronized()
	{
		return false;
	}
	
	public final boolean get_IsSynchronized_ICollection()
	{
		return get_IsSynchronized();
	}
	
	public final Object get_SyncRoot()
	{
		return this;
	}
	
	public final Object get_SyncRoot_ICollection()
	{
		return get_SyncRoot();
	}
	
	public final boolean get_IsReadOnly()
	{
		return false;
	}
	
	public final IEnumerator GetEnumerator()
	{
		int firstIndex = get_FirstIndexInPage();
		// get_Count is requested only for ICollection sources, because for other sources without
		// custom paging it throws.
		int totalCount = -1;
		if (dataSource instanceof ICollection) 
		{
			totalCount = get_Count();
		}
		// IList is tested first so the page is read by index without walking the earlier rows.
		// Arrays are also indexed directly, while a plain ICollection has to be walked from its
		// start.
		if (dataSource instanceof IList) 
		{
			return new EnumeratorOnIList((IList)dataSource, firstIndex, totalCount);
		}
		if (dataSource instanceof array) 
		{
			return new EnumeratorOnArray((Object[])((array)dataSource).value, firstIndex, totalCount);
		}
		if (dataSource instanceof ICollection) 
		{
			return new EnumeratorOnICollection((ICollection)dataSource, firstIndex, totalCount);
		}
		// For a source that is not a collection, only custom paging limits the enumeration, to
		// get_Count items. Otherwise the source's own enumerator is returned and every row is
		// visited.
		if (get_IsCustomPagingEnabled()) 
		{
			return new EnumeratorOnIEnumerator(dataSource.GetEnumerator_IEnumerable(), get_Count());
		}
		return dataSource.GetEnumerator_IEnumerable();
	}
	
	public final IEnumerator GetEnumerator_IEnumerable()
	{
		return GetEnumerator();
	}
	
	public final String GetListName(PropertyDescriptor[] listAccessors)
	{
		return "";
	}
	
	public PropertyDescriptorCollection GetItemProperties(PropertyDescriptor[] listAccessors)
	{
		if (dataSource == null) 
		{
			return null;
		}
		PropertyDescriptorCollection descriptions = null;
		try 
		{
			// A source that does not implement ITypedList fails this cast. That, or any failure
			// inside the call, gives null, the same result as having no source at all.
			descriptions = ((ITypedList)dataSource).GetItemProperties_ITypedList(listAccessors);
		}
		catch (Exception e) 
		{
			descriptions = null;
		}
		return descriptions;
	}
	
	public PropertyDescriptorCollection GetItemProperties_ITypedList(PropertyDescriptor[] listAccessors)
	{
		return GetItemProperties(listAccessors);
	}
	
	public final String GetListName_ITypedList(PropertyDescriptor[] listAccessors)
	{
		return GetListName(listAccessors);
	}
	
	public final void CopyTo(array array, int index)
	{
		// Copies only the current page, not the whole source, into consecutive slots starting at
		// index.
		IEnumerator iEnum = GetEnumerator();
		while (iEnum.MoveNext_IEnumerator()) 
		{
			array.SetValue(iEnum.get_Current_IEnumerator(), index++);
		}
	}
	
	public final void CopyTo_ICollection(array arr, int index)
	{
		CopyTo(arr, index);
	}
	
	/**
	 * Enumerates one page of a collection that allows only sequential access, skipping the rows
	 * before the page on the first MoveNext.
	 */
	public final class EnumeratorOnICollection extends Objectpeer implements IEnumerator
	{
		public int indexBounds;
		public int startIndex;
		public ICollection collection;
		public IEnumerator collectionEnum;
		public int index;
		
		public EnumeratorOnICollection(ICollection collection, int startIndex, int count)
		{
			this.collection = collection;
			this.startIndex = startIndex;
			this.index = -1;
			// The exclusive end position is clamped to the collection size, so a short last page
			// stops early.
			this.indexBounds = startIndex + count;
			if (indexBounds > collection.get_Count_ICollection()) 
			{
				indexBounds = collection.get_Count_ICollection();
			}
		}
		
		public final boolean MoveNext()
		{
			// The underlying enumerator is created lazily and cleared by Reset, so the skip runs
			// again after every reset.
			if (collectionEnum == null) 
			{
				collectionEnum = collection.GetEnumerator_IEnumerable();
				// skip to the first item of the page
				int i = 0;
				while (i < startIndex) 
				{
					collectionEnum.MoveNext_IEnumerator();
                    i++;
				}
			}
			collectionEnum.MoveNext_IEnumerator();
			index++;
			// Example: with startIndex 20 and a bound of 25, the first call leaves index 0 and
			// checks 20 < 25. The sixth call leaves index 5 and returns false at 25.
			if ((startIndex + index) < indexBounds) 
			{
				return true;
			}
			return false;
		}
		
		public final boolean MoveNext_IEnumerator()
		{
			return MoveNext();
		}
		
		public final void Reset()
		{
			collectionEnum = null;
			index = -1;
		}
		
		public final void Reset_IEnumerator()
		{
			Reset();
		}
		
		public final Object get_Current()
		{
			return collectionEnum.get_Current_IEnumerator();
		}
		
		public final Object get_Current_IEnumerator()
		{
			return get_Current();
		}
		
		public static final String AN_iNET = "system.web";
	}
	
	/**
	 * Walks one page of an object array by index, from startIndex up to the clamped bound.
	 */
	public final class EnumeratorOnArray extends Objectpeer implements IEnumerator
	{
		public Object[] array;
		public int indexBounds;
		public int startIndex;
		public int index;
		
		public EnumeratorOnArray(Object[] array, int startIndex, int count)
		{
			this.array = array;
			this.startIndex = startIndex;
			this.index = -1;
			this.indexBounds = startIndex + count;
			if (indexBounds > array.length) 
			{
				indexBounds = array.length;
			}
		}
		
		public final boolean MoveNext()
		{
			this.index++;
			if ((startIndex + index) < indexBounds) 
			{
				return true;
			}
			return false;
		}
		
		public final boolean MoveNext_IEnumerator()
		{
			return MoveNext();
		}
		
		public final void Reset()
		{
			index = -1;
		}
		
		public final void Reset_IEnumerator()
		{
			Reset();
		}
		
		public final Object get_Current()
		{
			// index starts at -1, so reading Current before the first MoveNext throws.
			if (index < 0) 
			{
				throw new InvalidOperationException("Enumerator_MoveNext_Not_Called");
			}
			return array[startIndex + index];
		}
		
		public final Object get_Current_IEnumerator()
		{
			return get_Current();
		}
		public static final String AN_iNET = "system.web";
	}
	
	/**
	 * Uses the same index arithmetic as EnumeratorOnArray, but fetches items from the list by
	 * position.
	 */
	public final class EnumeratorOnIList extends Objectpeer implements IEnumerator
	{
		public int indexBounds;
		public int startIndex;
		public IList collection;
		public int index;
		
		public EnumeratorOnIList(IList collection, int startIndex, int count)
		{
			this.collection = collection;
			this.startIndex = startIndex;
			this.index = -1;
			this.indexBounds = startIndex + count;
			if (indexBounds > collection.get_Count_ICollection()) 
			{
				indexBounds = collection.get_Count_ICollection();
			}
		}
		
		public final boolean MoveNext()
		{
			index++;
			if ((startIndex + index) < indexBounds) 
			{
				return true;
			}
			return false;
		}
		
		public final boolean MoveNext_IEnumerator()
		{
			return MoveNext();
		}
		
		public final void Reset()
		{
			index = -1;
		}
		
		public final void Reset_IEnumerator()
		{
			Reset();
		}
		
		public final Object get_Current()
		{
			if (index < 0) {
				throw new InvalidOperationException("Enumerator_MoveNext_Not_Called");
			}
			return collection.get_Item_IList(startIndex + index);
		}
		
		public final Object get_Current_IEnumerator()
		{
			return get_Current();
		}
		public static final String AN_iNET = "system.web";
	}
	
	/**
	 * Caps any enumerator at count items. It is used when custom paging applies to a source that
	 * is not a collection.
	 */
	public final class EnumeratorOnIEnumerator extends Objectpeer implements IEnumerator
	{
		public int indexBounds;
		public IEnumerator realEnum;
		public int index;
		
		public EnumeratorOnIEnumerator(IEnumerator realEnum, int count)
		{
			this.realEnum = realEnum;
			this.index = -1;
			indexBounds = count;
		}
		
		public final boolean MoveNext()
		{
			boolean isNext = realEnum.MoveNext_IEnumerator();
			index++;
			// Stops at whichever comes first, the end of the underlying source or count items. The
			// wrapped enumerator has already advanced in either case.
			if (isNext && index < indexBounds) 
			{
				return true;
			}
			return false;
		}
		
		public final boolean MoveNext_IEnumerator()
		{
			return MoveNext();
		}
		
		public final void Reset()
		{
			// Also resets the wrapped enumerator, so the next pass begins again from its start.
			realEnum.Reset_IEnumerator();
			index = -1;
		}
		
		public final void Reset_IEnumerator()
		{
			Reset();
		}
		
		public final Object get_Current()
		{
			return realEnum.get_Current_IEnumerator();
		}
		
		public final Object get_Current_IEnumerator()
		{
			return get_Current();
		}
		public static final String AN_iNET = "system.web";
	}
	public static final String AN_iNET = "system.web";
}
